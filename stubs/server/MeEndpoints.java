// Stand-in for the app's server, which can't be had: the "me" side (profile, photos, settings,
// feedback, points and sign-in, withdrawals, invitation codes).
package server;

import static server.HotLoveServer.require;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.welnolix.android.ApiUrls;

/**
 * The logged-in user's own data. Profile values go into the account's fields (so they come back
 * in the user's data); the photo wall, points, sign-in streak, cash-outs and invitation are kept
 * here by account id. Every request is the caller's (Accounts.current); a stranger is refused.
 */
public final class MeEndpoints {

    /** Points for one yuan cashed out. */
    static final int POINTS_PER_YUAN = 100;
    /** Photos on the wall at most. */
    static final int MAX_PHOTOS = 12;
    /** Points an inviter gets when someone enters their code. */
    static final int INVITE_POINTS = 50;
    static final int PAGE_SIZE = 20;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** One user's state. */
    static final class Me {
        final List<Map<String, Object>> photos = new ArrayList<>();
        int nextPhotoId = 1;
        int score;
        /** Points records, newest first: title, score (+ earned, - spent), create_timestamp. */
        final List<Map<String, Object>> records = new ArrayList<>();
        LocalDate lastSignDay;
        int contDays;
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        Map<String, String> weChat;
        /** The code this user entered (another user's id), once. */
        String inviteCode;
        int invited;
    }

    private static final Map<String, Me> users = new ConcurrentHashMap<>();

    private MeEndpoints() {
    }

    /** The feedback the user sent, oldest first. */
    public static List<String> feedback(Accounts.Account account) {
        Me me = of(account);
        synchronized (me) {
            return new ArrayList<>(me.feedback);
        }
    }

    /** The user's points. */
    public static int score(Accounts.Account account) {
        return of(account).score;
    }

    static Me of(Accounts.Account account) {
        return users.computeIfAbsent(account.id, id -> new Me());
    }

    /** Points a sign-in gives on the given day of a streak: 5 more each day, at most 35. */
    static int signPoints(int day) {
        return 5 * Math.min(Math.max(day, 1), 7);
    }

    static synchronized void addPoints(Me me, String title, int points) {
        me.score += points;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("title", title);
        record.put("score", points);
        record.put("create_timestamp", System.currentTimeMillis());
        me.records.add(0, record);
    }

    /** The first call of a day signs the user in: the streak goes on from yesterday, else starts again. */
    static synchronized void signIn(Me me) {
        LocalDate today = LocalDate.now(ZONE);
        if (today.equals(me.lastSignDay)) {
            return;
        }
        me.contDays = today.minusDays(1).equals(me.lastSignDay) ? me.contDays + 1 : 1;
        me.lastSignDay = today;
        addPoints(me, "每日签到", signPoints(me.contDays));
    }

