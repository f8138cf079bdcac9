/*
 * Shows the user's progress on four profile steps, keyed info, character, photo and match, and
 * links each button to the page that completes that step. loadData fetches the progress on every
 * onResume, writes each step's HTML summary into its TextView, and disables a step's button with a
 * completed label when its status is 1. onViewClicked routes by button id through ARouter. For the
 * match button it reads photoStatus, which the last successful load set.
 */
package net.welnolix.hotlove.ui.main.love;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

import org.json.JSONObject;

@Route(path = "/main/LovePerfectActivity_url")
public class LovePerfectActivity extends LoadingBaseActivity {
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_finsh_data_sum)
    TextView tvFinshDataSum;
    @Bind(R.id.btn_finsh_data)
    Button btnFinshData;
    @Bind(R.id.tv_finsh_test_sum)
    TextView tvFinshTestSum;
    @Bind(R.id.btn_finsh_test)
    Button btnFinshTest;
    @Bind(R.id.tv_user_photo_sum)
    TextView tvUserPhotoSum;
    @Bind(R.id.btn_user_photo)
    Button btnUserPhoto;
    @Bind(R.id.tv_finsh_face_sum)
    TextView tvFinshFaceSum;
    @Bind(R.id.btn_finsh_face)
    Button btnFinshFace;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Photo step status from the last successful load. It stays 0 until a load succeeds, so before
     * then the match button sends the user to the photo upload page.
     */
    int photoStatus;

    @Override
    public int getShowView() {
        return R.layout.activity_love_perfect;
    }

    @Override
    public String getUmengPageName() {
        return "匹配条件页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after the layout is in place, because every binding is required and
        // fails on a missing view.
        ButterKnife.bind(this);
        setTitle("匹配条件");
        NUmengTools.onEvent(mContext, "page_all_match_info_fill_view");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the statuses refresh when the user comes back from a step's
        // page.
        loadData();
    }

    @Override
    public void loadData() {
        AppStartHelper.loadPerfectInfo(this, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error only switches to the retry view, and the null guard skips even that
                // when the manager is not set up.
                if (mLoadingAndRetryManager != null)
                    mLoadingAndRetryManager.showRetry();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Any JSON problem below, such as a missing key or a non-integer status, is
                    // caught and turns into the retry view. Because showContent runs first,
                    // summaries set before the failing key stay in their TextViews.
                    JSONObject object = new JSONObject(response.body().toString());
                    int code = object.getInt("code");
                    if (code == 1) {
                        mLoadingAndRetryManager.showContent();
                        JSONObject data = object.getJSONObject("data");
                        // The summaries are HTML from the server, so Html.fromHtml renders their
                        // markup instead of showing the tags.
                        tvFinshDataSum.setText(Html.fromHtml(data.getString("info")));
                        tvFinshTestSum.setText(Html.fromHtml(data.getString("character")));
                        tvUserPhotoSum.setText(Html.fromHtml(data.getString("photo")));
                        tvFinshFaceSum.setText(Html.fromHtml(data.getString("match")));
                        // Only a status of exactly 1 disables a button. Nothing here re-enables
                        // one, so a later load that reports another value leaves an already
                        // disabled button as it was.
                        if (data.getInt("info_status") == 1) {
                            btnFinshData.setEnabled(false);
                            btnFinshData.setText("已完成");
                        }
                        if (data.getInt("character_status") == 1) {
                            btnFinshTest.setEnabled(false);
                            btnFinshTest.setText("已完成");
                        }
                        photoStatus = data.getInt("photo_status");
                        if (photoStatus == 1) {
                            btnUserPhoto.setEnabled(false);
                            btnUserPhoto.setText("已完成");
                        }
                        if (data.getInt("match_status") == 1) {
                            btnFinshFace.setEnabled(false);
                            btnFinshFace.setText("已完成");
                        }

                    } else {
                        mLoadingAndRetryManager.showRetry();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingAndRetryManager.showRetry();
                }
            }
        });
    }

    @OnClick({R.id.btn_finsh_data, R.id.btn_finsh_test, R.id.btn_finsh_face, R.id.btn_user_photo})
    public void onViewClicked(View view) {
        // Each branch opens the page for one step and logs a NUmengTools event. The photo button
        // goes through ARouter with pageType 1, while the match button's fallback opens the same
        // route through pageGo without that extra.
        switch (view.getId()) {
            case R.id.btn_finsh_data:
                pageGo("/personal/PersonalActivity_url");
                NUmengTools.onEvent(mContext, "btn_profile_update_click");
                break;
            case R.id.btn_finsh_test:
                pageGo("/evaluating/StartEvaluatingActivity_url");
                NUmengTools.onEvent(mContext, "btn_nature_update_click");
                break;
            case R.id.btn_user_photo:
                NUmengTools.onEvent(mContext, "btn_portrait_update_click");
                ARouter.getInstance().build("/main/UploadImageHeadActivity_url")
                        .withInt("pageType", 1)
                        .navigation();
                break;
            case R.id.btn_finsh_face:
                //头像已完成时进入 FundLikePerson 页面，否则先上传头像
                if (photoStatus == 1){
                    NUmengTools.onEvent(mContext, "btn_favor_update_click");
                    pageGo("/main/FundLikePersonActivity_url");

                }else {
                    NUmengTools.onEvent(mContext, "btn_portrait_update_click");
                    pageGo("/main/UploadImageHeadActivity_url");
                }
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        // Sets a white status bar with dark icons and fits content below the system bars. The 0.2f
        // is the alpha ImmersionBar applies on devices that cannot darken the status bar font.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
}
