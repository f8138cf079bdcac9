/*
 * Hosts a web page in a screen's own layout: the layout is set first, since getWebContent must
 * find its container in it, and then a ProgressWebView is added to fill that container. JavaScript
 * is on, the page's loading progress goes to the view's progress display, and the page's title
 * becomes the screen's title; the page loaded is the URL in the "url" extra.
 */
package net.welnolix.hotlovesdk.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import net.welnolix.hotlove.newUi.web.ProgressWebView;

/**
 * A web page (the "url" extra) in the screen's own layout: the page fills getWebContent, shows
 * its loading progress and gives the title bar its title.
 */
public abstract class H5Activity extends HlTitleBarBaseActivity {
    protected ProgressWebView webView;

    protected abstract int getContentViewId();

    protected abstract RelativeLayout getWebContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        webView = new ProgressWebView(this);
        getWebContent().addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this view instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webView.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public String getUmengPageName() {
        return "网页";
    }
}
