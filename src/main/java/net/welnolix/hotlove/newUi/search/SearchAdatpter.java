/*
 * Binds each found article to item_search_article. The title and the summary go through
 * highlighted, which colours the server's marked ranges in the theme colour, and the nickname is
 * set as it is. setItems replaces the whole list.
 */
package net.welnolix.hotlove.newUi.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.AssetFileReader;
import net.welnolix.hotlove.newUi.search.bean.Search;
import net.welnolix.hotlove.newUi.search.view.HighIndex;

/**
 * The articles found: title and summary with the words searched coloured, and the author.
 */
public class SearchAdatpter extends BaseQuickAdapter<Search, BaseViewHolder> {

    public SearchAdatpter() {
        super(R.layout.item_search_article);
    }

    public void setItems(List<Search> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Search item) {
        // A missing highlight map leaves both texts plain, because highlighted returns the text
        // unchanged when marks is null.
        Search.HighlightMapBean highlight = item.getHighlightMap();
        helper.setText(R.id.tv_title, highlighted(item.getTitle(), highlight == null ? null : highlight.getTitle()));
        helper.setText(R.id.tv_summary, highlighted(item.getSummary(), highlight == null ? null : highlight.getSummary()));
        helper.setText(R.id.tv_nick, item.getUserNick());
    }

    private static CharSequence highlighted(String text, List<HighIndex> marks) {
        if (text == null || marks == null) {
            return text;
        }
        SpannableString spanned = new SpannableString(text);
        for (HighIndex mark : marks) {
            // Ranges that fall outside the text or are empty are skipped rather than thrown on.
            // For a 5-character title, start 3 and end 7 is dropped, while start 0 and end 5
            // colours the whole title.
            if (mark.getStart() >= 0 && mark.getEnd() <= text.length() && mark.getStart() < mark.getEnd()) {
                spanned.setSpan(new ForegroundColorSpan(AssetFileReader.getColor(R.color.themecolor)),
                        mark.getStart(), mark.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanned;
    }
}