    static void register(HotLoveServer server) {
        users.clear();

        server.on(ApiUrls.UPDATE_NICK, params -> {
            Accounts.current(params).fields.put("user_nick", require(params, "user_nick"));
            MessageEndpoints.registerIm(Accounts.current(params));
            return null;
        });
        server.on(ApiUrls.UPDATE_SIGNATURE, params -> {
            Accounts.current(params).fields.put("self_intro", require(params, "self_intro"));
            return null;
        });
        server.on(ApiUrls.UPDATE_USER_INFO, params -> {
            Accounts.Account account = Accounts.current(params);
            String[] names = {"user_nick", "birth", "job", "degree", "stature", "weight", "income"};
            for (String name : names) {
                require(params, name);
            }
            for (String name : names) {
                account.fields.put(name, params.get(name));
            }
            account.fields.put("self_intro", params.getOrDefault("self_intro", ""));
            MessageEndpoints.registerIm(account);
            return null;
        });
        server.on(ApiUrls.UPDATE_PORTRAIT, params -> {
            Accounts.current(params).fields.put("user_photo", require(params, "user_photo"));
            MessageEndpoints.registerIm(Accounts.current(params));
            return null;
        });
        server.on(ApiUrls.SAVE_BACKGROUND, params -> {
            Accounts.current(params).fields.put("background_url", require(params, "background_url"));
            return null;
        });
        server.on(ApiUrls.UPDATE_LOCATION_STATE, params -> {
            String show = require(params, "show_location");
            if (!"1".equals(show) && !"2".equals(show)) {
                throw new HotLoveServer.Refused("参数错误");
            }
            Accounts.current(params).fields.put("show_location", show);
            return null;
        });
        server.on(ApiUrls.SEND_FEEDBACK, params -> {
            Me me = of(Accounts.current(params));
            synchronized (me) {
                me.feedback.add(require(params, "content"));
            }
            return null;
        });

        // The photo wall: new URLs (comma-joined) are added after the ones kept, up to 12.
        server.on(ApiUrls.SAVE_PHOTOS, params -> {
            Me me = of(Accounts.current(params));
            List<String> urls = new ArrayList<>();
            for (String url : require(params, "photo_urls").split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            synchronized (me) {
                if (me.photos.size() + urls.size() > MAX_PHOTOS) {
                    throw new HotLoveServer.Refused("照片最多" + MAX_PHOTOS + "张");
                }
                for (String url : urls) {
                    Map<String, Object> photo = new LinkedHashMap<>();
                    photo.put("id", me.nextPhotoId++);
                    photo.put("image_url", url);
                    me.photos.add(photo);
                }
            }
            return null;
        });
        server.on(ApiUrls.LIST_PHOTOS, params -> {
            Accounts.current(params);
            Accounts.Account owner = Accounts.byId(require(params, "userId"));
            if (owner == null) {
                throw new HotLoveServer.Refused("用户不存在");
            }
            Me me = of(owner);
            synchronized (me) {
                return new ArrayList<>(me.photos);
            }
        });
        server.on(ApiUrls.DELETE_PHOTO, params -> {
            Me me = of(Accounts.current(params));
            // the preview (MultiPicturePreviewActivity) deletes a photo by its id
            String id = require(params, "imageId");
            synchronized (me) {
                if (!me.photos.removeIf(photo -> id.equals(String.valueOf(photo.get("id"))))) {
                    throw new HotLoveServer.Refused("照片不存在");
                }
            }
            return null;
        });

        server.on(ApiUrls.USER_SCORE, params -> of(Accounts.current(params)).score);
        server.on(ApiUrls.TASK_CENTER, params -> taskCenter(Accounts.current(params)));
        server.on(ApiUrls.INTEGRAL_RECORDS, params -> {
            Me me = of(Accounts.current(params));
            int type = Integer.parseInt(require(params, "type"));
            String lastTime = params.getOrDefault("lastTime", "");
            long before = lastTime.isEmpty() ? Long.MAX_VALUE : Long.parseLong(lastTime);
            List<Map<String, Object>> page = new ArrayList<>();
            synchronized (me) {
                for (Map<String, Object> record : me.records) {
                    int points = (Integer) record.get("score");
                    if ((type == 1) == (points > 0) && (Long) record.get("create_timestamp") < before
                            && page.size() < PAGE_SIZE) {
                        page.add(record);
                    }
                }
            }
            return page;
        });

        server.on(ApiUrls.CHECK_WITHDRAW, params -> {
            Me me = of(Accounts.current(params));
            int amount = amount(params);
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (me) {
                checkPoints(me, amount);
                data.put("amount", amount);
                data.put("score", amount * POINTS_PER_YUAN);
                data.put("user_score", me.score);
                data.put("bindWx", me.weChat == null ? 0 : 1);
            }
            return data;
        });
        server.on(ApiUrls.SUBMIT_WITHDRAW, params -> {
            Me me = of(Accounts.current(params));
            int amount = amount(params);
            synchronized (me) {
                if (me.weChat == null) {
                    throw new HotLoveServer.Refused("请先绑定微信");
                }
                checkPoints(me, amount);
                addPoints(me, "积分提现", -amount * POINTS_PER_YUAN);
                Map<String, Object> withdrawal = new LinkedHashMap<>();
                withdrawal.put("amount", amount);
                withdrawal.put("score", amount * POINTS_PER_YUAN);
                withdrawal.put("state", "审核中");
                withdrawal.put("create_timestamp", System.currentTimeMillis());
                me.withdrawals.add(0, withdrawal);
            }
            return null;
        });
        server.on(ApiUrls.WITHDRAW_RECORDS, params -> {
            Me me = of(Accounts.current(params));
            int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
            synchronized (me) {
                int from = Math.min((page - 1) * PAGE_SIZE, me.withdrawals.size());
                return new ArrayList<>(me.withdrawals.subList(from, Math.min(from + PAGE_SIZE, me.withdrawals.size())));
            }
        });
        server.on(ApiUrls.BIND_WECHAT, params -> {
            Me me = of(Accounts.current(params));
            Map<String, String> weChat = new LinkedHashMap<>();
            weChat.put("name", require(params, "name"));
            weChat.put("iconurl", params.getOrDefault("iconurl", ""));
            weChat.put("openid", require(params, "openid"));
            synchronized (me) {
                me.weChat = weChat;
            }
            return null;
        });

        // An invitation code is the inviter's user id; it is entered once, and the inviter gets points.
        server.on(ApiUrls.POST_INVITE_CODE, params -> {
            Accounts.Account account = Accounts.current(params);
            String code = require(params, "code").trim();
            Accounts.Account inviter = Accounts.byId(code);
            if (inviter == null || inviter == account) {
                throw new HotLoveServer.Refused("邀请码无效");
            }
            Me me = of(account);
            synchronized (me) {
                if (me.inviteCode != null) {
                    throw new HotLoveServer.Refused("已填写过邀请码");
                }
                me.inviteCode = code;
            }
            Me other = of(inviter);
            synchronized (other) {
                other.invited++;
                addPoints(other, "邀请好友", INVITE_POINTS);
            }
            return null;
        });

        // My page and another user's (by IM account; none: the caller): posts, liked photos, the user;
        // the photos of a user's posts (by user id).
        server.on(ApiUrls.USER_DYNAMIC, params -> {
            Accounts.Account owner = owner(params);
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> row : FeedEndpoints.rowsOf(owner.id, Accounts.current(params))) {
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("id", row.get("_id"));
                post.put("userNick", row.get("userNick"));
                post.put("title", row.get("title"));
                post.put("createTime", row.get("createTime"));
                post.put("images", photos(row));
                post.put("likeCount", row.get("like"));
                post.put("commentCount", row.get("comment"));
                posts.add(post);
            }
            return page(posts, params);
        });
        server.on(ApiUrls.USER_LIKES, params -> FeedEndpoints.likedPhotos(owner(params).id));
        server.on(ApiUrls.USER_HOME_INFO, params -> {
            Accounts.Account owner = owner(params);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", owner.id);
            info.put("user_nick", FeedEndpoints.nick(owner));
            info.put("user_photo", FeedEndpoints.photo(owner));
            return info;
        });
        server.on(ApiUrls.DYNAMIC_PHOTOS, params -> {
            Accounts.Account owner = Accounts.byId(require(params, "oppositeId"));
            if (owner == null) {
                throw new HotLoveServer.Refused("用户不存在");
            }
            List<Object> urls = new ArrayList<>();
            for (Map<String, Object> row : FeedEndpoints.rowsOf(owner.id, null)) {
                if (!"6".equals(String.valueOf(row.get("type")))) {
                    urls.addAll(photos(row));
                }
            }
            return urls;
        });

        // The caller's collections: as the feed's rows, and as articles (counts and flags by name).
        server.on(ApiUrls.COLLECT_LIST, params -> page(FeedEndpoints.collectedRows(Accounts.current(params)), params));
        server.on(ApiUrls.ARTICLE_COLLECT_LIST, params -> {
            List<Map<String, Object>> articles = new ArrayList<>();
            for (Map<String, Object> row : FeedEndpoints.collectedRows(Accounts.current(params))) {
                Map<String, Object> article = counts(row);
                article.put("id", row.get("_id"));
                article.put("title", row.get("title"));
                article.put("description", "");
                article.put("videoFirstFrame", row.get("videoFristFrame"));
                article.put("image", row.get("image"));
                articles.add(article);
            }
            return page(articles, params);
        });
        // An article's counts and the reader's flags; its comments. A reader needs no account.
        server.on(ApiUrls.COMMENT_NUM, params -> counts(FeedEndpoints.rowOf(require(params, "id"), reader(params))));
        server.on(ApiUrls.ARTICLE_COMMENTS, params -> FeedEndpoints.rowOf(require(params, "id"), null).get("comments"));
    }

