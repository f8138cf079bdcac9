package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.main.MainActivity;
import net.welnolix.hotlove.ui.main.SwitchRoleActivity;
import net.welnolix.hotlove.ui.main.v6.IndexInfoActivity;
import net.welnolix.hotlove.ui.main.v6.IndexSearchActivity;
import net.welnolix.hotlove.ui.main.v6.JoinUserActivity;
import net.welnolix.hotlove.ui.main.v6.Match4ImageHeadActivity;
import net.welnolix.hotlove.ui.main.v6.MatchSigenPhotoActivity;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // In this group only this key has the "_url" suffix, and "/main/MainActivity" has none, so
    // each key must be copied exactly.
    atlas.put("/main/SwitchRoleActivity_url", RouteMeta.build(RouteType.ACTIVITY, SwitchRoleActivity.class, "/main/switchroleactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/IndexInfoActivity_url", RouteMeta.build(RouteType.ACTIVITY, IndexInfoActivity.class, "/main/indexinfoactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/IndexSearchActivity_url", RouteMeta.build(RouteType.ACTIVITY, IndexSearchActivity.class, "/main/indexsearchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/JoinUserActivity_url", RouteMeta.build(RouteType.ACTIVITY, JoinUserActivity.class, "/main/joinuseractivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Match4ImageHeadActivity_url", RouteMeta.build(RouteType.ACTIVITY, Match4ImageHeadActivity.class, "/main/match4imageheadactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MatchSigenPhotoActivity_url", RouteMeta.build(RouteType.ACTIVITY, MatchSigenPhotoActivity.class, "/main/matchsigenphotoactivity_url", "main", null, -1, Integer.MIN_VALUE));
  }
}
