/*
 * Registers four activities of the personal package under the "personal" group; ARouter passes its
 * route atlas to loadInto, and each put adds one path-to-activity entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.personal.FeedBookActivity;
import net.welnolix.hotlove.ui.personal.NewPersonalActivity;
import net.welnolix.hotlove.ui.personal.PersonalActivity;
import net.welnolix.hotlove.ui.personal.SetLocationStateActivity;

/**
 * The "personal" group (me): my profile page, the profile form, feedback and the location setting.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta marks an activity route with no typed parameters (null), priority -1 and
    // Integer.MIN_VALUE as its extra value. The path stored in it is the key lower-cased, for
    // example /personal/feedbookactivity_url.
    atlas.put("/personal/FeedBookActivity_url", RouteMeta.build(RouteType.ACTIVITY, FeedBookActivity.class, "/personal/feedbookactivity_url", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/NewPersonalActivity_url", RouteMeta.build(RouteType.ACTIVITY, NewPersonalActivity.class, "/personal/newpersonalactivity_url", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/PersonalActivity_url", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/personal/personalactivity_url", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/SetLocationStateActivity_url", RouteMeta.build(RouteType.ACTIVITY, SetLocationStateActivity.class, "/personal/setlocationstateactivity_url", "personal", null, -1, Integer.MIN_VALUE));
  }
}
