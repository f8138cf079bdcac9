package net.welnolix.hotlove.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Accounts;
import server.HotLoveServer;
import server.TestAccounts;

/**
 * The matching tests' users: signed up on the server with a sex; one of them uses the app (its
 * token and IM log-in), the others act through the server as their own devices would.
 */
public final class Matching {
    private Matching() {
    }

    public static Accounts.Account user(String phone, String nick, String sex) {
        Accounts.Account account = TestAccounts.signedUp(phone, nick);
        account.fields.put("sex", sex);
        return account;
    }

    /** The app is this user's: its token, its IM account, and the IM client logged in as it. */
    public static void useApp(Accounts.Account account) {
        TestAccounts.useApp(account);
        imLogin(account);
    }

    /** The IM client logs in as the user (known to the IM service with its token and user id). */
    public static void imLogin(Accounts.Account account) {
        NimCloud.registerUser(account.accid, account.token, account.fields.get("user_nick"), null,
                Map.<String, Object>of("userId", account.id));
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.accid, account.token));
    }

    /** A request of another user's device; the answer's body. */
    public static String call(HotLoveServer server, Accounts.Account account, String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", account.token)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view and runs the main looper: ButterKnife's click listeners take no tap until a
     * task on the main looper lets them again.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 8 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
