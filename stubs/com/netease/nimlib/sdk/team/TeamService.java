// Stand-in for the NetEase NIM SDK (not served): the group chats the IM service keeps.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamService {
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        List<String> accounts = NimCloud.members(teamId);
        if (accounts == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        List<TeamMember> members = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            // The first account is made owner; the NIM SDK reads each member's real role.
            members.add(new TeamMember(teamId, accounts.get(i), i == 0));
        }
        return InvocationFuture.success(members);
    }

    public Team queryTeamBlock(String teamId) {
        return NimCloud.team(teamId);
    }
}
