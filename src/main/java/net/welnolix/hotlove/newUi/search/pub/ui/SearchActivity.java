/*
 * Search screen. initData reads the search type, type detail and starting text from the Intent,
 * then creates the presenter and the result fragment. initView wires the SearchLayout listener,
 * shows the keyboard and fills the field after 200 ms, and slides the container up. Typing, focus
 * and submit go to the presenter: blank text shows history, other text searches. The presenter
 * answers through showResults, which attaches the fragment on first use. SearchLauncher packs the
 * extras and starts this screen for a result.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.base.StatusBarUtil;
import net.welnolix.hotlove.newUi.pop.KeyboardUtils;
import net.welnolix.hotlove.newUi.search.SearchArticleActivity;
import net.welnolix.hotlove.newUi.search.SearchLayout;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;
import net.welnolix.hotlove.newUi.search.common.SearchHost;
import net.welnolix.hotlove.newUi.search.searchhost.contract.SearchContract;
import net.welnolix.hotlove.newUi.search.searchhost.presenter.SearchPresenter;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;


public class SearchActivity extends BaseActivity implements SearchContract.SearchContractView, SearchHost {

    @Bind(R.id.layout_search)
    SearchLayout layout_search;
    @Bind(R.id.fragmentContainer)
    View fragmentContainer;


    private SearchResultFragment resultFragment;


    private String searchStr;
    private boolean isSearching;

    private String searchTypeDetail;

    private int searchType;

    private SearchPresenter presenter;

    /**
     * True for null, empty or whitespace-only text; for example "  \t" matches the regex. isEmpty
     * runs first, so matches never sees null.
     */
    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || text.matches("^\\s*$");
    }


    /**
     * Routes SearchLayout events to the presenter; it is used only after initView registers it.
     */
    private SearchLayout.SearchLayoutListener searchLayoutListener = new SearchLayout.SearchLayoutListener() {

        @Override
        public void onTextChanged(String text) {
                // Blank input is dropped here, so erasing the field does not send an empty query
                // to the presenter.
                if (isBlank(text)) {
                    return;
                }
                    presenter.inputChanged(text);

        }

        @Override
        public void onExit(boolean isBack) {
            // Cancel closes the screen; the back key is left to the activity's own back handling.
            if (isBack) {
                return;
            }


            finish();
        }

        @Override
        public void onSearch(String text) {

            search(text);
        }

        @Override
        public void onFocusChanged(boolean focus) {
            // On gaining focus, blank text shows history and any other text runs the search again.
            // On losing focus, only the keyboard is hidden.
            if (focus) {
                if (isBlank(layout_search.getText())) {
                    presenter.showHistory();
                } else {
                    presenter.search(layout_search.getText());
                }
            } else {
                KeyboardUtils.hideKeyboard(layout_search.getWindowToken());
            }
        }



    };

    /**
     * Same split as the focus handler; for example "   " shows history and "abc" searches for
     * "abc".
     */
    public void search(String text) {
        if (isBlank(text)) {
            presenter.showHistory();
        } else{
            presenter.search(text);
        }
    }

    /**
     * Clears every pending post on the search view's handler, including the delayed keyboard
     * runnables, so none of them runs after the screen finishes. The zero transition turns off the
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        layout_search.getHandler().removeCallbacksAndMessages(null);
        KeyboardUtils.hideKeyboard(layout_search.getWindowToken());

        overridePendingTransition(0, 0);
    }

    @Override
    public void clearHistory() {
        if (presenter != null) {
            presenter.clearHistory();
        }
    }

    @Override
    public String getSearchText() {
        return layout_search.getText();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.initWindow(getWindow());

        layout_search.setSearchLayoutListener(searchLayoutListener);

        // The 200 ms delay lets the view attach before the keyboard opens; searchStr may be null
        // when the Intent had no "searchStr" extra.
        layout_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(layout_search.getExitTextView());

                layout_search.setText(searchStr);
            }
        }, 200);

        // Slides the result container up from one screen height to 0 over 300 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(fragmentContainer, "translationY", StatusBarUtil.getScreenHeight(), 0);
        translationY.setDuration(300);
        translationY.start();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Opens the keyboard again on each resume, for example after SearchArticleActivity hid it.
        layout_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(layout_search.getExitTextView());
            }
        }, 200);
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void showToast(String info) {
        GToastUtils.showShortToast(info);
    }

    @Override
    public void showResults(ArrayList<SearchHistoryItem> historyItemList, int historyType, String input) {
        // The fragment is attached only on the first result. commitNow attaches it at once, so
        // showData runs on an added fragment; this needs resultFragment set in initData first.
        if (!resultFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, resultFragment);
            transaction.commitNow();
        }

        resultFragment.showData(historyItemList, historyType, input);
    }

    @Override
    public void deleteItem(SearchHistoryItem item) {
        if (presenter != null) {
            presenter.deleteHistory(item);
        }
    }

    @Override
    public void onItemClicked(SearchHistoryItem item) {
        // The field always takes the item's name. Only type 0 hides the keyboard, clears the field
        // and opens SearchArticleActivity, passing the title and this screen's Intent; other types
        // just fill the field.
        String itemTitle = item.getName();
        layout_search.setText(itemTitle);
        int type = item.getSearchType();
        if (type == 0) {
            KeyboardUtils.hideKeyboard(layout_search.getWindowToken());
            layout_search.setText("");
            SearchArticleActivity.start(this, itemTitle, getIntent());
        }
    }
    @Override
    public void setItemSelected(boolean selected, SearchHistoryItem item) {
        // isSearching keeps the selection flag before the presenter is told about the item.
        isSearching = selected;
        if (presenter != null) {
            presenter.selectItem(item);
        }
    }

    @Override
    public void onSearchTextChanged(String input) {
        if (presenter != null){
            presenter.inputChanged(input);
        }
    }



    @Nullable
    public static SearchHistoryItem getInfoFromIntent(@Nullable Intent intent) {
        // A null Intent gives null, and so does a missing "info" extra. An extra of another
        // Serializable type throws ClassCastException at the cast.
        if (null == intent) {
            return null;
        }
        return (SearchHistoryItem) intent.getSerializableExtra("info");
    }

    /**
     * Starting point for the launcher when the host is an Activity; the result comes back to that
     * Activity.
     */
    public static SearchLauncher launchFrom(Activity activity, int searchType, int requestCode) {
        return new SearchLauncher(activity, searchType, requestCode);
    }

    /**
     * Same for a Fragment host, so the result comes back to the Fragment.
     */
    public static SearchLauncher launchFrom(Fragment fragment, int searchType, int requestCode) {
        return new SearchLauncher(fragment, searchType, requestCode);
    }

    /**
     * Builder for starting the search screen. Exactly one of activity or fragment is set by its
     * constructors, and the setters return this so calls can be chained.
     */
    public static class SearchLauncher {
        private Activity activity;

        private Fragment fragment;

        private int searchType;

        private int requestCode;

        private Bundle extras;

        private String searchTypeDetail;

        private String searchStr;

        private SearchLauncher(Activity activity, int searchType, int requestCode) {
            this.activity = activity;
            this.searchType = searchType;
            this.requestCode = requestCode;
        }

        private SearchLauncher(Fragment fragment, int searchType, int requestCode) {
            this.fragment = fragment;
            this.searchType = searchType;
            this.requestCode = requestCode;
        }

        public SearchLauncher setSearchStr(String searchStr){
            this.searchStr = searchStr;
            return this;
        }

        public SearchLauncher setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public SearchLauncher setSearchTypeDetail(String searchTypeDetail) {
            this.searchTypeDetail = searchTypeDetail;
            return this;
        }

        public SearchLauncher setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public void start() {
            Intent intent = null;
            // With neither host set, start returns without launching anything.
            if (activity != null) {
                intent = new Intent(activity, SearchActivity.class);
            } else if (fragment != null) {
                intent = new Intent(fragment.getContext(), SearchActivity.class);
            } else {
                return;
            }

            // Caller extras go in first, so the three puts after them replace any extras using the
            // same keys.
            if (extras != null) {
                intent.putExtras(extras);
            }

            intent.putExtra("searchType", searchType);
            intent.putExtra("searchStr", searchStr);
            intent.putExtra("searchTypeDetail", searchTypeDetail);
            // SINGLE_TOP reuses a copy of this screen already at the top of the task instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // A host that is finishing, or a fragment with no activity, starts nothing and gives
            // no error.
            if (activity != null && !activity.isFinishing()) {
                activity.startActivityForResult(intent, requestCode);
                activity.overridePendingTransition(0, 0);
            } else if(fragment != null && fragment.getActivity() !=null && !fragment.getActivity().isFinishing()){
                fragment.startActivityForResult(intent, requestCode);
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getlayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "searchType" reads as 0, the same value that clears the hint below.
        searchType = getIntent().getIntExtra("searchType", 0);
        searchTypeDetail = getIntent().getStringExtra("searchTypeDetail");
        searchStr = getIntent().getStringExtra("searchStr");
        presenter = new SearchPresenter(this, searchType, searchTypeDetail);


        // Both branches create the same fragment; only type 0 also clears the field's hint.
        if (searchType != 0) {
            resultFragment = SearchResultFragment.newInstance(false, false, true);
        } else{
            layout_search.setHint("");
            resultFragment = SearchResultFragment.newInstance(false, false, true);
        }

    }

    @Override
    public String getUmengPageName() {
        return "搜索页面";
    }

}
