package net.welnolix.hotlovesdk.views.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The photo source chooser over the bottom of the screen, shown when made: "拍照" answers 0,
 * "从相册选择" answers 1, "取消" closes it.
 */
public class ChosePhotoPopwindow extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(int which);
    }

    public ChosePhotoPopwindow(Activity activity, final ItemClickListener listener) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout items = (LinearLayout) getContentView();
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        String[] labels = {"拍照", "从相册选择", "取消"};
        for (int i = 0; i < labels.length; i++) {
            final int which = i;
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 40, 0, 40);
            item.setOnClickListener(v -> {
                dismiss();
                if (which < 2) {
                    listener.onItemClick(which);
                }
            });
            items.addView(item);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
