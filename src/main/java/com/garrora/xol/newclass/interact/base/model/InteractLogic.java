/*
 * Resolves an interaction template by template id, first from the local TemplateStorage and then
 * from the network, and reports through a TemplateInfoCall. The network paths do not receive the
 * template directly. After a reported success they read TemplateStorage again, so the fetch must
 * have stored it there; a missing entry is turned into an error. getSingleTemplateInfo wraps the
 * caller's callback to record a full-link tracking result for InteractEventAliLogLogic.actId
 * before forwarding. getInteractModel separately builds an InteractModel from a raw message map.
 */
package com.garrora.xol.newclass.interact.base.model;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.templatedata.model.InteractionTemplateNetLogic;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;

import java.util.List;
import java.util.Map;

/**
 * <p>互动题业务</p>
 */
public class InteractLogic {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private InteractLogic() {

    }

    /***
     * 对外提供的获取模板信息接口
     */
    public static void getTemplateInfo(final String actTempId, TemplateInfoCall templateInfoCall) {
        //本地
        InteractionTemplateMapInfo interactionTemplateMapInfo = getLocalTemplateInfo(actTempId);
        // A local hit calls onSuccess synchronously, before this method returns. The callback must
        // be non-null here, because dealSuccess and dealErr call it without a check.
        if (interactionTemplateMapInfo != null) {
            dealSuccess(interactionTemplateMapInfo, templateInfoCall);
            return;
        }
        //远程
        getRemoteTemplateInfo(actTempId, templateInfoCall);
    }

    /***
     * 优先读本地模板，没有再从网络只获取这一条模板数据，并上报获取结果
     */
    public static void getSingleTemplateInfo(final String actTempId, TemplateInfoCall templateInfoCall) {
        //本地
        InteractionTemplateMapInfo interactionTemplateMapInfo = getLocalTemplateInfo(actTempId);
        // Even a local hit goes through this wrapper, so tracking fires in both cases. Unlike the
        // other entry points, a null caller callback is tolerated.
        TemplateInfoCall internalTemplateInfoCall = new TemplateInfoCall() {

            @Override
            public void onSuccess(InteractionTemplateMapInfo templateMapInfo) {
                // Success is tracked as true and every error as false, both against the shared
                // static actId rather than actTempId.
                InteractUtility.trackFullLinkGetData(true, InteractEventAliLogLogic.actId);
                if (templateInfoCall != null) {
                    templateInfoCall.onSuccess(templateMapInfo);
                }
            }

            @Override
            public void onErr() {
                InteractUtility.trackFullLinkGetData(false, InteractEventAliLogLogic.actId);
                if (templateInfoCall != null) {
                    templateInfoCall.onErr();
                }
            }
        };
        if (interactionTemplateMapInfo != null) {
            dealSuccess(interactionTemplateMapInfo, internalTemplateInfoCall);
            return;
        }
        //远程
        getSingleRemoteTemplateInfo(actTempId, internalTemplateInfoCall);
    }

    /**
     * 直接读本地模板，如果没有就去远程拿，但拿的不是本地所有模板
     */
    public static void getSingleTemplateInfo1(final String actTempId ,TemplateInfoCall templateInfoCall){
        //本地
        InteractionTemplateMapInfo interactionTemplateMapInfo = getLocalTemplateInfo(actTempId);
        // Same as getTemplateInfo except that the remote request names this one template. Unlike
        // getSingleTemplateInfo it does no tracking and needs a non-null callback.
        if (interactionTemplateMapInfo != null) {
            dealSuccess(interactionTemplateMapInfo, templateInfoCall);
            return;
        }
        //远程
        getSingleRemoteTemplateInfo(actTempId, templateInfoCall);
    }

    /***
     * 获取存储的信息
     */
    private static InteractionTemplateMapInfo getLocalTemplateInfo(final String actTempId) {
        return TemplateStorage.getInstance().getTemplate(actTempId);
    }

    /***
     * 远程请求获取模板数据
     */
    private static void getRemoteTemplateInfo(final String actTempId, final TemplateInfoCall templateInfoCall) {
        // The request is made without a template id; actTempId is used only afterwards to look the
        // entry up in storage.
        InteractionTemplateNetLogic.getInteractionTemplate(new InteractionTemplateNetLogic.IInteractionTemplateCallback() {
            @Override
            public void getTemplateSuccess() {
                // Success from the network only means storage was refreshed; the entry is re-read,
                // and if it is still absent the caller gets onErr.
                InteractionTemplateMapInfo interactionTemplateMapInfo = getLocalTemplateInfo(actTempId);
                if (interactionTemplateMapInfo != null) {
                    dealSuccess(interactionTemplateMapInfo, templateInfoCall);
                    return;
                }
                dealErr(templateInfoCall);
            }

            @Override
            public void getTemplateFailed() {
                dealErr(templateInfoCall);
            }
        });
    }

    /***
     * 只查询其中一条模板数据
     */
    private static void getSingleRemoteTemplateInfo(final String actTempId, final TemplateInfoCall templateInfoCall) {
        // Passes actTempId so only this one template is requested, then looks it up in storage the
        // same way.
        InteractionTemplateNetLogic.getInteractionTemplate(actTempId, new InteractionTemplateNetLogic.IInteractionTemplateCallback() {
            @Override
            public void getTemplateSuccess() {
                InteractionTemplateMapInfo interactionTemplateMapInfo = getLocalTemplateInfo(actTempId);
                if (interactionTemplateMapInfo != null) {
                    dealSuccess(interactionTemplateMapInfo, templateInfoCall);
                    return;
                }
                dealErr(templateInfoCall);
            }

            @Override
            public void getTemplateFailed() {
                dealErr(templateInfoCall);
            }
        });
    }

    /***
     * 处理成功的事件
     */
    private static void dealSuccess(final InteractionTemplateMapInfo interactionTemplateInfo, TemplateInfoCall templateInfoCall) {
        templateInfoCall.onSuccess(interactionTemplateInfo);
    }

    /***
     * 处理错误的信息
     */
    private static void dealErr(TemplateInfoCall templateInfoCall) {
        // Every error writes an "InteractionLogic"/"getTemplateFailed" log entry before onErr.
        // This includes a network success where the template is still missing.
        AliyunLogManager.logger().addMainModule("InteractionLogic").addSubModule("getTemplateFailed").log();
        templateInfoCall.onErr();
    }

    /**
     * 从消息中封装互动题数据
     */
    public static InteractModel getInteractModel(Map data){
        // A null map, or a value of the wrong type, is caught and returns null. A missing key just
        // leaves that field null.
        InteractModel model = new InteractModel();
        try {
            String actId = (String) data.get("actId");
            String actTempId = (String) data.get("actTempId");
            List<String> queIds = (List<String>) data.get("queIds");
            model.setActId(actId);
            model.setActTempId(actTempId);
            model.setQuestionIds(queIds);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return model;
    }

    /**
     * Results come only through these two methods, called synchronously on a local hit and from
     * the network callback otherwise.
     */
    public interface TemplateInfoCall {
        /***
         * 获取模板信息成功的回调，含有模板信息
         *
         * @param templateMapInfo 模板信息
         */
        void onSuccess(InteractionTemplateMapInfo templateMapInfo);

        /***
         * 获取模板信息错误
         */
        void onErr();
    }

}
