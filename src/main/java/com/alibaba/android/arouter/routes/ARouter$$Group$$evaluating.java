/*
 * Fills the router's table with the three activities of the "evaluating" group when ARouter asks
 * for that group, each keyed by its route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.evaluating.MatchReportActivity;
import net.welnolix.hotlove.ui.evaluating.MatchReportSearchActivity;
import net.welnolix.hotlove.ui.evaluating.StartEvaluatingActivity;

public class ARouter$$Group$$evaluating implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the path stored in the RouteMeta is the same text
    // lower-cased. A second put with the same key would replace the first entry.
    atlas.put("/evaluating/MatchReportActivity_url", RouteMeta.build(RouteType.ACTIVITY, MatchReportActivity.class, "/evaluating/matchreportactivity_url", "evaluating", null, -1, Integer.MIN_VALUE));
    atlas.put("/evaluating/MatchReportSearchActivity_url", RouteMeta.build(RouteType.ACTIVITY, MatchReportSearchActivity.class, "/evaluating/matchreportsearchactivity_url", "evaluating", null, -1, Integer.MIN_VALUE));
    atlas.put("/evaluating/StartEvaluatingActivity_url", RouteMeta.build(RouteType.ACTIVITY, StartEvaluatingActivity.class, "/evaluating/startevaluatingactivity_url", "evaluating", null, -1, Integer.MIN_VALUE));
  }
}
