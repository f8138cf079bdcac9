package net.welnolix.hotlovesdk.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner and a line of text ("上传中..."), not cancelled by a tap outside.
 */
public class SimpleArcDialog extends Dialog {
    private final TextView contentText;

    public SimpleArcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        contentText = new TextView(context);
        content.addView(contentText);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }
}
