/*
 * Submits a consultant evaluation and checks whether one already exists, turning server results
 * into toasts or callback calls. Both request methods store the passed activity in mActivity,
 * which the response handlers, toasts and loading dialog use later. A second call made before the
 * first response arrives therefore sends the first call's toasts to the newer activity. Only
 * EvaluationConsultant shows the blocking loading dialog, and its handlers hide it on each
 * response and on error.
 */
package com.garrora.xes.app.message.session.helper;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import android.app.Activity;

import com.garrora.xes.app.message.session.model.EvaluationReq;
import com.garrora.xes.app.message.session.model.EvalutionBean;
import com.garrora.xes.app.message.session.model.HasEvalutionBean;
import com.garrora.xes.app.message.utils.NimToastDialog;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.net.NetAPI;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

public class EvaluationHelper {


    private Activity mActivity;
    protected LoadingDialogBlack loadingDialog;

    public void EvaluationConsultant(Activity activity, EvaluationReq evaluationReq, final EvaluationCallback evaluationCallback) {
        mActivity = activity;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
        headers.put("Content-Type", "application/json");
        showLoadingDialog("提交中");
        NetHelper.getInstance().request(NetAPI.getEvaluationApis().evaluation(headers, evaluationReq),
                new ResourceSubscriber<BaseResponse<EvalutionBean>>() {
                    @Override
                    public void onNext(BaseResponse<EvalutionBean> response) {
                        // The dialog is hidden before any branching. A null response therefore
                        // still clears the dialog but otherwise does nothing and calls no
                        // callback.
                        hideLoadingDialog();
                        if (null != response) {
                            // With status 0 and data, has_exist true shows the
                            // nim_message_alevaluated toast. Otherwise operation decides between
                            // success and the submit-failure toast. evaluationCallback is not
                            // null-checked, so it must be non-null here.
                            if (response.getStatusCode() == 0 && null != response.getData()) {
                                if (!response.getData().has_exist) {//是否已评价
                                    if (response.getData().operation) {
                                        //评价成功
                                        evaluationCallback.success();
                                    } else {
                                        NimToastDialog.getInstance().showSimpleTextToast(mActivity, mActivity.getString(R.string.nim_message_evalution_submit_fail));
                                    }

                                } else {
                                    NimToastDialog.getInstance().showSimpleTextToast(mActivity, mActivity.getString(R.string.nim_message_alevaluated));
                                }

                            } else if (response.getStatusCode() == 503002) {//重复评价
                                // Status 503002 gets its own nim_message_alevaluation_repeat
                                // toast. Any other status shows the server's text from getMsg.
                                NimToastDialog.getInstance().showSimpleTextToast(mActivity, mActivity.getString(R.string.nim_message_alevaluation_repeat));
                            } else {
                                NimToastDialog.getInstance().showSimpleTextToast(mActivity, response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Errors show a fixed network-error toast and never reach
                        // evaluationCallback.
                        NimToastDialog.getInstance().showSimpleTextToast(mActivity, "网络异常，请稍后再试");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Does nothing when the activity is null or finishing. Each call creates a new non-cancelable
     * dialog and replaces the field, so hideLoadingDialog can dismiss only the newest one.
     * Exceptions thrown while showing the dialog are caught and printed.
     */
    public void showLoadingDialog(String msg) {
        if (mActivity != null && !mActivity.isFinishing()) {
            try {
                loadingDialog = new LoadingDialogBlack(mActivity, R.style.dialogStyle);
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void hideLoadingDialog() {
        // Skips the dismiss when the activity is finishing, and the field keeps pointing at the
        // dialog afterwards.
        if (loadingDialog != null && mActivity != null && !mActivity.isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows no loading dialog. Data with has_evaluate true shows the nim_message_alevaluated
     * toast, and false calls success. A null response or null data does nothing, and a network
     * error calls failure with null.
     */
    public void hasEvalution(Activity activity, String consultId, final EvaluationCallback evaluationCallback) {
        mActivity = activity;
        NetHelper.getInstance().request(NetAPI.getEvaluationApis().hasevaluation(consultId),
                new ResourceSubscriber<BaseResponse<HasEvalutionBean>>() {
                    @Override
                    public void onNext(BaseResponse<HasEvalutionBean> response) {
                        if (null != response && null != response.getData()) {
                            if (response.getData().has_evaluate) {//是否已评价
                                NimToastDialog.getInstance().showSimpleTextToast(mActivity, mActivity.getString(R.string.nim_message_alevaluated));
                            } else {
                                //尚未评价
                                evaluationCallback.success();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        evaluationCallback.failure(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
