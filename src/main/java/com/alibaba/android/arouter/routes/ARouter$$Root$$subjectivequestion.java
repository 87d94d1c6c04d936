/*
 * Indexes five groups under one module, which shows that a group's name need not match its
 * module's name. ARouter$$Group$$chsbx, chspic and chsweb are the Chinese level, picture-book and
 * web tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$subjectivequestion implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("chsbx", ARouter$$Group$$chsbx.class);
    routes.put("chspic", ARouter$$Group$$chspic.class);
    routes.put("chsweb", ARouter$$Group$$chsweb.class);
    routes.put("englishVue", ARouter$$Group$$englishVue.class);
    routes.put("subjective", ARouter$$Group$$subjective.class);
  }
}