    private static int amount(Map<String, String> params) {
        try {
            int amount = Integer.parseInt(require(params, "amount").trim());
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new HotLoveServer.Refused("请填写正确的提现金额");
    }

    private static void checkPoints(Me me, int amount) {
        if ((long) amount * POINTS_PER_YUAN > me.score) {
            throw new HotLoveServer.Refused("积分不足，当前积分" + me.score);
        }
    }

    /** Signs the user in for today, then lists the streak and the tasks with what is done of each. */
    private static Map<String, Object> taskCenter(Accounts.Account account) {
        Me me = of(account);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (me) {
            signIn(me);
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("contDays", me.contDays);
            // What tomorrow's sign-in gives.
            sign.put("score", "+" + signPoints(me.contDays + 1));
            sign.put("date", me.lastSignDay.atStartOfDay(ZONE).toInstant().toEpochMilli());
            data.put("sign", sign);
            boolean profileDone = account.fields.get("job") != null && account.fields.get("degree") != null;
            boolean phoneBound = account.cellphone != null && !account.cellphone.isEmpty();
            data.put("share", task("+10", 0, 3));
            data.put("moodPic", task("+10", 0, 1));
            data.put("moodVideo", task("+20", 0, 1));
            data.put("basicInfo", task("+30", profileDone ? 1 : 0, 1));
            data.put("characterTest", task("+30", 0, 1));
            data.put("bindPhone", task("+20", phoneBound ? 1 : 0, 1));
            data.put("sayHi", task("+5", 0, 1));
            data.put("friend", task("+10", 0, 1));
            data.put("moodSupport", task("+1", 0, 0));
            data.put("invite", task("+" + INVITE_POINTS, me.invited, 0));
            data.put("inviteTwo", task("+" + INVITE_POINTS, 0, 0));
        }
        return data;
    }

    private static Map<String, Object> task(String score, int time, int upTimes) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("score", score);
        task.put("time", time);
        task.put("upTimes", upTimes);
        return task;
    }

