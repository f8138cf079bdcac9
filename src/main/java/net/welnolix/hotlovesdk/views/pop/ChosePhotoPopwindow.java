/*
 * The constructor inflates the layout, wires three buttons and shows the popup at once, so
 * creating one displays it. Each button dismisses the popup first; camera and gallery then report
 * 0 or 1 to the listener.
 */
package net.welnolix.hotlovesdk.views.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.caiyixui.hotlovesdk.R;

/**
 * The choice between the camera (0) and the gallery (1), shown from the bottom of the screen as
 * soon as it is made; cancel only closes it.
 */
public class ChosePhotoPopwindow extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(int which);
    }

    public ChosePhotoPopwindow(Activity activity, final ItemClickListener listener) {
        // The popup fills the screen, so the dimmed background covers everything behind the panel.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_chose_photo_layout, null);
        root.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(0);
            }
        });
        root.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(1);
            }
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        // A focusable popup receives touches and key events, so the back key dismisses it.
        setFocusable(true);
        // A translucent black fill dims the activity behind the popup's layout.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // This is shown from the constructor, so the activity's window must already be attached
        // when it is constructed.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
