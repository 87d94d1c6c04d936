package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root of the common_ktx module's routes (the full-photo and full-video screens of ARouter$$Group$$common_ktx). */
public class ARouter$$Root$$commonktx implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common_ktx", ARouter$$Group$$common_ktx.class);
  }
}
