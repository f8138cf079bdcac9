/*
 * Registers nineteen activity routes under the "persional" group. loadInto puts each path key into
 * the caller's map with a RouteMeta carrying the target class, the lowercased path, the group
 * "persional", no parameter map, priority -1 and extra Integer.MIN_VALUE. Most classes come from
 * ui.persional subpackages, but H5Activity, TagActivity, GetFacePhotoActivity and a meipo class
 * are also routed here by their "/persional/" prefix. Keys are mixed: most end in "_url", four do
 * not.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.comm.H5Activity;
import net.welnolix.hotlove.ui.main.TagActivity;
import net.welnolix.hotlove.ui.persional.account.BaoMeiAccountActivity;
import net.welnolix.hotlove.ui.persional.account.BaoMeiRecordActivity;
import net.welnolix.hotlove.ui.persional.authentication.VideoAuthenticationActivity;
import net.welnolix.hotlove.ui.persional.feedbook.FeedBookActivity;
import net.welnolix.hotlove.ui.persional.like.CareMeipoActivity;
import net.welnolix.hotlove.ui.persional.like.ListFansActivity;
import net.welnolix.hotlove.ui.persional.like.ListLikeActivity;
import net.welnolix.hotlove.meipo.personal.fried.MeipoFriedMeipoActivity;
import net.welnolix.hotlove.ui.persional.mymeipo.MyMeipoActivity;
import net.welnolix.hotlove.ui.persional.perfect.ChoseTagActivity;
import net.welnolix.hotlove.ui.persional.perfect.IntroEditActivity;
import net.welnolix.hotlove.ui.persional.perfect.PerfectDataActivity;
import net.welnolix.hotlove.ui.persional.setting.AboutUsActivity;
import net.welnolix.hotlove.ui.persional.setting.BlackListActivity;
import net.welnolix.hotlove.ui.persional.setting.ModifyPhoneActivity;
import net.welnolix.hotlove.ui.persional.setting.SettingActivity;
import net.welnolix.hotlove.ui.register.GetFacePhotoActivity;

/**
 * No state is held; the nineteen keys are distinct, so after loadInto the map holds one entry for
 * each of them, whatever it held under those keys before.
 */
public class ARouter$$Group$$persional implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/persional/AboutUsActivity_url", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/persional/aboutusactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/BaoMeiAccountActivity_url", RouteMeta.build(RouteType.ACTIVITY, BaoMeiAccountActivity.class, "/persional/baomeiaccountactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/BaoMeiRecordActivity_url", RouteMeta.build(RouteType.ACTIVITY, BaoMeiRecordActivity.class, "/persional/baomeirecordactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/BlackListActivity_url", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/persional/blacklistactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/CareMeipoActivity_url", RouteMeta.build(RouteType.ACTIVITY, CareMeipoActivity.class, "/persional/caremeipoactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    // ChoseTagActivity, IntroEditActivity, PerfectDataActivity and SettingActivity are the only
    // keys here without "_url", so callers must omit the suffix for these four.
    atlas.put("/persional/ChoseTagActivity", RouteMeta.build(RouteType.ACTIVITY, ChoseTagActivity.class, "/persional/chosetagactivity", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/FeedBookActivity_url", RouteMeta.build(RouteType.ACTIVITY, FeedBookActivity.class, "/persional/feedbookactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    // GetFacePhotoActivity is taken from the ui.register package, yet its key uses "/persional/"
    // and so belongs to this group, not to "register".
    atlas.put("/persional/GetFacePhotoActivity_url", RouteMeta.build(RouteType.ACTIVITY, GetFacePhotoActivity.class, "/persional/getfacephotoactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    // H5Activity comes from ui.comm; its route sits here because of its "/persional/" key.
    atlas.put("/persional/H5Activity_url", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/persional/h5activity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/IntroEditActivity", RouteMeta.build(RouteType.ACTIVITY, IntroEditActivity.class, "/persional/introeditactivity", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/ListFansActivity_url", RouteMeta.build(RouteType.ACTIVITY, ListFansActivity.class, "/persional/listfansactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/ListLikeActivity_url", RouteMeta.build(RouteType.ACTIVITY, ListLikeActivity.class, "/persional/listlikeactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/ModifyPhoneActivity_url", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/persional/modifyphoneactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    // The key names MyFriendMeipoActivity but the RouteMeta targets MeipoFriedMeipoActivity, the
    // class that "/meipo/MeipoFriedMeipoActivity_url" also opens; the stored path follows the key,
    // "/persional/myfriendmeipoactivity_url".
    atlas.put("/persional/MyFriendMeipoActivity_url", RouteMeta.build(RouteType.ACTIVITY, MeipoFriedMeipoActivity.class, "/persional/myfriendmeipoactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/MyMeipoActivity_url", RouteMeta.build(RouteType.ACTIVITY, MyMeipoActivity.class, "/persional/mymeipoactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/PerfectDataActivity", RouteMeta.build(RouteType.ACTIVITY, PerfectDataActivity.class, "/persional/perfectdataactivity", "persional", null, -1, Integer.MIN_VALUE));
    // This SettingActivity is the one imported from ui.persional.setting; a different class with
    // the same simple name is routed as "/person/SettingActivity_url".
    atlas.put("/persional/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/persional/settingactivity", "persional", null, -1, Integer.MIN_VALUE));
    // TagActivity is imported from ui.main, and ChoseTagActivity above is a separate class, so the
    // two tag keys open different screens.
    atlas.put("/persional/TagActivity_url", RouteMeta.build(RouteType.ACTIVITY, TagActivity.class, "/persional/tagactivity_url", "persional", null, -1, Integer.MIN_VALUE));
    atlas.put("/persional/VideoAuthenticationActivity_url", RouteMeta.build(RouteType.ACTIVITY, VideoAuthenticationActivity.class, "/persional/videoauthenticationactivity_url", "persional", null, -1, Integer.MIN_VALUE));
  }
}
