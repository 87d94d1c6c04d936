package com.tormetra.lele.interact.base.manager;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.InteractVersion;

import org.json.JSONObject;

/**
 * Routes incoming interact data to listeners registered per InteractVersion.
 * InteractFragmentManager obtains its instance from the activity-scoped InteractMessageViewModel
 * and registers itself as the only listener for each registered type.
 */
public interface IInteractMessageManager {


    /**
     * 注册互动管理
     *
     * @param types             interactEventListeners
     * @param interactEventBase base
     */
    void registerInteractEventListeners(InteractVersion types, IInteractMessageListener... interactEventBase);

    /**
     * 互动课：发布Pomelo数据
     *
     * @param pomeloData pomeloData
     */
    void publishPomeloData(JSONObject pomeloData);

    /**
     * 互动课：处理互动恢复
     *
     * @param interactModel interactModel
     */
    void handleInteractRecover(InteractModel interactModel);

    /**
     * 互动课：设置互动状态监听
     *
     * @param interactStateListener interactStateListener
     */
    void setInteractStateListener(NewInteractMessageManager.IInteractStateListener interactStateListener);


}
