/*
 * Defines the contract for a headline feed screen: the presenter loads feed items and pages of
 * head articles, and the view gets either a success callback with the list or a failure callback
 * without details.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;

import java.util.List;

public interface XesHeadlineContract {
    interface Presenter extends BasePresenter<View> {
        void getFeedInofs();
        void getHeadArticle(int lastFlag, String eTime);
    }

    interface View extends BaseView {
        void onGetFeedInfoSucc(List<FeedInfo> interactionListBean);

        void onGetFeedInfoFailed();

        void onGetHeadAticleSucc(List<FeedInfo> data);

        void onGetHeadAticleFail();
    }
}
