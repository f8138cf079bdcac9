// Stand-in for the NetEase NIM UIKit (not served): the group chat screen.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageActivity extends BaseMessageActivity {
    /**
     * Unlike the UIKit's start, this takes no anchor message and no screen to go back to.
     */
    public static void start(Context context, String tid, SessionCustomization customization) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", tid);
        intent.putExtra("customization", customization);
        context.startActivity(intent);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected String getSessionTitle() {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(getSessionId());
        return team == null ? getSessionId() : team.getName();
    }
}
