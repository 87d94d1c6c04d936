/*
 * Registers the three English radio activities (channel, list and play) under the group that
 * ARouter$$Root$$english maps by the key "englishPassiveListen", which is the first segment of
 * each path here. loadInto only puts these three keys, so it leaves the other groups' entries in
 * the atlas as they are.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.english.enpassivelisten.activity.PassiveListenChannelActivity;
import com.elbevio.english.enpassivelisten.activity.PassiveListenListActivity;
import com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity;

import java.util.Map;

/**
 * The English radio pages, under the paths their own start methods (startPassive...Activity) route by.
 */
public class ARouter$$Group$$englishPassiveListen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers route by this key exactly as it is spelled, listenChanelActivity. The meta keeps
    // only a lower-cased copy of the path.
    atlas.put("/englishPassiveListen/listenChanelActivity", RouteMeta.build(RouteType.ACTIVITY, PassiveListenChannelActivity.class, "/englishpassivelisten/listenchanelactivity", "englishpassivelisten", null, -1, Integer.MIN_VALUE));
    atlas.put("/englishPassiveListen/listenListActivity", RouteMeta.build(RouteType.ACTIVITY, PassiveListenListActivity.class, "/englishpassivelisten/listenlistactivity", "englishpassivelisten", null, -1, Integer.MIN_VALUE));
    atlas.put("/englishPassiveListen/listenPlayActivity", RouteMeta.build(RouteType.ACTIVITY, PassiveListenPlayActivity.class, "/englishpassivelisten/listenplayactivity", "englishpassivelisten", null, -1, Integer.MIN_VALUE));
  }
}
