// Stand-in for the app's server, which can't be had: the messaging endpoints (MessageApi).
package server;

import static server.HotLoveServer.require;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.welnolix.android.ApiUrls;

/**
 * Chats, helpers and group chats. The server reaches the IM service through its server API
 * (NimCloud): it reads a chat's history to hand it to the user's helper, makes the group chat of a
 * paid request and dismisses it. Chat permission follows the IM blacklists. Kept in memory: who
 * opened a chat with whom, the helpers ("assists") and their pending requests, each matchmaker's
 * singles, the paid group-chat requests and the groups made of them.
 */
final class MessageEndpoints {

    /** How many of the latest messages a transfer hands to the helper. */
    static final int TRANSFER_COUNT = 15;

    /** A single's paid request to meet another single in a group chat with the matchmaker. */
    static final class Apply {
        final String id;
        final String applicantId;
        final String singleId;
        final String matcherId;
        final int count;
        final String word;
        /** When it was made, in Unix seconds. */
        final long time = System.currentTimeMillis() / 1000;
        volatile String teamId;

        Apply(String id, String applicantId, String singleId, String matcherId, int count, String word) {
            this.id = id;
            this.applicantId = applicantId;
            this.singleId = singleId;
            this.matcherId = matcherId;
            this.count = count;
            this.word = word;
        }
    }

    /** accid -> the accids the user has opened a chat with. */
    private static final Map<String, Set<String>> openedChats = new ConcurrentHashMap<>();
    /** accid of a user -> accid of the user's helper. */
    private static final Map<String, String> assists = new ConcurrentHashMap<>();
    /** accid of a user -> accid of the helper asked and not yet answering. */
    private static final Map<String, String> assistRequests = new ConcurrentHashMap<>();
    /** matchmaker's id -> the ids of the singles the matchmaker lists, in order of joining. */
    private static final Map<String, List<String>> singles = new ConcurrentHashMap<>();
    private static final Map<String, Apply> applies = new ConcurrentHashMap<>();
    private static final AtomicInteger nextApply = new AtomicInteger(1);

    private MessageEndpoints() {
    }

    /** Adds a single to a matchmaker's list (the singles group the matchmaker runs). */
    public static void addSingle(String matcherId, String singleId) {
        if (MeipoEndpoints.isBanned(matcherId, singleId)) {
            throw new HotLoveServer.Refused("你已被该媒婆移出单身团");
        }
        List<String> list = singles.computeIfAbsent(matcherId, k -> new ArrayList<>());
        synchronized (list) {
            if (!list.contains(singleId)) {
                list.add(singleId);
            }
        }
    }

    /**
     * Registers the account on the IM service (its server API) with its token, nick, photo and the
     * extension fields the app reads (userId, role); again after each change of the nick or photo.
     */
    static void registerIm(Accounts.Account account) {
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("userId", account.id);
        extension.put("role", account.fields.getOrDefault("role", "2"));
        NimCloud.registerUser(account.accid, account.token, nick(account), account.fields.get("user_photo"), extension);
    }

    /** The user's balance of candies ("宝媒糖"), kept in the account's fields. */
    static int balance(Accounts.Account account) {
        String balance = account.fields.get("balance");
        return balance == null ? 0 : Integer.parseInt(balance);
    }

    static void register(HotLoveServer server) {
        NimCloud.reset();
        openedChats.clear();
        assists.clear();
        assistRequests.clear();
        singles.clear();
        applies.clear();

        // A user may write to another unless the other has blocked the user on the IM service.
        server.on(ApiUrls.ABLE_CHAT, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account opposite = existing(require(params, "oppositeId"));
            if (NimCloud.isInBlackList(opposite.accid, me.accid)) {
                throw new HotLoveServer.Refused("对方已拒绝和你聊天");
            }
            return null;
        });

        // Notes the chat as opened; says whether it is the first time.
        server.on(ApiUrls.CHECK_CHAT_TIP, params -> {
            Accounts.Account me = Accounts.current(params);
            boolean first = openedChats.computeIfAbsent(me.accid, k -> ConcurrentHashMap.newKeySet())
                    .add(require(params, "opAccid"));
            return first ? 1 : 0;
        });

