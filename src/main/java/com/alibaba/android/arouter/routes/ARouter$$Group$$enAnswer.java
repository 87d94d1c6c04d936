package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.english.activity.CourseStudyActivity;
import com.elbevio.english.activity.DiscoverHomeActivity;
import com.elbevio.english.activity.PassiveListenBookAudioListActivity;
import com.elbevio.english.activity.PassiveListenListActivityNew;

import java.util.Map;

/**
 * The English middle and list pages, under the paths EnglishRoutePathConstant.EnglishAnswer names for them (the
 * discover and course-study middle pages, the album list, the radio's study list: the list page reading the
 * "subject" the discover and course-study pages hand it is the tabbed one). Routes chosen from those names.
 */
public class ARouter$$Group$$enAnswer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/enAnswer/BookAudioActivity", RouteMeta.build(RouteType.ACTIVITY, PassiveListenBookAudioListActivity.class, "/enanswer/bookaudioactivity", "enanswer", null, -1, Integer.MIN_VALUE));
    atlas.put("/enAnswer/DiscoverMiddleActivity", RouteMeta.build(RouteType.ACTIVITY, DiscoverHomeActivity.class, "/enanswer/discovermiddleactivity", "enanswer", null, -1, Integer.MIN_VALUE));
    atlas.put("/enAnswer/classHomeJumpMiddleActivity", RouteMeta.build(RouteType.ACTIVITY, CourseStudyActivity.class, "/enanswer/classhomejumpmiddleactivity", "enanswer", null, -1, Integer.MIN_VALUE));
    atlas.put("/enAnswer/passiveListenListActivity", RouteMeta.build(RouteType.ACTIVITY, PassiveListenListActivityNew.class, "/enanswer/passivelistenlistactivity", "enanswer", null, -1, Integer.MIN_VALUE));
  }
}