    /** The user of the IM account given ("accid"), else the caller. */
    private static Accounts.Account owner(Map<String, String> params) {
        String accid = params.get("accid");
        if (accid == null || accid.isEmpty()) {
            return Accounts.current(params);
        }
        Accounts.Account owner = Accounts.byAccid(accid);
        if (owner == null) {
            throw new HotLoveServer.Refused("用户不存在");
        }
        return owner;
    }

    /** The caller, or null for a reader without an account. */
    private static Accounts.Account reader(Map<String, String> params) {
        try {
            return Accounts.current(params);
        } catch (HotLoveServer.Refused e) {
            return null;
        }
    }

    /** The photos of a feed row (a video's cover as its one photo). */
    @SuppressWarnings("unchecked")
    private static List<Object> photos(Map<String, Object> row) {
        List<Object> urls = new ArrayList<>();
        if ("6".equals(String.valueOf(row.get("type")))) {
            urls.add(row.get("videoFristFrame"));
        } else {
            for (Map<String, Object> image : (List<Map<String, Object>>) row.get("image")) {
                urls.add(image.get("img_url"));
            }
        }
        return urls;
    }

    /** An article's counts and the reader's flags (1 yes, 2 no) from a feed row. */
    private static Map<String, Object> counts(Map<String, Object> row) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("collect", row.get("collect"));
        counts.put("commentCount", row.get("comment"));
        counts.put("like", row.get("support"));
        counts.put("likeCount", row.get("like"));
        return counts;
    }

    /** The page ("page", from 1) of a list. */
    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }
}
