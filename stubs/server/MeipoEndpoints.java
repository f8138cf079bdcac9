// Stand-in for the app's server, which can't be had: the matchmaker's side (HotLoveApi's meipo requests).
package server;

import static server.HotLoveServer.require;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.welnolix.android.ApiUrls;

/**
 * A matchmaker's state, kept in memory by user id: the matchmaker's own data (name, photo, trade,
 * introduction, place; the account's fields mark the role, "user_role" 1, the registration,
 * "meipo_name", and the contacts step, "contacts_synced", as the role switch reads them), the
 * words written about each single, the singles removed for good, and the settlements paid out.
 * The singles themselves are MessageEndpoints' (a single joins a matchmaker's list there), and so
 * are the paid requests to meet a single (MessageEndpoints' applies): each is a heart the single
 * received and the matchmaker's earning (one candy one yuan); once the matchmaker made its group
 * chat the two are in contact, a couple the matchmaker brought together. Sexes are those of the
 * sign-up: "1" men, "2" women. Lists are answered in pages of PAGE_SIZE, newest first.
 */
public final class MeipoEndpoints {
    static final int PAGE_SIZE = 20;
    /** What a candy earns the matchmaker, in fen. */
    static final int FEN_PER_CANDY = 100;

    /** A matchmaker's own data. */
    static final class Matcher {
        volatile String name;
        /** The photo's URL. */
        volatile String photo;
        volatile String job;
        volatile String intro;
        volatile String location;
    }

    /** Earnings paid out to a matchmaker. */
    static final class Settlement {
        final int fen;
        final long time = System.currentTimeMillis() / 1000;

        Settlement(int fen) {
            this.fen = fen;
        }
    }

    static final Map<String, Matcher> matchers = new ConcurrentHashMap<>();
    /** matchmaker's id -> single's id -> the matchmaker's words about the single. */
    private static final Map<String, Map<String, String>> talks = new ConcurrentHashMap<>();
    /** matchmaker's id -> the singles removed for good. */
    private static final Map<String, Set<String>> banned = new ConcurrentHashMap<>();
    private static final Map<String, List<Settlement>> settlements = new ConcurrentHashMap<>();
    private static String baseUrl;

    private MeipoEndpoints() {
    }

    /** The user is a matchmaker with this data (photo a URL); the account's role is the matchmaker's. */
    static void becomeMatcher(Accounts.Account account, String name, String photo, String job, String intro, String location) {
        Matcher matcher = new Matcher();
        matcher.name = name;
        matcher.photo = photo;
        matcher.job = job;
        matcher.intro = intro;
        matcher.location = location;
        matchers.put(account.id, matcher);
        // the role switch (MatchEndpoints) and the bind (RegisterEndpoints) each read their own names
        account.fields.put("meipo_name", name);
        account.fields.put("matcher", "1");
        account.fields.put("user_role", "1");
        account.fields.put("role", "1");
    }

    /** True when the matchmaker removed the single for good. */
    static boolean isBanned(String matcherId, String singleId) {
        return banned.getOrDefault(matcherId, Collections.<String>emptySet()).contains(singleId);
    }

    /**
     * Pays the matchmaker's balance out (the operator does it when the matchmaker asks through
     * the official account); refused when there is nothing to pay.
     */
    public static synchronized void settle(String matcherId) {
        int balance = balance(matcherId);
        if (balance <= 0) {
            throw new IllegalStateException("nothing to settle for " + matcherId);
        }
        settlements.computeIfAbsent(matcherId, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new Settlement(balance));
    }

