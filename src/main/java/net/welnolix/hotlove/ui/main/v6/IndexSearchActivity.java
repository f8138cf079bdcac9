/*
 * Search screen for feed items. A search action on the keyboard saves the keyword to a
 * comma-separated history preference and to the history row, then requests a page from the server.
 * Results appear in a two-column grid paged by LoadListDate, and tapping one opens the video
 * player. A text watcher swaps between the history panel when the box is empty and the results
 * when it is not. listLoader.pageSum is the shared paging state read by every search path.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.http.FeedRequests;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedFindAdapter;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedFindEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.base.adapter.LoadListDate;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

/**
 * 首页搜索
 */
@Route(path = "/main/IndexSearchActivity_url")
public class IndexSearchActivity extends HlTitleBarBaseActivity {

    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(net.welnolix.hotlove.R.id.tv_text)
    TextView tvText;
    @Bind(R.id.id_loading_and_retry)
    RelativeLayout idLoadingAndRetry;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.ed_arg)
    AppCompatEditText edArg;
    @Bind(R.id.im_del)
    ImageView imDel;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.lin_history)
    LinearLayout linHistory;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.rv_dynamic_list)
    RecyclerView rvDynamicList;
    /**
     * Owns paging and refresh for the results grid; its pageSum is passed to searchArticles and
     * checked again in onSuccess.
     */
    LoadListDate listLoader;

    FeedFindAdapter feedAdapter;

    /**
     * Holds history keywords newest-first, in the same order as the stored preference string.
     */
    BaseAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_search);
        // Must run before any bound field below is touched.
        ButterKnife.bind(this);

        // Single-line text with a search action, so the keyboard's action key reports
        // IME_ACTION_SEARCH.
        edArg.setInputType(InputType.TYPE_CLASS_TEXT);
        edArg.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        edArg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String key = edArg.getText().toString().trim();
                        BLogUtil.i("键盘初始化--" + key);
                        // Whitespace-only input skips the block. History example: stored "a,b,c"
                        // with key "b" becomes ",a,b,c", then ",a,c" after removing ",b,", then
                        // "a,c" after substring(1), and is saved as "b,a,c".
                        if (!EStringUtils.isEmpty(key)) {
                            //设置下拉刷新
                            listLoader.setOnRefresh();

                            //历史记录
                            UserPrefs.put("UserData_index_search_tag", key + ","
                                    + ("," + UserPrefs.get("UserData_index_search_tag")).replace("," + key + ",", ",").substring(1));

                            // Removes any earlier copy so the keyword appears once, then puts it
                            // at the front to match the saved order.
                            int oldIndex = historyAdapter.getData().indexOf(key);
                            if (oldIndex >= 0) {
                                historyAdapter.remove(oldIndex);
                            }
                            historyAdapter.addData(0, key);

                            // searchArticles reads the editor again, so the untrimmed text is what
                            // gets sent.
                            searchArticles(listLoader.pageSum);
                        }
                        // The search action is consumed even when the key is empty. Other actions
                        // return false, so default handling still applies.
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });

        edArg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty box: hide delete, show history, hide the empty-state view. Otherwise
                // history is hidden and the empty-state view is left as it is.
                if (EStringUtils.isEmpty(edArg.getText().toString())) {
                    imDel.setVisibility(View.GONE);
                    linHistory.setVisibility(View.VISIBLE);
                    idLoadingAndRetry.setVisibility(View.GONE);
                } else {
                    imDel.setVisibility(View.VISIBLE);
                    linHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //文章
        feedAdapter = new FeedFindAdapter();
        rvDynamicList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // LoadListDate ties the grid, swipe layout and adapter together and calls sendPost with
        // the page number it wants.
        listLoader = new LoadListDate(this, rvDynamicList, swipe, feedAdapter);
        listLoader.setBack(new LoadListDate.SendHttp() {
            @Override
            public void sendPost(int pageSum) {
                // Later pages always request. On page 1 with an empty box only the spinner is
                // stopped, which avoids the "enter a keyword" toast searchArticles would show.
                if (pageSum > 1) {
                    searchArticles(pageSum);
                } else {
                    if (EStringUtils.isEmpty(edArg.getText().toString())) {
                        listLoader.stopRefresh();
                    } else {
                        searchArticles(pageSum);
                    }
                }

            }
        });

        feedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter's current data at the tapped position for the video URL and
                // first-frame image.
                PlayVideoActivity.start(IndexSearchActivity.this
                        , feedAdapter.getData().get(position).getVideoUrl()
                        , feedAdapter.getData().get(position).getVideoFristFrame());
            }
        });

        //历史记录
        String history = UserPrefs.get("UserData_index_search_tag");
        // Builds the list from the comma-separated preference. String.split drops trailing empty
        // pieces, so "b,a," gives [b, a].
        List<String> list = new ArrayList<>();
        if (!EStringUtils.isEmpty(history)) {
            String[] his = history.split(",");
            list.addAll(Arrays.asList(his));
        }
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        // History tags scroll in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        // Assigned inline here; the editor listener above uses historyAdapter, but only on user
        // input after onCreate has returned.
        rvHistory.setAdapter(historyAdapter = new BaseAdapter<String, BaseViewHolder>(R.layout.index_tag_layout_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_text, item);
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText fires the text watcher, which hides the history panel. Tapping a tag
                // searches but does not reorder the history or the preference.
                edArg.setText(historyAdapter.getData().get(position).toString());
                listLoader.setOnRefresh();
                searchArticles(listLoader.pageSum);
            }
        });

    }

    /**
     * Only im_del and tv_clear are wired here; any id other than im_del takes the clear-history
     * branch.
     */
    @OnClick({R.id.im_del, R.id.tv_clear})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_del) {
            // Emptying the box fires the text watcher, which shows the history panel again.
            edArg.setText("");
        } else {
            // Clears the preference and the adapter list together so the two stay in step.
            UserPrefs.put("UserData_index_search_tag", "");
            historyAdapter.getData().clear();
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索文章
     */
    private void searchArticles(int pageSum) {

        // The keyboard is hidden before validation, so it closes even when the search is rejected.
        ZCommonTools.hideKeyboard(edArg);

        String value = edArg.getText().toString();

        // No request is sent on empty input, so onFinish never runs for this call.
        if (EStringUtils.isEmpty(value)) {
            GToastUtils.showShortToast("请输入搜索的关键词");
            return;
        }

        // The page number is sent as a string along with the raw keyword.
        FeedRequests.searchFeed(this, String.valueOf(pageSum), value, new DataCallback<FeedFindEntity>() {

            @Override
            public void onError(Response<FeedFindEntity> response) {
                super.onError(response);
                listLoader.setDatesNoFoot(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, stopping the refresh indicator either way.
                listLoader.stopRefresh();
            }

            @Override
            public void onSuccess(Response<FeedFindEntity> response) {
                // Checks listLoader.pageSum, not the pageSum argument. On the first page, code 0
                // or a null or empty list shows the empty view and leaves the adapter unchanged.
                // Any later page goes to setDatesNoFoot even with no data.
                if (listLoader.pageSum == 1 && (response.body().getCode() == 0 || response.body().getData() == null || response.body().getData().size() == 0)) {
                    //无数据
                    if (idLoadingAndRetry != null) {
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (idLoadingAndRetry != null) {
                        idLoadingAndRetry.setVisibility(View.GONE);
                    }
                    listLoader.setDatesNoFoot(response.body().getData());
                }
            }
        });
    }

    @Override
    public void setImmersionBar() {
        // White status bar with dark icons at 0.2 alpha; keyboardEnable(false) turns off the
        // library's keyboard adjustment. init() below applies all of these settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        //适配顶部状态
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "首页搜索页面";
    }
}
