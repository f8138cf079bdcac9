package net.welnolix.hotlove.ui.personal;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * What PermissionsDispatcher generates for PersonalActivity's @RuntimePermissions methods: the
 * camera check around showChosePhotoPopup, its rationale, and the answer to the request.
 */
final class PersonalActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCHOSEPHOTOPOPUP = 0;

    private static final String[] PERMISSION_SHOWCHOSEPHOTOPOPUP = new String[]{"android.permission.CAMERA"};

    private PersonalActivityPermissionsDispatcher() {
    }

    static void showChosePhotoPopupWithPermissionCheck(PersonalActivity target) {
        if (hasSelfPermissions(target, PERMISSION_SHOWCHOSEPHOTOPOPUP)) {
            target.showChosePhotoPopup();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOSEPHOTOPOPUP[0])) {
            target.showRationaleForCamera(new PersonalActivityShowChosePhotoPopupPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOSEPHOTOPOPUP, REQUEST_SHOWCHOSEPHOTOPOPUP);
        }
    }

    static void onRequestPermissionsResult(PersonalActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_SHOWCHOSEPHOTOPOPUP) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.showChosePhotoPopup();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOSEPHOTOPOPUP[0])) {
            target.onCameraNeverAskAgain();
        } else {
            target.onCameraPermissionDenied();
        }
    }

    private static boolean hasSelfPermissions(PersonalActivity target, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static final class PersonalActivityShowChosePhotoPopupPermissionRequest implements PermissionRequest {
        private final WeakReference<PersonalActivity> weakTarget;

        private PersonalActivityShowChosePhotoPopupPermissionRequest(PersonalActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PersonalActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOSEPHOTOPOPUP, REQUEST_SHOWCHOSEPHOTOPOPUP);
        }

        @Override
        public void cancel() {
            PersonalActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraPermissionDenied();
        }
    }
}
