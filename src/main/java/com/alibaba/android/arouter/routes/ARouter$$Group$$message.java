/*
 * Adds the three activity routes of the "message" group, all using classes from the message.group
 * package, to the router's map as one path-keyed RouteMeta each.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.message.group.CreatGroupActivity;
import net.welnolix.hotlove.message.group.GroupInfoActivity;
import net.welnolix.hotlove.message.group.SigenListActivity;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells "CreatGroupActivity" exactly as the class name does, and a caller must use
    // that same spelling to find the route.
    atlas.put("/message/CreatGroupActivity_url", RouteMeta.build(RouteType.ACTIVITY, CreatGroupActivity.class, "/message/creatgroupactivity_url", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/GroupInfoActivity_url", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/message/groupinfoactivity_url", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/SigenListActivity_url", RouteMeta.build(RouteType.ACTIVITY, SigenListActivity.class, "/message/sigenlistactivity_url", "message", null, -1, Integer.MIN_VALUE));
  }
}
