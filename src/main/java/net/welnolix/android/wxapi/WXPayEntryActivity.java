package net.welnolix.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.welnolix.android.WxPayUtils;

/**
 * Where WeChat answers a payment: tells the waiting PayCallback whether it was paid, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** What the screen that started a payment hears. */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFailed();
    }

    /** The callback of the payment under way (one at a time). */
    public static PayCallback callback;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPayUtils.appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            PayCallback payCallback = callback;
            callback = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payCallback.onPaySuccess();
            } else {
                payCallback.onPayFailed();
            }
        }
        finish();
    }
}
