// Stand-in for the app's server, which can't be had: the single's hub (profile, candy account,
// likes and fans lists, follows, profile data, the video check, phone change, contacts).
package server;

import static server.HotLoveServer.require;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.welnolix.android.ApiUrls;

/**
 * The hub's state, kept in memory by user id: candy records (the balance is the account's
 * "balance" field, which MessageEndpoints spends), recharge orders
 * (unpaid until paid through payOrder, as the WeChat pay notice would), the lists of likes, fans
 * and mutual likes (over ProfileEndpoints' likes), follows of matchmakers, the profile fields (in
 * the account's field map), the profile video and its audit, and the imported contacts. Lists are
 * answered in pages of PAGE_SIZE.
 */
public final class PersionalEndpoints {
    static final int PAGE_SIZE = 10;

    /**
     * The profile fields the data screen edits, each kept in the account's field of the same name
     * except the nick and photo, kept as "user_nick" and "user_photo" as the other areas do.
     */
    static final String[] PROFILE_FIELDS = {"user_nick_new", "user_photo_new", "birth", "constellation", "stature",
            "weight", "degree", "duty", "income", "income_show", "location", "house", "car", "job", "school", "family",
            "hometown", "drink", "cigarette", "religion", "dietary_habit", "rest_habit", "satisfy_part", "inner_word",
            "hobby", "age_condition", "stature_condition", "income_condition", "degree_condition",
            "appreciate_condition", "unbear_condition"};

