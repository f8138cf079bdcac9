package net.welnolix.android;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

public class BaseP2PActivity  extends P2PMessageActivity {

    /**
     * Opens a one-to-one chat with the given account. Every start from here uses the same fixed
     * values for the other extras.
     */
    public static void start(Context context, String account) {
        BLogUtil.i("P2PMessageActivity-->>");
        Intent intent = new Intent(context, BaseP2PActivity.class);
        intent.putExtra("account", account); //单聊对象
        intent.putExtra("oppositeId", "");
        intent.putExtra("state", "1");
        intent.putExtra("inType", "1");
        intent.putExtra("customization", SessionHelper.getP2pCustomization());
        context.startActivity(intent);
    }

    @Override
    public String getUmengPageName() {
        // Page name reported to Umeng analytics for this screen.
        return "客服聊天窗口";
    }
}
