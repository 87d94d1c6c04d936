/*
 * Connects the schedule view to the classroom REST endpoints. Each public method sends one request
 * through NetHelper. It then reports back through the matching view callback: the whole response
 * on success, and null on a business failure or a network failure. The timetable and curriculum
 * methods first need a non-empty stored student_id; without one they report null at once and send
 * nothing. Every request is registered through RxPresenter's addSubscribe. getCurriculumSingleList
 * also keeps its latest Disposable in a field, so a newer call cancels an older one that is still
 * running.
 */
package com.elbevio.classroom.mvp.schedule.presenter;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.elbevio.classroom.mvp.schedule.model.ScheduleUserBean;
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean;
import com.elbevio.classroom.net.RoomApis;
import com.elbevio.classroom.net.RoomNetManager;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewSchedulePresenter extends RxPresenter<NewScheduleContract.View> implements NewScheduleContract.Presenter {

    /**
     * Retrofit service taken once from the RoomNetManager singleton; every request in this
     * presenter is built from it.
     */
    private final RoomApis mApi;
    /**
     * Holds the latest getCurriculumSingleList subscription and stays null until the first one is
     * issued. After a call without a student_id it still points at the request that call disposed,
     * which the isDisposed check below allows for.
     */
    private Disposable lastCurriculumSingleRequest;

    public NewSchedulePresenter(NewScheduleContract.View view) {
        super(view);
        lastCurriculumSingleRequest = null;
        mApi = RoomNetManager.getInstance().getApi();
    }

    @Override
    public void getTimetableList(TimetableListRequestBean requestBean, String startTime) {
        // The id is only checked for presence and is not sent. TextUtils.isEmpty treats both null
        // and an empty string as missing, so either case returns a null result paired with
        // startTime and makes no request.
        String userId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(userId)) {
            if (mView != null) {
                mView.getTimetableListResult(null, startTime);
            }
            return;
        }
        // Uses getTimetableListKeTang, which posts to the same path as getTimetableList but
        // without the Xes-Net-Cache header. startTime is not sent here; it is only handed back
        // with whichever result arrives.
        addSubscribe(
                NetHelper.getInstance().request(mApi.getTimetableListKeTang(requestBean),
                        new NetSubscriber<BaseResponse<ArrayList<String>>>(mView, NetSubscriber.ACTION_NONE) {

                            @Override
                            public void onDataSuccess(BaseResponse<ArrayList<String>> response) {
                                // The base subscriber's handling runs before the view is told.
                                // mView is checked again because this callback runs after the
                                // request started, not inside the call that issued it.
                                super.onDataSuccess(response);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getTimetableListResult(response, startTime);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                // Business errors and network errors both end as a null response,
                                // so the view cannot tell them apart; code and msg go only to the
                                // base class.
                                super.onFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getTimetableListResult(null, startTime);
                                }
                            }

                            @Override
                            public void onNetFailed(int code, String msg) {
                                super.onNetFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getTimetableListResult(null, startTime);
                                }
                            }
                        })
        );
    }

    @Override
    public void getCurriculumList(TimetableListRequestBean requestBean) {
        String userId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(userId)) {
            if (mView != null) {
                mView.getCurriculumListResult(null);
            }
            return;
        }

        // Same endpoint as getCurriculumSingleList, but results go to getCurriculumListResult and
        // earlier requests are not cancelled. Overlapping calls can each deliver a result, in
        // whatever order they complete.
        addSubscribe(NetHelper.getInstance()
                .request(mApi.getCurriculumList(requestBean),
                        new NetSubscriber<BaseResponse<ArrayList<ClassSimpleModel>>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<ArrayList<ClassSimpleModel>> response) {
                                super.onDataSuccess(response);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumListResult(response);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumListResult(null);
                                }
                            }

                            @Override
                            public void onNetFailed(int code, String msg) {
                                super.onNetFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumListResult(null);
                                }
                            }
                        }));
    }


    @Override
    public void getCurriculumSingleList(TimetableListRequestBean requestBean) {
        // Cancel a still running previous request so only the latest result is delivered
        if (lastCurriculumSingleRequest != null && !lastCurriculumSingleRequest.isDisposed()) {
            lastCurriculumSingleRequest.dispose();
        }
        // The cancel above runs before this check. A call without a student_id therefore still
        // drops any pending request while reporting null itself.
        String userId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(userId)) {
            if (mView != null) {
                mView.getCurriculumSingleListResult(null);
            }
            return;
        }

        // Kept in a local rather than passed straight to addSubscribe, because the same Disposable
        // must also be stored in the field below.
        Disposable disposable = NetHelper.getInstance()
                .request(mApi.getCurriculumList(requestBean),
                        new NetSubscriber<BaseResponse<ArrayList<ClassSimpleModel>>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<ArrayList<ClassSimpleModel>> response) {
                                super.onDataSuccess(response);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumSingleListResult(response);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumSingleListResult(null);
                                }
                            }

                            @Override
                            public void onNetFailed(int code, String msg) {
                                super.onNetFailed(code, msg);
                                if (NewSchedulePresenter.this.mView != null) {
                                    NewSchedulePresenter.this.mView.getCurriculumSingleListResult(null);
                                }
                            }
                        });
        addSubscribe(disposable);
        // Stored after registration so the next call can dispose it. Example: call A, then call B
        // while A is still running; B disposes A, A's callbacks no longer reach the view, and only
        // B's result reaches getCurriculumSingleListResult.
        lastCurriculumSingleRequest = disposable;
    }

    /**
     * Unlike the schedule requests there is no student_id check here. isFirst is not part of the
     * request and is only passed back unchanged, with the response or with null.
     */
    @Override
    public void getUserStudentItem(boolean isFirst) {
        addSubscribe(NetHelper.getInstance()
                .request(mApi.getUserStudentItem(), new NetSubscriber<BaseResponse<List<ScheduleUserBean>>>(mView, NetSubscriber.ACTION_NONE) {

                    @Override
                    public void onDataSuccess(BaseResponse<List<ScheduleUserBean>> response) {
                        super.onDataSuccess(response);
                        if (NewSchedulePresenter.this.mView != null) {
                            NewSchedulePresenter.this.mView.getUserStudentItemResult(response, isFirst);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (NewSchedulePresenter.this.mView != null) {
                            NewSchedulePresenter.this.mView.getUserStudentItemResult(null, isFirst);
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        if (NewSchedulePresenter.this.mView != null) {
                            NewSchedulePresenter.this.mView.getUserStudentItemResult(null, isFirst);
                        }
                    }
                }));
    }
}
