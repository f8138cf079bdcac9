/*
 * Logs each incoming push payload under the tag "tt", then leaves all handling to the parent
 * receiver and returns its result unchanged.
 */
package net.welnolix.hotlove.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.netease.nimlib.sdk.mixpush.HWPushMessageReceiver;

public class MyHWPushMessageReceiver extends HWPushMessageReceiver {
    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        // Concatenating the byte array logs its default toString, not its contents.
        Log.d("tt", "华为onPushMsg: "+bytes);
        return super.onPushMsg(context, bytes, bundle);
    }
}
