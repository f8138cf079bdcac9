package net.welnolix.hotlove.ui.main;

import lib.common.util.upload.UploadCompleteListener;

/**
 * Keeps the target URL with the activity so the result runnable can store it as imagePath.
 */
class UploadImageHeadActivity$UploadCallback implements UploadCompleteListener {
   final String imageUrl ;
   final UploadImageHeadActivity activity;
    UploadImageHeadActivity$UploadCallback(UploadImageHeadActivity activity, String imageUrl) {
        this.imageUrl = imageUrl;
        this.activity = activity ;
    }

    @Override
    public void onComplete(int status, int code) {
        // runOnUiThread moves the result onto the UI thread, because the runnable touches views.
        // code is not used.
        activity.runOnUiThread(new UploadImageHeadActivity$UploadCallback$UploadResultRunnable(this,status));
    }
}
