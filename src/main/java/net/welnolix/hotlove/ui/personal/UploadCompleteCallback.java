/*
 * Receives the head-image upload result from the upload task and posts an UploadFinishRunnable to
 * the activity's UI thread, passing along the result state and the upload address.
 */
package net.welnolix.hotlove.ui.personal;

import lib.common.util.upload.UploadCompleteListener;

class UploadCompleteCallback implements UploadCompleteListener {
    final String upImageUrl;
    final NewPersonalActivity activity;

    UploadCompleteCallback(NewPersonalActivity activity, String upImageUrl) {
        this.activity = activity;
        this.upImageUrl = upImageUrl;
    }

    @Override
    public void onComplete(int state, int resultNumber) {
        activity.runOnUiThread(new UploadFinishRunnable(this, state));
    }
}
