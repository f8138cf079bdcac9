package net.welnolix.hotlove.ui.personal;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * What PermissionsDispatcher generates for NewPersonalActivity's @RuntimePermissions methods: the
 * camera check around openGalleryWithPermission, its rationale, and the answer to the request.
 */
final class NewPersonalActivityPermissionsDispatcher {
    private static final int REQUEST_OPENGALLERYWITHPERMISSION = 1;

    private static final String[] PERMISSION_OPENGALLERYWITHPERMISSION = new String[]{"android.permission.CAMERA"};

    private NewPersonalActivityPermissionsDispatcher() {
    }

    static void openGalleryWithPermissionWithPermissionCheck(NewPersonalActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION_OPENGALLERYWITHPERMISSION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.openGalleryWithPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGALLERYWITHPERMISSION[0])) {
            target.showCameraRationale(new NewPersonalActivityOpenGalleryWithPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENGALLERYWITHPERMISSION, REQUEST_OPENGALLERYWITHPERMISSION);
        }
    }

    static void onRequestPermissionsResult(NewPersonalActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_OPENGALLERYWITHPERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.openGalleryWithPermission();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGALLERYWITHPERMISSION[0])) {
            target.onCameraNeverAskAgain();
        } else {
            target.onCameraDenied();
        }
    }

    private static final class NewPersonalActivityOpenGalleryWithPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<NewPersonalActivity> weakTarget;

        private NewPersonalActivityOpenGalleryWithPermissionPermissionRequest(NewPersonalActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            NewPersonalActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENGALLERYWITHPERMISSION, REQUEST_OPENGALLERYWITHPERMISSION);
        }

        @Override
        public void cancel() {
            NewPersonalActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
