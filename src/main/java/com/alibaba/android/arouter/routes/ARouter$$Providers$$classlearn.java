/*
 * Registers one provider, ClassLearnSubjectInitImpl, under the ClassLearnSubjectService interface
 * name in group "ClassLearn".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elbevio.cloudlearning.classlearn.service.ClassLearnSubjectInitImpl;

import java.util.Map;

public class ARouter$$Providers$$classlearn implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The leducommonservice group puts a different class under this same key. In one shared map,
    // the value from whichever loadInto runs last is the one kept.
    providers.put("com.tormetra.service.subjects.ClassLearnSubjectService", RouteMeta.build(RouteType.PROVIDER, ClassLearnSubjectInitImpl.class, "/ClassLearn/ClassLearnSubjectInitImpl", "ClassLearn", null, -1, -2147483648));
  }
}
