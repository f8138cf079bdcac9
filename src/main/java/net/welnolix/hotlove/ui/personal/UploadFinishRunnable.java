/*
 * Finishes a head-image upload on the UI thread. It closes the loading dialog, then on state 2
 * saves the uploaded address through saveBackgroundUrl; any other state shows a failure toast.
 */
package net.welnolix.hotlove.ui.personal;

import net.welnolix.hotlovesdk.utils.base.GToastUtils;

class UploadFinishRunnable implements Runnable {
	final UploadCompleteCallback callback;
	final int state;

	UploadFinishRunnable(UploadCompleteCallback callback, int state) {
		this.callback = callback;
		this.state = state;
	}

	@Override
	public void run() {
		callback.activity.dismissLoading();
		if (state == 2) {
			callback.activity.saveBackgroundUrl(callback.upImageUrl);
		} else {
			GToastUtils.showShortToast("上传失败");
		}
	}
}
