package net.welnolix.hotlovesdk.callback;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * A StringCallback that shows the message (for example "保存中...") in a small dialog over the
 * screen from the start of the request until it finishes.
 */
public abstract class LoadingCallback extends StringCallback {
    private final Activity activity;
    private final String message;
    private Dialog dialog;

    public LoadingCallback(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // A screen that is gone (or a fragment no longer attached) gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView text = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
