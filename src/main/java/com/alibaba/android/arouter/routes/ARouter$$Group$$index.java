/*
 * Adds the two activity routes of the "index" group to the caller's map, each keyed by its path
 * and carrying a RouteMeta for the target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.main.MateScreenActivity;

public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/index/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/index/homeactivity", "index", null, -1, Integer.MIN_VALUE));
    // MateScreenActivity comes from the ui.main package yet is routed through "index", so the path
    // prefix decides the group, not the class package.
    atlas.put("/index/MateScreenActivity_url", RouteMeta.build(RouteType.ACTIVITY, MateScreenActivity.class, "/index/matescreenactivity_url", "index", null, -1, Integer.MIN_VALUE));
  }
}
