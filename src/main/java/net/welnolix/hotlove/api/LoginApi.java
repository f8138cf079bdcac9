package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Log-in and sign-up by phone and SMS code.
 */
public class LoginApi {

    /** Logs in with the code sent to the phone; an unknown phone is answered isRegister 0. */
    public static void login(Context context, String phone, String verifyCode, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("verifyCode", verifyCode);
        HttpRequestUtil.post(context, ApiUrls.LOGIN, params, callback);
    }

    /** Makes the account with what the sign-up steps collected, and logs it in. */
    public static void register(Context context, RegisterBean bean, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", bean.getCellphone());
        params.put("verifyCode", bean.getVerifyCode());
        params.put("sex", bean.getSex());
        params.put("showUserGender", bean.getShowUserGender());
        params.put("birth", bean.getBirth());
        params.put("images", bean.getImages());
        params.put("cartoonPhoto", String.valueOf(bean.getCartoonPhoto()));
        HttpRequestUtil.post(context, ApiUrls.REGISTER, params, callback);
    }
}
