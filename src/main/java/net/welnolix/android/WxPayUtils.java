package net.welnolix.android;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import net.welnolix.android.wxapi.WXPayEntryActivity;

/**
 * Hands a recharge order to WeChat pay. The order is the "data" of the server's answer
 * (appid, partnerid, prepayid, package, noncestr, timestamp, sign); WeChat answers in
 * WXPayEntryActivity, which tells the callback.
 */
public class WxPayUtils {
    /** The app id of the last payment, which WXPayEntryActivity reads its answer with. */
    public static String appId;

    public static void pay(Context context, JSONObject order, WXPayEntryActivity.PayCallback callback) {
        PayReq req = new PayReq();
        req.appId = order.optString("appid");
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.packageValue = order.optString("package");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        req.sign = order.optString("sign");
        appId = req.appId;
        WXPayEntryActivity.callback = callback;
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        if (!api.sendReq(req)) {
            WXPayEntryActivity.callback = null;
            callback.onPayFailed();
        }
    }
}
