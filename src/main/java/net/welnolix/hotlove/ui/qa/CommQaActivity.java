/*
 * Shows the questions the current user and another user, identified by the oppositeId extra, have
 * both answered. loadData sends two requests: one for the first question, shown in a header card,
 * and one for a count summary. Meanwhile a ListLoader pages the shared-answer list into
 * QaCommAdapter. The button opens QaActivity with the fetched question result serialized as JSON.
 * When that screen returns with request code 100, everything is requested again from page one.
 */
package net.welnolix.hotlove.ui.qa;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi2;
import net.welnolix.hotlove.ui.qa.model.CommQaResponse;
import net.welnolix.hotlove.ui.qa.model.QaQuestionResult;
import net.welnolix.hotlove.ui.qa.adapter.QaCommAdapter;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

import org.json.JSONObject;

@Route(path = "/person/CommQaActivity_url")
public class CommQaActivity extends LoadingBaseActivity {

    /**
     * The extra key "oppositeId" must match the one read in getShowView, or the activity gets a
     * null partner id.
     */
    public static void navigate(String opposite_id) {
        ARouter.getInstance().build("/person/CommQaActivity_url")
                .withString("oppositeId", opposite_id)
                .navigation();
    }

    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.btn_see_resut)
    Button btnSeeResut;
    @Bind(R.id.tv_sum)
    TextView tvSum;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.lin_top)
    LinearLayout linTop;

    @Override
    public String getUmengPageName() {
        return "TA与我共答QA页面";
    }
    QaCommAdapter adapter;
    ListLoader pager;
    String oppositeId;
    /**
     * Filled from data.d of the summary response and only forwarded to QaActivity; it stays null
     * until the summary call succeeds.
     */
    String remainQuestion;

    /**
     * Reads the partner id alongside returning the layout; every request this class makes sends
     * that id.
     */
    @Override
    public int getShowView() {
        oppositeId = getIntent().getStringExtra("oppositeId");
        return R.layout.activity_comm_qa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("TA与我共答QA");
        initList();
    }

    /**
     * Fetches only the header question and the summary; list pages arrive through the ListLoader
     * listener set in initList.
     */
    @Override
    public void loadData() {
        loadTopQuestion();
        loadSummary();
    }

    private void initList() {
        adapter = new QaCommAdapter();
        // The loader ties the list, the swipe-refresh layout and the adapter together, and calls
        // back with a page number each time it wants a page.
        pager = new ListLoader<>(this, recyList, swipe, adapter);
        pager.setOnLoadPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadPage(page);
            }
        });
    }

    /**
     * 加载前面摘要
     */
    private void loadSummary() {
        HotLoveApi2.getCommonQaCount(this, oppositeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Any code other than 1 leaves tvSum and remainQuestion untouched, and parse
                    // errors are only logged.
                    if (jsonObject.getInt("code") == 1) {
                        tvSum.setVisibility(View.VISIBLE);
                        tvSum.setText(String.format("TA与我共答：%s题", jsonObject.getJSONObject("data").getString("m")));
                        remainQuestion = jsonObject.getJSONObject("data").getString("d");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取第一题用于显示
     */
    QaQuestionResult topQaData;

    private void loadTopQuestion() {
        // Asks for page 1 of the questions for this partner; only the first item's title is shown,
        // but the whole result is kept for the button.
        HotLoveApi2.getQaQuestions(this, oppositeId, String.valueOf(1), new net.welnolix.hotlovesdk.callback.ResponseCallback<QaQuestionResult>() {
            @Override
            public void onSuccess(Response<QaQuestionResult> response) {
                topQaData = response.body();
                if (topQaData != null && topQaData.code == 1) {
                    if (topQaData.getData().size() > 0) {
                        linTop.setVisibility(View.VISIBLE);
                        tvMessage.setText(topQaData.getData().get(0).getTitle());
                    } else {
                        linTop.setVisibility(View.GONE);
                    }
                    // Whether the screen shows content or a retry view depends on this request
                    // alone, not on the summary or the list.
                    loadingManager.showContent();
                } else {
                    loadingManager.showRetry();
                }
            }
        });
    }

    private void loadPage(int page) {
        HotLoveApi2.getCommonQaList(this, oppositeId, String.valueOf(page), new net.welnolix.hotlovesdk.callback.ResponseCallback<CommQaResponse>() {
            @Override
            public void onSuccess(Response<CommQaResponse> response) {
                // A null body, a missing list view, a non-1 code or an empty data list all take
                // the else branch; the partner photo is stored on the adapter before the rows are
                // handed over.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0) {
                    adapter.otherAvatarUrl = response.body().opposite_photo;
                    pager.onPageLoaded(response.body().getData());
                } else {
                    pager.onPageLoaded(null);
                    // Only an empty first page installs the empty message; an empty later page
                    // does not.
                    if (pager.currentPage == 1) {
                        adapter.setEmptyView(CommQaActivity.this, "你们还没有共同答题哟~");
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_see_resut)
    public void onViewClicked() {
        // A click before loadTopQuestion succeeds shows a busy toast instead of launching without
        // question data.
        if (topQaData == null) {
            CommonUtils.showToast("稍后重试，系统繁忙");
            return;
        }
        QaActivity.launch(this, new Gson().toJson(topQaData), oppositeId, remainQuestion);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code QaActivity.launch uses. Setting currentPage to 1 before calling
        // loadPage lets loadPage's empty check treat the reply as the first page.
        if (requestCode == 100) {
            loadingManager.showLoading();
            loadData();
            pager.currentPage = 1;
            loadPage(pager.currentPage);
        }
    }
}
