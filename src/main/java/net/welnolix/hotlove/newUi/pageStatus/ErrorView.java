/*
 * Shows an error-page placeholder built from the page_error layout, with setters for its
 * background colour, tip text and head image. Taps on the inflated content are relayed to a
 * listener set later through setLoadingListener.
 */
package net.welnolix.hotlove.newUi.pageStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorInt;

import net.welnolix.hotlove.R;

public class ErrorView extends LinearLayout {
    public ErrorView(Context context) {
        super(context);
        initView();
    }
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private LinearLayout contentLayout;
    private ImageView headImage;
    private TextView tipText;
    public void initView(){

        LinearLayout errorView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_error, null);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The inflated root is kept as the content layout, so setErrorContentBg colours it rather
        // than this outer wrapper.
        contentLayout = errorView;
        headImage = errorView.findViewById(R.id.im_head);
        tipText = errorView.findViewById(R.id.tv_tip);
        // The click handler sits on the inflated child, which fills this view, and reads
        // clickListener at tap time, so the listener can be set at any point; until then taps do
        // nothing.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

    }
    /**
     * 设置内容背景
     *
     * @param resId
     */
    public void setErrorContentBg(@ColorInt int resId) {
        if (contentLayout != null) {
            // The argument is applied directly as a colour int, not looked up as a resource.
            contentLayout.setBackgroundColor(resId);
        }
    }
    /**
     * 错误提示
     *
     * @param tip 提示
     */
    public void setErrorTip(String tip) {
        if (tipText != null) {
            tipText.setText(tip);
        }
    }
    /**
     * 切换提示头部
     *
     * @param resId
     */
    public void setErrorViewHead(@DrawableRes int resId) {
        if (headImage != null) {
            headImage.setImageResource(resId);
        }
    }
    private OnClickListener clickListener;
    public void setLoadingListener(OnClickListener listener){
        clickListener = listener;
    }
}
