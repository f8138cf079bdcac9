/*
 * Update prompt that shows a version title and release notes and hands the download off to
 * UpdateManager. start packs the version, level, notes, download URL and market list into extras,
 * and onCreate reads them back into the public fields. At level 1 the close icon is hidden and
 * back does nothing, so the confirm button is the only action left. At any other level, close or
 * back dismisses the screen, and both record the current time under update_version_time in
 * PrefsUtil.
 */
package net.welnolix.hotlove.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Arrays;

import sdk.core.base.config.PrefsUtil;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.base.StatusBarUtil;

public class UpdateVersionActivity extends RxAppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.im_del)
    ImageView imDel;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.lin_input)
    LinearLayout linInput;
    @Bind(com.netease.nim.uikit.R.id.lin_content)
    LinearLayout linContent;

    /**
     * Defaults to 1, and onCreate also falls back to 1 when the extra is missing, so a launch
     * without version_level gets the non-dismissible behaviour.
     */
    public int versionLevel = 1;
    public String version;
    public String versionExplain;
    public String downloadUrl;
    public String[] market;


    public static void start(Context context, String version, int level, String explain, String downloadUrl,String[] market) {
        Intent intent = new Intent(context, UpdateVersionActivity.class);
        intent.putExtra("version", version);
        intent.putExtra("version_level", level);
        intent.putExtra("version_explain", explain);
        intent.putExtra("download_url", downloadUrl);
        intent.putExtra("market", market);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (versionLevel != 1) {
            PrefsUtil.putString("update_version_time", String.valueOf(System.currentTimeMillis()));
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.ban_tant));
        setContentView(R.layout.activity_update_version);
        ButterKnife.bind(this);
        versionLevel = getIntent().getIntExtra("version_level", 1);
        version = getIntent().getStringExtra("version");
        versionExplain = getIntent().getStringExtra("version_explain");
        downloadUrl = getIntent().getStringExtra("download_url");
        market = getIntent().getStringArrayExtra("market");

        if (versionLevel == 1) {
            imDel.setVisibility(View.GONE);
        }
        // For a version of 2.1 the title reads 版本更新（2.1）, and a null version is formatted as the
        // text null.
        tvTitle.setText(String.format("版本更新（%s）", version));
        tvContent.setText(versionExplain);

    }


    @OnClick({R.id.im_del, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_del:
                PrefsUtil.putString("update_version_time", String.valueOf(System.currentTimeMillis()));
                finish();
                break;
            case R.id.btn_sure:
                startDownload();
                break;
        }
    }


    public void startDownload() {
        // Removes every newline anywhere in the URL, then trims the ends, so " abc\n" becomes
        // "abc". Both downloadUrl and market must be non-null here, or the replace call or
        // Arrays.asList throws a NullPointerException.
        downloadUrl = downloadUrl.replace("\n", "").trim();
        UpdateManager.getInstance().startUpdate(this, Arrays.asList(market), downloadUrl);
    }

}
