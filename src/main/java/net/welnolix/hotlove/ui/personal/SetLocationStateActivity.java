/*
 * Stores whether the user's location is shown, using which of two check images is visible as the
 * only state. onCreate reads "UserData_show_location" and shows the all-show image only for "1"; a
 * missing or other value selects no-show. Row clicks swap which image is visible. Leaving by the
 * system back key or by title-bar back runs saveLocationState. That method maps the state to "1"
 * or "2", stores it, sends it, and closes the screen.
 */
package net.welnolix.hotlove.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import lib.common.base.prefs.UserPrefs;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.BaseActivity;

/**
 * 设置地理位置页面
 */
@Route(path = "/personal/SetLocationStateActivity_url")
public class SetLocationStateActivity extends BaseActivity {
    @Bind(R.id.im_all_show)
    ImageView imAllShow;
    @Bind(R.id.rela_all_show)
    RelativeLayout relaAllShow;
    @Bind(R.id.im_no_show)
    ImageView imNoShow;
    @Bind(R.id.rela_no_show)
    RelativeLayout relaNoShow;

    private void saveLocationState() {
        final String show;
        // Relies on exactly one image being visible, which onCreate and onViewClicked both
        // maintain, so the all-show image alone decides the value.
        if (imAllShow.getVisibility() == View.VISIBLE) {
            show = "1";
        } else {
            show = "2";
        }
        // The local value is written before the request starts, so it changes even if the request
        // later fails.
        UserPrefs.putString("UserData_show_location", show);
        ApiClient.updateLocationState(show, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        // Finishes immediately after starting the request without waiting for its result; the
        // callbacks update nothing.
        this.finish();
    }

    /**
     * Skips super, so every exit by the back key passes through saveLocationState.
     */
    @Override
    public void onBackPressed() {
        saveLocationState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location_state);
        ButterKnife.bind(this);
        setTitle("地理位置");
        if ("1".equals(UserPrefs.getString("UserData_show_location"))) {
            this.imAllShow.setVisibility(View.VISIBLE);
            this.imNoShow.setVisibility(View.GONE);
        } else {
            this.imAllShow.setVisibility(View.GONE);
            this.imNoShow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rela_all_show, R.id.rela_no_show})
    public void onViewClicked(View view) {
        // Any id other than the two rows leaves the selection unchanged.
        switch (view.getId()) {
            case R.id.rela_all_show:
                imAllShow.setVisibility(View.VISIBLE);
                imNoShow.setVisibility(View.GONE);
                break;
            case R.id.rela_no_show:
                imAllShow.setVisibility(View.GONE);
                imNoShow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void pageBack(View view) {
        saveLocationState();
    }

    @Override
    public String getUmengPageName() {
        return "设置地理位置页面";
    }
}
