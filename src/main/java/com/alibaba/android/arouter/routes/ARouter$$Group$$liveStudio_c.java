/*
 * Registers five live and short-video screens under the liveStudio_c key prefix. The stored group
 * is "livestudio_c" and each stored path is the key lowercased. Lookups must use the mixed-case
 * keys as written. The keys are named after actions rather than after the classes they open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveSubscribeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListActivity;

import java.util.Map;

public class ARouter$$Group$$liveStudio_c implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/liveStudio_c/liveNotice" stores the path "/livestudio_c/livenotice" and opens
    // LiveNoticeActivity.
    atlas.put("/liveStudio_c/liveNotice", RouteMeta.build(RouteType.ACTIVITY, LiveNoticeActivity.class, "/livestudio_c/livenotice", "livestudio_c", null, -1, Integer.MIN_VALUE));
    atlas.put("/liveStudio_c/liveSubscribe", RouteMeta.build(RouteType.ACTIVITY, LiveSubscribeActivity.class, "/livestudio_c/livesubscribe", "livestudio_c", null, -1, Integer.MIN_VALUE));
    // The key livedetail opens LiveMainActivity.
    atlas.put("/liveStudio_c/livedetail", RouteMeta.build(RouteType.ACTIVITY, LiveMainActivity.class, "/livestudio_c/livedetail", "livestudio_c", null, -1, Integer.MIN_VALUE));
    // shortVideoList and shortvideo are separate keys that lead to different classes,
    // ShortVideoListActivity and ShortVideoActivity.
    atlas.put("/liveStudio_c/shortVideoList", RouteMeta.build(RouteType.ACTIVITY, ShortVideoListActivity.class, "/livestudio_c/shortvideolist", "livestudio_c", null, -1, Integer.MIN_VALUE));
    atlas.put("/liveStudio_c/shortvideo", RouteMeta.build(RouteType.ACTIVITY, ShortVideoActivity.class, "/livestudio_c/shortvideo", "livestudio_c", null, -1, Integer.MIN_VALUE));
  }
}
