/*
 * Copies intent extras into a ChangeCellphoneActivity when ARouter injects it: the string extra
 * "bind" goes to its bind field, and the boolean extra "others" goes to its others field, which is
 * false when that extra is absent.
 */
package com.garrora.xes.xeslogin.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeCellphoneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChangeCellphoneActivity substitute = (ChangeCellphoneActivity)target;
        substitute.bind = substitute.getIntent().getStringExtra("bind");
        substitute.others = substitute.getIntent().getBooleanExtra("others", false);
    }
}
