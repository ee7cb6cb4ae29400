/*
 * Adds the two activity routes of the app_service group to the atlas it is given; the root index
 * in this package maps the group name app_service to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mimerio.arouter.commact.image.comm.Guide2Act;
import com.mimerio.arouter.commact.image.comm.GuideLocalAct;

import java.util.Map;

public class ARouter$$Group$$app_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries carry the group string app_service, which matches the key under which the root
    // index registers this class.
    atlas.put("/app_service/Guide2Act", RouteMeta.build(RouteType.ACTIVITY, Guide2Act.class, "/app_service/guide2act", "app_service", null, -1, -2147483648));
    atlas.put("/app_service/GuideLocalAct", RouteMeta.build(RouteType.ACTIVITY, GuideLocalAct.class, "/app_service/guidelocalact", "app_service", null, -1, -2147483648));
  }
}
