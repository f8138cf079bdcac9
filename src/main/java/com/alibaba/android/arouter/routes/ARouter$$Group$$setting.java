/*
 * Fills ARouter's atlas with the single entry of the "setting" group when a path under /setting/
 * is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.personal.AboutActivity;

/**
 * The "setting" group (me): the about page.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity lives in the personal package, yet its route sits in the "setting" group.
    atlas.put("/setting/AboutActivity_url", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/setting/aboutactivity_url", "setting", null, -1, Integer.MIN_VALUE));
  }
}
