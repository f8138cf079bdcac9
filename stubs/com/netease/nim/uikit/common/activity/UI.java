// Stand-in for the NetEase NIM UIKit (not served): the base of the UIKit's screens as the app
// extends it (a tool bar showing the title, the status bar, a main-thread handler).
package com.netease.nim.uikit.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;

public abstract class UI extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    private Handler handler;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar();
    }

    public void setImmersionBar() {
    }

    /** The page name that analytics report for this screen. */
    public String getUmengPageName() {
        return getClass().getSimpleName();
    }

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        toolbar = findViewById(toolBarId);
        if (options.titleId != 0) {
            setTitle(options.titleId);
        } else if (options.titleString != null) {
            setTitle(options.titleString);
        }
        toolbar.setTitle(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
