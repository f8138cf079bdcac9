package net.welnolix.android;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;

import net.welnolix.hotlovesdk.utils.LjUtils;

import okhttp3.OkHttpClient;

/**
 * Base of the application: sets up the sdk utilities, the HTTP client that the app's builder
 * configures and the router. Subclasses give the common request parameters and the debug flag.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    private static OkHttpClient httpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LjUtils.init(this);
        httpClient = getOkHttpClientBuilder().build();
        if (getIsDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        SessionHelper.init();
    }

    /** The client every request goes through. */
    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** The parameters that every request carries. */
    public static HttpParams commonParams() {
        return instance.getCommonParams();
    }

    protected abstract HttpParams getCommonParams();

    protected abstract OkHttpClient.Builder getOkHttpClientBuilder();

    protected abstract boolean getIsDebug();
}
