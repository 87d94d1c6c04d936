/*
 * Binds the IXDownloadService interface name to IXDownloadServiceImp in group "peiqi".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xol.peiqi.api.utils.IXDownloadServiceImp;

import java.util.Map;

public class ARouter$$Providers$$peiqi implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key names an interface under the new-classroom courseware package. Callers that ask for
    // that interface by type receive this module's class.
    providers.put("com.garrora.xol.newclass.newclassroom.courseware.service.IXDownloadService", RouteMeta.build(RouteType.PROVIDER, IXDownloadServiceImp.class, "/peiqi/xdownload", "peiqi", null, -1, -2147483648));
  }
}
