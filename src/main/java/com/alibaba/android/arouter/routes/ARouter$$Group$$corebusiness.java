/*
 * Registers two activity routes of group "corebusiness" in the caller's map, one for
 * CommonPDFBrowseActivity and one for CommonVideoPlayerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.saas.corebusiness.activity.CommonPDFBrowseActivity;
import com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$corebusiness implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lowering the key also folds the PDF acronym, giving "/corebusiness/commonpdfbrowseactivity"
    // as the stored path; null means no parameter types are declared.
    atlas.put("/corebusiness/CommonPDFBrowseActivity", RouteMeta.build(RouteType.ACTIVITY, CommonPDFBrowseActivity.class, "/corebusiness/commonpdfbrowseactivity", "corebusiness", null, -1, -2147483648));
    atlas.put("/corebusiness/CommonVideoPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, CommonVideoPlayerActivity.class, "/corebusiness/commonvideoplayeractivity", "corebusiness", null, -1, -2147483648));
  }
}
