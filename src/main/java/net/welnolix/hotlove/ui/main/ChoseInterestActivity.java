/*
 * Lets the user choose interest labels from two server-supplied groups, hobbies and daily life,
 * and saves the choice. loadData fetches the labels and keeps both lists, then populateTags builds
 * a tag adapter for each group and preselects the entries the server flags. The loading manager
 * switches between retry, empty and content states. The next button requires at least one tag in
 * each group, serialises the chosen id/name pairs to JSON and submits them. On success it stores
 * the chosen names joined by commas in user prefs, then either only closes or also moves to the
 * next page, depending on pageType.
 */
package net.welnolix.hotlove.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlove.ui.main.entity.LabelEntity;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;

/**
 * 选择爱好页面
 *
 */
@Route(path = "/main/ChoseInterestActivity_url")
public class ChoseInterestActivity extends LoadingBaseActivity {

    @Bind(R.id.tag_like)
    TagFlowLayout tagLike;//爱好
    @Bind(R.id.tag_day)
    TagFlowLayout tagDay;//日常
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.imFinsh)
    ImageView imFinsh;
    /**
     * Read once in onCreate from the "pageType" intent extra. It defaults to 0, which means
     * navigate onward after saving.
     */
    int pageType;//页面类型（1：保存后直接关闭，不跳转下一页）
    /**
     * Rebuilt on every submit and read later in the save callback.
     */
    String selectedTagNames = "";

    /**
     * Both lists stay null until a load succeeds. onViewClicked treats null as "not loaded yet".
     * Selected positions from the tag layouts index straight into these same lists.
     */
    List<LabelEntity.DataBean.HobbyBean> hobbyList = null;
    List<LabelEntity.DataBean.LiveBean> liveList = null;

    @Override
    public String getUmengPageName() {
        return "选择兴趣爱好页面";
    }

    @Override
    public int getShowView() {
        return R.layout.activity_chose_interest;
    }

    @Override
    public void loadData() {

        EvaluatingApi.getLabels(this, new DataCallback<LabelEntity>() {
            @Override
            public void onError(Response<LabelEntity> response) {
                super.onError(response);
                if (mLoadingAndRetryManager != null)
                    mLoadingAndRetryManager.showRetry();
            }

            @Override
            public void onSuccess(Response<LabelEntity> response) {
                // Only code 1 with non-null data counts as success. Any other response shows the
                // retry state.
                if (response.body().getCode() == 1 && response.body().getData() != null) {

                    // The empty state appears only when both groups are missing. If just one is
                    // present, loading carries on.
                    if (response.body().getData().getHobby() == null && response.body().getData().getLive() == null) {
                        if (mLoadingAndRetryManager != null)
                            mLoadingAndRetryManager.showEmpty();
                        return;
                    }

                    hobbyList = response.body().getData().getHobby();
                    liveList = response.body().getData().getLive();
                    populateTags();
                    mLoadingAndRetryManager.showContent();

                } else {
                    if (mLoadingAndRetryManager != null)
                        mLoadingAndRetryManager.showRetry();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this call, so the btnNext text change below must come
        // after it.
        ButterKnife.bind(this);

        //umeng统计
        NUmengTools.onEvent(mContext, "page_hobby_choose_view");

        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 1) {
            btnNext.setText("保存");
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        //umeng统计
        NUmengTools.onEvent(mContext, "btn_hobby_choose_next_click");

        // Rejects a tap made before the labels have loaded.
        if (hobbyList == null || liveList == null) {
            GToastUtils.showShortToast("数据源异常");
            return;
        }
        if (tagLike.getSelectedList().size() == 0) {
            GToastUtils.showShortToast("请选择最少一个兴趣爱好标签哦~");
            return;
        }
        if (tagDay.getSelectedList().size() == 0) {
            GToastUtils.showShortToast("请选择最少一个日常生活标签哦~");
            return;
        }

        // Reset so that a second submit after a failed save does not append to the names from the
        // earlier attempt.
        selectedTagNames = "";
        // Each entry maps label_id and label_name, with hobby entries first and then daily ones.
        // For example, it may hold [{"label_id":"3","label_name":"Music"}].
        List<Map<String, String>> list = new ArrayList<>();
        for (Integer pos : tagLike.getSelectedList()) {
            // Selected positions are indexes into hobbyList, in the order the adapter was given.
            LabelEntity.DataBean.HobbyBean bean = hobbyList.get(pos);
            Map<String, String> tempMap = new HashMap<>();
            tempMap.put("label_id", String.valueOf(bean.getId()));
            tempMap.put("label_name", bean.getLabel_name());

            list.add(tempMap);
            selectedTagNames += bean.getLabel_name() + ",";
        }
        for (Integer pos : tagDay.getSelectedList()) {
            LabelEntity.DataBean.LiveBean bean = liveList.get(pos);
            Map<String, String> tempMap = new HashMap<>();
            tempMap.put("label_id", String.valueOf(bean.getId()));
            tempMap.put("label_name", bean.getLabel_name());

            list.add(tempMap);
            selectedTagNames += bean.getLabel_name() + ",";
        }

        EvaluatingApi.saveLabels(this, new Gson().toJson(list), new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // A result of 1 means the save succeeded. Any other result leaves the page open so
                // the user can try again.
                if (ZCommonTools.response(response, false) == 1) {//请求成功
                    // Both groups had at least one selection, so the string is never empty, and
                    // the last comma is stripped. For example, "Music,Reading," is stored as
                    // "Music,Reading".
                    UserPrefs.putString("UserData_personal_tag", selectedTagNames.substring(0, selectedTagNames.length() - 1));

                    //页面类型为1时只关闭，不跳转
                    if (pageType != 1)
                        pageGo("/main/ThereRustActivity_url");
                    // Runs for both page types. With type 1 the page only closes. With other types
                    // the next page has already been opened.
                    finish();
                }
            }
        });


    }

    @Override
    public void setImmersionBar() {
        // White status bar with dark icons, content fitted to the system windows, and keyboard
        // adjustment turned off.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }


    /**
     * 填充标签 并设置选中keys
     */
    private void populateTags() {

        //------------------爱好-------------------

        TagAdapter<LabelEntity.DataBean.HobbyBean> tagAdapter = new TagAdapter<LabelEntity.DataBean.HobbyBean>(hobbyList) {
            @Override
            public View getView(FlowLayout parent, int position, LabelEntity.DataBean.HobbyBean entity) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.tag_layout_item, null);
                tv.setText(entity.getLabel_name());
                return tv;
            }
        };
        tagLike.setAdapter(tagAdapter);

        //默认选中几个
        Set<Integer> hashSet = new HashSet<>();
        // The null check in the loop condition turns a missing list into an empty preselection.
        for (int i = 0; hobbyList != null && i < hobbyList.size(); i++) {
            if (hobbyList.get(i).getSelect() == 1)
                hashSet.add(i);
        }
        // Positions whose select flag equals 1 start out checked. For example, flags [0,1,1] give
        // {1,2}.
        tagAdapter.setSelectedList(hashSet);

        //------------------日常-------------------

        TagAdapter<LabelEntity.DataBean.LiveBean> tagAdapterDay = new TagAdapter<LabelEntity.DataBean.LiveBean>(liveList) {
            @Override
            public View getView(FlowLayout parent, int position, LabelEntity.DataBean.LiveBean entity) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.tag_layout_item, null);
                tv.setText(entity.getLabel_name());
                return tv;
            }
        };
        // Same setup as the hobby group, so positions in tagDay index liveList.
        tagDay.setAdapter(tagAdapterDay);

        //默认选中几个
        Set<Integer> hashSetDay = new HashSet<>();
        // Same preselection rule for daily labels, and a null list likewise gives none.
        for (int i = 0; liveList != null && i < liveList.size(); i++) {
            if (liveList.get(i).getSelect() == 1)
                hashSetDay.add(i);
        }
        tagAdapterDay.setSelectedList(hashSetDay);

    }

}