    /** The candy products of the account screen: product id to candies (a candy costs 1 yuan). */
    static final Map<String, Integer> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("fa98c29fed7c81cd07f4", 6);
        PRODUCTS.put("3435dcd76f82de422072", 30);
        PRODUCTS.put("d5c5d7212e80b6483cf1", 68);
        PRODUCTS.put("a58509850935f6966c1b", 128);
        PRODUCTS.put("d87a32b5234f925dc9dd", 328);
    }

    /** A recharge order; the prepay id is its id. */
    static final class Order {
        final String prepayId;
        final String userId;
        final int candies;
        boolean paid;

        Order(String prepayId, String userId, int candies) {
            this.prepayId = prepayId;
            this.userId = userId;
            this.candies = candies;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Who follows which matchmakers. */
    private static final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private static final Map<String, String> contacts = new ConcurrentHashMap<>();
    private static String baseUrl;

    private PersionalEndpoints() {
    }

    static void register(HotLoveServer server) {
        records.clear();
        orders.clear();
        follows.clear();
        contacts.clear();
        baseUrl = server.baseUrl();

        server.on(ApiUrls.PERSONAL_INFO, params -> personalInfo(Accounts.current(params)));
        server.on(ApiUrls.UPDATE_PROFILE, params -> saveFields(Accounts.current(params), params));
        server.on(ApiUrls.UPDATE_USER_DATA, params -> {
            Accounts.Account me = Accounts.current(params);
            String imageIds = params.get("imageId");
            if (imageIds != null) {
                List<String> images = images(me);
                for (String key : imageIds.split(",")) {
                    if (!key.trim().isEmpty()) {
                        images.add(url(key.trim()));
                    }
                }
                me.fields.put("images", String.join(",", images));
            }
            return saveFields(me, params);
        });
        server.on(ApiUrls.PERFECT_DATA, params -> perfectData(Accounts.current(params)));
        server.on(ApiUrls.SAVE_SPECIALTY, params -> put(Accounts.current(params), "hobby", require(params, "hobby")));
        server.on(ApiUrls.SAVE_MONOLOGUE, params -> put(Accounts.current(params), "inner_word", require(params, "inner_word")));
        server.on(ApiUrls.SAVE_IDENTITY_INTRO, params -> put(Accounts.current(params), "introduce", require(params, "introduce")));

        server.on(ApiUrls.CANDY_BALANCE, params -> balance(Accounts.current(params).id));
        server.on(ApiUrls.CANDY_RECORDS, params -> page(records.getOrDefault(Accounts.current(params).id,
                Collections.<Map<String, Object>>emptyList()), params));
        server.on(ApiUrls.CANDY_ORDER, params -> {
            Accounts.Account me = Accounts.current(params);
            Integer candies = PRODUCTS.get(require(params, "productId"));
            if (candies == null) {
                throw new HotLoveServer.Refused("商品不存在");
            }
            // The prepay id is made up locally from a random number, whereas WeChat Pay issues the
            // prepay id when an order is placed with it, so this id is known only to this stub.
            Order order = new Order("wx" + Long.toHexString(RANDOM.nextLong()), me.id, candies);
            orders.put(order.prepayId, order);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", "wxhotlove");
            pay.put("partnerid", "1900000109");
            pay.put("prepayid", order.prepayId);
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(RANDOM.nextLong()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only a hex string hash of the prepay id and nonce, not a WeChat Pay
            // signature over the payment fields, so the WeChat client would reject it.
            pay.put("sign", Integer.toHexString((order.prepayId + pay.get("noncestr")).hashCode()).toUpperCase(Locale.ROOT));
            return pay;
        });

        server.on(ApiUrls.LIKE_LIST, params -> page(people(liked(Accounts.current(params).id), true), params));
        server.on(ApiUrls.FANS_LIST, params -> page(people(fans(Accounts.current(params).id), false), params));
        server.on(ApiUrls.MUTUAL_LIKE_LIST, params -> {
            String me = Accounts.current(params).id;
            List<String> mutual = fans(me);
            mutual.retainAll(liked(me));
            return page(people(mutual, false), params);
        });

        server.on(ApiUrls.MEIPO_FOLLOW, params -> {
            Accounts.Account me = Accounts.current(params);
            follows.computeIfAbsent(me.id, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(other(me, params).id);
            return null;
        });
        server.on(ApiUrls.MEIPO_CANCEL_FOLLOW, params -> {
            follows.getOrDefault(Accounts.current(params).id, Collections.<String>emptySet()).remove(require(params, "oppositeId"));
            return null;
        });
        server.on(ApiUrls.CARE_MEIPO_LIST, params -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : new ArrayList<>(follows.getOrDefault(Accounts.current(params).id, Collections.<String>emptySet()))) {
                Map<String, Object> item = person(Accounts.byId(id));
                item.put("vocation", Accounts.byId(id).fields.get("job"));
                item.put("like", "1");
                list.add(item);
            }
            return page(list, params);
        });

        server.on(ApiUrls.VIDEO_AUDIT_INFO, params -> {
            Accounts.Account me = Accounts.current(params);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("video_audit_status", Integer.parseInt(me.fields.getOrDefault("video_audit_status", "0")));
            info.put("video_audit_url", me.fields.getOrDefault("video_audit_url", ""));
            info.put("video_first_frame", me.fields.getOrDefault("video_first_frame", ""));
            return info;
        });
        // A video handed in waits for the audit (2); its frame is optional.
        server.on(ApiUrls.SAVE_VIDEO_AUDIT, params -> {
            Accounts.Account me = Accounts.current(params);
            me.fields.put("video_audit_url", url(require(params, "video")));
            String frame = params.get("frame");
            me.fields.put("video_first_frame", frame == null || frame.isEmpty() ? "" : url(frame));
            me.fields.put("video_audit_status", "2");
            return null;
        });

        // The code must be the last one sent to the caller's own phone.
        server.on(ApiUrls.VERIFY_CODE, params -> {
            Accounts.Account me = Accounts.current(params);
            if (!me.cellphone.equals(require(params, "cellphone"))) {
                throw new HotLoveServer.Refused("手机号不是当前账号的");
            }
            Accounts.useCode(me.cellphone, params.get("verifyCode"));
            return null;
        });
        server.on(ApiUrls.CHANGE_PHONE, params -> {
            Accounts.Account me = Accounts.current(params);
            if (!me.cellphone.equals(require(params, "oldCellphone"))) {
                throw new HotLoveServer.Refused("手机号不是当前账号的");
            }
            String cellphone = require(params, "cellphone");
            if (Accounts.byPhone(cellphone) != null) {
                throw new HotLoveServer.Refused("该手机号已注册");
            }
            Accounts.useCode(cellphone, params.get("verifyCode"));
            Accounts.changePhone(me, cellphone);
            return null;
        });

        server.on(ApiUrls.SYNC_CONTACTS, params -> {
            Accounts.Account me = Accounts.current(params);
            contacts.put(me.id, require(params, "contacts"));
            me.fields.put("book", "1");
            // for a matchmaker, the contacts step of the sign-up is done (MatchEndpoints' role switch)
            me.fields.put("contacts_synced", "1");
            return null;
        });
    }

    /** Marks a recharge order paid (the WeChat pay notice) and adds its candies; once only. */
    public static synchronized void payOrder(String prepayId) {
        Order order = orders.get(prepayId);
        if (order == null || order.paid) {
            throw new IllegalStateException("no unpaid order " + prepayId);
        }
        order.paid = true;
        Accounts.Account account = Accounts.byId(order.userId);
        synchronized (account) {
            account.fields.put("balance", String.valueOf(balance(order.userId) + order.candies));
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("record_type", "充值");
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        record.put("quantity", "+" + order.candies);
        record.put("comments", "微信支付充值" + order.candies + "宝媒糖");
        record.put("photo", "");
        records.computeIfAbsent(order.userId, k -> Collections.synchronizedList(new ArrayList<>())).add(0, record);
    }

    /** The recharge orders of a user, paid or not, oldest first. */
    public static List<String> orders(String userId) {
        List<String> ids = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(userId)) {
                ids.add(order.prepayId);
            }
        }
        return ids;
    }

    /** Whether the user follows the matchmaker. */
    public static boolean follows(String userId, String matcherId) {
        return follows.getOrDefault(userId, Collections.<String>emptySet()).contains(matcherId);
    }

    public static int balance(String userId) {
        return Integer.parseInt(Accounts.byId(userId).fields.getOrDefault("balance", "0"));
    }

    private static Map<String, Object> personalInfo(Accounts.Account me) {
        Map<String, Object> data = new LinkedHashMap<>();
        String photo = me.fields.get("user_photo");
        Accounts.Account matcher = Accounts.byId(me.fields.getOrDefault("matcher_id", ""));
        if (photo == null || photo.isEmpty()) {
            data.put("title", "上传真实头像，更容易获得青睐");
            data.put("type", 1);
        } else if (matcher == null) {
            data.put("title", "你还没有媒婆，快去找一个吧");
            data.put("type", 2);
        }
        data.put("matcher_role", Integer.parseInt(me.fields.getOrDefault("matcher_role", "0")));
        data.put("user_nick_new", me.fields.get("user_nick"));
        data.put("user_photo_new", photo == null ? null : url(photo));
        data.put("user_nick", me.fields.get("user_nick"));
        data.put("user_photo", photo == null ? null : url(photo));
        data.put("proportion", proportion(me));
        List<String> fans = fans(me.id);
        List<String> liked = liked(me.id);
        data.put("fans_count", String.valueOf(fans.size()));
        data.put("like_count", String.valueOf(liked.size()));
        fans.retainAll(liked);
        data.put("mutual_like_count", String.valueOf(fans.size()));
        data.put("question", Integer.parseInt(me.fields.getOrDefault("question", "0")));
        data.put("remain_question", me.fields.getOrDefault("remain_question", "0"));
        data.put("is_complete", Integer.parseInt(me.fields.getOrDefault("is_complete", "0")));
        if (matcher != null) {
            Map<String, Object> m = person(matcher);
            m.put("vocation", matcher.fields.get("job"));
            data.put("matcher", m);
        }
        data.put("book", Integer.parseInt(me.fields.getOrDefault("book", "2")));
        return data;
    }

    private static Map<String, Object> perfectData(Accounts.Account me) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String field : PROFILE_FIELDS) {
            data.put(field, me.fields.getOrDefault(fieldName(field), ""));
        }
        String photo = me.fields.get("user_photo");
        data.put("user_photo_new", photo == null ? "" : url(photo));
        data.put("proportion", proportion(me));
        List<Map<String, Object>> image = new ArrayList<>();
        for (String url : images(me)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("image_id", url.substring(url.lastIndexOf('/') + 1));
            item.put("image_url", url);
            item.put("type", 1);
            image.add(item);
        }
        data.put("image", image);
        return data;
    }

    private static Object saveFields(Accounts.Account me, Map<String, String> params) {
        for (String field : PROFILE_FIELDS) {
            String value = params.get(field);
            if (value != null) {
                me.fields.put(fieldName(field), value);
            }
        }
        MessageEndpoints.registerIm(me);
        return null;
    }

    /** The account's field of a profile field. */
    private static String fieldName(String field) {
        return "user_nick_new".equals(field) ? "user_nick" : "user_photo_new".equals(field) ? "user_photo" : field;
    }

    private static Object put(Accounts.Account me, String field, String value) {
        me.fields.put(field, value);
        return null;
    }

    /** "资料完成度N%": the share of the profile fields filled in. */
    private static String proportion(Accounts.Account me) {
        int filled = 0;
        for (String field : PROFILE_FIELDS) {
            String value = me.fields.get(fieldName(field));
            if (value != null && !value.isEmpty()) {
                filled++;
            }
        }
        return "资料完成度" + filled * 100 / PROFILE_FIELDS.length + "%";
    }

    private static List<String> images(Accounts.Account me) {
        List<String> images = new ArrayList<>();
        for (String url : me.fields.getOrDefault("images", "").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        return images;
    }

    /** The URL the server serves an uploaded file at, from its upload key ("image/x.jpg"). */
    private static String url(String key) {
        return key.startsWith("http") ? key : baseUrl + ApiUrls.MEDIA + key.substring(key.lastIndexOf('/') + 1);
    }

    /** The other user of a request ("oppositeId"): an account, and not the caller. */
    private static Accounts.Account other(Accounts.Account me, Map<String, String> params) {
        Accounts.Account other = Accounts.byId(require(params, "oppositeId"));
        if (other == null || other.id.equals(me.id)) {
            throw new HotLoveServer.Refused("用户不存在");
        }
        return other;
    }

    private static List<String> liked(String id) {
        return new ArrayList<>(ProfileEndpoints.likesOf(id));
    }

    private static List<String> fans(String id) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : ProfileEndpoints.likes.entrySet()) {
            if (entry.getValue().contains(id)) {
                fans.add(entry.getKey());
            }
        }
        return fans;
    }

    /** The people of the ids, with their matchmaker when withMatcher. */
    private static List<Map<String, Object>> people(List<String> ids, boolean withMatcher) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Accounts.Account account = Accounts.byId(id);
            Map<String, Object> item = person(account);
            item.put("age", age(account.fields.get("birth")));
            item.put("location", account.fields.get("location"));
            Accounts.Account matcher = Accounts.byId(account.fields.getOrDefault("matcher_id", ""));
            if (withMatcher && matcher != null) {
                item.put("matcher_user_id", matcher.id);
                item.put("matcher_nete_account", matcher.accid);
            }
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> person(Accounts.Account account) {
        Map<String, Object> item = new LinkedHashMap<>();
        String photo = account.fields.get("user_photo");
        item.put("user_id", account.id);
        item.put("nete_account", account.accid);
        item.put("user_nick", account.fields.get("user_nick"));
        item.put("user_photo", photo == null ? null : url(photo));
        return item;
    }

    /** "28岁" from a birth date written yyyy/MM/dd or yyyy-MM-dd; "" when there is none. */
    private static String age(String birth) {
        if (birth == null || birth.length() < 4) {
            return "";
        }
        return (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4))) + "岁";
    }

    /** The page ("page", from 1) of a list. */
    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        List<T> copy;
        synchronized (all) {
            copy = new ArrayList<>(all);
        }
        int from = Math.min(copy.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(copy.subList(from, Math.min(copy.size(), from + PAGE_SIZE)));
    }

    /** The users who follow the matchmaker. */
    static List<String> followers(String matcherId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> follow : follows.entrySet()) {
            if (follow.getValue().contains(matcherId)) {
                fans.add(follow.getKey());
            }
        }
        return fans;
    }

    /** The phone numbers of the contacts the user imported (a JSON array of {name, phone}). */
    static List<String> contactPhones(String userId) {
        List<String> phones = new ArrayList<>();
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("\"phone\"\\s*:\\s*\"([^\"]*)\"")
                .matcher(contacts.getOrDefault(userId, ""));
        while (phone.find()) {
            phones.add(phone.group(1));
        }
        return phones;
    }
}
