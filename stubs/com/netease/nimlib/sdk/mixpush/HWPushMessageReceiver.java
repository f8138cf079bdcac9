// Stand-in for NIM's Huawei mixpush receiver (NetEase NIM SDK and Huawei push, not served).
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Huawei push's receiver as NIM's mixpush gives it: a pass-through message (action
 * com.huawei.android.push.intent.RECEIVE, bytes in "msg_data") goes to onPushMsg. NIM itself
 * consumes no pass-through message, so the base answers false.
 */
public class HWPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onPushMsg(context, intent.getByteArrayExtra("msg_data"), intent.getExtras());
        }
    }

    public boolean onPushMsg(Context context, byte[] bytes, android.os.Bundle bundle) {
        return false;
    }
}
