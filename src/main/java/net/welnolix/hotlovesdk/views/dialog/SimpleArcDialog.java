/*
 * Builds its layout in code: a vertical, centred column with a default ProgressBar above a
 * TextView. The text and its colour are set later through the methods below.
 */
package net.welnolix.hotlovesdk.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner over a line of text.
 */
public class SimpleArcDialog extends Dialog {
    private final TextView loadingText;

    public SimpleArcDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setGravity(Gravity.CENTER);
        content.addView(loadingText);
        setContentView(content);
    }

    public void setContentText(String text) {
        loadingText.setText(text);
    }

    public TextView getLoadingTextView() {
        return loadingText;
    }

    public void setConfiguration(ArcConfiguration configuration) {
        // Only the text colour is taken from the configuration; its loader style has no effect
        // here.
        loadingText.setTextColor(configuration.getTextColor());
    }
}
