package net.welnolix.hotlove.ui.dynamic;

import net.welnolix.hotlovesdk.utils.base.GToastUtils;

/**
 * Runs on the UI thread after an upload ends. It dismisses the loading dialog, then publishes the
 * dynamic when the status is 2; any other status shows a failure toast.
 */
class UploadResultTask implements Runnable {
    final UploadListener listener;
    final int status;

    UploadResultTask(UploadListener listener, int status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        listener.activity.dismissLoading();
        if (status == 2) {
            listener.activity.publishDynamic(listener.urls, listener.beans);
        } else {
            GToastUtils.showShortToast("上传失败");
        }

    }
}
