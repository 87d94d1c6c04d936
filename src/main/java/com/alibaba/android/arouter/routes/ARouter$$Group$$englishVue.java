/*
 * Registers five ACTIVITY routes under the englishVue key prefix, with the group stored as
 * "englishvue". Each key is mapped to its destination class and to a lowercase copy of the key as
 * the stored path. Three keys repeat the class name, and the other two differ from it in wording
 * or casing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.subjectivequestion.activity.CloudListeningSpeakingH5Activity;
import com.elbevio.cloudlearning.subjectivequestion.activity.EngLibraryH5Activity;
import com.elbevio.cloudlearning.subjectivequestion.activity.ReVideoActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.SpokenIslandH5Activity;
import com.elbevio.cloudlearning.subjectivequestion.activity.WorkbookH5Activity;

import java.util.Map;

public class ARouter$$Group$$englishVue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/englishVue/CloudListeningSpeakingH5Activity", RouteMeta.build(RouteType.ACTIVITY, CloudListeningSpeakingH5Activity.class, "/englishvue/cloudlisteningspeakingh5activity", "englishvue", null, -1, Integer.MIN_VALUE));
    atlas.put("/englishVue/EngLibraryH5Activity", RouteMeta.build(RouteType.ACTIVITY, EngLibraryH5Activity.class, "/englishvue/englibraryh5activity", "englishvue", null, -1, Integer.MIN_VALUE));
    // The key EngVideoPicbookPlay opens ReVideoActivity, so nothing in the key names the class.
    atlas.put("/englishVue/EngVideoPicbookPlay", RouteMeta.build(RouteType.ACTIVITY, ReVideoActivity.class, "/englishvue/engvideopicbookplay", "englishvue", null, -1, Integer.MIN_VALUE));
    // The key spells SpokenIsLand with a capital L, while the class is SpokenIslandH5Activity.
    // Both lowercase to the same stored path "/englishvue/spokenislandh5activity", but the map key
    // must be used with the capital L.
    atlas.put("/englishVue/SpokenIsLandH5Activity", RouteMeta.build(RouteType.ACTIVITY, SpokenIslandH5Activity.class, "/englishvue/spokenislandh5activity", "englishvue", null, -1, Integer.MIN_VALUE));
    atlas.put("/englishVue/WorkbookH5Activity", RouteMeta.build(RouteType.ACTIVITY, WorkbookH5Activity.class, "/englishvue/workbookh5activity", "englishvue", null, -1, Integer.MIN_VALUE));
  }
}
