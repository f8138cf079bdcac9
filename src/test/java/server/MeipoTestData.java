package server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;

import org.json.JSONObject;

/**
 * The matchmakers' state for the tests: matchmakers put straight into the server, and what other
 * users do through the server's own endpoints (a single paying to meet a matchmaker's single, the
 * matchmaker making the group chat of it).
 */
public final class MeipoTestData {
    private MeipoTestData() {
    }

    /** The user is a matchmaker of this name. */
    public static void matcher(Accounts.Account account, String name) {
        MeipoEndpoints.becomeMatcher(account, name, "", "IT/互联网", "热心的媒婆", "北京");
    }

    /** The matchmaker's data on the server (name, photo, job, intro, location); null for none. */
    public static Map<String, String> matcher(Accounts.Account account) {
        MeipoEndpoints.Matcher matcher = MeipoEndpoints.matchers.get(account.id);
        if (matcher == null) {
            return null;
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("name", matcher.name);
        data.put("photo", matcher.photo);
        data.put("job", matcher.job);
        data.put("intro", matcher.intro);
        data.put("location", matcher.location);
        return data;
    }

    /** The ids of the matchmaker's singles. */
    public static java.util.List<String> singles(Accounts.Account matcher) {
        java.util.List<String> list = MessageEndpoints.singlesOf(matcher.id);
        synchronized (list) {
            return new java.util.ArrayList<>(list);
        }
    }

    /**
     * The applicant pays candies to meet the matchmaker's single (a heart the single receives);
     * the id of the request.
     */
    public static String heart(HotLoveServer server, Accounts.Account applicant, Accounts.Account single,
                               Accounts.Account matcher, int candies, String word) {
        applicant.fields.put("balance", String.valueOf(MessageEndpoints.balance(applicant) + candies));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("oppositeId", single.id);
        params.put("matcherId", matcher.id);
        params.put("count", String.valueOf(candies));
        params.put("word", word);
        return post(server, applicant, ApiUrls.WANT_TO_CHAT, params).optString("data");
    }

    /** The matchmaker makes the group chat of the request: the two are in contact, a couple. */
    public static void team(HotLoveServer server, Accounts.Account matcher, String applyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("applyId", applyId);
        post(server, matcher, ApiUrls.CREATE_TEAM, params);
    }

    private static JSONObject post(HotLoveServer server, Accounts.Account caller, String path, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("token", caller.token);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (answer.getInt("code") != 1) {
                throw new IllegalStateException(path + ": " + answer.getString("msg"));
            }
            return answer;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
