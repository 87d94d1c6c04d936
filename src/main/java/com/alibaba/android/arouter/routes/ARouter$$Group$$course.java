/*
 * Registers the course screens and fragments with the router, so that a path string can be turned
 * into the class to open. loadInto fills the map it is given with one RouteMeta per path. The map
 * key keeps its mixed case, while the path stored inside each RouteMeta and the group name are
 * lowercase, so a lookup must use the key exactly as written here. Eighteen entries are ACTIVITY
 * routes and three are FRAGMENT routes. Every entry passes a null parameter-type map, priority -1
 * and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.business.course.mvvm.cart.CourseCartActivity;
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.LongDifficultSecondActivity;
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity;
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.LongTermCoursePatternActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.MoreExperienceCourseActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.MoreShortTermCourseActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectLongTermCourseClassActivity;
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity;
import com.garrora.xes.business.course.mvvm.detail.ClassEvaluateActivity;
import com.garrora.xes.business.course.mvvm.detail.CourseOutlineActivity;
import com.garrora.xes.business.course.mvvm.detail.EntranceSchoolAssessActivity;
import com.garrora.xes.business.course.mvvm.home.activity.HomeTestActivity;
import com.garrora.xes.business.course.mvvm.home.activity.SubjectActivity;
import com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity;
import com.garrora.xes.business.course.mvvm.home.fragment.HomeParentNewFragment;
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment;
import com.garrora.xes.business.course.mvvm.nationwidehome.activity.NationwideSubjectListActivity;
import com.garrora.xes.business.course.mvvm.nationwidehome.fragment.NationwideClassHomeFragment;

import java.util.Map;

/**
 * Holds no state of its own. Each call writes the same 21 entries again, and Map.put replaces
 * whatever a key already holds, so a second call only swaps in new RouteMeta objects with equal
 * contents.
 */
public class ARouter$$Group$$course implements IRouteGroup {
  /**
   * Adds to atlas without clearing it, so entries already loaded from other groups stay in place.
   * atlas must be non-null, or the first put throws NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Looking up "/course/ClassDetailActivity" yields a RouteMeta whose path is
    // "/course/classdetailactivity" and group is "course". The two strings are not equal, so a map
    // that compares keys with equals finds only the mixed-case form. Priority -1 and extras
    // Integer.MIN_VALUE are the ARouter @Route annotation's default values.
    atlas.put("/course/ClassDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClassDetailActivity.class, "/course/classdetailactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/ClassEvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, ClassEvaluateActivity.class, "/course/classevaluateactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/CourseCartActivity", RouteMeta.build(RouteType.ACTIVITY, CourseCartActivity.class, "/course/coursecartactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/CourseOutlineActivity", RouteMeta.build(RouteType.ACTIVITY, CourseOutlineActivity.class, "/course/courseoutlineactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/EntranceSchoolAssessActivity", RouteMeta.build(RouteType.ACTIVITY, EntranceSchoolAssessActivity.class, "/course/entranceschoolassessactivity", "course", null, -1, Integer.MIN_VALUE));
    // The key names ExperienceCourseSecondActivity but the destination is
    // MoreExperienceCourseActivity, so searching for the class name will not turn up this key.
    atlas.put("/course/ExperienceCourseSecondActivity", RouteMeta.build(RouteType.ACTIVITY, MoreExperienceCourseActivity.class, "/course/experiencecoursesecondactivity", "course", null, -1, Integer.MIN_VALUE));
    // FRAGMENT routes give the caller an instance of the class rather than starting a screen. The
    // key reads HomeParentFragmentNew while the class is HomeParentNewFragment.
    atlas.put("/course/HomeParentFragmentNew", RouteMeta.build(RouteType.FRAGMENT, HomeParentNewFragment.class, "/course/homeparentfragmentnew", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/HomeSubjectsFragment", RouteMeta.build(RouteType.FRAGMENT, HomeSubjectsFragment.class, "/course/homesubjectsfragment", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/HomeTestActivity", RouteMeta.build(RouteType.ACTIVITY, HomeTestActivity.class, "/course/hometestactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/LongDifficultSecondActivity", RouteMeta.build(RouteType.ACTIVITY, LongDifficultSecondActivity.class, "/course/longdifficultsecondactivity", "course", null, -1, Integer.MIN_VALUE));
    // The key LongTermClassSecondActivity leads to LongTermCoursePatternActivity, not to a class
    // of the same name.
    atlas.put("/course/LongTermClassSecondActivity", RouteMeta.build(RouteType.ACTIVITY, LongTermCoursePatternActivity.class, "/course/longtermclasssecondactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SelectCourseDifficultActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCourseDifficultActivity.class, "/course/selectcoursedifficultactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SelectCourseDiscountActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCourseDiscountActivity.class, "/course/selectcoursediscountactivity", "course", null, -1, Integer.MIN_VALUE));
    // The key segment SelectCoursePatternActivity opens SelectCourseClassActivity. The next entry
    // follows the same pattern for the experience variant.
    atlas.put("/course/SelectCoursePatternActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCourseClassActivity.class, "/course/selectcoursepatternactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SelectExperienceCoursePatternActivity", RouteMeta.build(RouteType.ACTIVITY, SelectExperienceCourseClassActivity.class, "/course/selectexperiencecoursepatternactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SelectLongTermCourseClassActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLongTermCourseClassActivity.class, "/course/selectlongtermcourseclassactivity", "course", null, -1, Integer.MIN_VALUE));
    // The key ShortTermClassSecondActivity maps to MoreShortTermCourseActivity.
    atlas.put("/course/ShortTermClassSecondActivity", RouteMeta.build(RouteType.ACTIVITY, MoreShortTermCourseActivity.class, "/course/shorttermclasssecondactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SubjectActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/course/subjectactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/SubjectsActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectsActivity.class, "/course/subjectsactivity", "course", null, -1, Integer.MIN_VALUE));
    // Unlike the other keys, this one starts with a lowercase segment,
    // nationwideClassHomeFragment. Callers must match that exact casing.
    atlas.put("/course/nationwideClassHomeFragment", RouteMeta.build(RouteType.FRAGMENT, NationwideClassHomeFragment.class, "/course/nationwideclasshomefragment", "course", null, -1, Integer.MIN_VALUE));
    // The key ends in nationwideSubjectList with no Activity suffix, yet the type is ACTIVITY and
    // it opens NationwideSubjectListActivity.
    atlas.put("/course/nationwideSubjectList", RouteMeta.build(RouteType.ACTIVITY, NationwideSubjectListActivity.class, "/course/nationwidesubjectlist", "course", null, -1, Integer.MIN_VALUE));
  }
}
