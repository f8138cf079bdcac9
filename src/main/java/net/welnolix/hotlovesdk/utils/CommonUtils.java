package net.welnolix.hotlovesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * The app's everyday helpers under the names its callers use: toasts, logs, server answers,
 * units, formats, file names.
 */
public class CommonUtils {
    /** The screen's width, and its height under the status bar, in pixels. */
    public static int screenWidth = DScreenUtil.screenWidth;
    public static int contentHeight = DScreenUtil.screenHeight - statusBarHeight();

    private static int statusBarHeight() {
        Context context = LjUtils.getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Toasts

    public static void showToast(CharSequence text) {
        GToastUtils.showShortToast(String.valueOf(text));
    }

    public static void showErrorToast(CharSequence text) {
        showToast(text);
    }

    public static void showSuccessToast(CharSequence text) {
        showToast(text);
    }

    public static void showMessage(CharSequence text) {
        showToast(text);
    }

    // Logs

    public static void log(String msg) {
        BLogUtil.i(msg);
    }

    public static void logD(String msg) {
        BLogUtil.i(msg);
    }

    public static void logDebug(String msg) {
        BLogUtil.i(msg);
    }

    // Server answers ({"code":..,"msg":..,"data":..})

    public static JSONObject parseJson(Response<String> response) throws JSONException {
        return new JSONObject(response.body());
    }

    public static JSONObject toJson(Response<String> response) throws JSONException {
        return parseJson(response);
    }

    public static JSONObject parseResponse(Response<String> response) throws JSONException {
        return parseJson(response);
    }

    /** The answer's code, 0 for a body that is not an answer; a failure shows the server's msg. */
    public static int getCode(Response<String> response) {
        return ZCommonTools.response(response, false);
    }

    /** As getCode; showSuccess also shows the msg of a success. */
    public static int getCode(Response<String> response, boolean showSuccess) {
        return ZCommonTools.response(response, showSuccess);
    }

    public static int getResponseCode(Response<String> response) {
        return getCode(response);
    }

    public static int getResponseCode(Response<String> response, boolean showSuccess) {
        return getCode(response, showSuccess);
    }

    public static int getResultCode(Response<String> response) {
        return getCode(response);
    }

    public static int parseCode(Response<String> response) {
        return getCode(response);
    }

    public static int parseCode(Response<String> response, boolean showSuccess) {
        return getCode(response, showSuccess);
    }

    public static int checkCode(Response<String> response) {
        return getCode(response);
    }

    // Text and numbers

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A value for display: null is "". */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /** A nick for display: its first five characters, then "..." when longer. */
    public static String formatNick(String nick) {
        return ZCommonTools.get5NickText(safeString(nick));
    }

    /** A number in a string or another value; 0 for none or not a number. */
    public static int toInt(Object value) {
        return value == null ? 0 : ZCommonTools.stringToInt(String.valueOf(value));
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    /** An amount in fen (1/100 yuan) as given by the server. */
    public static int parseMoney(String fen) {
        return toInt(fen);
    }

    public static int formatBalance(String fen) {
        return parseMoney(fen);
    }

    /** An amount in fen shown in yuan with two decimals ("12.30"). */
    public static String formatMoney(int fen) {
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }

    /** A time in Unix seconds, formatted with the pattern. */
    public static String formatTime(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toInt(seconds) * 1000L));
    }

    // Screen and views

    public static int dp2px(float dp) {
        return DScreenUtil.dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenHeight() {
        return DScreenUtil.screenHeight;
    }

    public static void hideKeyboard(View view) {
        ZCommonTools.hideKeyboard(view);
    }

    /** Limits the field to max characters and shows its count in the counter. */
    public static void bindTextCounter(EditText editText, TextView counter, int max) {
        TextLimitWatcher.bindCounter(editText, counter, max);
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }

    public static String getVersionName() {
        return ZCommonTools.getAppVersionName();
    }

    /** The number of faces found in the picture (at most one is looked for). */
    public static int detectFace(Bitmap bitmap) {
        Bitmap picture = bitmap.copy(Bitmap.Config.RGB_565, false);
        // FaceDetector needs an even width.
        int width = picture.getWidth() & ~1;
        if (width != picture.getWidth()) {
            picture = Bitmap.createBitmap(picture, 0, 0, width, picture.getHeight());
        }
        return new FaceDetector(width, picture.getHeight(), 1).findFaces(picture, new FaceDetector.Face[1]);
    }

    // Upload keys of pictures

    public static String createUploadKey() {
        return "image/" + UUID.randomUUID() + ".jpg";
    }

    public static String generateFileName() {
        return createUploadKey();
    }

    public static String createPhotoName() {
        return createUploadKey();
    }

    public static String newFileName() {
        return createUploadKey();
    }

    public static String createFileName() {
        return createUploadKey();
    }
}
