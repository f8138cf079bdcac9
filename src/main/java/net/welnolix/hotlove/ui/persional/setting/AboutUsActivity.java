/*
 * Shows the about page inside the H5BaseActivity web screen: onCreate sets its title, and getUrl
 * returns the fixed address of the page to display.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.welnolix.hotlove.base.H5BaseActivity;

@Route(path = "/persional/AboutUsActivity_url")
public class AboutUsActivity  extends H5BaseActivity {
    @Override
    public String getUmengPageName() {
        return "关于我们";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
    }

    @Override
    protected String getUrl() {
        return "https://www.sample-app.example/WebApp/view/about.html";
    }
}
