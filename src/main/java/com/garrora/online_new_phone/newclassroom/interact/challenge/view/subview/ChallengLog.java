package com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;

/**
 * The phone challenge views' log: an entry under the challenge's main module, the caller's tag as
 * its sub-module (as the challenge fragment's own aLiYunLog does).
 */
public class ChallengLog {

    public static void aLiYunLog(String tag, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "ChallengLog";
        model.subModule = tag;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
