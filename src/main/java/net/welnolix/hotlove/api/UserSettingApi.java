package net.welnolix.hotlove.api;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The user's settings on the server.
 */
public class UserSettingApi {

    /** Whether others see my location: "1" shown, "2" hidden (the request of ApiClient.updateLocationState). */
    public static void updateShowLocation(String value, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("show_location", value);
        HttpRequestUtil.post(null, ApiUrls.UPDATE_LOCATION_STATE, aReq, callback);
    }
}
