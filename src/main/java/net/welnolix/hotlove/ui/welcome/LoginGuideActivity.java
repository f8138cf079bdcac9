/*
 * Shows a sex-choice screen that leads into the log-in screen, and while it is open tries to
 * record the device's coarse location. onCreate binds the views, then either asks for coarse
 * location permission or starts locating directly, and it enables the log-in button once either
 * radio option is checked. A successful fix is written to shared preferences as latitude,
 * longitude, province and city, and the permission callback starts locating when access is
 * granted. Clicking log-in stores the chosen sex as 1 or 2 and opens LoginActivity; the underlined
 * old-account link opens it directly.
 */
package net.welnolix.hotlove.ui.welcome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.ui.login.LoginActivity;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;
import lib.common.util.location.LocationClient;

@Route(path = "/login/LoginGuideActivity_url")
public class LoginGuideActivity extends NewBaseLoginActvity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1001;
    /**
     * Created lazily on the first startLocation call and reused after that; onDestroy stops it.
     */
    LocationClient locationClient;
    @Bind(R.id.radio_boy)
    RadioButton radioBoy;
    @Bind(R.id.radio_female)
    RadioButton radioFemale;
    @Bind(R.id.radio_sex)
    RadioGroup radioSex;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_old_login)
    TextView btnOldLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guide);
        // Binding must follow setContentView, because the bound fields are read from the inflated
        // layout right after this.
        ButterKnife.bind(this);
        NUmengTools.onEvent(mContext,"page_sex_choose_view");
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is turned back on in the next line.
        btnOldLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnOldLogin.getPaint().setAntiAlias(true);//抗锯齿
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        } else {
            startLocation();
        }

        AppStartHelper.start(this,0);

        radioSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check change enables the button, and nothing here disables it again. The
                // click handler still checks that an option is chosen.
                btnLogin.setEnabled(true);
            }
        });

    }

    @Override
    public String getUmengPageName() {
        return "登录引导页面";
    }


    private void startLocation() {
        // The client is built only once, so a later call, such as after the permission grant,
        // restarts the same client instead of adding another listener.
        if(locationClient == null){
            locationClient = new LocationClient(getApplicationContext(),new AMapLocationListener(){
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    BLogUtil.i("定位-->>"+aMapLocation.getErrorCode());
                    // Stopping on the first callback keeps each start to a single fix, whether or
                    // not it succeeded. A failed fix leaves the stored values unchanged.
                    locationClient.stop();
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        return;
                    }
                    PrefsUtil.put("UserData_latitude",String.valueOf(aMapLocation.getLatitude()/*纬度*/));
                    PrefsUtil.put("UserData_longitude",String.valueOf(aMapLocation.getLongitude()/*经度*/));
                    PrefsUtil.put("UserData_province",String.valueOf(aMapLocation.getProvince()/*省*/));
                    PrefsUtil.put("UserData_city",String.valueOf(aMapLocation.getCity()/*市*/));
                    BLogUtil.i(aMapLocation.getAddress());
                }
            });
        }
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Only one permission is requested, so only the first result is checked. A denial,
                // or an empty result from an interrupted request, skips locating.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请权限通过
                    startLocation();
                }
                break;
        }

    }

    @OnClick({R.id.btn_login, R.id.btn_old_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                NUmengTools.onEvent(mContext,"btn_sex_choosed_click");
                if (!radioFemale.isChecked() && !radioBoy.isChecked()) {
                    GToastUtils.showShortToast("请选择性别");
                    return;
                }
                // Boy is stored as "1". Any other state that passes the guard above means female
                // is checked, so it is stored as "2".
                if(radioBoy.isChecked()){
                    UserPrefs.put("UserData_user_sex", String.valueOf(1));
                }else {
                    UserPrefs.put("UserData_user_sex", String.valueOf(2));
                }
                registerVisitor();
                break;
            case R.id.btn_old_login:
                NUmengTools.onEvent(mContext,"btn_account_login_click");
                // This path opens the log-in screen without storing a sex.
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }
    }

    /** The chosen sex goes with the visitor to the log-in, where the sign-up starts. */
    private void registerVisitor() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar =  ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);//设置状态栏颜色
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
}
