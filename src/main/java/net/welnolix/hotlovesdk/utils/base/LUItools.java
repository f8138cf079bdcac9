/*
 * Static view helpers share no state and act only on the views passed in. They cover entry
 * animations, dp-to-pixel conversion, and EditText watchers that toggle a view or update a
 * character counter. Others set RelativeLayout sizes and margins, size hint text, measure and
 * snapshot views, and make random upload names. The layout setters cast the view's current
 * LayoutParams to RelativeLayout.LayoutParams, so they only work on direct children of a
 * RelativeLayout.
 */
package net.welnolix.hotlovesdk.utils.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caiyixui.hotlovesdk.R;

import java.util.UUID;

import sdk.core.base.config.ApiConfig;

public class LUItools extends HViewManager {

    public static void setPushBottomIn(View mView) {
        Animation mAnimation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.push_bottom_in);

        // Set after loading and before starting, this interpolator replaces any interpolator
        // declared in the push_bottom_in resource.
        mAnimation.setInterpolator(new DecelerateInterpolator());
        mView.startAnimation(mAnimation);
    }

    public static void setTopAnimation(View mView) {
        mView.startAnimation(AnimationUtils.loadAnimation(mView.getContext(), R.anim.push_top_in));
    }

    /***
     * 根据手机的分辨率dp 的单位
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 3.0 gives
        // 48.5, which becomes 48, and 10.5 dp at 1.5 gives 16.25, which becomes 16.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Enables text only while editText holds at least one character. The state changes on each
     * edit, not at registration, so the caller must set the initial state.
     */
    public static void setAddTextChangedListenerTextColor(final EditText editText, TextView text) {
        final TextView mTextView = text;
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.length() > 0) {
                    mTextView.setEnabled(true);
                } else {
                    mTextView.setEnabled(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void setAddTextChangedListenerTextLeng(final EditText editText, TextView text, final int lengh) {
        final TextView mTextView = text;
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Shows the current length over the limit: 3 typed characters with lengh 20
                // display "3/20". The text itself is not truncated at the limit.
                mTextView.setText(editText.getText().toString().length() + "/" + lengh);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int mlengh = s.length();
            }
        });
    }

    public static void setViewLocation(View mview, int x, int y, int w, int h) {
        // Throws ClassCastException if the view's parent is not a RelativeLayout, and
        // NullPointerException if no LayoutParams are set yet.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mview.getLayoutParams();

        // setMargins takes left, top, right, bottom: x is left, y is top, w is right and h is
        // bottom.
        params.setMargins(x, y, w, h);
        mview.setLayoutParams(params);
    }

    public static void setViewHeight(View mview, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mview.getLayoutParams();

        params.height = height;
        // Assigning the params back through setLayoutParams makes the view request a new layout,
        // so the height change shows on screen.
        mview.setLayoutParams(params);
    }

    /**
     * The arguments come height first, then width, the reverse of the usual width-then-height
     * order.
     */
    public static void setViewSize(View mview, int height, int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mview.getLayoutParams();
        params.height = height;
        params.width = width;
        mview.setLayoutParams(params);

    }

    //扫码框动画
    public static TranslateAnimation setxyScan(View scaneLayout) {
        // Moves the view from 200 pixels above to 480 pixels below its own position, plays back
        // and forth every 2 seconds, and never stops. The animation is returned so the caller can
        // cancel it.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0, 0, -200, 480);
        mTranslateAnimation.setRepeatCount(Animation.INFINITE);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        mTranslateAnimation.setDuration(2000);
        scaneLayout.startAnimation(mTranslateAnimation);
        return mTranslateAnimation;
    }

    public static void setHintTextSize(EditText mEditText, String hinttext, int mtextSize) {

        try {
            SpannableString ss = new SpannableString(hinttext);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mtextSize, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mEditText.setHint(new SpannedString(ss));
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback sets the EditText's text size, not the hint's, to 14 sp.
            mEditText.setTextSize(14);
        }

    }

    /**
     * 获取View 宽 值
     *
     * @param view
     * @return
     */
    public static int getVieWidth(View view) {
        // Returns 0 for null, and also before the first layout pass, when getWidth is still 0.
        if (view == null)
            return 0;
        return view.getWidth();
    }

    /**
     * 获取View 高 值
     *
     * @param view
     * @return
     */
    public static int getViewHeight(View view) {
        if (view == null)
            return 0;
        return view.getHeight();
    }

    /**
     * 获取View位置信息
     *
     * @param view
     * @return int[0]=left;int[1]=top;
     */
    public static int[] getViewLocation(View view) {
        int[] loacation = new int[2];
        // Fills [0] with x and [1] with y in window coordinates. Unlike the size getters, this
        // method does not accept null.
        view.getLocationInWindow(loacation);
        return loacation;
    }
    /**
     * 获取VIew视图
     */
    public static Bitmap getViewBitmap(View addViewContent) {

        int w = addViewContent.getWidth();

        int h = addViewContent.getHeight();

        // The view must already be laid out with a non-zero size, or createBitmap throws
        // IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view takes
        // about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);

        // draw renders the view and its children into the bitmap from the view's own top-left
        // corner, so its position on screen does not matter.
        addViewContent.draw(new Canvas(bitmap));

        return bitmap;

    }

    /**
     * The random 32-hex-character name makes each upload target unique, with ".mp4" appended; the
     * server serves uploads under ApiConfig.imageUrl, as for images.
     */
    public static String getVideoNetUrl() {
        String fileName= UUID.randomUUID().toString().replace("-","");
        return ApiConfig.imageUrl +fileName + ".mp4";
    }

    public static String getImageNetUrl() {
        String fileName=UUID.randomUUID().toString().replace("-","");
        // Uses the same 32-hex-character random name as getVideoNetUrl, but prefixes a fixed image
        // host string instead of ApiConfig.imageUrl.
        return "https://img.cdn.example/" + fileName + ".jpg";
    }
}
