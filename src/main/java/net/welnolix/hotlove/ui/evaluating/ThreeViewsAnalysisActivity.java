/*
 * Shows a match result. The current user's own nickname and avatar come from saved preferences,
 * and the matched user's profile, character analysis and match reason come from a server request.
 * The layout comes from getShowView, since onCreate sets no content view itself. loadData fills
 * the matched user's views and stores their chat account. It switches the loading manager to
 * content on success and to its retry view on failure. The chat button uses the stored account to
 * open a chat, then finishes this screen shortly afterwards.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@Route(path = "/main/ThreeViewsAnalysisActivity_url")
public class ThreeViewsAnalysisActivity extends LoadingBaseActivity {

    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_views_analysis)
    TextView tvViewsAnalysis;
    @Bind(R.id.tv_match_text)
    TextView tvMatchText;
    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.im_head_me)
    ImageView imHeadMe;
    @Bind(R.id.tv_nick_me)
    TextView tvNickMe;
    /**
     * This stays null until a successful load stores the matched user's account; the click handler
     * checks it before starting a chat.
     */
    String imAccount = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvNickMe.setText(UserPrefs.getString("UserData_user_nick_new"));
        // The avatar is drawn inside a circular frame that is 100 dp converted to pixels, with the
        // given color shown around it.
        FPhotoTool.displayFrameCircleImage(mContext, UserPrefs.getString("UserData_user_photo_new"), imHeadMe, DScreenUtil.dip2px(100f),R.color.colorc7c7c7);
        NUmengTools.onEvent(mContext, "page_nature_match_result_view");
    }

    @Override
    public void loadData() {
        EvaluatingApi.fetchMatchUser(this, new DataCallback<CharacterMatchUserEntitiy>() {

            @Override
            public void onError(Response<CharacterMatchUserEntitiy> response) {
                super.onError(response);
                // The manager may be null, so both failure paths check it before showing the retry
                // view.
                if (mLoadingAndRetryManager != null) {
                    mLoadingAndRetryManager.showRetry();
                }
            }

            @Override
            public void onSuccess(Response<CharacterMatchUserEntitiy> response) {
                CharacterMatchUserEntitiy.DataBean dataBean = response.body().getData();
                // Success needs both code 1 and a non-null data object. For example, code 0 with
                // data present still shows the retry view.
                if (response.body().getCode() == 1 && dataBean != null) {
                    tvNick.setText(dataBean.getNick());
                    // The age and city are joined with a Chinese suffix and comma; for example,
                    // age 25 and city "X" produce "25岁，X".
                    tvAge.setText(dataBean.getAge() + "岁，" + dataBean.getCity());
                    tvMatchText.setText(dataBean.getMatchReason());
                    tvViewsAnalysis.setText(dataBean.getCharacter());
                    imAccount = dataBean.getNete_account();
                    FPhotoTool.displayFrameCircleImage(mContext, dataBean.getPhoto(), imHead, DScreenUtil.dip2px(100f),R.color.colorc7c7c7);
                    // The content view is shown only after every field has been filled, so the
                    // user never sees a partly filled result.
                    mLoadingAndRetryManager.showContent();
                } else {
                    if (mLoadingAndRetryManager != null) {
                        mLoadingAndRetryManager.showRetry();
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_chat)
    public void onViewClicked() {
        NUmengTools.onEvent(mContext, "page_nature_match_chat_start_click");
        if (imAccount != null) {
            ChatLauncher.startChat(this, imAccount);
            // A delayed finish needs a live view to post on; if the bindings are already cleared,
            // the screen is left open.
            if (tvAge != null) {
                // This screen finishes 300 ms after the chat screen is started, not at the same
                // moment.
                tvAge.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }
        } else {
            // This is reached when the profile has not loaded yet or loading failed, because
            // imAccount is set only on success.
            GToastUtils.showShortToast("IM账号为空");
        }
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);  //使用该属性,必须指定状态栏颜色
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * The base activity inflates this layout; onCreate binds the view fields after super.onCreate,
     * which relies on the layout already being in place.
     */
    @Override
    public int getShowView() {
        return R.layout.activity_three_views_analysis;
    }

    @Override
    public String getUmengPageName() {
        return "三观分析页面";
    }
}
