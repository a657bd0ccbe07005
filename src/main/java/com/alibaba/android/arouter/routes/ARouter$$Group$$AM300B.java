/*
 * Fills ARouter's route map for the AM300B group with five fragment routes and one activity route,
 * each keyed by its full path. ARouter$$Root$$am300 maps the group name AM300B to this class, so
 * loadInto runs when that group is first resolved. The module name and the group name differ here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fennolor.am300.ui.help.AM300BHelpFragment;
import com.fennolor.am300.ui.home.view.AM300bAnorectumFragment;
import com.fennolor.am300.ui.home.view.AM300bPostpartumFragment;
import com.fennolor.am300.ui.home.view.ConnectDev2Activity;
import com.fennolor.am300.ui.home.view.HomeDevDetailFragment;
import com.fennolor.am300.ui.record.view.AM300BRecordFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of the group "AM300B", in the form the ARouter compiler generates.
 */
public class ARouter$$Group$$AM300B implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/AM300B/HOME", RouteMeta.build(RouteType.FRAGMENT, HomeDevDetailFragment.class, "/AM300B/HOME", "AM300B", null, -1, -2147483648));
    // This key ends in a slash, and map lookup is by exact string, so navigation must use
    // /AM300B/POSTPARTUM/ with the slash to find it.
    atlas.put("/AM300B/POSTPARTUM/", RouteMeta.build(RouteType.FRAGMENT, AM300bPostpartumFragment.class, "/AM300B/POSTPARTUM/", "AM300B", null, -1, -2147483648));
    atlas.put("/AM300B/ANORECTUM/", RouteMeta.build(RouteType.FRAGMENT, AM300bAnorectumFragment.class, "/AM300B/ANORECTUM/", "AM300B", null, -1, -2147483648));
    atlas.put("/AM300B/RECORD", RouteMeta.build(RouteType.FRAGMENT, AM300BRecordFragment.class, "/AM300B/RECORD", "AM300B", null, -1, -2147483648));
    atlas.put("/AM300B/HELP", RouteMeta.build(RouteType.FRAGMENT, AM300BHelpFragment.class, "/AM300B/HELP", "AM300B", null, -1, -2147483648));
    // This is the group's only activity route, and like the two above, its key keeps the trailing
    // slash.
    atlas.put("/AM300B/AM300B2_DEV/", RouteMeta.build(RouteType.ACTIVITY, ConnectDev2Activity.class, "/AM300B/AM300B2_DEV/", "AM300B", null, -1, -2147483648));
  }
}
