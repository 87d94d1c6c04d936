/*
 * Registers two activity routes of group "common_ktx", one for FullPhotoActivity and one for
 * FullVideoActivity, in the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity;
import com.garrora.xes.app.common.ktx.mvvm.fullvideo.FullVideoActivity;

import java.util.Map;

public class ARouter$$Group$$common_ktx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The underscore in the group stays as written; lowering the key changes only the class
    // segment, for example FullPhotoActivity to fullphotoactivity.
    atlas.put("/common_ktx/FullPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, FullPhotoActivity.class, "/common_ktx/fullphotoactivity", "common_ktx", null, -1, -2147483648));
    atlas.put("/common_ktx/FullVideoActivity", RouteMeta.build(RouteType.ACTIVITY, FullVideoActivity.class, "/common_ktx/fullvideoactivity", "common_ktx", null, -1, -2147483648));
  }
}
