/*
 * Fills ARouter's route map for the main group with one activity route and two fragment routes,
 * each keyed by its full path. ARouter$$Root$$modlue_home maps the group name main to this class,
 * so loadInto runs when that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welsanex.home.view.HomeDevFragment;
import com.welsanex.home.view.HomeFragment;
import com.welsanex.home.view.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of the group "main", in the form the ARouter compiler generates.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, -2147483648));
    // HOME_ROOT and HOME are separate keys, so a lookup of one never returns the other's fragment.
    atlas.put("/main/HOME_ROOT", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/HOME_ROOT", "main", null, -1, -2147483648));
    atlas.put("/main/HOME", RouteMeta.build(RouteType.FRAGMENT, HomeDevFragment.class, "/main/HOME", "main", null, -1, -2147483648));
  }
}
