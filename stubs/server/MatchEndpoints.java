// Stand-in for the app's server, which can't be had: the matching side (user data, faces,
// labels, partner criteria, the character test, match requests and pairing).
package server;

import static server.HotLoveServer.require;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimCloud;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.welnolix.android.ApiUrls;

/**
 * What a match needs and the match itself. The user's data (height, weight, income, birth,
 * degree, job, photo, role, tags) goes into the account's fields; the rest is kept here: the
 * chosen labels, the partner criteria, the test's answers, the users waiting for a match and the
 * pairs made, and who liked, collected and commented on the love lessons' articles (the faces the user likes
 * are the samples FeedEndpoints keeps).
 * <p>
 * The IM custom notifications the search screens wait for are sent through the IM service's
 * server API: {"type":64} when the faces a user uploaded have been analysed (a while after the
 * upload, ANALYSIS_MS), {"type":65,"netea_ccount":...} to each of two users when they are paired.
 * Two users are paired when both wait for a match (START_MATCH), or when one takes the other as
 * the match (SEND_MATCH_ACCOUNT) while the other waits.
 */
final class MatchEndpoints {

    /** How long the analysis of uploaded faces takes before the "search ready" notification. */
    static final long ANALYSIS_MS = 1500;
    static final int PAGE_SIZE = 20;

    /** The love lessons: id, title, words, newest first (a day apart). */
    private static final String[][] ARTICLES = {
            {"a3", "第一次约会聊什么", "从对方的兴趣聊起，多听少说，记住TA提到的小事。"},
            {"a2", "如何写出吸引人的自我介绍", "真实具体比完美更打动人：写你做过的事，而不是形容词。"},
            {"a1", "线上聊天的三个误区", "不查户口、不秒回焦虑、不只聊自己。"}};

    /** The interest labels: id, name; hobby ids below 100, daily-life ids from 101. */
    private static final String[][] HOBBY = {{"1", "旅行"}, {"2", "电影"}, {"3", "音乐"}, {"4", "健身"},
            {"5", "美食"}, {"6", "摄影"}};
    private static final String[][] LIVE = {{"101", "宅家"}, {"102", "早起"}, {"103", "养宠物"},
            {"104", "做饭"}, {"105", "逛街"}, {"106", "追剧"}};

    /** The character test: question id, title, then answers as id, text, type (A outgoing, B calm). */
    private static final String[][][] QUESTIONS = {
            {{"1", "周末你更想怎么过？"}, {"11", "约朋友出去玩", "A"}, {"12", "在家看书追剧", "B"}},
            {{"2", "聚会上你通常是？"}, {"21", "主动找人聊天", "A"}, {"22", "安静地听别人说", "B"}},
            {{"3", "遇到分歧时你会？"}, {"31", "直接说出想法", "A"}, {"32", "先冷静想一想", "B"}},
            {{"4", "旅行时你喜欢？"}, {"41", "说走就走", "A"}, {"42", "提前做好计划", "B"}}};
    private static final Map<String, String> CHARACTER = new LinkedHashMap<>();

    static {
        CHARACTER.put("A", "外向开朗，喜欢新鲜事物，和人相处热情主动");
        CHARACTER.put("B", "沉稳内敛，做事有计划，懂得倾听和体贴");
    }

