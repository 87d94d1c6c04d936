/*
 * Fills the activity's public obj field from the launch intent's "obj" string extra, using an
 * ARouter SerializationService to turn that JSON into a plain Object. If no such service is
 * registered, it logs an error and leaves obj as it was.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceCenterMapDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so registering one later takes effect
    // on the next injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceCenterMapDetailActivity substitute = (ServiceCenterMapDetailActivity)target;
    if (null != serializationService) {
      substitute.obj = serializationService.json2Object(substitute.getIntent().getStringExtra("obj"), Object.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'obj' in class 'ServiceCenterMapDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