        // A single asks the matchmaker of a liked user to introduce them: the matchmaker hears it.
        server.on(ApiUrls.WANT_CHAT, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account opposite = existing(require(params, "oppositeId"));
            Accounts.Account matcher = existing(require(params, "matcherId"));
            NimCloud.sendText(me.accid, matcher.accid, "我想认识你的单身 " + nick(opposite));
            return null;
        });

        server.on(ApiUrls.APPLY_ASSIST, params -> {
            Accounts.Account me = caller(params, "userAccid");
            String helper = require(params, "opAccid");
            if (helper.equals(me.accid)) {
                throw new HotLoveServer.Refused("不能申请自己");
            }
            assistRequests.put(me.accid, helper);
            return null;
        });

        // The helper answers a request: type 1 takes it on, any other declines it.
        server.on(ApiUrls.CONFIRM_ASSIST, params -> {
            Accounts.Account me = caller(params, "userAccid");
            String user = require(params, "opAccid");
            if (!assistRequests.remove(user, me.accid)) {
                throw new HotLoveServer.Refused("没有待确认的助聊申请");
            }
            if ("1".equals(params.get("type"))) {
                assists.put(user, me.accid);
            }
            return null;
        });

        // 1 when opAccid is the user's helper, else 0.
        server.on(ApiUrls.IS_ASSIST, params -> {
            Accounts.Account me = caller(params, "userAccid");
            return require(params, "opAccid").equals(assists.get(me.accid)) ? 1 : 0;
        });

        server.on(ApiUrls.CANCEL_ASSIST, params -> {
            Accounts.Account me = caller(params, "userAccid");
            if (assists.remove(me.accid) == null) {
                throw new HotLoveServer.Refused("你还没有助聊专员");
            }
            return null;
        });

        // The latest messages of the chat with toAccid go to the user's helper as one message.
        server.on(ApiUrls.TRANSFER_MSG, params -> {
            Accounts.Account me = caller(params, "fromAccid");
            String other = require(params, "toAccid");
            String helper = assists.get(me.accid);
            if (helper == null) {
                throw new HotLoveServer.Refused("你还没有助聊专员");
            }
            List<IMMessage> history = NimCloud.history(me.accid, other, SessionTypeEnum.P2P, TRANSFER_COUNT);
            if (history.isEmpty()) {
                throw new HotLoveServer.Refused("没有可以转发的聊天记录");
            }
            StringBuilder text = new StringBuilder("聊天记录 (" + other + "):");
            for (IMMessage message : history) {
                text.append('\n').append(message.getFromAccount()).append(": ").append(message.getContent());
            }
            NimCloud.sendText(me.accid, helper, text.toString());
            return history.size();
        });

        // The singles of a matchmaker of the sex asked for, a page at a time.
        server.on(ApiUrls.LIST_MATCHER_SINGLE_PHOTO, params -> {
            Accounts.Account matcher = existing(require(params, "oppositeId"));
            String sex = params.get("sex");
            int page = Integer.parseInt(params.getOrDefault("pageNum", "1"));
            int size = Integer.parseInt(params.getOrDefault("pageSize", "20"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : singles.getOrDefault(matcher.id, new ArrayList<>())) {
                Accounts.Account single = Accounts.byId(id);
                if (single != null && (sex == null || sex.equals(single.fields.get("sex")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", single.id);
                    row.put("user_nick", nick(single));
                    row.put("user_photo", single.fields.getOrDefault("user_photo", ""));
                    rows.add(row);
                }
            }
            int from = Math.min(rows.size(), (page - 1) * size);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        });

        // A single pays candies to meet one of the matchmaker's singles in a group chat.
        server.on(ApiUrls.WANT_TO_CHAT, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account single = existing(require(params, "oppositeId"));
            Accounts.Account matcher = existing(require(params, "matcherId"));
            if (!singles.getOrDefault(matcher.id, new ArrayList<>()).contains(single.id)) {
                throw new HotLoveServer.Refused("该单身不在媒婆的单身团");
            }
            int count = Integer.parseInt(require(params, "count"));
            synchronized (me) {
                if (balance(me) < count) {
                    throw new HotLoveServer.Refused("宝媒糖不足");
                }
                me.fields.put("balance", String.valueOf(balance(me) - count));
            }
            String id = String.valueOf(nextApply.getAndIncrement());
            applies.put(id, new Apply(id, me.id, single.id, matcher.id, count, require(params, "word")));
            NimCloud.sendText(me.accid, matcher.accid, params.get("word"));
            return id;
        });

        // The matchmaker makes the group chat of a paid request: the matchmaker, the applicant
        // and the single.
        server.on(ApiUrls.CREATE_TEAM, params -> {
            Accounts.Account me = Accounts.current(params);
            Apply apply = applies.get(require(params, "applyId"));
            if (apply == null || !apply.matcherId.equals(me.id)) {
                throw new HotLoveServer.Refused("没有这个建群申请");
            }
            if (apply.teamId != null) {
                throw new HotLoveServer.Refused("群聊已创建");
            }
            Accounts.Account applicant = Accounts.byId(apply.applicantId);
            Accounts.Account single = Accounts.byId(apply.singleId);
            apply.teamId = NimCloud.createTeam(me.accid, nick(applicant) + "、" + nick(single),
                    params.get("icon"), Arrays.asList(me.accid, applicant.accid, single.accid));
            return apply.teamId;
        });

        // Its owner dismisses the group; any other member leaves it.
        server.on(ApiUrls.DELETE_TEAM, params -> {
            Accounts.Account me = caller(params, "accid");
            String tid = require(params, "tid");
            if (!NimCloud.dismissTeam(tid, me.accid) && !NimCloud.leaveTeam(tid, me.accid)) {
                throw new HotLoveServer.Refused("你不在这个群聊里");
            }
            return null;
        });
    }

    /** The caller, who must be the account the request names under that parameter. */
    private static Accounts.Account caller(Map<String, String> params, String accidParam) {
        Accounts.Account me = Accounts.current(params);
        if (!me.accid.equals(require(params, accidParam))) {
            throw new HotLoveServer.Refused("账号不符");
        }
        return me;
    }

    private static Accounts.Account existing(String id) {
        Accounts.Account account = Accounts.byId(id);
        if (account == null) {
            throw new HotLoveServer.Refused("用户不存在");
        }
        return account;
    }

    private static String nick(Accounts.Account account) {
        return account.fields.getOrDefault("user_nick", account.id);
    }

    /** The ids of a matchmaker's singles: the list itself (synchronized on), kept in order of joining. */
    static List<String> singlesOf(String matcherId) {
        return singles.computeIfAbsent(matcherId, k -> new ArrayList<>());
    }

    /** The paid requests to meet a single, oldest first. */
    static List<Apply> applies() {
        List<Apply> list = new ArrayList<>(applies.values());
        list.sort((a, b) -> Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id)));
        return list;
    }
}
