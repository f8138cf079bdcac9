/*
 * A thin AppCompatEditText whose constructor adds one TextWatcher. That watcher forwards each text
 * change to the single listener set through setOnVerificationCodeChangedListener, and both
 * callbacks are skipped while no listener is set.
 */
package net.welnolix.hotlove.newUi.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SMS code field (its length is the layout's maxLength), telling its listener of each
 * change.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationCodeActions {
    /**
     * Holds one listener at a time: setting another replaces it, and setting null silences both
     * callbacks.
     */
    private VerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeCodeChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // The Editable itself is passed, so the listener sees the whole current code,
                    // for example "1234" after the fourth digit is typed.
                    listener.onCodeChanged(s);
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(VerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
