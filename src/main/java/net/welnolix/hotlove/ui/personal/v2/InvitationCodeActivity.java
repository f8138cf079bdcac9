/*
 * Screen where the user enters an invite code once and submits it, with a share action in the
 * title bar. onCreate inflates the layout, binds the views and sets up the title bar. If UserPrefs
 * already holds a code under "UserData_invite_code", onCreate shows that code and disables both
 * the input and the button. onViewClicked sends a non-empty code. When the server answers with 1,
 * it saves the code under that same key and locks the controls, so later visits open already
 * locked. onActivityResult passes results on to UMShareAPI so that share screens started from here
 * can finish.
 */
package net.welnolix.hotlove.ui.personal.v2;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/user/InvitationCodeActivity_url")
public class InvitationCodeActivity extends HlTitleBarBaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null until that call.
     */
    @Bind(R.id.ed_code)
    AppCompatEditText edCode;
    @Bind(R.id.btn_post)
    Button btnPost;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets every result, whatever the request code, after the base class has
        // handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        // This has to come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("填写邀请码");
        // Enabling the right text together with the selector color list makes the "分享" label show
        // its enabled color.
        tvRightText.setEnabled(true);
        tvRightText.setTextColor(ContextCompat.getColorStateList(this, R.drawable.title_right_text_2_selector));
        // setRightText returns the view it labels, and the share listener is attached straight to
        // it. The share call is given no result callback.
        setRightText("分享").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NUmengTools.onEvent(mContext,"btn_share_invite_code_click");
                ShareHelper.share(InvitationCodeActivity.this, (ResultCallback) null);
            }
        });

        // An invite code that was already submitted can't be changed
        if(!EStringUtils.isEmpty(UserPrefs.getString("UserData_invite_code"))){
            // The submit button is disabled as well, so the stored code cannot be sent again.
            btnPost.setEnabled(false);
            edCode.setEnabled(false);
            edCode.setText(UserPrefs.getString("UserData_invite_code"));
        }


    }

    @Override
    public void setImmersionBar() {
        // init applies all the settings above, so it has to be the last call.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }


    @OnClick(R.id.btn_post)
    public void onViewClicked() {
        // The code is final so the callback can read it. If the input is empty, a toast is shown
        // and no request is made.
        final String code=  edCode.getText().toString();
        if(EStringUtils.isEmpty(code)){
            GToastUtils.showShortToast("请输入邀请码");
            return;
        }
        // Only onSuccess is overridden here. The controls are locked only when the response value
        // is 1; for example, a 0 leaves them editable so the user can try again.
        ApiClient.postInviteCode(this, code, new LoadingCallback(this,"提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if(ZCommonTools.response(response)==1){
                    // Saving the code here is what makes onCreate lock the screen on the next
                    // visit.
                    UserPrefs.putString("UserData_invite_code",code);
                   btnPost.setEnabled(false);
                   edCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    public String getUmengPageName() {
        // A fixed label for this screen, returned to the caller of getUmengPageName.
        return "填写邀请码页面";
    }
}
