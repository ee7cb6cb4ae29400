/*
 * Registers the app_login route group with ARouter by filling the supplied atlas with one activity
 * route and one fragment route, each keyed by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mimerio.app_login.ui.CommAct;
import com.mimerio.app_login.ui.LoginPCFM;

import java.util.Map;

public class ARouter$$Group$$app_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path stored in RouteMeta is lowercased; -1 is passed
    // as the priority and null means no declared parameter types.
    atlas.put("/app_login/LoginManager", RouteMeta.build(RouteType.ACTIVITY, CommAct.class, "/app_login/loginmanager", "app_login", null, -1, -2147483648));
    atlas.put("/app_login/LoginPCFM", RouteMeta.build(RouteType.FRAGMENT, LoginPCFM.class, "/app_login/loginpcfm", "app_login", null, -1, -2147483648));
  }
}
