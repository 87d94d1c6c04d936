/*
 * Connects the NetEase Yunxin (NIM) messaging SDK to this module. In the app's main process only,
 * it registers parsers for custom message attachments and an observer for custom notifications. It
 * also starts the audio/video observers and sets a provider for custom push content. Every
 * incoming custom notification is handed to a shared helper that handles read receipts.
 */
package com.garrora.xes.plugin.classgroup.imbuild;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.parser.CustomAttachParser;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.garrora.xes.plugin.classgroup.imbuild.helper.CustomNotificationHelp;
import com.garrora.xes.plugin.classgroup.imbuild.helper.XrsPushContentProvider;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.extension.PeiYouCustomAttachParser;

public class ImMessgeNotifier {
    private MessageNotifierCustomization messageNotifierCustomization;

    //网易云信初始化
    public void initYunXin() {
        // Other processes of the app skip every registration below, so the parsers and observers
        // exist in the main process only.
        if (AppUtils.inMainProcess(NimHelper.getmContext())) {
            // 注册自定义消息附件解析器
            NimUIKit.addAttachParsers(new PeiYouCustomAttachParser());
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            registerNotification();
            AVObserverKit.init();
            NimUIKit.setCustomPushContentProvider(new XrsPushContentProvider());
        }

    }

    private void registerNotification() {
        // The second argument, true, registers the observer. The same call with false would
        // unregister it, which needs this same observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {

            @Override
            public void onEvent(CustomNotification notification) {
                // Each notification is passed on unchanged. Filtering and parsing happen inside
                // the helper.
                CustomNotificationHelp.getInstance().parserReadedNotification(notification);
            }
        }, true);
    }


}
