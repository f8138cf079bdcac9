package net.welnolix.hotlovesdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.welnolix.hotlovesdk.bean.Industry;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

/**
 * Reads lists that ship in the app's assets.
 */
public class AssetUtils {

    /** The trades of a JSON array of the assets (hangye.json); empty when missing or broken. */
    public static ArrayList<Industry> readJsonList(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            ArrayList<Industry> list = new Gson().fromJson(reader, new TypeToken<ArrayList<Industry>>() { }.getType());
            return list == null ? new ArrayList<Industry>() : list;
        } catch (Exception e) {
            BLogUtil.i("AssetUtils " + fileName + ": " + e);
            return new ArrayList<>();
        }
    }
}
