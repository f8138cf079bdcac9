/*
 * Registers the twelve activity routes of the "meipo" group in the router's map. loadInto builds
 * one RouteMeta per screen, each with the target class, the lowercased path and the group "meipo",
 * and stores it under the mixed-case path key. The classes come from the meipo home, index,
 * message, personal and register packages, all reached through the same "/meipo/" prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.meipo.index.MatchTalkActivity;
import net.welnolix.hotlove.meipo.index.SuccessfulContactListActivity;
import net.welnolix.hotlove.meipo.message.SigenDynaicActivity;
import net.welnolix.hotlove.meipo.personal.MeipoDateActivity;
import net.welnolix.hotlove.meipo.personal.fans.MeipoFansActivity;
import net.welnolix.hotlove.meipo.personal.fried.MeipoFriedMeipoActivity;
import net.welnolix.hotlove.meipo.personal.hand.HandSucessActivity;
import net.welnolix.hotlove.meipo.personal.profit.ProfitActivity;
import net.welnolix.hotlove.meipo.personal.profit.SettlementCenterActivity;
import net.welnolix.hotlove.meipo.register.MeipoAyncContactsActivity;
import net.welnolix.hotlove.meipo.register.MeipoRegisterActivity;

/**
 * Keeps no fields, so repeated calls to loadInto produce the same twelve entries and, through
 * Map.put, replace those already present.
 */
public class ARouter$$Group$$meipo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in alphabetical order of key; with twelve distinct keys that order has no
    // effect on the resulting map.
    atlas.put("/meipo/HandSucessActivity_url", RouteMeta.build(RouteType.ACTIVITY, HandSucessActivity.class, "/meipo/handsucessactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MatchTalkActivity_url", RouteMeta.build(RouteType.ACTIVITY, MatchTalkActivity.class, "/meipo/matchtalkactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MeipoAyncContactsActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoAyncContactsActivity.class, "/meipo/meipoaynccontactsactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MeipoDateActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoDateActivity.class, "/meipo/meipodateactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MeipoFansActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoFansActivity.class, "/meipo/meipofansactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    // MeipoFriedMeipoActivity is also reachable through "/persional/MyFriendMeipoActivity_url", so
    // the same class has two keys in two groups.
    atlas.put("/meipo/MeipoFriedMeipoActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoFriedMeipoActivity.class, "/meipo/meipofriedmeipoactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MeipoHomeActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoHomeActivity.class, "/meipo/meipohomeactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/MeipoRegisterActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoRegisterActivity.class, "/meipo/meiporegisteractivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    // ProfitActivity and SettlementCenterActivity share the personal.profit package but have
    // separate keys, so each route opens its own screen.
    atlas.put("/meipo/ProfitActivity_url", RouteMeta.build(RouteType.ACTIVITY, ProfitActivity.class, "/meipo/profitactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/SettlementCenterActivity_url", RouteMeta.build(RouteType.ACTIVITY, SettlementCenterActivity.class, "/meipo/settlementcenteractivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    atlas.put("/meipo/SigenDynaicActivity_url", RouteMeta.build(RouteType.ACTIVITY, SigenDynaicActivity.class, "/meipo/sigendynaicactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
    // The stored path for this key is "/meipo/successfulcontactlistactivity_url"; lookups by key
    // still need the original capitals.
    atlas.put("/meipo/SuccessfulContactListActivity_url", RouteMeta.build(RouteType.ACTIVITY, SuccessfulContactListActivity.class, "/meipo/successfulcontactlistactivity_url", "meipo", null, -1, Integer.MIN_VALUE));
  }
}
