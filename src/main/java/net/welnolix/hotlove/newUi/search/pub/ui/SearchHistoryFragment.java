/*
 * Shows the search-history screen as one RecyclerView whose HeaderFooterAdapter holds, in the
 * order they are added, a clear-all header, the history entries, a hot-word title view and the hot
 * words. initView builds this stack once and reads the needShowSugIcon argument that newInstance
 * stores. Both sub-adapters get the same SearchHost, which is the activity when it implements
 * SearchHost and searchHost() otherwise. The owning screen then fills the lists through setHistory
 * and setHotWords, which need the adapters that initView creates.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.base.adapter.HeaderFooterAdapter;
import net.welnolix.hotlove.base.adapter.HeaderFooterItem;
import net.welnolix.hotlove.newUi.home.AssetFileReader;
import net.welnolix.hotlove.newUi.pop.KeyboardUtils;
import net.welnolix.hotlove.newUi.search.common.SearchHost;
import net.welnolix.hotlove.newUi.search.dialog.ConfirmDialog;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

public class SearchHistoryFragment extends net.welnolix.hotlove.newUi.search.BaseSearchFragment {

    @Bind(R.id.rv_searchHistory)
    RecyclerView rv_searchHistory;
    private HeaderFooterAdapter adapter;
    private HeaderFooterItem clearHeaderHolder;
    private HotWordAdapter hotWordAdapter;
    private RelatedAdapter relatedAdapter;
    /**
     * Stays false unless the needShowSugIcon argument says otherwise, and is handed to both
     * adapters.
     */
    private boolean showSugIcon = false;
    private ImageView deleteAllView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            showSugIcon = args.getBoolean("needShowSugIcon", showSugIcon);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The lookup reads adapter and relatedAdapter when it is called, not when it is created,
        // so both must be set before the list first lays out; only positions owned by
        // relatedAdapter return 1, so the clear header, hot-word title and hot-word rows each fill
        // a whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 历史记录每行两个，其余占满一行
                if (relatedAdapter == adapter.getAdapterAt(position)) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        rv_searchHistory.setLayoutManager(gridLayoutManager);
        // With no item animator, changes pushed through setData appear without add, remove or
        // change animations.
        rv_searchHistory.setItemAnimator(null);

        adapter = new HeaderFooterAdapter();
        rv_searchHistory.setAdapter(adapter);
        View clearHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_clear_searchhistory, rv_searchHistory, false);
        clearHeaderHolder = new HeaderFooterItem(clearHeaderView);
        deleteAllView = (ImageView) clearHeaderHolder.findView(R.id.img_deleteAll);
        deleteAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //展示删除所有记录对话框
                KeyboardUtils.hideKeyboard(v.getWindowToken());
                ConfirmDialog dialog = new ConfirmDialog();
                // The cancel button uses the text_6 color and the clear button the theme color,
                // and each callback dismisses the dialog itself.
                dialog.show(getContext(), "确认清空历史记录？", AssetFileReader.getString(R.string.cancel)
                        , AssetFileReader.getColor(R.color.text_6), "清空", AssetFileReader.getColor(R.color.themecolor)
                        , new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            // The host is looked up again at tap time rather than reused from
                            // initView.
                            @Override
                            public void onConfirm() {
                                //清空搜索历史
                                if (getActivity() instanceof SearchHost) {
                                    ((SearchHost) getActivity()).clearHistory();
                                } else {
                                    searchHost().clearHistory();
                                }
                                dialog.dismiss();
                            }
                        });

            }
        });
        // Added first, so the clear-all header is the top row, above the history entries.
        adapter.addItem(clearHeaderHolder);

        //默认展示的记录
        relatedAdapter = new RelatedAdapter(R.layout.item_search_related, getActivity() instanceof SearchHost ?
                ((SearchHost) getActivity()) :
                searchHost(), showSugIcon);
        adapter.addAdapter(relatedAdapter);
        // Title row for the hot-word section, sitting between the history entries and the hot
        // words.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.header_hot_word_searchhistory, rv_searchHistory, false);
        adapter.addItem(new HeaderFooterItem(footerView));
        hotWordAdapter = new HotWordAdapter(R.layout.item_search_hot_word, getActivity() instanceof SearchHost ?
                ((SearchHost) getActivity()) :
                searchHost(), showSugIcon);
        adapter.addAdapter(hotWordAdapter);
    }


    /**
     * Call only after initView, because hotWordAdapter is created there.
     */
    public void setHotWords(ArrayList<SearchHistoryItem> hotWordList) {
        hotWordAdapter.setData(hotWordList);
    }

    public void setHistory(ArrayList<SearchHistoryItem> relatedList) {
        // At most eight entries are shown: a list of 12 gives subList(0, 8), entries 0 through 7,
        // which the two-span grid lays out as four rows; relatedList must not be null.
        if (relatedList.size() > 8) {
            relatedAdapter.setData(relatedList.subList(0, 8));
        } else {
            relatedAdapter.setData(relatedList);
        }
    }


    /**
     * @param showSugIcon 是否展示搜索icon
     */

    public static SearchHistoryFragment newInstance(boolean showSugIcon) {

        SearchHistoryFragment searchHistoryFragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();

        // This key is the one initView reads back, defaulting to false when it is absent.
        bundle.putBoolean("needShowSugIcon", showSugIcon);
        searchHistoryFragment.setArguments(bundle);
        return searchHistoryFragment;


    }

    /**
     * Content arrives only through setHistory and setHotWords.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
