/*
 * Suggestion rows keep RelatedAdapter's touch handling and change only the row text, colouring the
 * first occurrence of the keyword in the theme colour.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.AssetFileReader;
import net.welnolix.hotlove.newUi.search.common.SearchHost;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

/**
 * The server's suggestions for the text typed, the text coloured where a suggestion holds it.
 */
public class SugAdapter extends RelatedAdapter {
    private String keyword;

    public SugAdapter(int layoutId, SearchHost host, boolean showIcon) {
        super(layoutId, host, showIcon);
    }

    /**
     * Takes effect at the next bind, so the rows must be redrawn for it to show.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected CharSequence textOf(SearchHistoryItem item) {
        String name = item.getName();
        // The match is case-sensitive and only the first one is coloured. The keyword "ab" in
        // "cabab" colours the characters at indexes 1 and 2, and a null or empty keyword leaves
        // the name plain.
        int start = keyword == null || keyword.isEmpty() ? -1 : name.indexOf(keyword);
        if (start < 0) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(AssetFileReader.getColor(R.color.themecolor)), start,
                start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
