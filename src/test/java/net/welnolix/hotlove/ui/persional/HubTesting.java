package net.welnolix.hotlove.ui.persional;

import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import server.Accounts;
import server.HotLoveServer;

/**
 * What the hub's tests share: accounts made through the server's own requests (as another device
 * would) and logging the app in as one of them.
 */
final class HubTesting {
    private HubTesting() {
    }

    /** Signs up a user on the server and gives the nick to the profile. */
    static Accounts.Account signUp(HotLoveServer server, String phone, String nick) {
        post(server, "/sms/sendCode", "cellphone=" + Uri.encode(phone), null);
        post(server, "/login/register", "cellphone=" + Uri.encode(phone) + "&verifyCode=" + server.lastCode(phone)
                + "&sex=1&birth=1990/01/01", null);
        Accounts.Account account = Accounts.byPhone(phone);
        assertNotNull(account);
        post(server, "/persional/updateProfile", "user_nick_new=" + Uri.encode(nick), account.token);
        return account;
    }

    /** The app is logged in as this account, as after its log-in. */
    static void logIn(Accounts.Account account) {
        AccountLogout.login(new Gson().fromJson("{\"isRegister\":1,\"token\":\"" + account.token + "\",\"userId\":\""
                + account.id + "\",\"accid\":\"" + account.accid + "\",\"cellphone\":\"" + account.cellphone + "\"}", LoginBean.class));
    }

    /** A request of another device, with that user's token when given. */
    static void post(HotLoveServer server, String path, String form, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                http.setRequestProperty("token", token);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            http.getInputStream().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
