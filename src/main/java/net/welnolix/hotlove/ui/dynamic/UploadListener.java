package net.welnolix.hotlove.ui.dynamic;

import lib.common.util.upload.UploadCompleteListener;

import java.util.List;

/**
 * Receives the upload task's completion code and passes it to the UI thread as an
 * UploadResultTask. It carries the activity, the upload names and the image beans that publishing
 * needs.
 */
class UploadListener implements UploadCompleteListener {
    final ReleasePhotoActivity activity;
    final List urls;
    final List beans;

    UploadListener(ReleasePhotoActivity activity, List urls, List beans) {
        this.activity = activity;
        this.urls = urls;
        this.beans = beans;
    }

    @Override
    public void onComplete(int code, int position) {
        // position is not used; only the code reaches the result task.
        activity.runOnUiThread(new UploadResultTask(this, code));
    }
}
