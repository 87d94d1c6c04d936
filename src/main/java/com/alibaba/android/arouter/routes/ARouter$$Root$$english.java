/*
 * Maps the English module's two groups to their route tables. Each key equals the first path
 * segment used in that group's atlas entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$english implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("enAnswer", ARouter$$Group$$enAnswer.class);
    routes.put("englishPassiveListen", ARouter$$Group$$englishPassiveListen.class);
  }
}
