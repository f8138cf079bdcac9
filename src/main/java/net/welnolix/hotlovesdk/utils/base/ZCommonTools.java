package net.welnolix.hotlovesdk.utils.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * App and device facts.
 */
public class ZCommonTools {
    public static int getAppVersionCode() {
        Context context = LjUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** An id of this installation, made once and kept. */
    public static String getClientId() {
        SharedPreferences prefs = LjUtils.getContext().getSharedPreferences("hotlove_device", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", id).apply();
        }
        return id;
    }

    /**
     * The code of a server answer ({"code":..,"msg":..}); the message is shown when the code is
     * not 1 (success). -1 for an answer that is not one.
     */
    public static int response(Response<String> response) {
        try {
            JSONObject answer = new JSONObject(response.body());
            int code = answer.optInt("code", -1);
            if (code != 1 && !answer.optString("msg").isEmpty()) {
                GToastUtils.showShortToast(answer.optString("msg"));
            }
            return code;
        } catch (Exception e) {
            return -1;
        }
    }

    /** A time in milliseconds (as a string) as the app writes it: type 4 a date, else date and time. */
    public static String getStrTime(String millis, int type) {
        String pattern = type == 4 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(Long.parseLong(millis)));
    }

    /** The colours of a pull-to-refresh circle. */
    public static int[] getSwipeColor(Context context) {
        return new int[]{context.getResources().getColor(net.welnolix.hotlove.R.color.cyx_color_bd3e27)};
    }
}
