package net.welnolix.hotlove.testing;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** ARouter started with this test's application. */
public final class Routes {
    private Routes() {
    }

    /**
     * ARouter keeps the application it was first started with, which an earlier test's may be:
     * this test's takes its place (for navigation without a screen).
     */
    public static void startWith(Application app) {
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }
}
