/*
 * Minimal contract for a notice dialog: the presenter sends one card action, and the view is told
 * only that it succeeded.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

import java.util.Map;

public interface NoticeDialogContract {
    interface Presenter extends BasePresenter<View> {

        void sendAction(Map<String, String> actionMap, String cardUuid, String cardGroupId, CardNotices.Actions action);
    }

    interface View extends BaseView {

        void sendActionSuccess();
    }

}
