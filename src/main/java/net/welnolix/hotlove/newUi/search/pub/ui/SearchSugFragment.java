/*
 * Shows search suggestions for the typed text in one vertical RecyclerView. Its
 * HeaderFooterAdapter may start with a tappable header echoing that text, followed by an optional
 * no-suggestion notice and then the SugAdapter rows. newInstance stores three flags in the
 * arguments, initData copies them into fields, and initView builds the headers from those fields,
 * so the flags shape the list only when initData has run before initView. The host then calls
 * setSearchContent and setSugList as the query changes, and both use views and adapters made in
 * initView.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.base.adapter.HeaderFooterAdapter;
import net.welnolix.hotlove.base.adapter.HeaderFooterItem;
import net.welnolix.hotlove.newUi.search.common.CollectionUtils;
import net.welnolix.hotlove.newUi.search.common.SearchHost;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

public class SearchSugFragment extends net.welnolix.hotlove.newUi.search.BaseSearchFragment {
    @Bind(R.id.rv_searchSug)
    RecyclerView rv_searchSug;
    @Bind(R.id.emptyview_normal)
    ImageView empty_view;//为空展示
    private HeaderFooterAdapter adapter;
    private HeaderFooterItem contentHeaderHolder;
    private HeaderFooterItem noSugHeaderHolder;
    /**
     * These defaults equal the defaults initData uses, so a missing argument key leaves each flag
     * as it is.
     */
    private boolean showNoSugHeader = false;
    private boolean showSearchContentHeader = false;
    private boolean showSugIcon = true;
    private TextView contentView;
    private String searchContent;
    /**
     * True while noSugHeaderHolder is in the adapter, so the notice is inserted once per run of
     * empty results.
     */
    private boolean noSugShown = false;
    private SugAdapter sugAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_sug;
    }


    /**
     * The text is stored even without a header, because the header click reads searchContent later
     * and so always searches the latest value.
     */
    public void setSearchContent(String content) {
        this.searchContent = content;
        if (showSearchContentHeader && contentView != null)
            contentView.setText(content);//直接展示刚输入的搜索内容
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        rv_searchSug.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_searchSug.setItemAnimator(null);

        adapter = new HeaderFooterAdapter();
        rv_searchSug.setAdapter(adapter);
        if (showSearchContentHeader) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_search_content, rv_searchSug, false);
            contentHeaderHolder = new HeaderFooterItem(headerView);
            contentView = (TextView) contentHeaderHolder.findView(R.id.tv_search_content);

            // A tap anywhere on the header row searches the stored text; the host is resolved at
            // tap time and the call is skipped when there is none.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //直接触发搜索
                    SearchHost host = getActivity() instanceof SearchHost ?
                            (SearchHost) getActivity() :
                            searchHost();
                    if (host != null)
                        host.search(searchContent);
                }
            });
            adapter.addItem(contentHeaderHolder);
        }
        // The notice is only built here; setSugList adds or removes it as results turn empty or
        // not.
        if (showNoSugHeader) {
            TextView noSugText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.header_no_sug, rv_searchSug, false);
            noSugText.setTextColor(getContext().getResources().getColor(R.color.text_6));
            noSugHeaderHolder = new HeaderFooterItem(noSugText);
        }

        //默认展示的记录
        sugAdapter = new SugAdapter(R.layout.item_search_related, getActivity() instanceof SearchHost ?
                (SearchHost) getActivity() :
                searchHost(), showSugIcon);
        adapter.addAdapter(sugAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // getArguments() must not be null here, which newInstance ensures.
        showNoSugHeader = getArguments().getBoolean("needNoSugHeader", false);
        showSearchContentHeader = getArguments().getBoolean("needSearchContentHeader", false);
        showSugIcon = getArguments().getBoolean("needShowSugIcon", true);
    }


    public void setSugList(ArrayList<SearchHistoryItem> suggestList, String content) {
        // With showNoSugHeader off, the empty image and the notice are never touched and only the
        // adapter is updated.
        if (showNoSugHeader) {
            // For empty, empty, then three results: the first call shows the image and adds the
            // notice, the second only shows the image again, and the third hides the image and
            // removes the notice.
            if (CollectionUtils.isEmpty(suggestList)) {
                empty_view.setVisibility(View.VISIBLE);
                if (!noSugShown) { //防止重复添加头布局
                    // Index 1 puts the notice below the search-content header when that header
                    // exists, and index 0 puts it first otherwise.
                    adapter.addItem(noSugHeaderHolder, showSearchContentHeader ? 1 : 0);
                    noSugShown = true;
                }

            } else {
                empty_view.setVisibility(View.GONE);
                adapter.removeItem(noSugHeaderHolder);
                noSugShown = false;
            }
        }
        sugAdapter.setKeyword(content);
        sugAdapter.setData(suggestList);
    }


    public static SearchSugFragment newInstance(boolean showSearchContentHeader,
                                                boolean showNoSugHeader, boolean showSugIcon) {

        SearchSugFragment searchSugFragment = new SearchSugFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads.
        bundle.putBoolean("needSearchContentHeader", showSearchContentHeader);
        bundle.putBoolean("needNoSugHeader", showNoSugHeader);
        bundle.putBoolean("needShowSugIcon", showSugIcon);//需要展示搜索icon


        searchSugFragment.setArguments(bundle);
        return searchSugFragment;

    }
}
