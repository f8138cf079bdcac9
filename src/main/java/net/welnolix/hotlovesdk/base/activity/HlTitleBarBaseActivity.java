package net.welnolix.hotlovesdk.base.activity;

import android.view.View;
import android.widget.TextView;

import net.welnolix.hotlovesdk.base.BaseActivity;

/**
 * A screen with the title bar of the app's layouts (tv_title, tv_right_text, im_back).
 */
public abstract class HlTitleBarBaseActivity extends BaseActivity {

    public void setTitle(String title) {
        TextView titleView = findViewById(net.caiyixui.hotlovesdk.R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public TextView setRightText(String text) {
        TextView rightText = findViewById(com.netease.nim.uikit.R.id.tv_right_text);
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    /** The back arrow of the title bar. */
    public void pageBack(View view) {
        finish();
    }
}
