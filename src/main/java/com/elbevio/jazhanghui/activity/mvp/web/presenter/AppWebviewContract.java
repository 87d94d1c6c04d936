/*
 * MVP contract for the web view screen: the Presenter side starts network requests, and each
 * result comes back to the View side through the matching callback. Task lookup, collection upload
 * and delete, and comments have separate success and failure callbacks, while NPS and the homework
 * and brush submissions report success only.
 */
package com.elbevio.jazhanghui.activity.mvp.web.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Answer.AnswerRequest;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadCollectionBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush.SubmitPracticeBrushTurnResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.GetPracticeDetailListResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.PracticeTaskResultBean;

import java.util.ArrayList;
import java.util.Map;

public interface AppWebviewContract {
    interface View extends BaseView {
        /**
         * For this and the brush callback below, the presenter passes the next task id it was
         * given in the taskId slot, not the id of the task that was submitted.
         */
        void onSubmitAnswerSucc(String taskId, PracticeTaskResultBean practiceTaskResultBean);

        void onSubmitBrushAnswerSucc(String taskId, SubmitPracticeBrushTurnResponse response);

        /**
         * The presenter calls this with an empty string for a null result, a data failure or a
         * network failure alike.
         */
        void onGetNextTaskidFail(String cardSeriesId);

        void onGetNextTaskid(String nextTaskid);

        void ongetPracticeDetailListSucc(GetPracticeDetailListResponse data);

        void onUpLoadCollectionSuccess(UpLoadCollectionBean.DataEntity data);

        void onUpLoadCollectionFaild();

        void deleteCollectionsSuccess();

        void onDeleteCollectionFaild();

        void onCommentSuccess(BaseResponse<CommentBean.DataEntity> response);

        void onCommentError();

        /**
         * Called with the server response on both success and data failure, so implementations
         * must check the response status themselves.
         */
        void changeCardInfo(BaseResponse<UnBindeBean> response);

        void requestNPSSuccess(BaseResponse<ArrayList<NPSResponseBean>> response);

        void onSubmitDtAnswerSuccess();

        void onSubmitDtAnswerFailed(int msg);
    }

    interface Presenter extends BasePresenter<View> {
        void toSubmitBrushAnswer(String nextTaskId,String taskId, String stuId, String appType, String answer);

        void toSubmitHomeworkAnswer(String nextTaskId, String taskId, String answer);

        void submitDtAnswer(AnswerRequest answerRequest);

        /**
         * The presenter reads the three ids as planId, cPlanId and cartId, in that order.
         */
        void getNextTaskId(String id, String id1, String id2);

        void getPracticeDetailList(String cardSeriesId);

        void upLoadCollection(Map<String, String> params,Map<String,String> data);

        void comment(Map<String, String> params,Map<String,String> comment);

        void deleteCollections(Map<String, String> reqBody);

        void changeStudent(String targetUid);

        void requestNPS(NPSRequestBean bean);
    }
}
