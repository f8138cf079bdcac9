// Stand-in for the NetEase NIM service (not served): its side of the IM, in memory and shared by
// every client of the process, so that what one account sends another account receives. Its
// public static methods are the service's server API, which the app's server (stubs/server) uses
// to register users, make and dismiss teams and send on an account's behalf; the SDK's services
// in this package are the client of the account logged in (AuthService.login).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimCloud {

    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    /** owner -> session key -> the owner's copies of the session's messages, oldest first. */
    private static final Map<String, Map<String, List<IMMessage>>> histories = new HashMap<>();
    /** owner -> session key -> the owner's recent chat entry. */
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, Team> teams = new LinkedHashMap<>();
    private static final Map<String, List<String>> teamMembers = new HashMap<>();
    private static int teamCount;
    private static long lastTime;

    /** The account logged in on this process's client, and the session its screen shows. */
    private static String current;
    private static String chattingKey;

    private NimCloud() {
    }

    // ---- the server API ----

    /** Creates (or updates) an IM account with its token and profile. */
    public static synchronized void registerUser(String account, String token, String name, String avatar,
                                                 Map<String, Object> extension) {
        tokens.put(account, token);
        users.put(account, new NimUserInfo(account, name, avatar, extension));
    }

    /** Makes a team of these members (the owner first) and greets it with a tip message. */
    public static synchronized String createTeam(String owner, String name, String icon, List<String> members) {
        String tid = String.valueOf(10000 + ++teamCount);
        teams.put(tid, new Team(tid, name, icon, owner));
        List<String> all = new ArrayList<>(new LinkedHashSet<>(members));
        all.remove(owner);
        all.add(0, owner);
        teamMembers.put(tid, all);
        IMMessage tip = new IMMessage(tid, SessionTypeEnum.Team, MsgTypeEnum.tip, name + " 群聊已创建", null);
        send(owner, tip);
        return tid;
    }

    /** Dismisses a team; only its owner may. Its chats leave every member's recent list. */
    public static synchronized boolean dismissTeam(String tid, String by) {
        Team team = teams.get(tid);
        if (team == null || !team.getCreator().equals(by)) {
            return false;
        }
        teams.remove(tid);
        for (String member : teamMembers.remove(tid)) {
            String key = key(tid, SessionTypeEnum.Team);
            recentsOf(member).remove(key);
            historiesOf(member).remove(key);
        }
        notifyRecents(Collections.<RecentContact>emptyList());
        return true;
    }

    /** Takes a member out of a team (not its owner); the team's chat leaves the member's list. */
    public static synchronized boolean leaveTeam(String tid, String account) {
        Team team = teams.get(tid);
        List<String> members = teamMembers.get(tid);
        if (team == null || team.getCreator().equals(account) || !members.remove(account)) {
            return false;
        }
        recentsOf(account).remove(key(tid, SessionTypeEnum.Team));
        historiesOf(account).remove(key(tid, SessionTypeEnum.Team));
        if (account.equals(current)) {
            notifyRecents(Collections.<RecentContact>emptyList());
        }
        return true;
    }

    /** Sends a text on the account's behalf to another account. */
    public static synchronized int sendText(String from, String to, String text) {
        return send(from, new IMMessage(to, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null));
    }

    /** The latest messages (at most limit, oldest first) of a chat as the owner holds it. */
    public static synchronized List<IMMessage> history(String owner, String sessionId, SessionTypeEnum type,
                                                       int limit) {
        List<IMMessage> all = historiesOf(owner).get(key(sessionId, type));
        if (all == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(Math.max(0, all.size() - limit), all.size()));
    }

    public static synchronized boolean isInBlackList(String owner, String account) {
        return blacklistOf(owner).contains(account);
    }

    public static synchronized NimUserInfo user(String account) {
        return users.get(account);
    }

    /** Forgets everything (accounts, chats, teams) and logs the client out. */
    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        histories.clear();
        recents.clear();
        offlineNotifications.clear();
        blacklists.clear();
        teams.clear();
        teamMembers.clear();
        current = null;
        chattingKey = null;
    }

    /**
     * The account logged in on another device: the client logged in as it here is put out and
     * hears KICK_BY_OTHER_CLIENT.
     */
    public static synchronized void kickByOtherClient(String account) {
        if (account.equals(current)) {
            logout();
            NIMClient.getService(AuthServiceObserver.class).dispatch(StatusCode.KICK_BY_OTHER_CLIENT);
        }
    }

    // ---- the client of the account logged in ----

    public static synchronized int login(String account, String token) {
        if (account == null || !tokens.containsKey(account)) {
            return ResponseCode.RES_ENONEXIST;
        }
        if (!tokens.get(account).equals(token)) {
            return ResponseCode.RES_EUIDPASS;
        }
        current = account;
        chattingKey = null;
        deliverOffline(account);
        return ResponseCode.RES_SUCCESS;
    }

    public static synchronized void logout() {
        current = null;
        chattingKey = null;
    }

    public static synchronized String currentAccount() {
        return current;
    }

    /** Sends a message of the account logged in; the code says how it went. */
    public static synchronized int sendMessage(IMMessage message) {
        if (current == null) {
            message.setStatus(MsgStatusEnum.fail);
            return ResponseCode.RES_FORBIDDEN;
        }
        return send(current, message);
    }

    public static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (current != null) {
            for (RecentContact recent : recentsOf(current).values()) {
                list.add(recent.copy());
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public static synchronized void deleteRecent(String sessionId, SessionTypeEnum type) {
        if (current != null) {
            recentsOf(current).remove(key(sessionId, type));
        }
    }

    public static synchronized void clearHistory(String sessionId, SessionTypeEnum type) {
        if (current != null) {
            historiesOf(current).remove(key(sessionId, type));
        }
    }

    /** The session the client's screen shows: its unread count is cleared and stays at 0. */
    public static synchronized void setChatting(String sessionId, SessionTypeEnum type) {
        chattingKey = sessionId == null ? null : key(sessionId, type);
        if (current != null && chattingKey != null) {
            RecentContact recent = recentsOf(current).get(chattingKey);
            if (recent != null && recent.getUnreadCount() > 0) {
                recent.update(lastOf(current, chattingKey), 0);
                notifyRecents(Collections.singletonList(recent.copy()));
            }
        }
    }

    public static synchronized boolean setBlacklisted(String account, boolean black) {
        if (current == null || account == null) {
            return false;
        }
        return black ? blacklistOf(current).add(account) : blacklistOf(current).remove(account);
    }

    public static synchronized List<String> blacklist() {
        return current == null ? new ArrayList<String>() : new ArrayList<>(blacklistOf(current));
    }

    public static synchronized List<String> members(String tid) {
        List<String> members = teamMembers.get(tid);
        return members == null ? null : new ArrayList<>(members);
    }

    public static synchronized Team team(String tid) {
        return teams.get(tid);
    }

    // ---- delivery ----

    private static int send(String from, IMMessage message) {
        message.setFromAccount(from);
        message.setTime(lastTime = Math.max(System.currentTimeMillis(), lastTime + 1));
        List<String> receivers = new ArrayList<>();
        if (message.getSessionType() == SessionTypeEnum.Team) {
            List<String> members = teamMembers.get(message.getSessionId());
            if (members == null || !members.contains(from)) {
                message.setStatus(MsgStatusEnum.fail);
                keep(from, message.getSessionId(), message, MsgDirectionEnum.Out);
                return ResponseCode.RES_ENONEXIST;
            }
            receivers.addAll(members);
            receivers.remove(from);
        } else {
            String to = message.getSessionId();
            if (!users.containsKey(to)) {
                message.setStatus(MsgStatusEnum.fail);
                keep(from, to, message, MsgDirectionEnum.Out);
                return ResponseCode.RES_ENONEXIST;
            }
            if (blacklistOf(to).contains(from)) {
                // The receiver has blocked the sender: the message stays with the sender, failed.
                message.setStatus(MsgStatusEnum.fail);
                keep(from, to, message, MsgDirectionEnum.Out);
                return ResponseCode.RES_IN_BLACK_LIST;
            }
            receivers.add(to);
        }
        message.setStatus(MsgStatusEnum.success);
        keep(from, message.getSessionId(), message, MsgDirectionEnum.Out);
        for (String receiver : receivers) {
            String sessionId = message.getSessionType() == SessionTypeEnum.Team ? message.getSessionId() : from;
            keep(receiver, sessionId, message.copyFor(sessionId, MsgDirectionEnum.In), MsgDirectionEnum.In);
        }
        return ResponseCode.RES_SUCCESS;
    }

    private static void keep(String owner, String sessionId, IMMessage message, MsgDirectionEnum direction) {
        String key = key(sessionId, message.getSessionType());
        List<IMMessage> history = historiesOf(owner).get(key);
        if (history == null) {
            history = new ArrayList<>();
            historiesOf(owner).put(key, history);
        }
        history.add(message);
        RecentContact recent = recentsOf(owner).get(key);
        if (recent == null) {
            recent = new RecentContact(sessionId, message.getSessionType());
            recentsOf(owner).put(key, recent);
        }
        boolean seen = owner.equals(current) && key.equals(chattingKey);
        int unread = direction == MsgDirectionEnum.In && !seen ? recent.getUnreadCount() + 1
                : seen ? 0 : recent.getUnreadCount();
        recent.update(message, unread);
        if (owner.equals(current)) {
            notifyRecents(Collections.singletonList(recent.copy()));
            notifyStatus(message);
        }
    }

    private static IMMessage lastOf(String owner, String key) {
        List<IMMessage> history = historiesOf(owner).get(key);
        return history.get(history.size() - 1);
    }

    private static void notifyRecents(final List<RecentContact> changed) {
        new Handler(Looper.getMainLooper()).post(() -> NIMClient.getService(MsgServiceObserve.class).dispatchRecentContacts(changed));
    }

    private static void notifyStatus(final IMMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> NIMClient.getService(MsgServiceObserve.class).dispatchMsgStatus(message));
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    private static Map<String, List<IMMessage>> historiesOf(String owner) {
        Map<String, List<IMMessage>> map = histories.get(owner);
        if (map == null) {
            map = new HashMap<>();
            histories.put(owner, map);
        }
        return map;
    }

    private static Map<String, RecentContact> recentsOf(String owner) {
        Map<String, RecentContact> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private static Set<String> blacklistOf(String owner) {
        Set<String> set = blacklists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(owner, set);
        }
        return set;
    }

    // ---- custom notifications ----

    /** The custom notifications of accounts not logged in, kept until they log in. */
    private static final Map<String, List<CustomNotification>> offlineNotifications = new HashMap<>();

    /**
     * Sends a custom notification from the server to an account: the client logged in as the
     * account hears it at once (on the main thread); another account gets it at its next login.
     */
    public static synchronized void sendCustomNotification(String to, String content) {
        CustomNotification notification = new CustomNotification(to, "server", content);
        if (to.equals(current)) {
            deliver(Collections.singletonList(notification));
        } else {
            List<CustomNotification> pending = offlineNotifications.get(to);
            if (pending == null) {
                pending = new ArrayList<>();
                offlineNotifications.put(to, pending);
            }
            pending.add(notification);
        }
    }

    /** Hands the account's kept notifications to the client that just logged in as it. */
    static synchronized void deliverOffline(String account) {
        List<CustomNotification> pending = offlineNotifications.remove(account);
        if (pending != null) {
            deliver(pending);
        }
    }

    private static void deliver(final List<CustomNotification> notifications) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CustomNotification notification : notifications) {
                NIMClient.getService(MsgServiceObserve.class).dispatchCustomNotification(notification);
            }
        });
    }
}
