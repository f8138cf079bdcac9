package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlove.ui.main.SwitchRoleActivity;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, NewMainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // In this group only this key has the "_url" suffix, and "/main/MainActivity" has none, so
    // each key must be copied exactly.
    atlas.put("/main/SwitchRoleActivity_url", RouteMeta.build(RouteType.ACTIVITY, SwitchRoleActivity.class, "/main/switchroleactivity_url", "main", null, -1, Integer.MIN_VALUE));
  }
}