    static void register(HotLoveServer server) {
        matchers.clear();
        talks.clear();
        banned.clear();
        settlements.clear();
        baseUrl = server.baseUrl();

        // A matchmaker's page: the matchmaker, the counts, and whether the caller follows (notice).
        server.on(ApiUrls.MEIPO_HOME_INFO, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account account = Accounts.byId(require(params, "oppositeId"));
            Matcher matcher = account == null ? null : matchers.get(account.id);
            if (matcher == null) {
                throw new HotLoveServer.Refused("媒婆不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", account.id);
            data.put("user_nick", matcher.name);
            data.put("user_photo", matcher.photo);
            data.put("nete_account", account.accid);
            data.put("intro", matcher.intro);
            Map<String, Object> counts = sexCounts(account.id);
            data.put("total_count", counts.get("total"));
            data.put("match_count", String.valueOf(couples(account.id).size()));
            data.put("fans_count", String.valueOf(PersionalEndpoints.followers(account.id).size()));
            data.put("female_count", counts.get("female_count"));
            data.put("male_count", counts.get("male_count"));
            data.put("notice", PersionalEndpoints.followers(account.id).contains(me.id) ? "1" : "0");
            return data;
        });

        // A matchmaker's singles of one sex ("gender"), with the matchmaker's words about each.
        server.on(ApiUrls.MEIPO_HOME_LIST, params -> {
            String matcherId = require(params, "oppositeId");
            String sex = require(params, "gender");
            List<Object> rows = new ArrayList<>();
            for (Accounts.Account single : singles(matcherId)) {
                if (sex.equals(single.fields.get("sex"))) {
                    Map<String, Object> row = person(single);
                    row.put("desc", talks.getOrDefault(matcherId, Collections.<String, String>emptyMap()).get(single.id));
                    rows.add(0, row);
                }
            }
            return page(rows, params);
        });

        // Becoming a matchmaker: the matchmaker's data; the account's role is the matchmaker's.
        server.on(ApiUrls.MEIPO_REGISTER, params -> {
            Accounts.Account me = Accounts.current(params);
            if (matchers.containsKey(me.id)) {
                throw new HotLoveServer.Refused("你已经是媒婆了");
            }
            becomeMatcher(me, require(params, "name"), url(require(params, "photo")), require(params, "job"),
                    require(params, "jobDes"), "");
            return registered(me);
        });

        // Going on without importing the contacts: the contacts step is done (as an import does).
        server.on(ApiUrls.MEIPO_SKIP_CONTACTS, params -> {
            Accounts.Account me = Accounts.current(params);
            matcher(me);
            me.fields.put("contacts_synced", "1");
            return null;
        });

        server.on(ApiUrls.MEIPO_USER_INFO, params -> {
            Matcher matcher = matcher(Accounts.current(params));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_nick", matcher.name);
            data.put("user_photo", matcher.photo);
            data.put("location", matcher.location);
            data.put("vocation", matcher.job);
            data.put("intro", matcher.intro);
            return data;
        });
        // Only the fields sent change; an empty one is refused.
        server.on(ApiUrls.MEIPO_UPDATE_USER_INFO, params -> {
            Matcher matcher = matcher(Accounts.current(params));
            String[][] names = {{"userNick", "name"}, {"userPhoto", "photo"}, {"location", "location"},
                    {"vocation", "job"}};
            for (String[] name : names) {
                if (params.containsKey(name[0])) {
                    require(params, name[0]);
                }
            }
            for (String[] name : names) {
                String value = params.get(name[0]);
                if (value == null) {
                    continue;
                }
                switch (name[1]) {
                    case "name": matcher.name = value; break;
                    case "photo": matcher.photo = url(value); break;
                    case "location": matcher.location = value; break;
                    default: matcher.job = value;
                }
            }
            return null;
        });
        server.on(ApiUrls.MEIPO_SAVE_AVATAR, params -> {
            matcher(Accounts.current(params)).photo = url(require(params, "userPhoto"));
            return null;
        });

        // The caller's "me" as a matchmaker: book 1 once the contacts are imported, else 2.
        server.on(ApiUrls.MEIPO_PERSONAL_INFO, params -> {
            Accounts.Account me = Accounts.current(params);
            Matcher matcher = matcher(me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_nick_new", matcher.name);
            data.put("user_photo_new", matcher.photo);
            data.put("user_nick", nick(me));
            data.put("user_photo", photo(me));
            data.put("balance", String.valueOf(balance(me.id)));
            data.put("match_count", String.valueOf(couples(me.id).size()));
            data.put("fans_count", String.valueOf(PersionalEndpoints.followers(me.id).size()));
            data.put("book", book(me));
            return data;
        });

        // The users who follow the caller.
        server.on(ApiUrls.MEIPO_FANS_LIST, params -> {
            List<Object> rows = new ArrayList<>();
            for (String id : PersionalEndpoints.followers(Accounts.current(params).id)) {
                rows.add(0, person(Accounts.byId(id)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", String.valueOf(rows.size()));
            data.put("list", page(rows, params));
            return data;
        });

        server.on(ApiUrls.MEIPO_FRIEND_TYPE, params -> book(Accounts.current(params)));
        // The matchmakers whose phone is among the caller's imported contacts.
        server.on(ApiUrls.MEIPO_FRIEND_LIST, params -> {
            Accounts.Account me = Accounts.current(params);
            Set<String> phones = ConcurrentHashMap.newKeySet();
            for (String phone : PersionalEndpoints.contactPhones(me.id)) {
                phones.add(lastDigits(phone));
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Matcher> entry : matchers.entrySet()) {
                Accounts.Account account = Accounts.byId(entry.getKey());
                if (account != null && account != me && phones.contains(lastDigits(account.cellphone))) {
                    Map<String, Object> row = person(account);
                    row.put("user_nick", entry.getValue().name);
                    row.put("user_photo", entry.getValue().photo);
                    row.put("vocation", entry.getValue().job);
                    row.put("comments", entry.getValue().intro);
                    rows.add(row);
                }
            }
            return page(rows, params);
        });

        // The caller's singles of one sex ("type"), with their hearts, contacts and the words.
        server.on(ApiUrls.MEIPO_SIGEN_LIST, params -> {
            Accounts.Account me = Accounts.current(params);
            String sex = require(params, "type");
            List<Object> rows = new ArrayList<>();
            for (Accounts.Account single : singles(me.id)) {
                if (sex.equals(single.fields.get("sex"))) {
                    Map<String, Object> row = person(single);
                    row.put("fans_count", String.valueOf(hearts(single.id, false).size()));
                    row.put("match_count", String.valueOf(hearts(single.id, true).size()));
                    row.put("description", talks.getOrDefault(me.id, Collections.<String, String>emptyMap()).get(single.id));
                    rows.add(0, row);
                }
            }
            return page(rows, params);
        });

        server.on(ApiUrls.MEIPO_SEX_COUNT, params -> {
            Map<String, Object> counts = sexCounts(Accounts.current(params).id);
            counts.remove("total");
            return counts;
        });

        // opear 1 removes the single, 2 removes the single for good (no joining again).
        server.on(ApiUrls.MEIPO_REMOVE_SIGEN, params -> {
            Accounts.Account me = Accounts.current(params);
            String single = require(params, "userId");
            String opear = require(params, "opear");
            if (!"1".equals(opear) && !"2".equals(opear)) {
                throw new HotLoveServer.Refused("未知的操作");
            }
            List<String> list = MessageEndpoints.singlesOf(me.id);
            synchronized (list) {
                if (!list.remove(single)) {
                    throw new HotLoveServer.Refused("TA不在你的单身团");
                }
            }
            if ("2".equals(opear)) {
                banned.computeIfAbsent(me.id, k -> ConcurrentHashMap.newKeySet()).add(single);
            }
            return null;
        });

        server.on(ApiUrls.MEIPO_GET_TALK, params -> talks.getOrDefault(Accounts.current(params).id,
                Collections.<String, String>emptyMap()).get(require(params, "oppositeId")));
        server.on(ApiUrls.MEIPO_SAVE_TALK, params -> {
            Accounts.Account me = Accounts.current(params);
            String single = require(params, "oppositeId");
            if (!MessageEndpoints.singlesOf(me.id).contains(single)) {
                throw new HotLoveServer.Refused("TA不在你的单身团");
            }
            talks.computeIfAbsent(me.id, k -> new ConcurrentHashMap<>()).put(single, require(params, "content"));
            return null;
        });

        // Who sent the single a heart, and who was put in contact with the single.
        server.on(ApiUrls.MEIPO_RECEIVED_LIST, params -> page(contacts(require(params, "oppositeId"), false), params));
        server.on(ApiUrls.MEIPO_CONTACTED_LIST, params -> page(contacts(require(params, "oppositeId"), true), params));

        // The news of the caller's singles: a heart one received, or a contact made.
        server.on(ApiUrls.MEIPO_SIGEN_DYNAMIC, params -> {
            Accounts.Account me = Accounts.current(params);
            List<Object> rows = new ArrayList<>();
            for (MessageEndpoints.Apply apply : MessageEndpoints.applies()) {
                if (!apply.matcherId.equals(me.id)) {
                    continue;
                }
                Accounts.Account from = Accounts.byId(apply.applicantId);
                Accounts.Account to = Accounts.byId(apply.singleId);
                boolean contacted = apply.teamId != null;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", contacted ? "2" : "1");
                row.put("title", contacted
                        ? String.format("<b>%s</b> 和 <b>%s</b> 已经联系上了", nick(from), nick(to))
                        : String.format("<b>%s</b> 对你的单身 <b>%s</b> 心动了", nick(from), nick(to)));
                row.put("comments", apply.word);
                row.put("create_time", String.valueOf(apply.time));
                row.put("from_id", from.id);
                row.put("from_nete", from.accid);
                row.put("from_photo", photo(from));
                row.put("to_id", to.id);
                row.put("to_nete", to.accid);
                row.put("to_photo", photo(to));
                rows.add(0, row);
            }
            return page(rows, params);
        });

        // The couples the caller brought together.
        server.on(ApiUrls.MEIPO_HAND_LIST, params -> {
            List<Object> rows = new ArrayList<>();
            for (MessageEndpoints.Apply apply : couples(Accounts.current(params).id)) {
                Accounts.Account from = Accounts.byId(apply.applicantId);
                Accounts.Account to = Accounts.byId(apply.singleId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("from_nick", nick(from));
                row.put("from_photo", photo(from));
                row.put("to_nick", nick(to));
                row.put("to_photo", photo(to));
                row.put("create_time", String.valueOf(apply.time));
                rows.add(0, row);
            }
            return page(rows, params);
        });

        // The balance (earned and not yet paid out) and all that was earned, in fen.
        server.on(ApiUrls.MEIPO_PROFIT_INFO, params -> {
            String me = Accounts.current(params).id;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", balance(me));
            data.put("earning", earning(me));
            return data;
        });
        server.on(ApiUrls.MEIPO_PROFIT_LIST, params -> {
            String me = Accounts.current(params).id;
            List<Object> rows = new ArrayList<>();
            for (MessageEndpoints.Apply apply : MessageEndpoints.applies()) {
                if (apply.matcherId.equals(me)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("comments", String.format("%s 为认识 %s 送出%d颗宝媒糖，收益%s元",
                            nick(Accounts.byId(apply.applicantId)), nick(Accounts.byId(apply.singleId)),
                            apply.count, yuan(apply.count * FEN_PER_CANDY)));
                    row.put("create_time", String.valueOf(apply.time));
                    rows.add(0, row);
                }
            }
            return page(rows, params);
        });
        server.on(ApiUrls.MEIPO_SETTLEMENT_LIST, params -> {
            List<Object> rows = new ArrayList<>();
            for (Settlement settlement : new ArrayList<>(settlements.getOrDefault(Accounts.current(params).id,
                    Collections.<Settlement>emptyList()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", "收益结算");
                row.put("create_time", String.valueOf(settlement.time));
                row.put("money", String.valueOf(settlement.fen));
                rows.add(0, row);
            }
            return page(rows, params);
        });
    }

    // ---- the parts ----

    /**
     * The answer to a registration, as to a role switch: the user's data in the older screens'
     * names, and resultCode 2 while the contacts step is to come, else 3.
     */
    private static Object registered(Accounts.Account account) {
        MessageEndpoints.registerIm(account);
        return new HotLoveServer.Answer(RegisterEndpoints.data(account)).with("resultCode", account.fields.get("contacts_synced") == null ? 2 : 3);
    }

    /** The caller's matchmaker data; refused for a user who is no matchmaker. */
    private static Matcher matcher(Accounts.Account account) {
        Matcher matcher = matchers.get(account.id);
        if (matcher == null) {
            throw new HotLoveServer.Refused("你还不是媒婆");
        }
        return matcher;
    }

    /** 1 once the user imported the contacts, else 2. */
    private static int book(Accounts.Account account) {
        return "1".equals(account.fields.get("book")) ? 1 : 2;
    }

    /** The last 11 digits of a phone number, as the contacts and the accounts may write it. */
    private static String lastDigits(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    /** The singles of a matchmaker, in order of joining. */
    static List<Accounts.Account> singles(String matcherId) {
        List<String> ids = MessageEndpoints.singlesOf(matcherId);
        List<Accounts.Account> singles = new ArrayList<>();
        synchronized (ids) {
            for (String id : ids) {
                Accounts.Account single = Accounts.byId(id);
                if (single != null) {
                    singles.add(single);
                }
            }
        }
        return singles;
    }

    /** How many singles of each sex the matchmaker has, and in all. */
    static Map<String, Object> sexCounts(String matcherId) {
        int female = 0;
        int male = 0;
        for (Accounts.Account single : singles(matcherId)) {
            if ("2".equals(single.fields.get("sex"))) {
                female++;
            } else if ("1".equals(single.fields.get("sex"))) {
                male++;
            }
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("female_count", String.valueOf(female));
        counts.put("male_count", String.valueOf(male));
        counts.put("total", String.valueOf(female + male));
        return counts;
    }

    /** The paid requests to meet the single; with contacted, those that led to a group chat. */
    static List<MessageEndpoints.Apply> hearts(String singleId, boolean contacted) {
        List<MessageEndpoints.Apply> hearts = new ArrayList<>();
        for (MessageEndpoints.Apply apply : MessageEndpoints.applies()) {
            if (apply.singleId.equals(singleId) && (!contacted || apply.teamId != null)) {
                hearts.add(apply);
            }
        }
        return hearts;
    }

    /** The requests to meet the matchmaker's singles that led to a group chat. */
    static List<MessageEndpoints.Apply> couples(String matcherId) {
        List<MessageEndpoints.Apply> couples = new ArrayList<>();
        for (MessageEndpoints.Apply apply : MessageEndpoints.applies()) {
            if (apply.matcherId.equals(matcherId) && apply.teamId != null) {
                couples.add(apply);
            }
        }
        return couples;
    }

    /** The people behind the single's hearts (or contacts), newest first, with their words. */
    private static List<Object> contacts(String singleId, boolean contacted) {
        List<Object> rows = new ArrayList<>();
        for (MessageEndpoints.Apply apply : hearts(singleId, contacted)) {
            Map<String, Object> row = person(Accounts.byId(apply.applicantId));
            row.put("desc", apply.word);
            rows.add(0, row);
        }
        return rows;
    }

    static int earning(String matcherId) {
        int fen = 0;
        for (MessageEndpoints.Apply apply : MessageEndpoints.applies()) {
            if (apply.matcherId.equals(matcherId)) {
                fen += apply.count * FEN_PER_CANDY;
            }
        }
        return fen;
    }

    static int balance(String matcherId) {
        int fen = earning(matcherId);
        for (Settlement settlement : new ArrayList<>(settlements.getOrDefault(matcherId, Collections.<Settlement>emptyList()))) {
            fen -= settlement.fen;
        }
        return fen;
    }

    private static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    /** A user as the lists show one. */
    static Map<String, Object> person(Accounts.Account account) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", account.id);
        row.put("user_nick", nick(account));
        row.put("user_photo", photo(account));
        row.put("nete_account", account.accid);
        return row;
    }

    static String nick(Accounts.Account account) {
        return account.fields.getOrDefault("user_nick", account.id);
    }

    static String photo(Accounts.Account account) {
        return account.fields.getOrDefault("user_photo", "");
    }

    /** The URL of an uploaded image from its upload key ("image/x.jpg"). */
    static String url(String key) {
        return key.startsWith("http") ? key : baseUrl + ApiUrls.MEDIA + key.substring(key.lastIndexOf('/') + 1);
    }

    /** The rows of the page asked for ("page", from 1). */
    static List<Object> page(List<Object> rows, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }
}
