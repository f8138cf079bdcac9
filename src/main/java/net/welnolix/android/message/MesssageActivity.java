/*
 * Hosts MessageFragment in a titled screen opened by router path, and closes the screen when the
 * fragment reports a back tap. While the screen is in front it sets the SDK's chatting account to
 * "all".
 */
package net.welnolix.android.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.welnolix.hotlovesdk.base.activity.HetHlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@Route(path = "/nim/MesssageActivity_url")
public class MesssageActivity extends HetHlTitleBarBaseActivity implements MessageFragmentListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messsage);
        setTitle("消息列表");
        NUmengTools.onEvent(mContext, "page_message_view");
        // Puts a new MessageFragment into the fm_content container. It reaches this activity
        // through the MessageFragmentListener cast in onAttach.
        LjUtils. replaceFragmentToActivity(getSupportFragmentManager(),new MessageFragment(),R.id.fm_content);
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Restores the NONE chatting account when the screen leaves the foreground.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks every conversation as the one being viewed while this list is shown.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
    }
    /** The list's back arrow closes the screen. */
    @Override
    public void onBackClick(int index) {
        finish();
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.init();
    }
}
