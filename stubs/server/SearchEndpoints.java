// Stand-in for the app's server, which can't be had: the article search and its suggestions.
package server;

import static server.HotLoveServer.require;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.welnolix.android.ApiUrls;

/**
 * The articles are the feed's posts (FeedEndpoints): a search finds those whose title holds the
 * keyword, newest first, a page at a time, with where the title holds it; a suggestion is the
 * title of such a post (ten at most, each once).
 */
final class SearchEndpoints {
    private static final int SUGGESTIONS = 10;

    private SearchEndpoints() {
    }

    static void register(HotLoveServer server) {
        server.on(ApiUrls.SEARCH_ARTICLES, params -> {
            String keyword = require(params, "keyword");
            int page = Math.max(1, number(params.get("page")));
            List<Map<String, Object>> rows = FeedEndpoints.rowsTitled(keyword);
            List<Object> found = new ArrayList<>();
            int from = (page - 1) * FeedEndpoints.PAGE_SIZE;
            for (int i = from; i < rows.size() && i < from + FeedEndpoints.PAGE_SIZE; i++) {
                found.add(article(rows.get(i), keyword));
            }
            return found;
        });

        server.on(ApiUrls.SEARCH_SUGGEST, params -> {
            String keyword = require(params, "keyword");
            Set<String> titles = new LinkedHashSet<>();
            for (Map<String, Object> row : FeedEndpoints.rowsTitled(keyword)) {
                if (titles.size() < SUGGESTIONS) {
                    titles.add((String) row.get("title"));
                }
            }
            List<Object> suggestions = new ArrayList<>();
            for (String title : titles) {
                Map<String, Object> suggestion = new LinkedHashMap<>();
                suggestion.put("name", title);
                suggestion.put("searchType", number(params.get("searchType")));
                suggestion.put("sugType", 1);
                suggestions.add(suggestion);
            }
            return suggestions;
        });
    }

    /** A post as a search hit: the feed row's fields and where its title holds the keyword. */
    private static Map<String, Object> article(Map<String, Object> row, String keyword) {
        String title = (String) row.get("title");
        List<Object> marks = new ArrayList<>();
        for (int at = title.indexOf(keyword); at >= 0; at = title.indexOf(keyword, at + keyword.length())) {
            Map<String, Object> mark = new LinkedHashMap<>();
            mark.put("start", at);
            mark.put("end", at + keyword.length());
            marks.add(mark);
        }
        Map<String, Object> highlight = new LinkedHashMap<>();
        highlight.put("title", marks);
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", row.get("_id"));
        article.put("userId", row.get("userId"));
        article.put("title", title);
        article.put("userNick", row.get("userNick"));
        article.put("userPhoto", row.get("userPhoto"));
        article.put("image", row.get("image"));
        article.put("img_width", row.get("img_width"));
        article.put("img_high", row.get("img_high"));
        article.put("highlightMap", highlight);
        return article;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
