/*
 * Maps the two paths of the "home" group to their activities when ARouter loads that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.home.PathPlanMapActivity;
import net.welnolix.hotlove.ui.main.SearchMatchActivity;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries carry the group "home" whatever package their activity sits in: this one is in
    // ui.home, the next in ui.main.
    atlas.put("/home/PathPlanMapActivity_url", RouteMeta.build(RouteType.ACTIVITY, PathPlanMapActivity.class, "/home/pathplanmapactivity_url", "home", null, -1, Integer.MIN_VALUE));
    // The oldest match search.
    atlas.put("/home/SearchMatchActivity_url", RouteMeta.build(RouteType.ACTIVITY, SearchMatchActivity.class, "/home/searchmatchactivity_url", "home", null, -1, Integer.MIN_VALUE));
  }
}
