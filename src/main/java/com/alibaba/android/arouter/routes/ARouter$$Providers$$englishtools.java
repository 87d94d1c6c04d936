/*
 * Binds the EnglishSubjectService interface name to EnglishSubjectImpl in group "englishTools".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elbevio.cloudlearning.englishtools.utills.service.EnglishSubjectImpl;

import java.util.Map;

public class ARouter$$Providers$$englishtools implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The leducommonservice group writes InitSubjectImpl under this same key. In a shared map, the
    // last loadInto call decides which class is returned.
    providers.put("com.tormetra.service.subjects.EnglishSubjectService", RouteMeta.build(RouteType.PROVIDER, EnglishSubjectImpl.class, "/englishTools/EnglishSubjectImpl", "englishTools", null, -1, -2147483648));
  }
}
