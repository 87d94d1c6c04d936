/*
 * Fills the router's atlas with the four Chinese web activities when ARouter needs a route of the
 * "chsweb" group, which ARouter$$Root$$subjectivequestion maps to this class. Each entry pairs the
 * path callers pass with a RouteMeta. The RouteMeta names the activity class, its lower-cased path
 * and the group, followed by the same trailing values in every entry: null, -1 and
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.subjectivequestion.activity.LearningAccompanyActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.LiteracyReadActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.LiteracyReadGameActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.PicbookWebviewActivity;

import java.util.Map;

/**
 * The Chinese web pages, under the paths their callers route by (the level entries, the literacy page, the class's
 * task jumps, the picture-book entries).
 */
public class ARouter$$Group$$chsweb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers route by the key as written, with the capital A. "/chsweb/learningaccompany" is only
    // the path stored inside the meta, and it is a different string.
    atlas.put("/chsweb/learningAccompany", RouteMeta.build(RouteType.ACTIVITY, LearningAccompanyActivity.class, "/chsweb/learningaccompany", "chsweb", null, -1, Integer.MIN_VALUE));
    atlas.put("/chsweb/LiteracyReadActivity", RouteMeta.build(RouteType.ACTIVITY, LiteracyReadActivity.class, "/chsweb/literacyreadactivity", "chsweb", null, -1, Integer.MIN_VALUE));
    atlas.put("/chsweb/LiteracyReadGameActivity", RouteMeta.build(RouteType.ACTIVITY, LiteracyReadGameActivity.class, "/chsweb/literacyreadgameactivity", "chsweb", null, -1, Integer.MIN_VALUE));
    atlas.put("/chsweb/picbook", RouteMeta.build(RouteType.ACTIVITY, PicbookWebviewActivity.class, "/chsweb/picbook", "chsweb", null, -1, Integer.MIN_VALUE));
  }
}
