/*
 * Fills ARouter's route map for the AM300A group with two fragment routes and one activity route,
 * each keyed by its full path. ARouter$$Root$$am300a maps the group name AM300A to this class, so
 * loadInto runs when that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fennolor.am300a.ui.course.view.Am300aCourseFragment;
import com.fennolor.am300a.ui.device.view.ConnectDevActivity;
import com.fennolor.am300a.ui.record.view.Am300aRecordFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of the group "AM300A", in the form the ARouter compiler generates.
 */
public class ARouter$$Group$$AM300A implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the path argument and the group name must agree, because the map is looked up by
    // the exact path string.
    atlas.put("/AM300A/HOME", RouteMeta.build(RouteType.FRAGMENT, Am300aCourseFragment.class, "/AM300A/HOME", "AM300A", null, -1, -2147483648));
    atlas.put("/AM300A/RECORD", RouteMeta.build(RouteType.FRAGMENT, Am300aRecordFragment.class, "/AM300A/RECORD", "AM300A", null, -1, -2147483648));
    atlas.put("/AM300A/HOME/DEV", RouteMeta.build(RouteType.ACTIVITY, ConnectDevActivity.class, "/AM300A/HOME/DEV", "AM300A", null, -1, -2147483648));
  }
}
