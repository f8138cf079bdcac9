package net.welnolix.hotlovesdk.utils.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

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

    public static String getAppVersionName() {
        Context context = LjUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The code of a server answer ({"code":..,"msg":..}), 0 for a body that is not one. A failure
     * shows the server's msg; a success shows it only when showSuccess is set.
     */
    public static int response(Response<String> response, boolean showSuccess) {
        try {
            JSONObject json = new JSONObject(response.body());
            int code = json.getInt("code");
            String msg = json.optString("msg");
            if ((code != 1 || showSuccess) && !EStringUtils.isEmpty(msg)) {
                GToastUtils.showShortToast(msg);
            }
            return code;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int response(Response<String> response) {
        return response(response, true);
    }

    /** A number in a string; 0 for empty or not a number. */
    public static int stringToInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The first five characters of a nick, then "..." when it is longer. */
    public static String get5NickText(String nick) {
        if (nick == null || nick.length() <= 5) {
            return nick;
        }
        return nick.substring(0, 5) + "...";
    }

    /** Whether the field holds a phone number: 6 to 15 digits, without the dialing code. */
    public static boolean checkPhone(EditText phone) {
        return phone.getText().toString().matches("\\d{6,15}");
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** A time in milliseconds as text: type 4 the date ("yyyy-MM-dd"), type 5 the day ("MM.dd"). */
    public static String getStrTime(long millis, int type) {
        String pattern = type == 5 ? "MM.dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getStrTime(String millis, int type) {
        return getStrTime(Long.parseLong(millis), type);
    }

    /** The colour of the pull-to-refresh spinner. */
    public static int getSwipeColor(Context context) {
        return Color.parseColor("#ED2B62");
    }
}
