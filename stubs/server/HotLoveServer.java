// Stand-in for the app's server, which can't be had: a small HTTP server with its state in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.welnolix.android.ApiUrls;

/**
 * Answers the app's requests on 127.0.0.1 in the shape its entities read:
 * {"code":1,"msg":"...","data":...}, code 1 meaning success and 0 a refusal. Each path of
 * ApiUrls has an Endpoint that gets the request's parameters (query and form body together)
 * and returns the data; requests are served one at a time on the server's own thread.
 * A multipart/form-data request's file parts are stored by the server, each under its file
 * name, and the endpoint gets the URL that serves the file (ApiUrls.MEDIA + name) as the
 * part's parameter.
 */
public class HotLoveServer {

    /** One endpoint: the request's parameters in, the data of the answer out. */
    public interface Endpoint {
        Object answer(Map<String, String> params);
    }

    /** Thrown by an endpoint to answer code 0 with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** The parameters that BaseApplication.commonParams() puts on every request. */
    private static final String[] COMMON_PARAMS = {"clientVersion", "clientType", "imei", "sigen"};

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Set<String> onlineAccounts = ConcurrentHashMap.newKeySet();
    /** Uploaded files by name. */
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private HotLoveServer(HttpServer http) {
        this.http = http;
        // The online state the profile screen shows: 1 = online now, 3 = offline (2, "recently
        // active", is not given out).
        on(ApiUrls.IS_ONLINE, params -> onlineAccounts.contains(require(params, "opAccid")) ? 1 : 3);
        AccountEndpoints.register(this);
        MatchEndpoints.register(this);
        MessageEndpoints.register(this);
        FeedEndpoints.register(this);
        MeEndpoints.register(this);
        ProfileEndpoints.register(this);
        SearchEndpoints.register(this);
        RegisterEndpoints.register(this);
        PersionalEndpoints.register(this);
        MeipoEndpoints.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static HotLoveServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            HotLoveServer server = new HotLoveServer(http);
            http.createContext("/", server::serve);
            http.createContext(ApiUrls.MEDIA, server::serveMedia);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds (or replaces) the endpoint of a path. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** From now on the account counts as online. */
    public void markOnline(String accid) {
        onlineAccounts.add(accid);
    }

    /** The last SMS code sent to this phone (as the app writes it, e.g. "+86-13800000000"). */
    public String lastCode(String phone) {
        return Accounts.lastCode(phone);
    }

    /** How many SMS codes were sent to this phone. */
    public int codesSent(String phone) {
        return Accounts.codesSent(phone);
    }

    /** The value of a parameter an endpoint cannot do without; refused when it is missing. */
    public static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refused("missing parameter " + name);
        }
        return value;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Map<String, String> params = params(exchange, media, baseUrl());
            checkCommonParams(path, params);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                answer.put("code", 0);
                answer.put("msg", "no endpoint " + path);
                answer.put("data", null);
            } else {
                Object data = endpoint.answer(params);
                answer.put("code", 1);
                answer.put("msg", "成功");
                if (data instanceof Answer) {
                    answer.putAll(((Answer) data).fields);
                    data = ((Answer) data).data;
                }
                answer.put("data", data);
            }
        } catch (Refused e) {
            answer.put("code", 0);
            answer.put("msg", e.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer.put("code", 0);
            answer.put("msg", String.valueOf(e));
            answer.put("data", null);
        }
        byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's parameters and then those of a form body; a later value of a name wins. */
    private static Map<String, String> params(HttpExchange exchange, Map<String, byte[]> media, String baseUrl)
            throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        // The app's AppInterceptor sends the logged-in user's token as a header.
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null) {
            params.put("token", token);
        }
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type, readAll(exchange.getRequestBody()), params, media, baseUrl);
        }
        return params;
    }

    /**
     * Text parts become parameters; a file part is stored under its file name (a random one when
     * it has none) and its parameter is the URL that serves it.
     */
    private static void parseMultipart(String type, byte[] body, Map<String, String> params,
                                       Map<String, byte[]> media, String baseUrl) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            String name = headerValue(headers, "name");
            if (name == null) {
                continue;
            }
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                if (fileName.isEmpty()) {
                    fileName = UUID.randomUUID().toString();
                }
                media.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, baseUrl + ApiUrls.MEDIA + fileName);
            }
        }
    }

    /** The quoted value of name="..." in a part's Content-Disposition header. */
    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Answers an uploaded file with its bytes, or 404. */
    private void serveMedia(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ApiUrls.MEDIA.length());
        byte[] bytes = media.get(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void checkCommonParams(String path, Map<String, String> params) {
        List<String> missing = new ArrayList<>();
        for (String name : COMMON_PARAMS) {
            if (!params.containsKey(name)) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            System.err.println("HotLoveServer: " + path + " lacks the common parameters " + missing);
        }
    }

    /**
     * The data of an answer with more fields beside code, msg and data (some entities read, for
     * example, "opposite" or "resultCode" at the top of the answer).
     */
    public static final class Answer {
        final Object data;
        final Map<String, Object> fields = new LinkedHashMap<>();

        public Answer(Object data) {
            this.data = data;
        }

        public Answer with(String name, Object value) {
            fields.put(name, value);
            return this;
        }
    }

    /** Starts the server on the port of the first argument (or a free one) and prints its URL. */
    public static void main(String[] args) {
        HotLoveServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
