// Stand-in for the app's server, which can't be had: sign-up, log-in and the user's data.
package server;

import static server.HotLoveServer.require;

import java.util.LinkedHashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;

/**
 * The SMS code, log-in by phone and code, sign-up, the user's data and image uploads.
 */
final class AccountEndpoints {

    /** The sign-up values that the server keeps as they are sent. */
    private static final String[] SIGN_UP_FIELDS = {"sex", "showUserGender", "birth", "images", "cartoonPhoto"};

    private AccountEndpoints() {
    }

    static void register(HotLoveServer server) {
        Accounts.reset();

        server.on(ApiUrls.SEND_CODE, params -> {
            Accounts.sendCode(require(params, "cellphone"));
            return null;
        });

        // A known phone logs in (a new token); an unknown one is told so, and its code stays
        // valid for the sign-up.
        server.on(ApiUrls.LOGIN, params -> {
            String cellphone = require(params, "cellphone");
            Accounts.Account account = Accounts.byPhone(cellphone);
            if (account == null) {
                Accounts.checkCode(cellphone, params.get("verifyCode"));
                Map<String, Object> unknown = new LinkedHashMap<>();
                unknown.put("isRegister", 0);
                unknown.put("cellphone", cellphone);
                return unknown;
            }
            Accounts.useCode(cellphone, params.get("verifyCode"));
            Accounts.logIn(account);
            return account.data();
        });

        server.on(ApiUrls.REGISTER, params -> {
            String cellphone = require(params, "cellphone");
            require(params, "sex");
            require(params, "birth");
            if (Accounts.byPhone(cellphone) != null) {
                throw new HotLoveServer.Refused("该手机号已注册");
            }
            Accounts.useCode(cellphone, params.get("verifyCode"));
            Accounts.Account account = Accounts.create(cellphone);
            for (String field : SIGN_UP_FIELDS) {
                if (params.get(field) != null) {
                    account.fields.put(field, params.get(field));
                }
            }
            Accounts.logIn(account);
            return account.data();
        });

        server.on(ApiUrls.USER_INFO, params -> Accounts.current(params).data());

        // The file part was stored by the server; its parameter is the URL that serves it.
        server.on(ApiUrls.UPLOAD_IMAGE, params -> require(params, "file"));
    }
}
