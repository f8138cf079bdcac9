/*
 * Composite input row that inflates a layout holding an EditText, a show-password CheckBox and a
 * code Button, then sets them up from XML attributes: type 1 gives a masked text field with the
 * checkbox shown, type 2 shows the code button and its divider, and type 3 gives a masked numeric
 * field. Checking the box switches between the masked and visible text variants. A tap on the code
 * button is only passed on to the ButtomonClick listener. The caller then calls startCode, which
 * locks the button for a 60-second countdown that is stopped when the view is detached.
 */
package net.welnolix.hotlovesdk.views.editview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.caiyixui.hotlovesdk.R;

public class CommEditText extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    EditText mEdCommText;
    CheckBox mCheckBox;
    Button mBtnCode;
    /**
     * Set through setButtomonClick; while it is null, taps on the code button do nothing.
     */
    ButtomonClick mButtomonClick;
    View viewCodeLine;
    /**
     * Holds the countdown started by startCode so that onDetachedFromWindow can cancel it; it is
     * reset to null on detach.
     */
    CountDownTimer mCountDownTimer;

    public interface ButtomonClick{
        void onButtomonClick();
    }

    public CommEditText(Context context) {
        super(context);
        ininViews(context, null);
    }

    public CommEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ininViews(context, attrs);
    }

    public CommEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ininViews(context, attrs);
    }

    public void setButtomonClick(ButtomonClick buttomonClick) {
        this.mButtomonClick = buttomonClick;
    }

    /**
     * All three constructors route here. The layout is inflated into this view first, so the
     * findViewById lookups below can find its children; with null attrs only the layout's own
     * settings apply.
     */
    private void ininViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_comm_edittext, this);
        mEdCommText = (EditText) findViewById(R.id.comm_ed_text);
        // The hint size of 15 is applied here to the layout's hint, and again after the styled
        // attributes may have replaced the hint.
        LUItools.setHintTextSize(mEdCommText, mEdCommText.getHint().toString(), 15);
        mCheckBox = (CheckBox) findViewById(R.id.ch_pwd_type);
        mBtnCode = (Button) findViewById(R.id.btn_code);
        viewCodeLine = (View) findViewById(R.id.view_code_line);
        mCheckBox.setOnCheckedChangeListener(this);
        mBtnCode.setOnClickListener(this);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommEditText);
                String hint = typedArray.getString(R.styleable.CommEditText_commedit_hintString);
                // A value of 0 for color or maxlength counts as unset, and those steps are skipped
                // below.
                int color = typedArray.getColor(R.styleable.CommEditText_commedit_hintColor, 0);
                int type = typedArray.getInt(R.styleable.CommEditText_commedit_type, 0);
                int maxlength = typedArray.getInt(R.styleable.CommEditText_commedit_maxlength, 0);
                if (!EStringUtils.isEmpty(hint)) {
                    mEdCommText.setHint(hint);
                }
                if (color != 0) {
                    mEdCommText.setHintTextColor(color);
                }
                if (maxlength != 0) {
                    // For example, maxlength 11 installs a LengthFilter that rejects a 12th
                    // character; this replaces any filters the layout set.
                    mEdCommText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
                }
                if (type == 1) {
                    mEdCommText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The caret is moved to the end of the existing text after the input type
                    // changes.
                    mEdCommText.setSelection(mEdCommText.getText().length());
                    mCheckBox.setVisibility(VISIBLE);
                    // The password case hands the same maxlength to EStringUtils to set the
                    // field's filters again.
                    EStringUtils.setEditTextFilters(mEdCommText, maxlength);
                } else if (type == 2) {
                    mBtnCode.setVisibility(VISIBLE);
                    viewCodeLine.setVisibility(VISIBLE);
                } else if (type==3) {
                    mEdCommText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    mEdCommText.setSelection(mEdCommText.getText().length());
                }
                LUItools.setHintTextSize(mEdCommText, mEdCommText.getHint().toString(), 15);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }

        }
    }

    public EditText getEditeView() {
        return mEdCommText;
    }

    public String getmEdCommText() {
        return mEdCommText.getText().toString();
    }

    public void setmEdCommText(String text) {
        this.mEdCommText.setText(text);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the variation flag changes, which keeps the text; setSelection puts the caret back
        // at the end in both branches.
        if (isChecked) {
            mEdCommText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEdCommText.setSelection(mEdCommText.getText().length());
        } else {
            mEdCommText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEdCommText.setSelection(mEdCommText.getText().length());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.im_clear) {
            mEdCommText.setText("");
        } else if (view.getId() == R.id.btn_code) {
            // The listener is checked for null, so a tap before setButtomonClick is ignored.
            if (mButtomonClick != null) {
                mButtomonClick.onButtomonClick();
            }
        }
    }

    public void startCode(){
            // The button stays disabled until onFinish, so repeated taps cannot start a second
            // timer.
            mBtnCode.setEnabled(false);
            // The timer runs 60000 ms and ticks every 1000 ms. onTick gets the remaining
            // milliseconds, and integer division truncates them, so 42300 ms shows 42 in front of
            // the suffix.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    mBtnCode.setTextColor(getResources().getColor(R.color.cyx_bg_c6c5cb));
                    mBtnCode.setText(EStringUtils.buffer(String.valueOf(l / 1000),"s后重新获取"));
                }

                @Override
                public void onFinish() {
                    mBtnCode.setEnabled(true);
                    mBtnCode.setTextColor(getResources().getColor(R.color.cyx_bg_2da66d));
                    mBtnCode.setText("获取验证码");
                }
            }.start();
    }

    /** A countdown still running when the row leaves the window is stopped and the button reset. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // cancel alone would leave the button disabled with the countdown label. Calling
            // onFinish directly restores its enabled state, color and text.
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }
}
