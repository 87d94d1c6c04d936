/*
 * Registers the englishtools routes: one PROVIDER that resolves to a service object, and two
 * screens. The key segment is englishTools, while the group stored in each RouteMeta is
 * "englishtools". A lookup by key therefore needs the capital T, even though the group name has
 * none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity;
import com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity;
import com.elbevio.cloudlearning.englishtools.utills.service.EnglishSubjectImpl;

import java.util.Map;

public class ARouter$$Group$$englishTools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route hands back an EnglishSubjectImpl service rather than starting an activity.
    atlas.put("/englishTools/EnglishSubjectImpl", RouteMeta.build(RouteType.PROVIDER, EnglishSubjectImpl.class, "/englishtools/englishsubjectimpl", "englishtools", null, -1, Integer.MIN_VALUE));
    atlas.put("/englishTools/ImagePagerActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePagerActivity.class, "/englishtools/imagepageractivity", "englishtools", null, -1, Integer.MIN_VALUE));
    // The key NormalWebViewActivity maps to WebViewActivity, so the class name differs from the
    // key.
    atlas.put("/englishTools/NormalWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/englishtools/normalwebviewactivity", "englishtools", null, -1, Integer.MIN_VALUE));
  }
}
