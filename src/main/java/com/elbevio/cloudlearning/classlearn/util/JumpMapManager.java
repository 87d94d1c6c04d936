/*
 * Runs three network requests in a fixed chain before a jump to the exercise map: the course's map
 * list, then the pre-level status, then the answer-commit types. Each step starts only after the
 * previous one succeeds, and two of them store results in shared static state: the
 * ExerciseMapListDataHolderInstance singleton and AnswerQuestionHelpUtils.commitType. Every
 * response ends in the JumpManagerCallBack. An error at any step shows a dialog, hides the loading
 * view and reports failure. Final success passes the task's index in the map list.
 */
package com.elbevio.cloudlearning.classlearn.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.elbevio.cloudlearning.bcmpt.bean.AnswerQuestionHelpUtils;
import com.elbevio.cloudlearning.bcmpt.bean.ClassBean;
import com.elbevio.cloudlearning.bcmpt.bean.CommitTypeBean;
import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;
import com.elbevio.cloudlearning.bcmpt.bean.ExerciseMapListDataHolder;
import com.elbevio.cloudlearning.bcmpt.bean.ExerciseMapListDataHolderInstance;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesMapBean;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesPreLevelStatusBean;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryCommitTypeRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryExercisesMapListRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryExercisesPreLevelStatusRequest;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;

import java.util.List;

/**
 * 获取地图任务列表等页面的跳转的接口数据
 */

public class JumpMapManager {

    private Activity mActivity;
    /**
     * Assigned only through the package-private setter and dereferenced in every response handler.
     * It must be set before getExercisesMapListData is called, or a response will throw
     * NullPointerException.
     */
    private JumpManagerCallBack jumpManagerCallBack;

