/*
 * Contract for the question detail fragment, which posts known or unknown marks and uploads image
 * files to object storage, with results coming back through the view or an OSSService callback.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.KnowRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso.OSSService;

import java.io.File;

public interface DtDetailFragmentContract {

    interface View extends BaseView {
        void onPostDtKnowFailed(int status);

        /**
         * Receives the isknow code ("1" or "2") that was sent in the request.
         */
        void onPostDtKnowSuccess(String isKnow);

    }

    interface Presenter extends BasePresenter<View> {
        void postDtKnow(KnowRequest request);

        void uploadImg(File data, OSSService.Callback callback);

    }
}
