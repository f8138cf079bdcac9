package net.welnolix.android;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.TransferMsgAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import java.util.ArrayList;

import net.welnolix.android.location.activity.LocationAmapActivity;

/**
 * The app's settings of the IM chat screens: the map screen that picks a place to send, the
 * actions a one-to-one chat offers, and opening the official and the group chats.
 */
public class SessionHelper {

    /** Called once at start: a chat's location action opens LocationAmapActivity. */
    public static void init() {
        NimUIKit.setLocationProvider(LocationAmapActivity::start);
    }

    /** A one-to-one chat offers to hand the chat to the user's helper. */
    public static SessionCustomization getP2pCustomization() {
        SessionCustomization customization = new SessionCustomization();
        customization.actions = new ArrayList<BaseAction>();
        customization.actions.add(new TransferMsgAction());
        return customization;
    }

    /** The chat with an account that needs no check, such as the official one. */
    public static void openSession(Context context, String account) {
        BaseP2PActivity.start(context, account);
    }

    public static void openTeamSession(Context context, String teamId) {
        TeamMessageActivity.start(context, teamId, null);
    }
}
