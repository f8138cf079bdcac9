// Stand-in for versionchecklib's update dialog screen (com.allenliu.versionchecklib, not served).
package com.allenliu.versionchecklib.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the new version's title and text; "立即升级" opens the download URL, "以后再说" closes.
 */
public class VersionDialogActivity extends AppCompatActivity {
    protected AlertDialog versionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String downloadUrl = getIntent().getStringExtra("downloadUrl");
        versionDialog = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("text"))
                .setPositiveButton("立即升级", (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    finish();
                })
                .setNegativeButton("以后再说", (dialog, which) -> finish())
                .setCancelable(false)
                .create();
        versionDialog.show();
    }

    @Override
    protected void onDestroy() {
        versionDialog.dismiss();
        super.onDestroy();
    }
}
