/*
 * Puts the one route of the "nim" group into ARouter's atlas when that group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.android.message.MesssageActivity;

/**
 * The "nim" route: the chat list screen of the IM module.
 */
public class ARouter$$Group$$nim implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the class keep "Messsage" with three s, so a caller navigating here writes the
    // key the same way.
    atlas.put("/nim/MesssageActivity_url", RouteMeta.build(RouteType.ACTIVITY, MesssageActivity.class, "/nim/messsageactivity_url", "nim", null, -1, Integer.MIN_VALUE));
  }
}
