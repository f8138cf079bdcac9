package net.welnolix.hotlove.testing;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Gives ARouter the route of a screen, in the form of the committed route tables, which join the
 * build only once every screen they name compiles.
 */
public final class Routes {
    private Routes() {
    }

    public static void add(final String path, final Class<?> screen) {
        final String group = path.substring(1, path.indexOf('/', 1));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, screen, path.toLowerCase(), group, null, -1, Integer.MIN_VALUE)));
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
