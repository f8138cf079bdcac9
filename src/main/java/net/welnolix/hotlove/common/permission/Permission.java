package net.welnolix.hotlove.common.permission;

/**
 * A permission that the user refused, and whether they asked not to be asked again.
 */
public class Permission {
    private final String name;
    private final boolean deniedForever;

    public Permission(String name, boolean deniedForever) {
        this.name = name;
        this.deniedForever = deniedForever;
    }

    public boolean isDeniedForever() {
        return deniedForever;
    }
}
