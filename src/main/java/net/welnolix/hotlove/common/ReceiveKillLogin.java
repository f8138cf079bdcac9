/*
 * Broadcast receiver that logs each broadcast and picks a KillOutActivity launch from the int
 * extra type. A type of 1 calls launchFrozen, and any other value, including a missing extra that
 * defaults to 0, calls launchOffline.
 */
package net.welnolix.hotlove.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

public class ReceiveKillLogin extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BLogUtil.i("ReceiveKillLogin===");
        int type = intent.getIntExtra("type", 0);
        if (type != 1) {
            KillOutActivity.launchOffline();
        } else {
            KillOutActivity.launchFrozen();
        }
    }

}
