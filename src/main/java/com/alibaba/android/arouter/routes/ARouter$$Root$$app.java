/*
 * Indexes the app's two route groups by name so each group class can be found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string in that class's RouteMeta entries.
    routes.put("app_login", ARouter$$Group$$app_login.class);
    routes.put("app_service", ARouter$$Group$$app_service.class);
  }
}
