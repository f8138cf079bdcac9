/*
 * Registers the four PerfectStep activities under the "register" group, putting one path-keyed
 * RouteMeta per step into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.register.PerfectStep1Activity;
import net.welnolix.hotlove.ui.register.PerfectStep2Activity;
import net.welnolix.hotlove.ui.register.PerfectStep3Activity;
import net.welnolix.hotlove.ui.register.PerfectStep4Activity;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Step keys differ only by the digit, and lowercasing keeps it:
    // "/register/PerfectStep1Activity" stores the path "/register/perfectstep1activity". The puts
    // run from 1 to 4, but with distinct keys that order does not change the map.
    atlas.put("/register/PerfectStep1Activity", RouteMeta.build(RouteType.ACTIVITY, PerfectStep1Activity.class, "/register/perfectstep1activity", "register", null, -1, Integer.MIN_VALUE));
    atlas.put("/register/PerfectStep2Activity", RouteMeta.build(RouteType.ACTIVITY, PerfectStep2Activity.class, "/register/perfectstep2activity", "register", null, -1, Integer.MIN_VALUE));
    atlas.put("/register/PerfectStep3Activity", RouteMeta.build(RouteType.ACTIVITY, PerfectStep3Activity.class, "/register/perfectstep3activity", "register", null, -1, Integer.MIN_VALUE));
    atlas.put("/register/PerfectStep4Activity", RouteMeta.build(RouteType.ACTIVITY, PerfectStep4Activity.class, "/register/perfectstep4activity", "register", null, -1, Integer.MIN_VALUE));
  }
}
