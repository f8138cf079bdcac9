// Stand-in for the app's server, which can't be had: the role sign-up steps, account binding and the update check.
package server;

import static server.HotLoveServer.require;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.welnolix.android.ApiUrls;

/**
 * Binding a phone or WeChat after a role is chosen, the profile steps that follow and the version
 * the server offers. A bind answers the account's data in the names the
 * older screens store (user_id, nete_account, nete_pwd, token ...) with a resultCode naming the
 * step the account is at (see {@link #progress}).
 */
public final class RegisterEndpoints {

    /** The released version; null until one is published. */
    private static volatile Map<String, Object> version;
    /** The sign-up step each device (imei) reached. */
    private static final Map<String, Integer> startSteps = new ConcurrentHashMap<>();

    private RegisterEndpoints() {
    }

    /** Publishes a release: the version the app compares its own with. */
    public static void publishVersion(int versionCode, int versionLevel, String url, String explain) {
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("versionCode", versionCode);
        release.put("versionLevel", versionLevel);
        release.put("url", url);
        release.put("versionExplain", explain);
        version = release;
    }

    /** The sign-up step a device reported last, or null. */
    public static Integer startStep(String imei) {
        return startSteps.get(imei);
    }

    static void register(HotLoveServer server) {
        version = null;
        startSteps.clear();

        server.on(ApiUrls.CHECK_VERSION, params -> {
            if (version == null) {
                throw new HotLoveServer.Refused("暂无版本信息");
            }
            return version;
        });
        server.on(ApiUrls.APP_START, params -> {
            startSteps.put(require(params, "imei"), Integer.parseInt(require(params, "step")));
            return null;
        });

        // The code is the one the server sent the phone; the phone's account (a new one for a
        // new phone) is signed in with the chosen role.
        server.on(ApiUrls.BIND_PHONE, params -> {
            String cellphone = require(params, "cellphone");
            String role = require(params, "role");
            Accounts.useCode(cellphone, params.get("verifyCode"));
            Accounts.Account account = Accounts.byPhone(cellphone);
            if (account == null) {
                account = Accounts.create(cellphone);
            }
            account.fields.put("role", role);
            Accounts.logIn(account);
            return new HotLoveServer.Answer(data(account)).with("resultCode", progress(account));
        });

        // One WeChat account binds to one user.
        server.on(ApiUrls.REGISTER_BIND_WECHAT, params -> {
            String unionid = require(params, "unionid");
            Accounts.Account account = Accounts.byId(require(params, "userId"));
            if (account == null) {
                throw new HotLoveServer.Refused("用户不存在");
            }
            for (String id : bound(unionid)) {
                if (!id.equals(account.id)) {
                    throw new HotLoveServer.Refused("该微信已绑定其他账号");
                }
            }
            account.fields.put("wxin_unionid", unionid);
            account.fields.put("wxin_openid", require(params, "openid"));
            account.fields.put("role", require(params, "role"));
            Accounts.logIn(account);
            return new HotLoveServer.Answer(data(account)).with("resultCode", progress(account));
        });

        server.on(ApiUrls.SAVE_INFO, params -> {
            Accounts.Account account = Accounts.current(params);
            for (String field : new String[]{"job", "degree", "income", "showIncome"}) {
                account.fields.put(field, require(params, field));
            }
            account.fields.put("duty", params.getOrDefault("duty", ""));
            // the nick, photo, sex and birth of the steps before, where the app kept them
            String[][] earlier = {{"user_nick_new", "user_nick"}, {"user_photo_new", "user_photo"}, {"user_sex", "sex"},
                    {"birth", "birth"}};
            for (String[] field : earlier) {
                if (!params.getOrDefault(field[0], "").isEmpty()) {
                    account.fields.put(field[1], params.get(field[0]));
                }
            }
            MessageEndpoints.registerIm(account);
            return data(account);
        });
        server.on(ApiUrls.SKIP_SCHOOL, params -> {
            Accounts.current(params).fields.put("schoolStep", "skipped");
            return null;
        });
        server.on(ApiUrls.SAVE_SCHOOL, params -> {
            Accounts.Account account = Accounts.current(params);
            account.fields.put("school", params.getOrDefault("school", ""));
            account.fields.put("job", params.getOrDefault("job", ""));
            account.fields.put("schoolStep", "saved");
            return null;
        });
        server.on(ApiUrls.UPLOAD_FACE, params -> {
            Accounts.current(params).fields.put("face", require(params, "face"));
            return null;
        });
        server.on(ApiUrls.UPLOAD_AVATAR, params -> {
            Accounts.current(params).fields.put("user_photo", require(params, "user_photo"));
            MessageEndpoints.registerIm(Accounts.current(params));
            return null;
        });
    }

    /** The ids of the accounts this WeChat account is bound to. */
    private static List<String> bound(String unionid) {
        List<String> ids = new ArrayList<>();
        for (Accounts.Account account : Accounts.all()) {
            if (unionid.equals(account.fields.get("wxin_unionid"))) {
                ids.add(account.id);
            }
        }
        return ids;
    }

    /**
     * The step the account is at, as the sign-up screens read it: a single (role 2) without the
     * profile of step 3 starts at 1; then 4 (school), 7 (face photo), 8 (tags), 5 done. A
     * matchmaker (role 1) without the matchmaker registration is at 1, else done (5).
     */
    static int progress(Accounts.Account account) {
        Map<String, String> fields = account.fields;
        if ("1".equals(fields.get("role"))) {
            return fields.containsKey("matcher") ? 5 : 1;
        }
        if (!fields.containsKey("degree")) {
            return 1;
        }
        if (!fields.containsKey("schoolStep")) {
            return 4;
        }
        if (!fields.containsKey("face")) {
            return 7;
        }
        return fields.containsKey("tags") ? 5 : 8;
    }

    /** The account's data in the older screens' names. */
    static Map<String, Object> data(Accounts.Account account) {
        Map<String, Object> data = account.data();
        data.put("user_id", account.id);
        data.put("user_role", account.fields.get("role"));
        data.put("user_sex", account.fields.get("sex"));
        data.put("nete_account", account.accid);
        data.put("nete_pwd", account.token);
        return data;
    }
}
