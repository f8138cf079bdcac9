/*
 * Registers seven activities under the "user" group: when ARouter first needs a /user/ path it
 * calls loadInto, and each put maps one route path to a RouteMeta naming the activity class to
 * start. The activities come from three packages (personal.v2, personal.integral and task), yet
 * all share this group, because the group string passed to build, not the package, decides which
 * loader holds a route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.welnolix.hotlove.ui.personal.v2.IntegralPutForwardActivity;
import net.welnolix.hotlove.ui.personal.integral.IntegralRecActivity;
import net.welnolix.hotlove.ui.personal.integral.IntegralRuleActivity;
import net.welnolix.hotlove.ui.personal.v2.InvitationCodeActivity;
import net.welnolix.hotlove.ui.personal.v2.PutWardInfoActivity;
import net.welnolix.hotlove.ui.personal.v2.PutWardRecActivity;
import net.welnolix.hotlove.ui.task.TaskActivity;

/**
 * The "user" group (me): the task center, points, cash-outs and the invitation code.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry is an activity route with no typed parameters, priority -1 and Integer.MIN_VALUE
    // as its extra value. The stored path is the key lower-cased, here
    // /user/integralputforwardactivity_url.
    atlas.put("/user/IntegralPutForwardActivity_url", RouteMeta.build(RouteType.ACTIVITY, IntegralPutForwardActivity.class, "/user/integralputforwardactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/IntegralRecActivity_url", RouteMeta.build(RouteType.ACTIVITY, IntegralRecActivity.class, "/user/integralrecactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/IntegralRuleActivity_url", RouteMeta.build(RouteType.ACTIVITY, IntegralRuleActivity.class, "/user/integralruleactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/InvitationCodeActivity_url", RouteMeta.build(RouteType.ACTIVITY, InvitationCodeActivity.class, "/user/invitationcodeactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PutWardInfoActivity_url", RouteMeta.build(RouteType.ACTIVITY, PutWardInfoActivity.class, "/user/putwardinfoactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PutWardRecActivity_url", RouteMeta.build(RouteType.ACTIVITY, PutWardRecActivity.class, "/user/putwardrecactivity_url", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/TaskActivity_url", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/user/taskactivity_url", "user", null, -1, Integer.MIN_VALUE));
  }
}
