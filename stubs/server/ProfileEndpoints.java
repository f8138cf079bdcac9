// Stand-in for the app's server, which can't be had: profiles, likes, reports, cards and Q&A.
package server;

import static server.HotLoveServer.require;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.welnolix.android.ApiUrls;

/**
 * A user's profile as the profile screens read it, built from the account's fields; the likes
 * (a mutual like is one both users gave), the cards passed on, the reports, and the Q&A: a bank of questions, each user's answers, and what two users answered alike.
 */
public final class ProfileEndpoints {

    /** One question of the bank; type 1 to 5 is one of TYPE_NAMES. */
    static final class Question {
        final int id;
        final int type;
        final String title;
        final List<String> options;

        Question(int id, int type, String title, String... options) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.options = Arrays.asList(options);
        }
    }

    /** A report of a user. */
    public static final class Report {
        public final String from;
        public final String to;
        public final String reason;

        Report(String from, String to, String reason) {
            this.from = from;
            this.to = to;
            this.reason = reason;
        }
    }

    static final String[] TYPE_NAMES = {"爱情观", "价值观", "生活习惯", "兴趣爱好", "性格"};
    static final List<Question> QUESTIONS = Arrays.asList(
            new Question(1, 1, "恋爱中你更看重什么？", "陪伴", "信任", "物质", "浪漫"),
            new Question(2, 1, "你能接受异地恋吗？", "能", "不能", "看情况"),
            new Question(3, 2, "婚后的钱由谁来管？", "我来管", "对方管", "各管各的"),
            new Question(4, 2, "你觉得事业和家庭哪个更重要？", "事业", "家庭", "一样重要"),
            new Question(5, 3, "周末你更喜欢怎么过？", "宅在家", "出门玩", "加班学习"),
            new Question(6, 3, "你习惯几点睡觉？", "十点前", "十二点前", "十二点后"),
            new Question(7, 4, "你喜欢哪种旅行？", "跟团游", "自由行", "不爱旅行"),
            new Question(8, 4, "你平时喜欢运动吗？", "经常运动", "偶尔运动", "不运动"),
            new Question(9, 5, "吵架后你会先低头吗？", "会", "不会", "看是谁的错"),
            new Question(10, 5, "你觉得自己是内向还是外向？", "内向", "外向", "都有一点"));
    static final int PAGE_SIZE = 10;

    /** Who likes whom: liker id -> the ids liked. */
    static final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** The cards each user passed on. */
    static final Map<String, Set<String>> skips = new ConcurrentHashMap<>();
    static final List<Report> reports = new CopyOnWriteArrayList<>();
    /** The requests to contact a user's matchmaker: {caller, user, matcher}. */
    static final List<String[]> matchRequests = new CopyOnWriteArrayList<>();
    /** Each user's answers: question id -> the index of the option chosen. */
    static final Map<String, Map<Integer, Integer>> answers = new ConcurrentHashMap<>();

    private ProfileEndpoints() {
    }

    static void register(HotLoveServer server) {
        likes.clear();
        skips.clear();
        reports.clear();
        matchRequests.clear();
        answers.clear();

        server.on(ApiUrls.HOME_PAGE, params -> card(Accounts.current(params), user(require(params, "oppositeId"))));

        server.on(ApiUrls.SEND_LIKE, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            if (other.id.equals(me.id)) {
                throw new HotLoveServer.Refused("不能喜欢自己");
            }
            likesOf(me.id).add(other.id);
            int resultCode;
            if (likesOf(other.id).contains(me.id)) {
                resultCode = 1;
            } else if (!answersOf(other.id).isEmpty() && common(me.id, other.id).isEmpty()) {
                // the user has answered Q&A and the liker has answered none of it alike
                resultCode = 3;
            } else {
                resultCode = 2;
            }
            return new HotLoveServer.Answer(null).with("resultCode", resultCode);
        });

        server.on(ApiUrls.UNLIKE, params -> {
            Accounts.Account me = Accounts.current(params);
            likesOf(me.id).remove(user(require(params, "oppositeId")).id);
            return null;
        });

        server.on(ApiUrls.SKIP_USER, params -> {
            Accounts.Account me = Accounts.current(params);
            skips.computeIfAbsent(me.id, k -> ConcurrentHashMap.newKeySet()).add(user(require(params, "oppositeId")).id);
            return null;
        });

        server.on(ApiUrls.REPORT_USER, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            reports.add(new Report(me.id, other.id, require(params, "reason")));
            return null;
        });

        server.on(ApiUrls.REQUEST_MATCH, params -> {
            Accounts.Account me = Accounts.current(params);
            matchRequests.add(new String[]{me.id, require(params, "oppositeId"), params.get("matcherId")});
            return null;
        });

        // The cards of the day: the other users the caller has neither liked nor passed on (of
        // the other sex when both gave theirs), a page at a time.
        server.on(ApiUrls.INDEX_LIST, params -> {
            Accounts.Account me = Accounts.current(params);
            List<Accounts.Account> users = new ArrayList<>();
            for (Accounts.Account account : Accounts.all()) {
                if (account.id.equals(me.id) || likesOf(me.id).contains(account.id)
                        || skips.getOrDefault(me.id, Collections.emptySet()).contains(account.id)) {
                    continue;
                }
                String mySex = me.fields.get("sex");
                if (mySex != null && mySex.equals(account.fields.get("sex"))) {
                    continue;
                }
                users.add(account);
            }
            users.sort((a, b) -> a.id.compareTo(b.id));
            int page = number(params.get("page"), 1);
            int size = number(params.get("size"), PAGE_SIZE);
            List<Object> cards = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(users.size(), page * size); i++) {
                cards.add(card(me, users.get(i)));
            }
            return cards;
        });

        server.on(ApiUrls.LIKE_INFO, params -> {
            Accounts.Account me = Accounts.current(params);
            int count = 0;
            for (Map.Entry<String, Set<String>> entry : likes.entrySet()) {
                if (entry.getValue().contains(me.id)) {
                    count++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("like_count", count);
            data.put("book", me.fields.containsKey("matcher_id") ? 1 : 0);
            Accounts.Account matcher = me.fields.containsKey("matcher_id") ? Accounts.byId(me.fields.get("matcher_id")) : null;
            if (matcher != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_nick", field(matcher, "user_nick"));
                data.put("matcher", m);
            }
            return data;
        });

        server.on(ApiUrls.USER_HOME, params -> {
            Accounts.current(params);
            return userHome(user(require(params, "oppositeId")));
        });

        registerQa(server);
    }

    private static void registerQa(HotLoveServer server) {
        // The user's Q&A on the profile: how many questions the user answered, and for each type
        // the share (in %) of the questions both answered alike among those both answered.
        server.on(ApiUrls.QA_DATA, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            List<Object> result = new ArrayList<>();
            for (int type = 1; type <= TYPE_NAMES.length; type++) {
                int both = 0;
                int alike = 0;
                for (int qId : common(me.id, other.id)) {
                    if (question(qId).type == type) {
                        both++;
                        if (answersOf(me.id).get(qId).equals(answersOf(other.id).get(qId))) {
                            alike++;
                        }
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("value", both == 0 ? 0 : alike * 100 / both);
                item.put("typeName", TYPE_NAMES[type - 1]);
                result.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qa_count", answersOf(other.id).size());
            data.put("result", result);
            return data;
        });

        // m: the questions both answered; d: the user's questions the caller has yet to answer.
        server.on(ApiUrls.QA_COMMON_COUNT, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("m", common(me.id, other.id).size());
            data.put("d", unanswered(me.id, other.id).size());
            return data;
        });

        server.on(ApiUrls.QA_QUESTIONS, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            List<Object> data = new ArrayList<>();
            for (int qId : unanswered(me.id, other.id)) {
                data.add(questionData(question(qId)));
            }
            Map<String, Object> opposite = new LinkedHashMap<>();
            opposite.put("user_id", other.id);
            opposite.put("user_nick", field(other, "user_nick"));
            opposite.put("user_photo", field(other, "user_photo"));
            opposite.put("nete_account", other.accid);
            return new HotLoveServer.Answer(data).with("opposite", opposite);
        });

        server.on(ApiUrls.QA_COMMON_LIST, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            List<Integer> both = common(me.id, other.id);
            int page = number(params.get("page"), 1);
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(both.size(), page * PAGE_SIZE); i++) {
                Question question = question(both.get(i));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", question.title);
                item.put("owner", question.options.get(answersOf(me.id).get(question.id)));
                item.put("opposite", question.options.get(answersOf(other.id).get(question.id)));
                data.add(item);
            }
            return new HotLoveServer.Answer(data).with("opposite_photo", field(other, "user_photo"));
        });

        // A question of the bank the caller has not answered yet (none when all are answered).
        server.on(ApiUrls.QA_RANDOM, params -> {
            Accounts.Account me = Accounts.current(params);
            List<Question> left = new ArrayList<>();
            for (Question question : QUESTIONS) {
                if (!answersOf(me.id).containsKey(question.id)) {
                    left.add(question);
                }
            }
            List<Object> data = new ArrayList<>();
            if (!left.isEmpty()) {
                data.add(questionData(left.get(new java.util.Random().nextInt(left.size()))));
            }
            return data;
        });

        server.on(ApiUrls.QA_SUBMIT, params -> {
            Accounts.Account me = Accounts.current(params);
            answer(me, params);
            return null;
        });

        // The caller's answer to a question of the user's; the data is the user's own option.
        server.on(ApiUrls.QA_SUBMIT_TO_USER, params -> {
            Accounts.Account me = Accounts.current(params);
            Accounts.Account other = user(require(params, "oppositeId"));
            Integer theirs = answersOf(other.id).get(number(require(params, "qId"), 0));
            if (theirs == null) {
                throw new HotLoveServer.Refused("对方还没有回答这道题");
            }
            answer(me, params);
            return theirs;
        });

        server.on(ApiUrls.QA_FINISHED, params -> {
            Accounts.Account me = Accounts.current(params);
            List<Integer> mine = new ArrayList<>(answersOf(me.id).keySet());
            Collections.sort(mine);
            int page = number(params.get("page"), 1);
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                Question question = question(mine.get(i));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", question.title);
                item.put("answer", question.options);
                item.put("result", answersOf(me.id).get(question.id));
                data.add(item);
            }
            return data;
        });
    }

    /** The reports made so far. */
    public static List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Whether the user of likerId likes the user of likedId. */
    public static boolean likes(String likerId, String likedId) {
        return likesOf(likerId).contains(likedId);
    }

    /** The user's photos on the wall (MeEndpoints keeps it), each {image_id, image_url}, in order. */
    public static List<Map<String, Object>> photosOf(Accounts.Account account) {
        MeEndpoints.Me me = MeEndpoints.of(account);
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (me) {
            for (Map<String, Object> photo : me.photos) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("image_id", String.valueOf(photo.get("id")));
                item.put("image_url", photo.get("image_url"));
                items.add(item);
            }
        }
        return items;
    }

    private static void answer(Accounts.Account me, Map<String, String> params) {
        Question question = question(number(require(params, "qId"), 0));
        int option = number(require(params, "option"), -1);
        if (option < 0 || option >= question.options.size()) {
            throw new HotLoveServer.Refused("没有这个选项");
        }
        answersOf(me.id).put(question.id, option);
    }

    /** The profile card of a user as the caller sees it. */
    static Map<String, Object> card(Accounts.Account me, Accounts.Account user) {
        Map<String, Object> brief = new LinkedHashMap<>();
        brief.put("user_id", user.id);
        brief.put("uid", user.id);
        brief.put("user_nick", field(user, "user_nick"));
        brief.put("user_photo", field(user, "user_photo"));
        brief.put("nete_account", user.accid);
        brief.put("brief", join(" · ", age(user), field(user, "city"), field(user, "job")));
        brief.put("active", field(user, "active"));
        brief.put("reason", field(user, "reason"));

        Map<String, Object> meipo = new LinkedHashMap<>();
        Accounts.Account matcher = user.fields.containsKey("matcher_id") ? Accounts.byId(user.fields.get("matcher_id")) : null;
        meipo.put("matcher_id", matcher == null ? "" : matcher.id);
        if (matcher != null) {
            meipo.put("nete_account", matcher.accid);
            meipo.put("user_nick", field(matcher, "user_nick"));
            meipo.put("user_photo", field(matcher, "user_photo"));
            meipo.put("title", field(matcher, "title"));
            meipo.put("vocation", field(matcher, "job"));
            meipo.put("description", field(user, "matcher_words"));
        }

        List<String> basicInfo = new ArrayList<>();
        for (String value : new String[]{age(user), field(user, "stature").isEmpty() ? "" : field(user, "stature") + "cm",
                field(user, "degree"), field(user, "income"), field(user, "city")}) {
            if (!value.isEmpty()) {
                basicInfo.add(value);
            }
        }

        Map<String, Object> card = new LinkedHashMap<>();
        card.put("video", field(user, "video"));
        card.put("isLike", likesOf(me.id).contains(user.id) ? 1 : 0);
        card.put("isMutualLike", likesOf(me.id).contains(user.id) && likesOf(user.id).contains(me.id) ? 1 : 0);
        card.put("briefInfo", brief);
        card.put("meipo", meipo);
        card.put("photo", photosOf(user));
        card.put("basicInfo", basicInfo);
        card.put("matchCondition", list(field(user, "matchCondition")));
        card.put("innerWord", field(user, "innerWord"));
        card.put("hobby", field(user, "hobby"));
        return card;
    }

    /** The older profile page's data (HomeEntity.DataBean). */
    static Map<String, Object> userHome(Accounts.Account user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        data.put("user_nick", field(user, "user_nick"));
        data.put("user_photo", field(user, "user_photo"));
        data.put("nete_account", user.accid);
        data.put("sex", number(user.fields.get("sex"), 0));
        data.put("age", age(user));
        for (String name : new String[]{"city", "degree", "income", "stature", "weight", "job", "self_intro", "character", "matchReason"}) {
            data.put(name, field(user, name));
        }
        data.put("label", list(field(user, "label")));
        data.put("show_location", number(user.fields.get("show_location"), 0));
        data.put("latitude", decimal(user.fields.get("latitude")));
        data.put("longitude", decimal(user.fields.get("longitude")));
        return data;
    }

    static Map<String, Object> questionData(Question question) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("qId", question.id);
        item.put("title", question.title);
        item.put("answer", question.options);
        item.put("type", question.type);
        return item;
    }

    /** The questions both users answered, by id. */
    static List<Integer> common(String a, String b) {
        List<Integer> both = new ArrayList<>();
        for (int qId : answersOf(a).keySet()) {
            if (answersOf(b).containsKey(qId)) {
                both.add(qId);
            }
        }
        Collections.sort(both);
        return both;
    }

    /** The questions the other user answered and the caller has not, by id. */
    static List<Integer> unanswered(String me, String other) {
        List<Integer> left = new ArrayList<>();
        for (int qId : answersOf(other).keySet()) {
            if (!answersOf(me).containsKey(qId)) {
                left.add(qId);
            }
        }
        Collections.sort(left);
        return left;
    }

    static Question question(int id) {
        for (Question question : QUESTIONS) {
            if (question.id == id) {
                return question;
            }
        }
        throw new HotLoveServer.Refused("题目不存在");
    }

    static Set<String> likesOf(String id) {
        return likes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
    }

    static Map<Integer, Integer> answersOf(String id) {
        return answers.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
    }

    static Accounts.Account user(String id) {
        Accounts.Account account = Accounts.byId(id);
        if (account == null) {
            throw new HotLoveServer.Refused("用户不存在");
        }
        return account;
    }

    static String field(Accounts.Account account, String name) {
        String value = account.fields.get(name);
        return value == null ? "" : value;
    }

    /** The age from the birth field ("1995-06-01" or a year), or "". */
    static String age(Accounts.Account account) {
        String birth = field(account, "birth");
        if (birth.length() < 4) {
            return "";
        }
        try {
            return (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4))) + "岁";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A comma-separated field as a list. */
    static List<String> list(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    static String join(String separator, String... values) {
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (!value.isEmpty()) {
                out.append(out.length() > 0 ? separator : "").append(value);
            }
        }
        return out.toString();
    }

    static int number(String value, int orElse) {
        try {
            return value == null ? orElse : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    static double decimal(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
