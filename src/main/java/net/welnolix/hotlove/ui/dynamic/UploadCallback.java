/*
 * Receives the upload task's completion and forwards its code to the main thread as an
 * UploadDoneRunnable, keeping the activity and both lists for that step; the done count is not
 * used.
 */
package net.welnolix.hotlove.ui.dynamic;

import lib.common.util.upload.UploadCompleteListener;

import java.util.List;

class UploadCallback implements UploadCompleteListener {
    final ReleaseVideoActivity activity;
    final List urls;
    final List paths;

    UploadCallback(ReleaseVideoActivity activity, List urls, List paths) {
        this.activity = activity;
        this.urls = urls;
        this.paths = paths;
    }

    @Override
    public void onComplete(int code, int done) {
        this.activity.runOnUiThread(new UploadDoneRunnable(this, code));
    }

}
