// Stand-in for Bugly's upgrade module (see com.tencent.bugly.Bugly): its settings, no server.
package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean enableHotfix;
    public static boolean autoCheckUpgrade;

    public static void unInit() {
    }

    /** A check for an upgrade asked by the user: Bugly's upgrade server is outside, so none is offered. */
    public static void checkUpgrade() {
    }
}
