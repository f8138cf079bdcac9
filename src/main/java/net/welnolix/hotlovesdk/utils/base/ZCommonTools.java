package net.welnolix.hotlovesdk.utils.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.EditText;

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

    /** Whether the field holds a phone number: 6 to 15 digits, without the dialing code. */
    public static boolean checkPhone(EditText phone) {
        return phone.getText().toString().matches("\\d{6,15}");
    }
}
