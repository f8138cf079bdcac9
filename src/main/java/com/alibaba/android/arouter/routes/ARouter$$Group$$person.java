package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.qa.CommQaActivity;
import net.welnolix.hotlove.ui.qa.MyQaActivity;
import net.welnolix.hotlove.ui.qa.QaActivity;

/**
 * The "person" group holds the three Qa activities. It is separate from "persional", so a key with
 * one prefix never reaches the other group's routes.
 */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/CommQaActivity_url", RouteMeta.build(RouteType.ACTIVITY, CommQaActivity.class, "/person/commqaactivity_url", "person", null, -1, Integer.MIN_VALUE));
    atlas.put("/person/MyQaActivity_url", RouteMeta.build(RouteType.ACTIVITY, MyQaActivity.class, "/person/myqaactivity_url", "person", null, -1, Integer.MIN_VALUE));
    atlas.put("/person/QaActivity_url", RouteMeta.build(RouteType.ACTIVITY, QaActivity.class, "/person/qaactivity_url", "person", null, -1, Integer.MIN_VALUE));
  }
}
