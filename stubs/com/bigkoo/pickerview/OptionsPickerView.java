// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): picks an item (and a
// sub-item when there are two levels) from lists shown one level at a time; the look setters of
// its builder keep only the title.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options1;
    private List<? extends List<?>> options2;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        this.options1 = options1;
    }

    public void setPicker(List<T> options1, List<? extends List<?>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        pick(options1, builder.title, which -> {
            if (options2 == null || options2.get(which).isEmpty()) {
                // The View passed on is null here and the third index is always 0, whereas the
                // library passes the view that was clicked.
                builder.listener.onOptionsSelect(which, 0, 0, null);
            } else {
                pick(options2.get(which), builder.title,
                        sub -> builder.listener.onOptionsSelect(which, sub, 0, null));
            }
        });
    }

    private interface Pick {
        void picked(int which);
    }

    private void pick(List<?> items, String title, Pick pick) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        new AlertDialog.Builder(builder.context).setTitle(title)
                .setItems(texts, (dialog, which) -> pick.picked(which)).show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String text) {
            return this;
        }

        public Builder setSubmitText(String text) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        /**
         * The preselected option is ignored, so the list opens at its top; in the library it sets
         * the item each wheel starts on.
         */
        public Builder setSelectOptions(int option1) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
