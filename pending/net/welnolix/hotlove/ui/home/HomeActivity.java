// Placeholder for the first-commit ui/home/HomeActivity.java, which issue 8 brings into the build
// with BaseHomeActivity and its map: the member the feed calls (the same route navigation as the
// real one), so that the feed compiles now. Delete this file when HomeActivity.java leaves the
// exclude list.
package net.welnolix.hotlove.ui.home;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActivity {
    public static void startWithOppositeId(String id) {
        ARouter.getInstance().build("/index/HomeActivity").withString("oppositeId", id).navigation();
    }
}
