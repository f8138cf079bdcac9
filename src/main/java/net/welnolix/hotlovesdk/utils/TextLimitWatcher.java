package net.welnolix.hotlovesdk.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.UUID;

/**
 * Keeps a text field within a length and shows its count ("12/50") in a counter view; also names
 * the files of a video upload.
 */
public class TextLimitWatcher implements TextWatcher {
    private final TextView counter;
    private final int max;

    private TextLimitWatcher(TextView counter, int max) {
        this.counter = counter;
        this.max = max;
    }

    public static void bindCounter(EditText editText, TextView counter, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        TextLimitWatcher watcher = new TextLimitWatcher(counter, max);
        editText.addTextChangedListener(watcher);
        watcher.afterTextChanged(editText.getText());
    }

    public static void attach(EditText editText, TextView counter, int max) {
        bindCounter(editText, counter, max);
    }

    /** The upload key of a video. */
    public static String getVideoUploadName() {
        return "video/" + UUID.randomUUID() + ".mp4";
    }

    /** The upload key of a video's first frame. */
    public static String getFrameUploadName() {
        return "image/" + UUID.randomUUID() + ".jpg";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        counter.setText(s.length() + "/" + max);
    }
}
