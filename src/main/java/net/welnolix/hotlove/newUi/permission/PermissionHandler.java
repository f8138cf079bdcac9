package net.welnolix.hotlove.newUi.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions and reports the answer: an empty list when all are granted, the
 * refused ones otherwise (PermissionFail, a Permission not granted), and null when the request was
 * interrupted.
 */
public class PermissionHandler {
    private static final int REQUEST_CODE = 0x7e01;

    private final Activity activity;
    private Consumer<List<PermissionFail>> consumer;

    public PermissionHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <P extends Permission> void requestPermission(Consumer<List<P>> consumer, String... permissions) {
        this.consumer = (Consumer<List<PermissionFail>>) (Consumer<?>) consumer;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || consumer == null) {
            return;
        }
        List<PermissionFail> fails = null;
        if (grantResults.length > 0) {
            fails = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    fails.add(new PermissionFail(permissions[i],
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])));
                }
            }
        }
        try {
            consumer.accept(fails);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