    /** user id -> the ids of the labels the user chose. */
    private static final Map<String, Set<String>> labels = new ConcurrentHashMap<>();
    /** user id -> partner criteria (age, stature, income, degree). */
    private static final Map<String, Map<String, Object>> criteria = new ConcurrentHashMap<>();
    /** user id -> question id -> the type of the answer given. */
    private static final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    /** The ids of the users waiting for a match, in the order they came. */
    private static final Set<String> waiting = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** article id -> the ids of the users who liked it, and of those who collected it. */
    private static final Map<String, Set<String>> articleLikes = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> articleCollects = new ConcurrentHashMap<>();
    /** article id -> its comments, oldest first. */
    private static final Map<String, List<Map<String, Object>>> articleComments = new ConcurrentHashMap<>();
    /** user id -> the id of the user matched with. */
    private static final Map<String, String> pairs = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService analysis = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "face-analysis");
        thread.setDaemon(true);
        return thread;
    });

    private MatchEndpoints() {
    }

    static void register(HotLoveServer server) {
        labels.clear();
        criteria.clear();
        answers.clear();
        waiting.clear();
        pairs.clear();
        articleLikes.clear();
        articleCollects.clear();
        articleComments.clear();

        server.on(ApiUrls.GET_LABELS, params -> {
            Set<String> chosen = labels.getOrDefault(Accounts.current(params).id, Collections.<String>emptySet());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hobby", labelRows(HOBBY, 1, chosen));
            data.put("live", labelRows(LIVE, 2, chosen));
            return data;
        });

        server.on(ApiUrls.SAVE_LABELS, params -> {
            Accounts.Account me = Accounts.current(params);
            Set<String> chosen = new LinkedHashSet<>();
            List<String> names = new ArrayList<>();
            for (JsonElement label : JsonParser.parseString(require(params, "labels")).getAsJsonArray()) {
                String id = label.getAsJsonObject().get("label_id").getAsString();
                String name = labelName(id);
                if (name == null) {
                    throw new HotLoveServer.Refused("没有这个标签");
                }
                chosen.add(id);
                names.add(name);
            }
            if (chosen.isEmpty()) {
                throw new HotLoveServer.Refused("请选择标签");
            }
            labels.put(me.id, chosen);
            me.fields.put("personal_tag", String.join(",", names));
            return null;
        });

        server.on(ApiUrls.SAVE_MORE_DATA, params -> saveFields(params, "stature", "weight", "income", "birth"));
        server.on(ApiUrls.SAVE_MORE_INFO, params -> saveFields(params, "stature", "weight", "income", "birth",
                "degree", "job"));

        server.on(ApiUrls.SAVE_USER_PHOTO, params -> {
            Accounts.Account me = Accounts.current(params);
            me.fields.put("user_photo", require(params, "photo"));
            MessageEndpoints.registerIm(me);
            return null;
        });

        server.on(ApiUrls.GET_MATE_CONDITION, params -> criteria.getOrDefault(Accounts.current(params).id,
                condition("", "", "", "")));
        server.on(ApiUrls.SAVE_MATE_CONDITION, params -> {
            criteria.put(Accounts.current(params).id, condition(params.get("age"), params.get("stature"),
                    params.get("income"), params.get("degree")));
            return null;
        });

        server.on(ApiUrls.SUBMIT_TAGS, params -> {
            Accounts.Account me = Accounts.current(params);
            me.fields.put("tags", params.getOrDefault("tags", ""));
            me.fields.put("tags_done", "1");
            return null;
        });
        server.on(ApiUrls.SKIP_TAGS, params -> {
            Accounts.current(params).fields.put("tags_done", "1");
            return null;
        });

        server.on(ApiUrls.SWITCH_TO_MATCHMAKER, params -> switchRole(Accounts.current(params), 1));
        server.on(ApiUrls.SWITCH_TO_SINGLE, params -> switchRole(Accounts.current(params), 2));

        server.on(ApiUrls.MATCH_STEP, params -> requestMatch(Accounts.current(params),
                require(params, "type")));

        server.on(ApiUrls.FETCH_QUESTION, params -> question(Accounts.current(params), params.get("questionId"),
                params.get("answerId")));
        server.on(ApiUrls.FETCH_MATCH_USER, params -> characterMatch(Accounts.current(params)));

        // The faces to choose from: the photos of the other users, of the other sex first.
        server.on(ApiUrls.SAMPLE_LIST, params -> {
            List<String> urls = new ArrayList<>();
            for (Accounts.Account other : candidates(Accounts.current(params))) {
                urls.add(FeedEndpoints.photo(other));
            }
            return urls;
        });

        server.on(ApiUrls.MAP_SEARCH, params -> {
            Accounts.Account me = analysed(params);
            List<Object> users = new ArrayList<>();
            for (Accounts.Account other : found(me)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("latitude", number(other.fields.get("latitude")));
                user.put("longitude", number(other.fields.get("longitude")));
                user.put("photo", FeedEndpoints.photo(other));
                user.put("usernick", nick(other));
                users.add(user);
            }
            return new HotLoveServer.Answer(users).with("nete_account", pick(me));
        });

        server.on(ApiUrls.FACE_SEARCH, params -> {
            Accounts.Account me = analysed(params);
            List<String> photos = new ArrayList<>();
            for (Accounts.Account other : found(me)) {
                photos.add(FeedEndpoints.photo(other));
            }
            return new HotLoveServer.Answer(photos).with("nete_account", pick(me));
        });

        server.on(ApiUrls.START_MATCH, params -> {
            Accounts.Account me = Accounts.current(params);
            MessageEndpoints.registerIm(me);
            Accounts.Account partner = null;
            synchronized (waiting) {
                // A waiting user whose face the user likes, else the first who suits.
                for (String id : waiting) {
                    Accounts.Account other = Accounts.byId(id);
                    if (!id.equals(me.id) && other != null && suits(me, other)
                            && (partner == null || liked(me).contains(FeedEndpoints.photo(other)))) {
                        partner = other;
                    }
                }
                if (partner == null) {
                    waiting.add(me.id);
                } else {
                    waiting.remove(partner.id);
                    waiting.remove(me.id);
                }
            }
            if (partner != null) {
                pair(me, partner);
            }
            return Collections.singletonMap("nete_account", partner == null ? "" : partner.accid);
        });

        // The user takes this account as the match; a waiting partner is told of it.
        server.on(ApiUrls.SEND_MATCH_ACCOUNT, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account partner = Accounts.byAccid(require(params, "nete_account"));
            if (partner == null || partner.id.equals(me.id)) {
                throw new HotLoveServer.Refused("用户不存在");
            }
            waiting.remove(me.id);
            if (waiting.remove(partner.id)) {
                pair(me, partner);
            } else {
                pairs.put(me.id, partner.id);
            }
            return null;
        });

        // The love lessons: a page of the articles older than the cursor ("" for the newest).
        server.on(ApiUrls.ARTICLE_LIST, params -> {
            Accounts.Account me = Accounts.current(params);
            String next = params.getOrDefault("next", "");
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < ARTICLES.length && rows.size() < PAGE_SIZE; i++) {
                long time = articleTime(i);
                if (next.isEmpty() || time < Long.parseLong(next)) {
                    rows.add(article(me, i));
                }
            }
            return rows;
        });
        server.on(ApiUrls.ARTICLE_LIKE, params -> toggleArticle(articleLikes, params));
        server.on(ApiUrls.ARTICLE_COLLECT, params -> toggleArticle(articleCollects, params));
        server.on(ApiUrls.ARTICLE_COMMENT, params -> {
            Accounts.Account me = Accounts.current(params);
            String text = params.getOrDefault("text", "").trim();
            if (text.isEmpty()) {
                throw new HotLoveServer.Refused("请输入评论的内容");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("userNick", nick(me));
            comment.put("userPhoto", FeedEndpoints.photo(me));
            comment.put("text", text);
            articleComments.computeIfAbsent(articleId(params), k -> new CopyOnWriteArrayList<>()).add(comment);
            return comment;
        });

        server.on(ApiUrls.PERFECT_INFO, params -> {
            Accounts.Account me = Accounts.current(params);
            Map<String, Object> data = new LinkedHashMap<>();
            int info = filled(me, "stature", "weight", "income", "birth");
            data.put("info", "基本资料已填写 <font color='#ed2b62'>" + info + "</font>/4");
            data.put("info_status", info == 4 ? 1 : 0);
            int answered = answers.getOrDefault(me.id, Collections.<String, String>emptyMap()).size();
            data.put("character", "性格测试已答 <font color='#ed2b62'>" + answered + "</font>/" + QUESTIONS.length);
            data.put("character_status", testDone(me) ? 1 : 0);
            boolean photo = me.fields.get("user_photo") != null;
            data.put("photo", photo ? "已上传头像" : "还没有上传头像");
            data.put("photo_status", photo ? 1 : 0);
            int faces = liked(me).size();
            data.put("match", "已选择 <font color='#ed2b62'>" + faces + "</font> 张喜欢的脸");
            data.put("match_status", faces > 0 ? 1 : 0);
            return data;
        });
    }

    // ---- the steps before a match ----

    /**
     * Type 1 (character): data first (1), then the test (2), then the match (3). Type 2 (face):
     * the photo (4), then the liked faces (5), or the chat with the matched user (6). Type 4
     * (all): the checklist while anything is missing (7), the interests (8), then the match (9).
     */
    private static Object requestMatch(Accounts.Account me, String type) {
        int result;
        Map<String, Object> data = new LinkedHashMap<>();
        HotLoveServer.Answer answer = new HotLoveServer.Answer(data);
        boolean info = filled(me, "stature", "weight", "income", "birth") == 4;
        boolean photo = me.fields.get("user_photo") != null;
        boolean faces = !liked(me).isEmpty();
        switch (type) {
            case "1":
                result = !info ? 1 : !testDone(me) ? 2 : 3;
                break;
            case "2":
                String partner = pairs.get(me.id);
                result = !photo ? 4 : partner != null ? 6 : 5;
                if (partner != null) {
                    answer.with("neteAccount", Accounts.byId(partner).accid);
                }
                break;
            case "4":
                result = !(info && photo && faces && testDone(me)) ? 7 : !labels.containsKey(me.id) ? 8 : 9;
                break;
            default:
                throw new HotLoveServer.Refused("未知的匹配类型");
        }
        data.put("stature", (int) number(me.fields.get("stature")));
        data.put("weight", (int) number(me.fields.get("weight")));
        data.put("birth", me.fields.getOrDefault("birth", ""));
        data.put("income", me.fields.getOrDefault("income", ""));
        return answer.with("resultCode", result);
    }

    /**
     * The role the user switches to (1 matchmaker, 2 single) and the step the user is at in it:
     * a matchmaker not yet registered (1), registered with contacts not yet synced (2), or done
     * (3); a single without sex or nick (1), without the tags step (8), or done (5). The data is
     * the user's data in the older screens' names, in the role switched to.
     */
    private static Object switchRole(Accounts.Account me, int role) {
        me.fields.put("user_role", String.valueOf(role));
        int result;
        if (role == 1) {
            result = me.fields.get("meipo_name") == null ? 1 : me.fields.get("contacts_synced") == null ? 2 : 3;
        } else {
            result = me.fields.get("sex") == null || me.fields.get("user_nick") == null ? 1
                    : me.fields.get("tags_done") == null ? 8 : 5;
        }
        MessageEndpoints.registerIm(me);
        Map<String, Object> data = RegisterEndpoints.data(me);
        data.put("user_role", String.valueOf(role));
        return new HotLoveServer.Answer(data).with("resultCode", result);
    }

    // ---- the character test ----

    private static Object question(Accounts.Account me, String questionId, String answerId) {
        Map<String, String> given = answers.computeIfAbsent(me.id, k -> new ConcurrentHashMap<>());
        if (answerId != null && !answerId.isEmpty()) {
            String[][] question = questionOf(questionId);
            String type = null;
            for (int i = 1; question != null && i < question.length; i++) {
                if (question[i][0].equals(answerId)) {
                    type = question[i][2];
                }
            }
            if (type == null) {
                throw new HotLoveServer.Refused("答案不属于这道题");
            }
            given.put(questionId, type);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", QUESTIONS.length);
        for (int q = 0; q < QUESTIONS.length; q++) {
            String[][] question = QUESTIONS[q];
            if (!given.containsKey(question[0][0])) {
                data.put("id", Integer.parseInt(question[0][0]));
                data.put("questionId", Long.parseLong(question[0][0]));
                data.put("tab", (q + 1) + "/" + QUESTIONS.length);
                data.put("title", question[0][1]);
                data.put("content", question[0][1]);
                data.put("complete", 0);
                List<Object> options = new ArrayList<>();
                for (int i = 1; i < question.length; i++) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("id", Integer.parseInt(question[i][0]));
                    option.put("doc", question[i][1]);
                    option.put("answer_type", question[i][2]);
                    options.add(option);
                }
                data.put("answer", options);
                return data;
            }
        }
        data.put("complete", 1);
        return data;
    }

    /** The other user who finished the test with the same character (else any who finished it). */
    private static Object characterMatch(Accounts.Account me) {
        if (!testDone(me)) {
            throw new HotLoveServer.Refused("请先完成性格测试");
        }
        String mine = character(me);
        Accounts.Account match = null;
        for (Accounts.Account other : Accounts.all()) {
            if (!other.id.equals(me.id) && suits(me, other) && testDone(other) && (match == null || character(other).equals(mine) && !character(match).equals(mine))) {
                match = other;
            }
        }
        if (match == null) {
            throw new HotLoveServer.Refused("暂时没有和你匹配的人");
        }
        String theirs = character(match);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nick", nick(match));
        data.put("age", age(match));
        data.put("city", match.fields.getOrDefault("city", ""));
        data.put("photo", FeedEndpoints.photo(match));
        data.put("character", CHARACTER.get(theirs));
        data.put("matchReason", theirs.equals(mine) ? "你们都" + CHARACTER.get(mine) + "，相处起来默契十足"
                : "你" + CHARACTER.get(mine) + "，TA" + CHARACTER.get(theirs) + "，性格正好互补");
        data.put("nete_account", match.accid);
        MessageEndpoints.registerIm(match);
        return data;
    }

    private static boolean testDone(Accounts.Account user) {
        return answers.getOrDefault(user.id, Collections.<String, String>emptyMap()).size() == QUESTIONS.length;
    }

    /** The type of most of the user's answers (A on a tie). */
    private static String character(Accounts.Account user) {
        int a = 0;
        Map<String, String> given = answers.get(user.id);
        for (String type : given.values()) {
            a += "A".equals(type) ? 1 : 0;
        }
        return a * 2 >= given.size() ? "A" : "B";
    }

    private static String[][] questionOf(String id) {
        for (String[][] question : QUESTIONS) {
            if (question[0][0].equals(id)) {
                return question;
            }
        }
        return null;
    }

    // ---- faces, search and pairing ----

    /** The caller, whose liked faces must have been uploaded (and so analysed). */
    private static Accounts.Account analysed(Map<String, String> params) {
        Accounts.Account me = Accounts.current(params);
        if (liked(me).isEmpty()) {
            throw new HotLoveServer.Refused("请先选择喜欢的人");
        }
        return me;
    }

    /** The users with a photo, of the other sex when both sexes are known; those liked first. */
    private static List<Accounts.Account> candidates(Accounts.Account me) {
        List<String> liked = liked(me);
        List<Accounts.Account> first = new ArrayList<>();
        List<Accounts.Account> rest = new ArrayList<>();
        for (Accounts.Account other : Accounts.all()) {
            if (!other.id.equals(me.id) && !FeedEndpoints.photo(other).isEmpty() && suits(me, other)) {
                (liked.contains(FeedEndpoints.photo(other)) ? first : rest).add(other);
            }
        }
        first.addAll(rest);
        return first;
    }

    /** The users a search finds: the candidates, those whose faces the user likes first. */
    private static List<Accounts.Account> found(Accounts.Account me) {
        return candidates(me);
    }

    /** The account a search picks: a user waiting for a match, else the first found, else "". */
    private static String pick(Accounts.Account me) {
        List<Accounts.Account> found = found(me);
        for (Accounts.Account other : found) {
            if (waiting.contains(other.id)) {
                return other.accid;
            }
        }
        return found.isEmpty() ? "" : found.get(0).accid;
    }

    private static boolean suits(Accounts.Account me, Accounts.Account other) {
        String mine = me.fields.get("sex");
        String theirs = other.fields.get("sex");
        return mine == null || theirs == null || !mine.equals(theirs);
    }

    private static void pair(Accounts.Account a, Accounts.Account b) {
        pairs.put(a.id, b.id);
        pairs.put(b.id, a.id);
        notify(a.accid, "{\"type\":65,\"netea_ccount\":\"" + b.accid + "\"}");
        notify(b.accid, "{\"type\":65,\"netea_ccount\":\"" + a.accid + "\"}");
    }

    /** An IM custom notification from the server to the account. */
    private static void notify(String accid, String content) {
        NimCloud.sendCustomNotification(accid, content);
    }


    /** The URLs of the faces the user likes (uploaded as samples). */
    private static List<String> liked(Accounts.Account user) {
        return FeedEndpoints.likedUrls(user.id);
    }

    /**
     * The faces the user likes were uploaded: their analysis is done ANALYSIS_MS later, when the
     * user is told the search is ready.
     */
    static void facesUploaded(Accounts.Account user) {
        MessageEndpoints.registerIm(user);
        String accid = user.accid;
        analysis.schedule(() -> notify(accid, "{\"type\":64}"), ANALYSIS_MS, TimeUnit.MILLISECONDS);
    }

    // ---- the love lessons ----

    /** The article's time: a day before the one above it. */
    private static long articleTime(int index) {
        return 1_700_000_000_000L - index * 86_400_000L;
    }

    private static Map<String, Object> article(Accounts.Account me, int index) {
        String id = ARTICLES[index][0];
        Set<String> likers = articleLikes.getOrDefault(id, Collections.<String>emptySet());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", id);
        row.put("createTimestamp", String.valueOf(articleTime(index)));
        row.put("title", ARTICLES[index][1]);
        row.put("text", ARTICLES[index][2]);
        row.put("like", likers.size());
        row.put("support", likers.contains(me.id) ? 1 : 2);
        row.put("collect", articleCollects.getOrDefault(id, Collections.<String>emptySet()).contains(me.id) ? 1 : 2);
        List<Map<String, Object>> comments = articleComments.getOrDefault(id, Collections.emptyList());
        row.put("comment", comments.size());
        row.put("comments", comments);
        row.put("articleType", 1);
        return row;
    }

    /** Flag "1" adds the caller to the article's set, "2" takes the caller away. */
    private static Object toggleArticle(Map<String, Set<String>> sets, Map<String, String> params) {
        Accounts.Account me = Accounts.current(params);
        Set<String> users = sets.computeIfAbsent(articleId(params), k -> ConcurrentHashMap.newKeySet());
        switch (require(params, "flag")) {
            case "1":
                users.add(me.id);
                break;
            case "2":
                users.remove(me.id);
                break;
            default:
                throw new HotLoveServer.Refused("flag must be 1 or 2");
        }
        return null;
    }

    /** The "articleId" of the request, which must name one of the articles. */
    private static String articleId(Map<String, String> params) {
        String id = require(params, "articleId");
        for (String[] article : ARTICLES) {
            if (article[0].equals(id)) {
                return id;
            }
        }
        throw new HotLoveServer.Refused("文章不存在");
    }

    // ---- helpers ----

    private static Object saveFields(Map<String, String> params, String... names) {
        Accounts.Account me = Accounts.current(params);
        for (String name : names) {
            require(params, name);
        }
        for (String name : names) {
            me.fields.put(name, params.get(name));
        }
        return null;
    }

    private static int filled(Accounts.Account user, String... names) {
        int count = 0;
        for (String name : names) {
            String value = user.fields.get(name);
            count += value != null && !value.isEmpty() ? 1 : 0;
        }
        return count;
    }

    private static List<Object> labelRows(String[][] labels, int type, Set<String> chosen) {
        List<Object> rows = new ArrayList<>();
        for (String[] label : labels) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Integer.parseInt(label[0]));
            row.put("label_name", label[1]);
            row.put("label_type", type);
            row.put("label_mode", 1);
            row.put("select", chosen.contains(label[0]) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private static String labelName(String id) {
        for (String[][] group : Arrays.asList(HOBBY, LIVE)) {
            for (String[] label : group) {
                if (label[0].equals(id)) {
                    return label[1];
                }
            }
        }
        return null;
    }

    private static Map<String, Object> condition(String age, String stature, String income, String degree) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("age_condition", age == null ? "" : age);
        data.put("stature_condition", stature == null ? "" : stature);
        data.put("income_condition", income == null ? "" : income);
        data.put("degree_condition", degree == null ? "" : degree);
        return data;
    }

    private static String nick(Accounts.Account user) {
        return FeedEndpoints.nick(user);
    }

    /** Whole years since the birth date (yyyy-MM-dd), or "" without one. */
    private static String age(Accounts.Account user) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(user.fields.get("birth")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
