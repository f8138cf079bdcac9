package net.welnolix.hotlovesdk.views.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The choice between the camera (0) and the album (1), shown as soon as it is made; cancel only
 * closes it.
 */
public class ChosePhotoPopwindow {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final AlertDialog dialog;

    public ChosePhotoPopwindow(Activity activity, final ItemClickListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemClick(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
