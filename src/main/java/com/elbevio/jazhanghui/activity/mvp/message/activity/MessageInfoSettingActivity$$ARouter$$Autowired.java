/*
 * Fills MessageInfoSettingActivity's fields from its launch intent. Two string extras are copied
 * directly, and the recentContact extra is read as a JSON string and turned into a RecentContact
 * through the router's SerializationService.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class MessageInfoSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so a service registered later is still
    // picked up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageInfoSettingActivity substitute = (MessageInfoSettingActivity)target;
    substitute.teamIdKey = substitute.getIntent().getStringExtra("teamIdKey");
    substitute.sessionTypeEnum = substitute.getIntent().getStringExtra("sessionTypeEnum");
    // Without a SerializationService, recentContact stays unset and only an error is logged.
    if (null != serializationService) {
      substitute.recentContact = serializationService.json2Object(substitute.getIntent().getStringExtra("recentContact"), RecentContact.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'recentContact' in class 'MessageInfoSettingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
