package net.welnolix.hotlovesdk.views.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The "take a photo / pick from the album" choice, shown as soon as it is made. The listener
 * hears 1 for the camera and 2 for the album.
 */
public class ChosePhotoPopwindow {

    public interface ItemClickListener {
        void onItemClick(int postion);
    }

    private final AlertDialog dialog;

    public ChosePhotoPopwindow(Activity activity, final ItemClickListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(which + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
