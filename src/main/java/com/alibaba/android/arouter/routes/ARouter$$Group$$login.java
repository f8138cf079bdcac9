/*
 * Registers the four login screens under the "login" group: loadInto puts one path-to-RouteMeta
 * entry per activity into the caller's map and leaves its other entries untouched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.login.BindPhoneActivity;
import net.welnolix.hotlove.ui.login.BindWxActivity;
import net.welnolix.hotlove.ui.login.ChoseRoleActivity;
import net.welnolix.hotlove.ui.login.LoginActivity;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These keys carry no "_url" suffix, so a caller must use "/login/BindPhoneActivity" exactly;
    // Map lookups are case-sensitive, so the lowercase path inside the RouteMeta does not equal
    // the key.
    atlas.put("/login/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphoneactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/BindWxActivity", RouteMeta.build(RouteType.ACTIVITY, BindWxActivity.class, "/login/bindwxactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/ChoseRoleActivity", RouteMeta.build(RouteType.ACTIVITY, ChoseRoleActivity.class, "/login/choseroleactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
