/*
 * Registers five activity routes of group "aicorrect" in the caller's map. The target classes come
 * from four packages: ai, aicorrect, common and wrongquestionbook.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.aicamera.ai.activity.NewAITakePhotoActivity;
import com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity;
import com.garrora.xes.aicamera.aicorrect.ui.activity.AITakePhotoActivity;
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity;
import com.garrora.xes.aicamera.wrongquestionbook.ui.activity.WQBTakePhotoActivity;

import java.util.Map;

public class ARouter$$Group$$aicorrect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key's first segment matches the group string, and the stored path is the key lowered:
    // "/aicorrect/AIIdentifyActivity" becomes "/aicorrect/aiidentifyactivity".
    atlas.put("/aicorrect/AIIdentifyActivity", RouteMeta.build(RouteType.ACTIVITY, AIIdentifyActivity.class, "/aicorrect/aiidentifyactivity", "aicorrect", null, -1, -2147483648));
    atlas.put("/aicorrect/AIResultWebActivity", RouteMeta.build(RouteType.ACTIVITY, AIResultWebActivity.class, "/aicorrect/airesultwebactivity", "aicorrect", null, -1, -2147483648));
    // AITakePhotoActivity and NewAITakePhotoActivity are separate keys and separate classes, so
    // registering one does not replace the other.
    atlas.put("/aicorrect/AITakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, AITakePhotoActivity.class, "/aicorrect/aitakephotoactivity", "aicorrect", null, -1, -2147483648));
    atlas.put("/aicorrect/NewAITakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, NewAITakePhotoActivity.class, "/aicorrect/newaitakephotoactivity", "aicorrect", null, -1, -2147483648));
    // WQBTakePhotoActivity lowers to "wqbtakephotoactivity"; all five entries pass null parameter
    // types, -1 as priority and -2147483648 as extra.
    atlas.put("/aicorrect/WQBTakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, WQBTakePhotoActivity.class, "/aicorrect/wqbtakephotoactivity", "aicorrect", null, -1, -2147483648));
  }
}
