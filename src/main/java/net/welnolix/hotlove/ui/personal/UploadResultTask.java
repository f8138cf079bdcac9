/*
 * Runs on the UI thread with the upload status; status 2 stores the remote path in the activity's
 * imageUrl and calls uploadPortrait, while any other status dismisses the loading and shows a
 * failure toast.
 */
package net.welnolix.hotlove.ui.personal;

import net.welnolix.hotlovesdk.utils.base.GToastUtils;

class UploadResultTask implements Runnable {

    final UploadCallback uploadCallback;
    final int status;

    UploadResultTask(UploadCallback uploadCallback, int status) {
        this.uploadCallback = uploadCallback;
        this.status = status;
    }

    @Override
    public void run() {

        // 2 表示上传成功
        if (status == 2) {
            uploadCallback.activity.imageUrl=uploadCallback.imagePath;
            uploadCallback.activity.uploadPortrait();
        } else {
            uploadCallback.activity.dismissLoading();
            GToastUtils.showShortToast("上传失败");
        }


    }
}
