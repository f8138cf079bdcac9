/*
 * Adds six activity routes of the "person" group to the router's map, each keyed by a mixed-case
 * path and carrying a RouteMeta whose stored path is the lowercased key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.qa.CommQaActivity;
import net.welnolix.hotlove.ui.qa.MyQaActivity;
import net.welnolix.hotlove.ui.qa.QaActivity;
import net.welnolix.hotlove.ui.personal.EditNickActivity;
import net.welnolix.hotlove.ui.personal.EditSigenActivity;
import net.welnolix.hotlove.ui.personal.SettingActivity;

/**
 * The "person" group holds the three Qa activities and the nickname, signature and settings
 * screens. It is separate from "persional", so a key with one prefix never reaches the other
 * group's routes.
 */
public class ARouter$$Group$$person implements IRouteGroup {
  /**
   * Each call replaces any value already stored under one of its six keys and leaves the map's
   * other entries alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/CommQaActivity_url", RouteMeta.build(RouteType.ACTIVITY, CommQaActivity.class, "/person/commqaactivity_url", "person", null, -1, Integer.MIN_VALUE));
    atlas.put("/person/MyQaActivity_url", RouteMeta.build(RouteType.ACTIVITY, MyQaActivity.class, "/person/myqaactivity_url", "person", null, -1, Integer.MIN_VALUE));
    atlas.put("/person/QaActivity_url", RouteMeta.build(RouteType.ACTIVITY, QaActivity.class, "/person/qaactivity_url", "person", null, -1, Integer.MIN_VALUE));
    atlas.put("/person/EditNickActivity_url", RouteMeta.build(RouteType.ACTIVITY, EditNickActivity.class, "/person/editnickactivity_url", "person", null, -1, Integer.MIN_VALUE));
    // EditSigenActivity is stored under "/person/SigenActivity_url_url", with the suffix twice and
    // no "Edit"; a caller must use that exact string, since the key is not built from the class
    // name.
    atlas.put("/person/SigenActivity_url_url", RouteMeta.build(RouteType.ACTIVITY, EditSigenActivity.class, "/person/sigenactivity_url_url", "person", null, -1, Integer.MIN_VALUE));
    // This SettingActivity comes from ui.personal, not the ui.persional.setting class routed under
    // "/persional/SettingActivity".
    atlas.put("/person/SettingActivity_url", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/person/settingactivity_url", "person", null, -1, Integer.MIN_VALUE));
  }
}
