package net.welnolix.hotlove.newUi.permission;

/**
 * A permission that the user refused, and whether they asked not to be asked again.
 */
public class PermissionFail extends Permission {
    private final boolean neverAskAgain;

    public PermissionFail(String permission, boolean neverAskAgain) {
        super(permission, false);
        this.neverAskAgain = neverAskAgain;
    }

    public boolean isNeverAskAgain() {
        return neverAskAgain;
    }

    @Override
    public boolean isDeniedForever() {
        return neverAskAgain;
    }
}
