package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.subjectivequestion.activity.LearningAccompanyActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.LiteracyReadGameActivity;

import java.util.Map;

/**
 * The Chinese web pages, under the paths their callers route by (the level entries, the literacy page). The literacy
 * reading and picture-book pages ("/chsweb/LiteracyReadActivity", "/chsweb/picbook") join it when they are built.
 */
public class ARouter$$Group$$chsweb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chsweb/learningAccompany", RouteMeta.build(RouteType.ACTIVITY, LearningAccompanyActivity.class, "/chsweb/learningaccompany", "chsweb", null, -1, Integer.MIN_VALUE));
    atlas.put("/chsweb/LiteracyReadGameActivity", RouteMeta.build(RouteType.ACTIVITY, LiteracyReadGameActivity.class, "/chsweb/literacyreadgameactivity", "chsweb", null, -1, Integer.MIN_VALUE));
  }
}
