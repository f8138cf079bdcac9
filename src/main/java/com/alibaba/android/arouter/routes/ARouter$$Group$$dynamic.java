/*
 * Registers the five activities of the "dynamic" route group in the router's table: ARouter calls
 * loadInto with its atlas map, and each put pairs a route path with a RouteMeta naming the
 * activity class to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.ui.dynamic.ReleasePhotoActivity;
import net.welnolix.hotlove.ui.dynamic.ReleasePopActivity;
import net.welnolix.hotlove.ui.dynamic.ReleaseVideoActivity;
import net.welnolix.hotlove.ui.main.love.LoveCommentActivity;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is a route name, not the class's name: this path opens LoveCommentActivity from the
    // love package. Like every entry here, it has no typed parameters (null), priority -1 and
    // Integer.MIN_VALUE as its extra value.
    atlas.put("/dynamic/DynamicCommentActivity_url", RouteMeta.build(RouteType.ACTIVITY, LoveCommentActivity.class, "/dynamic/dynamiccommentactivity_url", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/PlayVideoActivity_url", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/dynamic/playvideoactivity_url", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/ReleasePhotoActivity_url", RouteMeta.build(RouteType.ACTIVITY, ReleasePhotoActivity.class, "/dynamic/releasephotoactivity_url", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/ReleasePopActivity_url", RouteMeta.build(RouteType.ACTIVITY, ReleasePopActivity.class, "/dynamic/releasepopactivity_url", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/ReleaseVideoActivity_url", RouteMeta.build(RouteType.ACTIVITY, ReleaseVideoActivity.class, "/dynamic/releasevideoactivity_url", "dynamic", null, -1, Integer.MIN_VALUE));
  }
}
