package net.welnolix.hotlove.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;

/**
 * A web page under the title bar: loads the page of getUrl, following its links in place.
 */
public abstract class H5BaseActivity extends HlTitleBarBaseActivity {
    protected WebView webView;

    protected abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_base);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }
}
