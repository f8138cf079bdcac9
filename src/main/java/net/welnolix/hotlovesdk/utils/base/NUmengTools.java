/*
 * Thin static wrappers that forward analytics events to MobclickAgent. The login and register
 * events attach the user id stored in UserPrefs.
 */
package net.welnolix.hotlovesdk.utils.base;

import android.content.Context;

import lib.common.base.prefs.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class NUmengTools  extends MDialogTools{

    public static void onEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        MobclickAgent.onEvent(context, id, map);
    }
    /**
     * Does the same as the three-argument onEvent; both forward the map unchanged.
     */
    public static void onUmengEvent(Context mContext,String id, Map<String, String> map){
        MobclickAgent.onEvent(mContext, id, map);
    }
    public static void loginEvent(Context context){
        Map map = new HashMap();
        // Concatenating with "" turns any stored value into a string. If UserPrefs.get returns
        // null, the event records "null" as the userid.
        map.put("userid",""+ UserPrefs.get("UserData_user_id"));
        MobclickAgent.onEvent(context,"__login",map);
    }
    public static void registerEvent(Context context){
        Map map = new HashMap();
        map.put("userid",""+ UserPrefs.get("UserData_user_id"));
        MobclickAgent.onEvent(context,"__register",map);
    }
}
