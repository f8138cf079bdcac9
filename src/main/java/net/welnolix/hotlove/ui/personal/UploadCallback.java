/*
 * Receives ImageUploadTask's completion, which may arrive on another thread, and posts the result
 * with the remote image path onto the activity's UI thread.
 */
package net.welnolix.hotlove.ui.personal;

import lib.common.util.upload.UploadCompleteListener;

class UploadCallback implements UploadCompleteListener {
    final PersonalActivity activity;
    final String imagePath;

    UploadCallback(PersonalActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onComplete(int result, int index) {
        activity.runOnUiThread(new UploadResultTask(this, result));
    }
}
