package net.welnolix.hotlove.newUi.permission;

/**
 * A permission that was asked for, and whether the user granted it.
 */
public class Permission {
    private final String name;
    private final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }

    /** Refused with "don't ask again" (a PermissionFail tells). */
    public boolean isDeniedForever() {
        return false;
    }
}
