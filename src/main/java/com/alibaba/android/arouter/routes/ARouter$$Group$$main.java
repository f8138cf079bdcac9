/*
 * Fills the router's map with the twenty-two activity routes of the "main" group. Each entry pairs
 * a mixed-case path key with a RouteMeta built from the route type, target class, lowercased path,
 * group name, no parameter map, priority -1 and extra Integer.MIN_VALUE. The classes come from
 * several packages, including main.v6, main.love and evaluating, so the "/main/" prefix and group
 * string place a route here rather than where its class lives.
 */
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
import net.welnolix.hotlove.ui.main.ChoseInterestActivity;
import net.welnolix.hotlove.ui.main.ForSearchMatchActivity;
import net.welnolix.hotlove.ui.main.FundLikePersonActivity;
import net.welnolix.hotlove.ui.main.love.LovePerfectActivity;
import net.welnolix.hotlove.ui.main.love.LoveStudyActivity;
import net.welnolix.hotlove.ui.main.NewSearchMatchActivity;
import net.welnolix.hotlove.ui.main.Perfect4MoreDataActivity;
import net.welnolix.hotlove.ui.main.PerfectMoreDataActivity;
import net.welnolix.hotlove.ui.main.ThereRustActivity;
import net.welnolix.hotlove.ui.main.ThereSearchMatchActivity;
import net.welnolix.hotlove.ui.evaluating.ThreeViewsAnalysisActivity;
import net.welnolix.hotlove.ui.main.TwoSearchMatchActivity;
import net.welnolix.hotlove.ui.main.UploadImageHeadActivity;
import net.welnolix.hotlove.ui.main.UploadLikeImageHeadActivity;
import net.welnolix.hotlove.ui.main.love.CollectLoveActivity;

/**
 * Holds no state; each call to loadInto writes the same twenty-two entries again, and Map.put
 * replaces any value already stored under one of those keys.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MainActivity is the only key in this group without the "_url" suffix, so callers must use
    // "/main/MainActivity", while every other route here ends in "_url".
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SwitchRoleActivity_url", RouteMeta.build(RouteType.ACTIVITY, SwitchRoleActivity.class, "/main/switchroleactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // IndexInfoActivity and the four routes after it use classes from the main.v6 package; the key
    // prefix "/main/" and the group argument "main" are what place them in this group.
    atlas.put("/main/IndexInfoActivity_url", RouteMeta.build(RouteType.ACTIVITY, IndexInfoActivity.class, "/main/indexinfoactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/IndexSearchActivity_url", RouteMeta.build(RouteType.ACTIVITY, IndexSearchActivity.class, "/main/indexsearchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/JoinUserActivity_url", RouteMeta.build(RouteType.ACTIVITY, JoinUserActivity.class, "/main/joinuseractivity_url", "main", null, -1, Integer.MIN_VALUE));
    // Lowercasing keeps digits, so the key "Match4ImageHeadActivity_url" pairs with the stored
    // path "match4imageheadactivity_url".
    atlas.put("/main/Match4ImageHeadActivity_url", RouteMeta.build(RouteType.ACTIVITY, Match4ImageHeadActivity.class, "/main/match4imageheadactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MatchSigenPhotoActivity_url", RouteMeta.build(RouteType.ACTIVITY, MatchSigenPhotoActivity.class, "/main/matchsigenphotoactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // The matching screens.
    atlas.put("/main/ChoseInterestActivity_url", RouteMeta.build(RouteType.ACTIVITY, ChoseInterestActivity.class, "/main/choseinterestactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // The ForSearch, NewSearch, ThereSearch and TwoSearch routes each name their own class, and no
    // two keys here are equal, so no put in this method overwrites another.
    atlas.put("/main/ForSearchMatchActivity_url", RouteMeta.build(RouteType.ACTIVITY, ForSearchMatchActivity.class, "/main/forsearchmatchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FundLikePersonActivity_url", RouteMeta.build(RouteType.ACTIVITY, FundLikePersonActivity.class, "/main/fundlikepersonactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // LovePerfectActivity and LoveStudyActivity come from the main.love package, as does
    // CollectLoveActivity at the end of the method.
    atlas.put("/main/LovePerfectActivity_url", RouteMeta.build(RouteType.ACTIVITY, LovePerfectActivity.class, "/main/loveperfectactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LoveStudyActivity_url", RouteMeta.build(RouteType.ACTIVITY, LoveStudyActivity.class, "/main/lovestudyactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewSearchMatchActivity_url", RouteMeta.build(RouteType.ACTIVITY, NewSearchMatchActivity.class, "/main/newsearchmatchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // Perfect4MoreDataActivity and PerfectMoreDataActivity are separate classes whose keys differ
    // only by the digit, so dropping the 4 from one key gives the other, equally valid key and a
    // different screen.
    atlas.put("/main/Perfect4MoreDataActivity_url", RouteMeta.build(RouteType.ACTIVITY, Perfect4MoreDataActivity.class, "/main/perfect4moredataactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PerfectMoreDataActivity_url", RouteMeta.build(RouteType.ACTIVITY, PerfectMoreDataActivity.class, "/main/perfectmoredataactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ThereRustActivity_url", RouteMeta.build(RouteType.ACTIVITY, ThereRustActivity.class, "/main/thererustactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ThereSearchMatchActivity_url", RouteMeta.build(RouteType.ACTIVITY, ThereSearchMatchActivity.class, "/main/theresearchmatchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // ThreeViewsAnalysisActivity comes from the evaluating package but is registered in "main";
    // although the root table also lists an "evaluating" group, this screen is reached by its
    // "/main/" key here.
    atlas.put("/main/ThreeViewsAnalysisActivity_url", RouteMeta.build(RouteType.ACTIVITY, ThreeViewsAnalysisActivity.class, "/main/threeviewsanalysisactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TwoSearchMatchActivity_url", RouteMeta.build(RouteType.ACTIVITY, TwoSearchMatchActivity.class, "/main/twosearchmatchactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UploadImageHeadActivity_url", RouteMeta.build(RouteType.ACTIVITY, UploadImageHeadActivity.class, "/main/uploadimageheadactivity_url", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UploadLikeImageHeadActivity_url", RouteMeta.build(RouteType.ACTIVITY, UploadLikeImageHeadActivity.class, "/main/uploadlikeimageheadactivity_url", "main", null, -1, Integer.MIN_VALUE));
    // The collected posts.
    atlas.put("/main/CollectLoveActivity_url", RouteMeta.build(RouteType.ACTIVITY, CollectLoveActivity.class, "/main/collectloveactivity_url", "main", null, -1, Integer.MIN_VALUE));
  }
}
