// Stand-in for the NetEase NIM UIKit (not served): the one-to-one chat screen.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends BaseMessageActivity {
    /**
     * Unlike the UIKit's start, this takes no anchor message to scroll to.
     */
    public static void start(Context context, String contactId, SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        context.startActivity(intent);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected String getSessionTitle() {
        return UserInfoHelper.getUserDisplayName(getSessionId());
    }
}
