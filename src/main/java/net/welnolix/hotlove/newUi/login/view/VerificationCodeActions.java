package net.welnolix.hotlove.newUi.login.view;

/**
 * What a code input offers: a listener told of each change of the code.
 */
public interface VerificationCodeActions {

    void setOnVerificationCodeChangedListener(VerificationCodeChangedListener listener);

    interface VerificationCodeChangedListener {
        /** Before a change, as TextWatcher.beforeTextChanged. */
        void beforeCodeChanged(CharSequence content, int start, int count, int after);

        /** After a change, with the whole code. */
        void onCodeChanged(CharSequence content);
    }
}
