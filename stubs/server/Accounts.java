// Stand-in for the app's server, which can't be had: its accounts, kept in memory.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's accounts and the SMS codes it sent. An account is found by its phone, its id or
 * the token of its last log-in; each holds its sign-up and profile values in a field map that
 * other areas' endpoints may read and add to. A new server (AccountEndpoints.register) starts
 * with none.
 */
public final class Accounts {

    /** One user. */
    public static final class Account {
        public final String id;
        /** The account of the IM service. */
        public final String accid;
        public volatile String cellphone;
        /** The token of the last log-in; an older one no longer counts. */
        public volatile String token;
        /** Sign-up and profile values by name (sex, birth, images, cartoonPhoto ...). */
        public final Map<String, String> fields = new ConcurrentHashMap<>();

        Account(String id, String cellphone) {
            this.id = id;
            this.accid = "hl" + id;
            this.cellphone = cellphone;
        }

        /** The user's data as the app reads it: the ids, the token and every field. */
        public Map<String, Object> data() {
            Map<String, Object> data = new LinkedHashMap<>(fields);
            data.put("userId", id);
            data.put("accid", accid);
            data.put("cellphone", cellphone);
            data.put("token", token);
            data.put("isRegister", 1);
            return data;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    /** Every code sent, by phone. */
    private static final Map<String, List<String>> codes = new ConcurrentHashMap<>();
    /** The code each phone may still use. */
    private static final Map<String, String> validCodes = new ConcurrentHashMap<>();
    private static int nextId = 10001;

    private Accounts() {
    }

    static synchronized void reset() {
        byPhone.clear();
        codes.clear();
        validCodes.clear();
        nextId = 10001;
    }

    /** The caller's account, from the token the app sends; refused when there is none. */
    public static Account current(Map<String, String> params) {
        String token = params.get("token");
        if (token != null) {
            for (Account account : byPhone.values()) {
                if (token.equals(account.token)) {
                    return account;
                }
            }
        }
        throw new HotLoveServer.Refused("请先登录");
    }

    /** The account of this id, or null. */
    public static Account byId(String id) {
        for (Account account : byPhone.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** The account of this IM account, or null. */
    public static Account byAccid(String accid) {
        for (Account account : byPhone.values()) {
            if (account.accid.equals(accid)) {
                return account;
            }
        }
        return null;
    }

    /** The account of this phone, or null. */
    public static Account byPhone(String cellphone) {
        return byPhone.get(cellphone);
    }

    /**
     * Makes a new 4-digit code for the phone and "sends" it: the SMS gateway is outside, so the
     * message goes to the server's log. A later code replaces the earlier one.
     */
    static void sendCode(String cellphone) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        codes.computeIfAbsent(cellphone, k -> new ArrayList<>()).add(code);
        validCodes.put(cellphone, code);
        System.out.println("HotLoveServer SMS to " + cellphone + ": 您的验证码是" + code);
    }

    static String lastCode(String cellphone) {
        List<String> sent = codes.get(cellphone);
        return sent == null || sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    static int codesSent(String cellphone) {
        List<String> sent = codes.get(cellphone);
        return sent == null ? 0 : sent.size();
    }

    /** Refused unless the code is the last one sent to the phone; a code serves once. */
    static void useCode(String cellphone, String code) {
        if (code == null || !validCodes.remove(cellphone, code)) {
            throw new HotLoveServer.Refused("验证码错误");
        }
    }

    /** Refused unless the code is the one the phone may use; the code stays usable. */
    static void checkCode(String cellphone, String code) {
        if (code == null || !code.equals(validCodes.get(cellphone))) {
            throw new HotLoveServer.Refused("验证码错误");
        }
    }

    /**
     * A new token for the account; the one before stops counting. The IM service takes the same
     * token for the account's IM log-in.
     */
    static void logIn(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        MessageEndpoints.registerIm(account);
    }

    static synchronized Account create(String cellphone) {
        if (byPhone.containsKey(cellphone)) {
            throw new HotLoveServer.Refused("该手机号已注册");
        }
        Account account = new Account(String.valueOf(nextId++), cellphone);
        byPhone.put(cellphone, account);
        return account;
    }

    /** Every account, in no particular order. */
    public static java.util.Collection<Account> all() {
        return byPhone.values();
    }

    /** Moves the account to another phone (PersionalEndpoints' phone change). */
    static synchronized void changePhone(Account account, String cellphone) {
        byPhone.remove(account.cellphone);
        account.cellphone = cellphone;
        byPhone.put(cellphone, account);
    }
}
