/*
 * A compound input field that inflates a layout holding an EditText, a show-password CheckBox, a
 * code Button and a divider, then reads XML attributes once to pick one of three modes: password,
 * verification code or numeric password. Callers read or write the text through the getters,
 * register an OnButtonClickListener for the code button, and call startCountDown themselves once a
 * code request is under way. The one CountDownTimer field is shared by startCountDown and
 * onDetachedFromWindow, which cancels it and resets the button.
 */
package net.welnolix.hotlove.views;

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

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;

/**
 * 自定义EditText，能处理三种情况：1.密码框 2.验证码 3.数字密码
 */

public class CommEditText extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    EditText editText;
    CheckBox pwdCheckBox;
    Button codeButton;
    View codeLine;
    /**
     * The only live countdown. startCountDown replaces it, and detaching clears it to null.
     */
    private CountDownTimer countDownTimer;


    public CommEditText(Context context) {
        super(context);
        initView(context, null);
    }


    public CommEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public CommEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dl_custom_comm_edittext, this);
        editText = (EditText) findViewById(R.id.comm_ed_text);
        // Applies the 15 size to the hint from the layout. It runs again after the attributes,
        // because the hint may be replaced there.
        LUItools.setHintTextSize(editText, editText.getHint().toString(), 15);
        pwdCheckBox = (CheckBox) findViewById(R.id.ch_pwd_type);
        codeButton = (Button) findViewById(R.id.btn_code);
        codeLine = findViewById(R.id.view_code_line);
        pwdCheckBox.setOnCheckedChangeListener(this);
        codeButton.setOnClickListener(this);
        //自定义属性，默认的 editText 的属性
        if (attrs != null) {
            TypedArray arr = null;
            try {
                // The styleable values are read by position (2, 3, 5 and 8) rather than by
                // generated constant. Reordering the attributes in the declaration changes what
                // each index returns.
                arr = getContext().obtainStyledAttributes(attrs, R.styleable.CommEditText);
                String hint = arr.getString(3);//提示信息
                int hintColor = arr.getColor(2, 0);

                int inputType = arr.getInt(8, 0);//根据不同的类型设置不同的筛选类型
                // 0 means no limit. For example, 6 installs a LengthFilter that stops input after
                // six characters.
                int textMax = arr.getInt(5, 0);//最大长度 0 不做限制
                if (!EStringUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }

                if (hintColor != 0) {
                    editText.setHintTextColor(hintColor);
                }

                if (textMax != 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textMax)});
                }

                // Any mode value other than 1, 2 or 3, including the default 0, leaves a plain
                // text field with the CheckBox and code button as the layout defines them.
                if (inputType == 1) {
                    //密码类型
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Moves the cursor back to the end of any existing text after the input type
                    // changes.
                    editText.setSelection(editText.getText().length());
                    pwdCheckBox.setVisibility(VISIBLE);
                    // In password mode the EStringUtils filter setup runs after the LengthFilter
                    // above, with the same maximum.
                    EStringUtils.setEditTextFilters(editText, textMax);
                } else if (inputType == 2) {
                    //验证码
                    codeButton.setVisibility(VISIBLE);
                    codeLine.setVisibility(VISIBLE);
                } else if (inputType == 3) {
                    //数字密码
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    editText.setSelection(editText.getText().length());
                }

                LUItools.setHintTextSize(editText, editText.getHint().toString(), 15);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Returns the TypedArray to the framework pool. The finally block also runs when
                // an attribute read throws.
                arr.recycle();
            }
        }

    }

    // 外层调用
    public EditText getEditeView() {
        return editText;
    }

    public String getmEdCommText() {
        return editText.getText().toString();
    }

    public void setmEdCommText(String mEdCommText) {
        editText.setText(mEdCommText);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching between visible and hidden password variations keeps the text and puts the
        // cursor at the end each time. The CheckBox is only made visible in mode 1.
        if (isChecked) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setSelection(editText.getText().length());

        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
        }
    }

    //倒计时
    public void startCountDown() {
        // The button stays disabled until onFinish runs. This stops repeated requests during the
        // 60 s window.
        codeButton.setEnabled(false);
        // Cancelling the earlier timer keeps two timers from writing to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                codeButton.setTextColor(getResources().getColor(R.color.cyx_bg_c6c5cb));
                // Shows whole seconds left, rounded down. For example, 42800 ms becomes "42"
                // followed by the suffix.
                codeButton.setText(EStringUtils.buffer((millisUntilFinished / 1000) + "", "s后重新获取"));
            }

            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setTextColor(getResources().getColor(R.color.cyx_bg_2da66d));
                codeButton.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Calls onFinish by hand because cancel does not run it. This re-enables the button
            // and restores its label and colour before the reference is dropped.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.im_clear) {
            editText.setText("");
        } else if (v.getId() == R.id.btn_code) {
            // Clicks are ignored until a listener is set. The countdown is not started here, so
            // the listener side has to call startCountDown.
            if (buttonClickListener != null) {
                buttonClickListener.onButtomonClick();
            }
        }
    }

    OnButtonClickListener buttonClickListener;

    public void setButtomonClick(OnButtonClickListener clickListener) {
        buttonClickListener = clickListener;
    }

    public interface OnButtonClickListener {
        void onButtomonClick();
    }
}
