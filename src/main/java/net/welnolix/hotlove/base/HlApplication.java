/*
 * Application subclass that sets up process-wide services at startup. It picks the API base URL,
 * rescales display xdpi to a 750-unit design width, and initialises crash reporting, upgrade
 * checks, LinkedME and AppSetup from onCreate. Two overrides hand the base class the common
 * request parameters and the OkHttp client builder, and both branch on getIsDebug. Two static
 * fields hold state shared across calls: the application context returned by getAppContext, and
 * the sigen value computed once per process.
 */
package net.welnolix.hotlove.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.androidyuan.aesjni.AESEncrypt;
import com.common.debug.DebugSwitch;
import com.lzy.okgo.model.HttpParams;
import com.microquation.linkedme.android.LinkedME;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import sdk.core.base.config.ApiConfig;
import lib.common.base.prefs.UserPrefs;
import app.core.shared.user.session.AccountManager;

import java.io.File;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import net.welnolix.android.AppSetup;
import net.welnolix.android.BaseApplication;
import net.welnolix.hotlove.http.client.interceptor.AppInterceptor;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import okhttp3.OkHttpClient;

public class HlApplication extends BaseApplication {
    /**
     * Width of the design canvas in layout units; adjustDensity divides the screen's pixel width
     * by it.
     */
    public static final float DESIGN_WIDTH = 750f;

    /**
     * Assigned at the very start of onCreate, before super.onCreate, so getAppContext already
     * returns it while the base class is being created.
     */
    private static Context appContext;

    /**
     * Result of encrypting the first imei seen by getCommonParams, kept for the life of the
     * process.
     */
    private static String cachedSigen;

    /**
     * Builds a TLS socket factory whose only trust manager is TrustAllCertsManager, and returns
     * null if the SSLContext lookup or init throws. Within this class it is called only from the
     * debug branch of getOkHttpClientBuilder.
     */
    private static SSLSocketFactory createTrustedSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCertsManager()}, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initLinkedMe() {
        // The one-argument call registers this application first, so the no-argument getInstance
        // calls below have an instance to work on.
        LinkedME.getInstance(this); // 初始化 LinkedME
        if (getIsDebug()) {
            LinkedME.getInstance().setDebug(); // 开启log日志
        }
        LinkedME.getInstance().setImmediate(false); // 启动时不会立即发起网络请求
    }

    /**
     * Rewrites xdpi so that the screen width maps to DESIGN_WIDTH units at 72 per inch. For
     * example, a 1080 px wide display gives 1080 / 750 * 72 = 103.68. It runs in onCreate and
     * again on every configuration change, because rotation swaps the width and so changes the
     * result.
     */
    public void adjustDensity() {
        Point screenSize = new Point();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        getResources().getDisplayMetrics().xdpi = screenSize.x / DESIGN_WIDTH * 72f;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached and before onCreate, so
        // the rest of startup can load classes from secondary dex files.
        MultiDex.install(base);
    }

    @Override
    protected HttpParams getCommonParams() {
        // Builds a fresh parameter set on each call, holding client version, client type, imei and
        // sigen.
        HttpParams params = new HttpParams();
        params.put("clientVersion", String.valueOf(ZCommonTools.getAppVersionCode()));
        params.put("clientType", "安卓");
        // Creates the app directory if it is absent. mkdir makes only the last path level, and a
        // failure is printed but does not stop the parameters from being returned.
        try {
            File filepath = new File(ApiConfig.appDir);
            if (!filepath.exists()) {
                filepath.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String imei = ZCommonTools.getClientId();
        params.put("imei", imei);


        // sigen is derived once from the imei and then reused, so a later change of client id does
        // not change it. If encode returns an empty string, the next call computes it again.
        if (EStringUtils.isEmpty(cachedSigen)) {
            cachedSigen = AESEncrypt.encode(LjUtils.getContext(), imei);
        }
        params.put("sigen", cachedSigen);

        return params;
    }

    @Override
    protected OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor is added for every build. The TLS override below applies only when
        // getIsDebug is true; if it throws, the catch skips the rest of that branch.
        builder.addInterceptor(new AppInterceptor());
        if (getIsDebug()) {
            try {
                SSLSocketFactory sslSocketFactory = createTrustedSocketFactory();
                builder.sslSocketFactory(sslSocketFactory);
                builder.hostnameVerifier((hostname, session) -> true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustDensity();
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        // Because getIsDebug is fixed to false, the https URL is the one assigned here, before the
        // later initialisation steps run.
        if (getIsDebug()) {
            ApiConfig.baseUrl = "http://testapi.service.example";
        } else {
            ApiConfig.baseUrl = "https://api.service.example";
        }
        adjustDensity();

        DebugSwitch.setEnabled(false);
        // Bugly is initialised before the Beta settings that follow. Upgrade dialogs are allowed
        // on NewMainActivity, hotfix is off, and upgrade checks run automatically.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", getIsDebug());
        Beta.canShowUpgradeActs.add(NewMainActivity.class);
        Beta.enableHotfix = false;
        Beta.autoCheckUpgrade = true;
        // The login flag is derived only from whether a stored token is non-empty.
        AccountManager.getInstance().isLogin = !EStringUtils.isEmpty(UserPrefs.getToken());
        initLinkedMe();
        //是否为Debug包
        AppSetup.init(this, LjUtils.isAppDebug());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Beta is torn down after the base onTerminate has run.
        Beta.unInit();
    }

    @Override
    protected boolean getIsDebug() {
        // Fixed to false, so every getIsDebug branch in this class takes the release path: the
        // https base URL, no LinkedME logging and the default TLS verification.
        return false;
    }
}
