// Stand-in for the app's server, which can't be had: the feed's posts and what users do with them.
package server;

import static server.HotLoveServer.require;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.welnolix.android.ApiUrls;

/**
 * Posts (photo, video), likes, collections, comments and the users who joined a post by
 * commenting, the feed's pages and the video search, and the photos each user liked for a match.
 * Media are URLs the server serves (uploaded through ApiUrls.UPLOAD_IMAGE). Everything a user does
 * needs the caller's account (the token); the feed can be read without one.
 */
final class FeedEndpoints {
    static final int PAGE_SIZE = 20;

    static final class Post {
        final String id;
        final String userId;
        final int type;
        final String title;
        final List<Map<String, Object>> images;
        final String videoUrl;
        final String videoFristFrame;
        final int imgWidth;
        final int imgHigh;
        /** Put first on the home feed ("大喇叭"). */
        final boolean good;
        final String createTime;
        final Set<String> likers = new LinkedHashSet<>();
        final Set<String> collectors = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();

        Post(String id, String userId, int type, String title, List<Map<String, Object>> images, String videoUrl,
             String videoFristFrame, int imgWidth, int imgHigh, boolean good) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.images = images;
            this.videoUrl = videoUrl;
            this.videoFristFrame = videoFristFrame;
            this.imgWidth = imgWidth;
            this.imgHigh = imgHigh;
            this.good = good;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        }
    }

    private static final Gson GSON = new Gson();
    /** Newest first. */
    private static final List<Post> posts = new ArrayList<>();
    /** The photos each user liked (samples), by user id: {like, self, url}. */
    private static final Map<String, List<Map<String, Object>>> samples = new LinkedHashMap<>();
    private static int nextId = 1;

    private FeedEndpoints() {
    }

    static void register(HotLoveServer server) {
        synchronized (FeedEndpoints.class) {
            posts.clear();
            samples.clear();
            nextId = 1;
        }

        server.on(ApiUrls.FEED_PUBLISH, params -> {
            Accounts.Account account = Accounts.current(params);
            String title = params.getOrDefault("title", "");
            String videoUrl = params.getOrDefault("videoUrl", "");
            List<Map<String, Object>> images = list(params.get("images"));
            if (videoUrl.isEmpty() && images.isEmpty()) {
                throw new HotLoveServer.Refused("请选择照片或视频");
            }
            synchronized (FeedEndpoints.class) {
                Post post = new Post(String.valueOf(nextId++), account.id, videoUrl.isEmpty() ? 5 : 6, title, images,
                        videoUrl, params.getOrDefault("videoFristFrame", ""), number(params.get("img_width")),
                        number(params.get("img_high")), "1".equals(params.get("isgood")));
                posts.add(0, post);
                return post.id;
            }
        });

        // Page 1 of a logged-in user starts with the photos of the others' posts to pick the
        // liked face from; the posts follow, those put first ("大喇叭") ahead of the rest.
        server.on(ApiUrls.FEED_LIST, params -> {
            Accounts.Account viewer = viewer(params);
            int page = Math.max(1, number(params.get("page")));
            synchronized (FeedEndpoints.class) {
                List<Post> ordered = new ArrayList<>();
                for (Post post : posts) {
                    if (post.good) {
                        ordered.add(post);
                    }
                }
                for (Post post : posts) {
                    if (!post.good) {
                        ordered.add(post);
                    }
                }
                List<Object> rows = new ArrayList<>();
                if (page == 1 && viewer != null) {
                    Map<String, Object> card = matchCard(viewer);
                    if (card != null) {
                        rows.add(card);
                    }
                }
                for (Post post : page(ordered, page)) {
                    rows.add(row(post, viewer));
                }
                return rows;
            }
        });

        server.on(ApiUrls.FEED_SUPPORT, params -> {
            Accounts.Account account = Accounts.current(params);
            synchronized (FeedEndpoints.class) {
                Post post = post(require(params, "id"));
                toggle(post.likers, account.id, require(params, "flag"));
                return row(post, account);
            }
        });

        server.on(ApiUrls.FEED_COLLECT, params -> {
            Accounts.Account account = Accounts.current(params);
            synchronized (FeedEndpoints.class) {
                Post post = post(require(params, "id"));
                toggle(post.collectors, account.id, require(params, "flag"));
                return row(post, account);
            }
        });

        server.on(ApiUrls.FEED_COMMENT, params -> {
            Accounts.Account account = Accounts.current(params);
            String text = params.getOrDefault("text", "").trim();
            if (text.isEmpty()) {
                throw new HotLoveServer.Refused("请输入评论的内容");
            }
            synchronized (FeedEndpoints.class) {
                Post post = post(require(params, "id"));
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("id", post.id + "-" + (post.comments.size() + 1));
                comment.put("userId", account.id);
                comment.put("userNick", nick(account));
                comment.put("userPhoto", photo(account));
                comment.put("text", text);
                post.comments.add(comment);
                return comment;
            }
        });

        // The users who commented on the post, each once, in the order they first did.
        server.on(ApiUrls.FEED_JOIN_USERS, params -> {
            synchronized (FeedEndpoints.class) {
                Post post = post(require(params, "feedId"));
                Set<String> ids = new LinkedHashSet<>();
                for (Map<String, Object> comment : post.comments) {
                    ids.add((String) comment.get("userId"));
                }
                List<Object> users = new ArrayList<>();
                for (String id : ids) {
                    Accounts.Account user = Accounts.byId(id);
                    if (user != null) {
                        users.add(face(user));
                    }
                }
                return users;
            }
        });

        // Video posts whose title holds the key.
        server.on(ApiUrls.FEED_SEARCH, params -> {
            String keyword = require(params, "keyword");
            synchronized (FeedEndpoints.class) {
                List<Post> found = new ArrayList<>();
                for (Post post : posts) {
                    if (post.type == 6 && post.title.contains(keyword)) {
                        found.add(post);
                    }
                }
                List<Object> rows = new ArrayList<>();
                for (Post post : page(found, Math.max(1, number(params.get("page"))))) {
                    rows.add(row(post, null));
                }
                return rows;
            }
        });

        server.on(ApiUrls.UPLOAD_SAMPLES, params -> {
            Accounts.Account account = Accounts.current(params);
            List<Map<String, Object>> liked = list(require(params, "samples"));
            for (Map<String, Object> sample : liked) {
                if (sample.get("url") == null) {
                    throw new HotLoveServer.Refused("missing parameter url");
                }
            }
            synchronized (FeedEndpoints.class) {
                samples.computeIfAbsent(account.id, k -> new ArrayList<>()).addAll(liked);
            }
            MatchEndpoints.facesUploaded(account);
            return null;
        });

        // The caller, the other user and the faces each of them liked last.
        server.on(ApiUrls.MATCH_FOUR_IMAGE, params -> {
            Accounts.Account account = Accounts.current(params);
            Accounts.Account opposite = Accounts.byAccid(require(params, "oppositeAccid"));
            if (opposite == null) {
                throw new HotLoveServer.Refused("用户不存在");
            }
            Map<String, Object> faces = new LinkedHashMap<>();
            faces.put("like", likedFace(account));
            faces.put("op", face(opposite));
            faces.put("user", face(account));
            faces.put("opLike", likedFace(opposite));
            return faces;
        });
    }

    /** The logged-in caller, or null for a reader without an account. */
    private static Accounts.Account viewer(Map<String, String> params) {
        try {
            return Accounts.current(params);
        } catch (HotLoveServer.Refused e) {
            return null;
        }
    }

    private static Post post(String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw new HotLoveServer.Refused("动态不存在");
    }

    /** Flag "1" adds the user, "2" takes the user away. */
    private static void toggle(Set<String> users, String userId, String flag) {
        if ("1".equals(flag)) {
            users.add(userId);
        } else if ("2".equals(flag)) {
            users.remove(userId);
        } else {
            throw new HotLoveServer.Refused("flag must be 1 or 2");
        }
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** A post as the feed's row: support and collect are the viewer's (1 yes, 2 no). */
    private static Map<String, Object> row(Post post, Accounts.Account viewer) {
        Accounts.Account author = Accounts.byId(post.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", post.id);
        row.put("type", post.type);
        row.put("userId", post.userId);
        row.put("userNick", author == null ? "" : nick(author));
        row.put("userPhoto", author == null ? "" : photo(author));
        row.put("createTime", post.createTime);
        row.put("title", post.title);
        row.put("image", post.images);
        row.put("videoUrl", post.videoUrl);
        row.put("videoFristFrame", post.videoFristFrame);
        row.put("img_width", post.imgWidth);
        row.put("img_high", post.imgHigh);
        row.put("support", viewer != null && post.likers.contains(viewer.id) ? 1 : 2);
        row.put("like", post.likers.size());
        row.put("collect", viewer != null && post.collectors.contains(viewer.id) ? 1 : 2);
        row.put("comment", post.comments.size());
        row.put("comments", new ArrayList<>(post.comments));
        return row;
    }

    /** Type 2: the photos of the others' photo posts (newest first, four at most). */
    private static Map<String, Object> matchCard(Accounts.Account viewer) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (Post post : posts) {
            if (!post.userId.equals(viewer.id) && post.type == 5) {
                for (Map<String, Object> image : post.images) {
                    if (images.size() < 4) {
                        images.add(image);
                    }
                }
            }
        }
        if (images.isEmpty()) {
            return null;
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("_id", "match");
        card.put("type", 2);
        card.put("title", "选出你喜欢的TA");
        card.put("image", images);
        return card;
    }

    private static Map<String, Object> face(Accounts.Account account) {
        Map<String, Object> face = new LinkedHashMap<>();
        face.put("user_id", account.id);
        face.put("user_nick", nick(account));
        face.put("user_photo", photo(account));
        return face;
    }

    /** The photo the user liked last (with its owner's nick), or null when none. */
    private static Map<String, Object> likedFace(Accounts.Account account) {
        synchronized (FeedEndpoints.class) {
            List<Map<String, Object>> liked = samples.get(account.id);
            if (liked == null || liked.isEmpty()) {
                return null;
            }
            Object url = liked.get(liked.size() - 1).get("url");
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("user_nick", "");
            face.put("user_photo", url);
            // The nick of whose post the photo is.
            for (Post post : posts) {
                for (Map<String, Object> image : post.images) {
                    Accounts.Account owner = Accounts.byId(post.userId);
                    if (url.equals(image.get("img_url")) && owner != null) {
                        face.put("user_nick", nick(owner));
                    }
                }
            }
            return face;
        }
    }

    /** The nick the profile gave, else one made of the id. */
    static String nick(Accounts.Account account) {
        String nick = account.fields.get("user_nick");
        return nick == null || nick.isEmpty() ? "用户" + account.id : nick;
    }

    /** The photo the profile gave, else the cartoon picked at sign-up. */
    static String photo(Accounts.Account account) {
        String photo = account.fields.get("user_photo");
        return photo == null || photo.isEmpty() ? account.fields.getOrDefault("cartoonPhoto", "") : photo;
    }

    private static List<Map<String, Object>> list(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<Map<String, Object>> list = GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> item : list) {
                Map<String, Object> copy = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : item.entrySet()) {
                    // Gson reads numbers as doubles; the app's sizes are ints.
                    Object value = entry.getValue();
                    copy.put(entry.getKey(), value instanceof Double ? (Object) ((Double) value).intValue() : value);
                }
                result.add(copy);
            }
            return result;
        } catch (RuntimeException e) {
            throw new HotLoveServer.Refused("not a JSON array: " + json);
        }
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The URLs of the faces the user likes: of each sample with like "1", its url (several
     * uploaded at once come joined with commas).
     */
    static synchronized List<String> likedUrls(String userId) {
        List<String> urls = new ArrayList<>();
        for (Map<String, Object> sample : samples.getOrDefault(userId, new ArrayList<>())) {
            if ("1".equals(String.valueOf(sample.get("like")))) {
                for (String url : String.valueOf(sample.get("url")).split(",")) {
                    if (!url.isEmpty() && !urls.contains(url)) {
                        urls.add(url);
                    }
                }
            }
        }
        return urls;
    }

    // Search: what the article search reads of the posts.

    /** The rows of the posts whose title holds the keyword, for nobody in particular, newest first. */
    static synchronized List<Map<String, Object>> rowsTitled(String keyword) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            if (post.title.contains(keyword)) {
                rows.add(row(post, null));
            }
        }
        return rows;
    }

    // Me: what a user's page and the collections read of the posts.

    /** The rows of the user's posts for the viewer (null: nobody), newest first. */
    static synchronized List<Map<String, Object>> rowsOf(String userId, Accounts.Account viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            if (post.userId.equals(userId)) {
                rows.add(row(post, viewer));
            }
        }
        return rows;
    }

    /** The rows of the posts the viewer collected, newest first. */
    static synchronized List<Map<String, Object>> collectedRows(Accounts.Account viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            if (post.collectors.contains(viewer.id)) {
                rows.add(row(post, viewer));
            }
        }
        return rows;
    }

    /** The row of a post for the viewer (null: nobody); refused when there is no such post. */
    static synchronized Map<String, Object> rowOf(String id, Accounts.Account viewer) {
        return row(post(id), viewer);
    }

    /** The photos the user liked for a match, newest first: url, and whose post it is (userId, userNick). */
    static synchronized List<Map<String, Object>> likedPhotos(String userId) {
        List<Map<String, Object>> liked = new ArrayList<>();
        for (String url : likedUrls(userId)) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("url", url);
            for (Post post : posts) {
                Accounts.Account owner = Accounts.byId(post.userId);
                for (Map<String, Object> image : post.images) {
                    if (owner != null && url.equals(image.get("img_url"))) {
                        photo.put("userId", owner.id);
                        photo.put("userNick", nick(owner));
                    }
                }
            }
            liked.add(0, photo);
        }
        return liked;
    }
}
