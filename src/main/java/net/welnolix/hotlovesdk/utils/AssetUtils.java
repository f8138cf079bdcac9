package net.welnolix.hotlovesdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.welnolix.hotlovesdk.bean.Industry;

/**
 * Lists that ship with the app as JSON arrays in its assets; a missing or broken file gives an
 * empty list.
 */
public class AssetUtils {

    public static ArrayList<Industry> parseIndustries(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            ArrayList<Industry> list = new Gson().fromJson(reader, new TypeToken<ArrayList<Industry>>() { }.getType());
            return list == null ? new ArrayList<Industry>() : list;
        } catch (Exception e) {
            Logger.d("AssetUtils " + fileName + ": " + e);
            return new ArrayList<>();
        }
    }

    public static ArrayList<Industry> readJsonList(Context context, String fileName) {
        return parseIndustries(context, fileName);
    }
}
