/*
 * Shows a match reason passed in through the launching intent. Tapping the button opens a chat
 * with the account that came in the same intent, then closes this screen. Views are bound in
 * onCreate, so both extras are read only after the layout and bindings exist.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

@Route(path = "/evaluating/MatchReportActivity_url")
public class MatchReportActivity extends NewBaseLoginActvity {
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.btn_open_chat)
    Button btnOpenChat;
    String neteAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report);
        ButterKnife.bind(this);
        // If the launcher sent no "matchReason" extra, getStringExtra returns null and the text
        // view shows nothing.
        tvText.setText(getIntent().getStringExtra("matchReason"));
        // This stays null when the extra is missing, and it is then passed to startChat as is.
        neteAccount = getIntent().getStringExtra("nete_account");
    }

    @OnClick(R.id.btn_open_chat)
    public void onViewClicked() {
        BLogUtil.i("nete_account==" + neteAccount);
        ChatLauncher.startChat(this, neteAccount);
        // Finishing right after the chat starts removes this screen from the back stack, so
        // leaving the chat does not return here.
        finish();
    }
    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Per the existing note, fitsSystemWindows needs a status bar color, which the next call
        // sets.
        mImmersionBar.fitsSystemWindows(true);  //使用该属性,必须指定状态栏颜色
        mImmersionBar.statusBarColor(R.color.colore313755);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // The page name that is reported for this screen's analytics events.
        return "匹配报告页面";
    }
}
