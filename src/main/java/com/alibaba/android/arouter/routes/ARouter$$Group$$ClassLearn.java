/*
 * Fills the map handed to loadInto with thirteen routes of group "classlearn": twelve activities
 * and one provider. Each entry pairs a mixed-case key with a RouteMeta whose path is the same
 * string in lower case. Each entry also carries the target class, the group name, null parameter
 * types, -1 as priority and -2147483648 as extra. The puts touch only the given map and share no
 * state. Their order matters only if the map already holds one of these keys, in which case put
 * replaces the old value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.classlearn.service.ClassLearnSubjectInitImpl;
import com.elbevio.cloudlearning.classlearn.videoanswer.VideoAnswerActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailActivityPad;
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailEntryActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassNoteDetailActivity;
import com.elbevio.cloudlearning.classlearn.view.ClassResourceActivity;
import com.elbevio.cloudlearning.classlearn.view.CourseResourceActivity;
import com.elbevio.cloudlearning.classlearn.view.CourseResourceChildActivity;
import com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity;
import com.elbevio.cloudlearning.classlearn.view.StudyReportAndResourceActivity;

import java.util.Map;

public class ARouter$$Group$$ClassLearn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The plain ClassLearnDetail key goes to ClassLearnDetailEntryActivity, not to either the Pad
    // or the Phone class registered next.
    atlas.put("/ClassLearn/ClassLearnDetail", RouteMeta.build(RouteType.ACTIVITY, ClassLearnDetailEntryActivity.class, "/classlearn/classlearndetail", "classlearn", null, -1, -2147483648));
    // The Pad and Phone variants each get their own key, so a caller picks one by path; nothing
    // here chooses between them.
    atlas.put("/ClassLearn/ClassLearnDetailPad", RouteMeta.build(RouteType.ACTIVITY, ClassLearnDetailActivityPad.class, "/classlearn/classlearndetailpad", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/ClassLearnDetailPhone", RouteMeta.build(RouteType.ACTIVITY, ClassLearnDetailActivity.class, "/classlearn/classlearndetailphone", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/ClassLearnDispatcherActivity", RouteMeta.build(RouteType.ACTIVITY, ClassLearnDispatcherActivity.class, "/classlearn/classlearndispatcheractivity", "classlearn", null, -1, -2147483648));
    // ClassLearnSubjectInitImpl is the only provider in this group: it is registered as
    // RouteType.PROVIDER, not as an activity.
    atlas.put("/ClassLearn/ClassLearnSubjectInitImpl", RouteMeta.build(RouteType.PROVIDER, ClassLearnSubjectInitImpl.class, "/classlearn/classlearnsubjectinitimpl", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/ClassLearnWorkListActivity", RouteMeta.build(RouteType.ACTIVITY, ClassLearnWorkListActivity.class, "/classlearn/classlearnworklistactivity", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/ClassNoteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClassNoteDetailActivity.class, "/classlearn/classnotedetailactivity", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/ClassResource", RouteMeta.build(RouteType.ACTIVITY, ClassResourceActivity.class, "/classlearn/classresource", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/CourseResourceActivity", RouteMeta.build(RouteType.ACTIVITY, CourseResourceActivity.class, "/classlearn/courseresourceactivity", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/CourseResourceChildActivity", RouteMeta.build(RouteType.ACTIVITY, CourseResourceChildActivity.class, "/classlearn/courseresourcechildactivity", "classlearn", null, -1, -2147483648));
    atlas.put("/ClassLearn/StudyReportAndResourceActivity", RouteMeta.build(RouteType.ACTIVITY, StudyReportAndResourceActivity.class, "/classlearn/studyreportandresourceactivity", "classlearn", null, -1, -2147483648));
    // VideoAnswerActivity comes from the classlearn.videoanswer package, unlike the view classes
    // registered above.
    atlas.put("/ClassLearn/VideoAnswer", RouteMeta.build(RouteType.ACTIVITY, VideoAnswerActivity.class, "/classlearn/videoanswer", "classlearn", null, -1, -2147483648));
    // The key ends in doubleTeacherPlayback but the target class is DoubleTeacherVideoActivity;
    // the path is lowered to "/classlearn/doubleteacherplayback".
    atlas.put("/ClassLearn/doubleTeacherPlayback", RouteMeta.build(RouteType.ACTIVITY, DoubleTeacherVideoActivity.class, "/classlearn/doubleteacherplayback", "classlearn", null, -1, -2147483648));
  }
}
