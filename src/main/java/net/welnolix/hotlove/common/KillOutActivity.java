/*
 * Notice shown when the account is frozen or has been logged in on another device. The static
 * launchers start it with a type extra of 2 or 3. onCreate clears stored user prefs, logs out of
 * the NIM auth service and fills in the title and message for that type, and the back key is
 * ignored for both types. The confirm button finishes every activity tracked by AccountManager,
 * opens NewMainActivity and runs AccountLogout.
 */
package net.welnolix.hotlove.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import lib.common.base.prefs.UserPrefs;
import app.core.shared.user.session.AccountManager;

import java.util.Date;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.base.StatusBarUtil;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

public class KillOutActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.lin_up_ing)
    LinearLayout linUpIng;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.lin_content)
    LinearLayout linContent;
    @Bind(R.id.im_del)
    ImageView imDel;
    /**
     * The default of 1 is replaced in onCreate by the type extra, which falls back to 0 when
     * absent.
     */
    int killType = 1;


    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed. The
     * title extra becomes the page name returned by getUmengPageName.
     */
    public static void launchFrozen() {
        Intent intent = new Intent(LjUtils.getContext().getApplicationContext(), KillOutActivity.class);
        intent.putExtra("title", "冻结账户");
        intent.putExtra("type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LjUtils.getContext().getApplicationContext().startActivity(intent);
    }

    /**
     * Works like launchFrozen, but with type 3 and the offline title.
     */
    public static void launchOffline() {
        Intent intent = new Intent(LjUtils.getContext().getApplicationContext(), KillOutActivity.class);
        intent.putExtra("title", "被提下线");
        intent.putExtra("type", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LjUtils.getContext().getApplicationContext().startActivity(intent);
    }


    @Override
    public String getUmengPageName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onBackPressed() {
        // For types 2 and 3 the key press is swallowed; any other type closes the screen normally.
        if (killType == 2 || killType == 3) {
            // 冻结或被提下线时屏蔽返回键
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        // Each tracked activity is finished first, then NewMainActivity is started, then the
        // logout runs. Because the main screen is started after the loop, it does not exist yet
        // while the list is being finished.
        for (Activity aty : AccountManager.getInstance().activityList) {
            aty.finish();
        }
        Intent intent = new Intent(KillOutActivity.this, NewMainActivity.class);
        startActivity(intent);
        AccountLogout.logout(KillOutActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.ban_tant));
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        // Type 1 only shows the layout, and type 2 shows the frozen text. Every other value,
        // including 3 and the 0 default, clears prefs, logs out and shows the offline text. The
        // clearing happens here, so the stored session is gone even if confirm is never tapped.
        killType = getIntent().getIntExtra("type", 0);
        switch (killType) {
            case 1:
                break;
            case 2:
                UserPrefs.clear();
                NIMClient.getService(AuthService.class).logout();
                showFrozenContent();
                break;
            default:
                UserPrefs.clear();
                NIMClient.getService(AuthService.class).logout();
                showOfflineContent();
                break;
        }
    }

    public void showFrozenContent() {
        tvTitle.setText("冻结");
        // The time is the current clock, formatted as HH:mm when the screen is built (for example
        // 14:05). The second placeholder takes the service phone number.
        String content = String.format("你的热爱账号于%s被冻结，详情请你联系客服。\n客服电话：%s", EStringUtils.timeStampToDate(new Date(), "HH:mm"), "400-000-0000");
        tvContent.setText(content);
    }

    public void showOfflineContent() {
        tvTitle.setText("下线通知");
        String content = String.format("你的热爱账号于%s在另一台设备上登录。如非本人操作，请联系客服。\n客服电话：%s", EStringUtils.timeStampToDate(new Date(), "HH:mm"), "400-000-0000");
        tvContent.setText(content);
    }
}
