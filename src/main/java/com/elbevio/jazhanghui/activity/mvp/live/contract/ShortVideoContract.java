/*
 * Declares the MVP pair for a short video page. Its one request is a follow call that takes an int
 * tag, and the view receives the follow response with a tag and exposes its business type.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract;

import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;

public interface ShortVideoContract {
    interface IView extends BaseView {

        void getAttentionSucc(LiveAttentionResponse response,int tag);

        String getBusinessType();
    }

    interface IPresenter {
        void getAttention(LiveAttenionRequestBean liveAttenionRequestBean,int tag);
    }
}
