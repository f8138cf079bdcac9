/*
 * Both public readers give one shared reader a Gson type for a list of their bean. That reader
 * parses the named asset as UTF-8 JSON and never returns null.
 */
package net.welnolix.hotlovesdk.utils.sys;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.welnolix.hotlovesdk.bean.HangyeBean;
import net.welnolix.hotlovesdk.bean.JsonBean;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

/**
 * Reads the pickers' lists from the app's assets (JSON arrays); a file that is missing or broken
 * gives an empty list.
 */
public class GetJsonDataUtil {

    public static ArrayList<HangyeBean> getHanyeJson(Context context, String fileName) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HangyeBean objects rather than plain maps.
        return read(context, fileName, new TypeToken<ArrayList<HangyeBean>>() { }.getType());
    }

    public static ArrayList<JsonBean> getJson(Context context, String fileName) {
        return read(context, fileName, new TypeToken<ArrayList<JsonBean>>() { }.getType());
    }

    private static <T> ArrayList<T> read(Context context, String fileName, Type type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            ArrayList<T> list = new Gson().fromJson(reader, type);
            // Gson yields null when the asset has no JSON content, so an empty list is returned
            // instead.
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            // This covers a missing asset as well as malformed or mismatched JSON. Either one is
            // logged and turned into an empty list.
            BLogUtil.i("GetJsonDataUtil " + fileName + ": " + e);
            return new ArrayList<>();
        }
    }
}
