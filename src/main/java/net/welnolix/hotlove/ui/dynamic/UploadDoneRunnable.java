/*
 * Runs on the main thread after an upload. It always hides the loading first. A code of 2
 * publishes with the image path at index 1 of paths; any other code shows a failure toast.
 */
package net.welnolix.hotlove.ui.dynamic;

import net.welnolix.hotlovesdk.utils.base.GToastUtils;

class UploadDoneRunnable implements Runnable {
    final UploadCallback callback;
    final int code;

    UploadDoneRunnable(UploadCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {

        callback.activity.dismissLoading();
        if (this.code == 2) {

            callback.activity.publishDynamic(callback.urls, (String) callback.paths.get(1));
        } else {
            GToastUtils.showShortToast("上传失败");
        }

    }

}
