/*
 * Shows an empty-page placeholder. It inflates the page_empty layout to fill itself and keeps its
 * head image and tip text for the setters. Clicks anywhere on the view go to a listener supplied
 * later through setLoadingListener.
 */
package net.welnolix.hotlove.newUi.pageStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import net.welnolix.hotlove.R;

public class EmptyView extends LinearLayout {
    public EmptyView(Context context) {
        super(context);
        initView();
    }
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private ImageView headImage;
    private TextView tipText;
    public void initView(){

        // Inflated with a null parent, so the layout's own root params are dropped and replaced by
        // the match-parent params passed to addView below.
        RelativeLayout emptyEmptyView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_empty, null);
        addView(emptyEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headImage = emptyEmptyView.findViewById(R.id.im_head);
        tipText = emptyEmptyView.findViewById(R.id.tv_tip);
        // The listener is read at click time, so setLoadingListener may be called before or after
        // initView; with none set, clicks are ignored.
        setOnClickListener((v)->{
            if (clickListener != null){
                clickListener.onClick(v);
            }
        });
    }
    /**
     * 空页面提示
     *
     * @param tip 提示
     */
    public void setEmptyTip(CharSequence tip) {
        if (tipText != null) {
            tipText.setText(tip);
        }
    }
    /**
     * 切换提示头部
     *
     * @param resId
     */
    public void setEmptyViewHead(@DrawableRes int resId) {
        if (headImage != null) {
            headImage.setImageResource(resId);
        }
    }

    private OnClickListener clickListener;
    public void setLoadingListener(OnClickListener listener){
        clickListener = listener;
    }
}
