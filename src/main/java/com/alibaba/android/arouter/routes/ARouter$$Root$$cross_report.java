/*
 * Maps route group "crossreport", written without the module's underscore, to its group class.
 * Paths must use that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$cross_report implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("crossreport", ARouter$$Group$$crossreport.class);
  }
}
