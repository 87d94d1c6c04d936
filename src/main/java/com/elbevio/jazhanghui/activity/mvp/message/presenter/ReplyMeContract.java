package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.ReplayMineBean;

import java.util.List;
import java.util.Map;

/**
 * 回复我的: the replies to the user's comments, a page at a time, and deleting them.
 */
public interface ReplyMeContract {

    interface Presenter extends BasePresenter<View> {
        void getReplayList(Map<String, String> map);

        void deleteReplay(Map<String, String> map);
    }

    interface View extends BaseView {
        void getReplayListSuccess(List<ReplayMineBean.DataEntity> dataEntities);

        /** code: the picture of the failure shown (server error or no connection); message: its text. */
        void getReplayListFailed(int code, String message);

        void deleteReplaySuccess();
    }
}
