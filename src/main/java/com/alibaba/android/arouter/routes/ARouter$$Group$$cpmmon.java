/*
 * Adds two activity routes of the "cpmmon" group to the map handed to loadInto, each keyed by its
 * path and paired with a RouteMeta that names the target class and that same group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.common.CommonActivity;
import net.welnolix.hotlove.common.KillOutActivity;

public class ARouter$$Group$$cpmmon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path stored inside the RouteMeta is the
    // lowercased form.
    atlas.put("/cpmmon/CommonActivity_url", RouteMeta.build(RouteType.ACTIVITY, CommonActivity.class, "/cpmmon/commonactivity_url", "cpmmon", null, -1, Integer.MIN_VALUE));
    atlas.put("/cpmmon/KillOutActivity_url", RouteMeta.build(RouteType.ACTIVITY, KillOutActivity.class, "/cpmmon/killoutactivity_url", "cpmmon", null, -1, Integer.MIN_VALUE));
  }
}
