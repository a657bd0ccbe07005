/*
 * Fills ARouter's route map for the User group with one fragment route and three activity routes,
 * each keyed by its full path. ARouter$$Root$$user maps the group name User to this class, so
 * loadInto runs when that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welsanex.user.view.AboutUsActivity;
import com.welsanex.user.view.ChangePasswordActivity;
import com.welsanex.user.view.MineFragment;
import com.welsanex.user.view.UserInfoActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of the group "User", in the form the ARouter compiler generates.
 */
public class ARouter$$Group$$User implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths start with /User, capital U, matching the group name. The string keys are
    // case-sensitive, so /user/MINE would find nothing here.
    atlas.put("/User/MINE", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/User/MINE", "User", null, -1, -2147483648));
    atlas.put("/User/INFO", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/User/INFO", "User", null, -1, -2147483648));
    atlas.put("/User/CHANGE_PWD", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/User/CHANGE_PWD", "User", null, -1, -2147483648));
    atlas.put("/User/ABOUT", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/User/ABOUT", "User", null, -1, -2147483648));
  }
}