    public JumpMapManager(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取地图列表信息
     *
     * @param taskId 任务id
     */
    public void getExercisesMapListData(final String taskId, final ClassBean classBean,
                                        final CourseBean courseBean) {
        // With no network, haveNet shows a toast and hides the loading view, and this method
        // returns without invoking the callback. The caller then receives neither success nor
        // failure.
        if (!haveNet()) return;
        new QueryExercisesMapListRequest(courseBean.getClassId(), courseBean.getId(),
                classBean.getGradeType(), courseBean.getYear(), courseBean.getTermId(),
                courseBean.getSubjectId())
                .enqueue(new NetDialogCallback<List<ExercisesMapBean>>(mActivity, true, false, true) {

                    @Override
                    public void onSuccess(List<ExercisesMapBean> exercisesMapListBean) {
                        // Stays -1 if no entry has the given id; that -1 is carried through the
                        // chain and handed to requestSuccess unchanged.
                        int taskPosition = -1;//传过来的当前任务在所有任务列表中的位置
                        if (exercisesMapListBean == null || exercisesMapListBean.size() <= 0) {
                            showErrorDialog("未获取到当前任务的关卡", null);
                            LoadingHelper.getInstance().hideLoading(mActivity);
                            jumpManagerCallBack.requestFailure();
                            return;
                        }
                        for (int i = 0; i < exercisesMapListBean.size(); i++) {
                            ExercisesMapBean exercisesMapBean = exercisesMapListBean.get(i);
                            // equals is called on taskId, so taskId must not be null. The first
                            // matching entry wins: with ids [a, b, c] and taskId b, the position
                            // is 1.
                            if (taskId.equals(exercisesMapBean.getId())) {
                                taskPosition = i;
                                break;
                            }
                        }
                        // The loading view stays visible here; it is hidden only at the end of the
                        // chain or on an error.
                        setPreLevelStatus(taskPosition, exercisesMapListBean, classBean, courseBean);
                    }

                    @Override
                    public void onError(ClHttpException e, String message) {
                        LoadingHelper.getInstance().hideLoading(mActivity);
                        showErrorDialog(e.getMessage(), null);
                        jumpManagerCallBack.requestFailure();
                    }
                });
    }

    /**
     * 获取当前任务是否闯关 还需不需要做前置关卡的最新状态
     *
     * @param taskPosition              当前任务在地图中的位置
     * @param exercisesMapListBean      任务列表
     * @param classBean                 班级
     * @param courseBean                课程
     */
    private void setPreLevelStatus(final int taskPosition, final List<ExercisesMapBean> exercisesMapListBean,
                                   final ClassBean classBean, final CourseBean courseBean) {
        if (!haveNet()) return;
        new QueryExercisesPreLevelStatusRequest(courseBean)
                .enqueue(new NetDialogCallback<ExercisesPreLevelStatusBean>(mActivity, false, true, true) {
                    @Override
                    public void onSuccess(ExercisesPreLevelStatusBean exercisesPreLevelStatusBean) {
                        if (exercisesPreLevelStatusBean != null) {
                            // Bundles the list, class, course and status into one holder and hands
                            // it to the singleton before the last request starts, so the holder is
                            // in place when requestSuccess fires.
                            ExerciseMapListDataHolder exerciseMapListDataHolder = new ExerciseMapListDataHolder(
                                    exercisesMapListBean, classBean, courseBean,exercisesPreLevelStatusBean);
                            ExerciseMapListDataHolderInstance.getInstance().setExerciseMapListDataHolder(exerciseMapListDataHolder);
                            getCommitType(taskPosition);
                        } else {
                            showErrorDialog("系统异常请重试", null);
                            LoadingHelper.getInstance().hideLoading(mActivity);
                            jumpManagerCallBack.requestFailure();
                        }
                    }

                    @Override
                    public void onError(ClHttpException e, String message) {
                        LoadingHelper.getInstance().hideLoading(mActivity);
                        showErrorDialog(e.getMessage(), null);
                        jumpManagerCallBack.requestFailure();
                    }
                });
    }

    /**
     * 获取作答提交方式类型，不管什么学科进错题本才用到该字段，全局判断有没有网
     * 最后请求回来跳转到地图
     */
    private void getCommitType(final int taskPosition) {
        if (!haveNet()) return;
        new QueryCommitTypeRequest()
                .enqueue(new NetDialogCallback<List<CommitTypeBean>>(mActivity, false, true, true) {
                    @Override
                    public void onSuccess(List<CommitTypeBean> tmpCommitType) {
                            // Clearing first makes the shared list hold only this response's types
                            // rather than adding them to entries left from an earlier jump.
                            AnswerQuestionHelpUtils.commitType.clear();
                            AnswerQuestionHelpUtils.commitType.addAll(tmpCommitType);
                            // This is the only point that reports success; taskPosition is the
                            // index found in the first step, possibly -1.
                            jumpManagerCallBack.requestSuccess(taskPosition);
                            LoadingHelper.getInstance().hideLoading(mActivity);
                    }

                    @Override
                    public void onError(ClHttpException e, String message) {
                        showErrorDialog(e.getMessage(), null);
                        LoadingHelper.getInstance().hideLoading(mActivity);
                        jumpManagerCallBack.requestFailure();
                    }
                });
    }

    /**
     * Checks connectivity before each request. On failure it also shows a toast and hides the
     * loading view, so callers can simply return.
     */
    private boolean haveNet() {
        if (!CommonUtils.isNetWorkAvailable(mActivity)) {
            ToastUtil.showShortToast(mActivity, "网络出问题了，请检查网络");
            LoadingHelper.getInstance().hideLoading(mActivity);
            return false;
        }
        return true;
    }

    private void showErrorDialog(String content, DialogInterface.OnDismissListener listener) {
        DialogNewUtils.getInstance().
                showSimpleMutipleLineTextToast(mActivity, content, listener);
    }

    void setJumpManagerCallBack(JumpManagerCallBack jumpManagerCallBack) {
        this.jumpManagerCallBack = jumpManagerCallBack;
    }

    public interface JumpManagerCallBack {

        void requestSuccess(int taskPosition);

        void requestFailure();
    }
}
