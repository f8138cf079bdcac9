package net.welnolix.hotlove.ui.main;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;

class UploadImageHeadActivity$UploadCallback$UploadResultRunnable implements Runnable {
      final  int status;
      final UploadImageHeadActivity$UploadCallback callback;
      UploadImageHeadActivity$UploadCallback$UploadResultRunnable(UploadImageHeadActivity$UploadCallback uploadCallback,int status) {
        this.callback = uploadCallback ;
        this.status = status;
    }

    @Override
    public void run() {
        // Runs on the UI thread and dismisses the loading dialog for every status. Any status
        // other than 2 resets the preview to the default portrait.
        callback.activity.dismissLoading();
        // status 2 means the image was uploaded
        if(status == 2){
            callback.activity.imagePath = callback.imageUrl ;
            callback.activity.uploadHead();

        }else{
            callback.activity.imUpload.setImageResource(R.mipmap.new_dl_portrait);
            callback.activity.imagePath = null;
            GToastUtils.showShortToast("上传失败");
        }
    }
}
