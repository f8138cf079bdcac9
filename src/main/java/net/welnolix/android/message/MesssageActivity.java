package net.welnolix.android.message;

import android.os.Bundle;

import c.a.a.a.e.b.d_2;

import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.welnolix.hotlovesdk.base.activity.HetHlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@d_2(path = "/nim/MesssageActivity_url")
public class MesssageActivity extends HetHlTitleBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messsage);
        setTitle("消息列表");
        NUmengTools.onEvent(mContext, "page_message_view");
        LjUtils. replaceFragmentToActivity(getSupportFragmentManager(),new MessageFragment(),R.id.fm_content);
    }
    @Override
    protected void onPause() {
        super.onPause();

        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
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
