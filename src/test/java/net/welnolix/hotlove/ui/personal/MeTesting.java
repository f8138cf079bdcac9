package net.welnolix.hotlove.ui.personal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import server.Accounts;
import server.HotLoveServer;

/**
 * What the "me" tests share: a user signed up on the server (as another device would) and
 * logged in here, and waiting for the server's answers.
 */
public final class MeTesting {
    private MeTesting() {
    }

    /** Signs a user up on the server and logs the app in as that user. */
    public static Accounts.Account logIn(HotLoveServer server, String phone) {
        Accounts.Account account = signUp(server, phone);
        AccountLogout.login(new Gson().fromJson(new Gson().toJson(account.data()), LoginBean.class));
        return account;
    }

    /** Signs a user up on the server only. */
    public static Accounts.Account signUp(HotLoveServer server, String phone) {
        post(server, "/sms/sendCode", "cellphone=" + Uri.encode(phone), null);
        post(server, "/login/register", "cellphone=" + Uri.encode(phone) + "&verifyCode=" + server.lastCode(phone)
                + "&sex=1&birth=1990-01-01", null);
        return Accounts.byPhone(phone);
    }

    /** A request of another user's device (with that user's token), answering the body. */
    public static String post(HotLoveServer server, String path, String form, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                http.setRequestProperty("token", token);
            }
            http.getOutputStream().write(form.getBytes("UTF-8"));
            InputStream in = http.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits (up to 5 s) for the server's answers to reach the screen. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
