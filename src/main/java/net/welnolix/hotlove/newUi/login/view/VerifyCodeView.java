/*
 * A numeric EditText capped at LENGTH characters by an InputFilter. After every edit its
 * TextWatcher checks whether the text is exactly LENGTH long and calls onInputComplete or
 * onInputIncomplete. These calls come on each change, not only when the state flips, so a listener
 * hears onInputIncomplete repeatedly while digits are typed.
 */
package net.welnolix.hotlove.newUi.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field of a fixed number of digits (8: a birthday as YYYYMMDD) that tells its listener when
 * the input becomes complete and when it stops being so.
 */
public class VerifyCodeView extends AppCompatEditText {
    private static final int LENGTH = 8;
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters the layout set, so a maxLength attribute there is
        // dropped and the cap is always LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCompleteListener == null) {
                    return;
                }
                // The filter keeps the text from exceeding LENGTH, so equality means full. Typing
                // the 8th digit gives onInputComplete, and deleting one afterwards gives
                // onInputIncomplete.
                if (s.length() == LENGTH) {
                    inputCompleteListener.onInputComplete();
                } else {
                    inputCompleteListener.onInputIncomplete();
                }
            }
        });
    }

    /** The digits entered so far. */
    public String getEditContent() {
        // Gives null only when getText() returns null; an empty field gives an empty string.
        return getText() == null ? null : getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
