/*
 * Points two subject service interface names at one class, InitSubjectImpl, with the same path and
 * group. Either interface therefore resolves to the same implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tormetra.service.subjects.InitSubjectImpl;

import java.util.Map;

public class ARouter$$Providers$$leducommonservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // These keys also appear in the classlearn and englishtools groups. Map.put keeps only the
    // value written last when the groups share a map.
    providers.put("com.tormetra.service.subjects.ClassLearnSubjectService", RouteMeta.build(RouteType.PROVIDER, InitSubjectImpl.class, "/subject/SubjectInitImpl", "subject", null, -1, -2147483648));
    providers.put("com.tormetra.service.subjects.EnglishSubjectService", RouteMeta.build(RouteType.PROVIDER, InitSubjectImpl.class, "/subject/SubjectInitImpl", "subject", null, -1, -2147483648));
  }
}
