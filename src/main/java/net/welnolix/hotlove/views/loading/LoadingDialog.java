package net.welnolix.hotlove.views.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog of LoadingHelper: a spinner that a touch outside does not close.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
