/*
 * Shows a full-screen panel of four circular avatars with nicknames for a match with another
 * account, whose accid arrives in the "oppositeAccid" extra. start opens it with a fade. onCreate
 * requests the data and fills the four slots from the like, op, user and opLike entries of the
 * response. A tap on con_layout and the back key both go through closeActivity, which finishes
 * with no_anim as the exit transition.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.ui.main.v6.adapter.Match4Image;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/main/Match4ImageHeadActivity_url")
public class Match4ImageHeadActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.im_1)
    ImageView im1;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.im_2)
    ImageView im2;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.im_3)
    ImageView im3;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.im_4)
    ImageView im4;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.con_layout)
    RelativeLayout conLayout;

    @Override
    public void onBackPressed() {
        // Back is routed through closeActivity so it uses the same exit transition as a tap on the
        // layout, not the default one.
        closeActivity();
    }

    /**
     * The caller must be an Activity because overridePendingTransition is called on it right after
     * startActivity, giving this screen its fade-in.
     */
    public static void start(Activity activity, String oppositeAccid) {
        Intent intent = new Intent(activity, Match4ImageHeadActivity.class);
        intent.putExtra("oppositeAccid", oppositeAccid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match4_image_head);
        ButterKnife.bind(this);
        String oppositeAccid = getIntent().getStringExtra("oppositeAccid");
        // The extra is read without a check, so a missing one sends null as the account id.
        AppStartHelper.getMatch4Image(this, oppositeAccid, new DataCallback<Match4Image>() {
            @Override
            public void onSuccess(Response<Match4Image> response) {
                // A null anywhere along a response chain, such as a missing op entry, throws
                // inside the try. The catch logs it and shows a short toast, and slots filled
                // before the failure keep their values.
                try {
                    tv1.setText(response.body().getData().getLike().getUser_nick());
                    FPhotoTool.displayCircleImage(mContext, response.body().getData().getLike().getUser_photo(), im1, DScreenUtil.dip2px(85.0f));
                    // Only the op nickname goes through get5NickText; the other three nicknames
                    // are set as received.
                    tv2.setText(ZCommonTools.get5NickText(response.body().getData().getOp().getUser_nick()));
                    FPhotoTool.displayCircleImage(mContext, response.body().getData().getOp().getUser_photo(), im2, DScreenUtil.dip2px(85.0f));
                    tv3.setText(response.body().getData().getUser().getUser_nick());
                    FPhotoTool.displayCircleImage(mContext, response.body().getData().getUser().getUser_photo(), im3, DScreenUtil.dip2px(85.0f));
                    tv4.setText(response.body().getData().getOpLike().getUser_nick());
                    FPhotoTool.displayCircleImage(mContext, response.body().getData().getOpLike().getUser_photo(), im4, DScreenUtil.dip2px(85.0f));
                } catch (Exception e) {
                    e.printStackTrace();
                    GToastUtils.showShortToast("数据异常");
                }
            }
        });
    }

    /**
     * The same click handler is also wired by the view binder, and both paths end in
     * closeActivity.
     */
    @OnClick(R.id.con_layout)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void setImmersionBar() {
        // The status bar is transparent with dark icons and content fitted below it; unlike
        // JoinUserActivity, this screen turns keyboard handling on.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.transparent);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    private void closeActivity() {
        // finish runs first and the override right after, so no_anim replaces this finish's exit
        // animation; the override is applied only on API 19 and above.
        finish();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 asks for no animation on whatever transition is pending when the screen
        // pauses, before the base class handles the pause.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public String getUmengPageName() {
        return "4个头像展示页面";
    }
}
