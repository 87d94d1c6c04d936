/*
 * Presenter for the followed-courses screen. Each request goes out through the injected API, runs
 * under RxUtil.rxSchedulerHelper, is registered with addSubscribe, and reports to mView through
 * NetSubscriber callbacks. cancelConcern and changeConcernNoticeState don't run their work
 * directly: each builds an AspectJ join point and a closure and hands them to
 * ToCompleteInfoAspect, and the matching static ...Body method runs only if that advice proceeds.
 * In every request a network failure with code 1004 gives the view null plus the network error
 * message, and any other network failure gives an empty BaseResponse.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.app.Activity;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateRequest;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;
import com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyConcernPresenter extends RxPresenter<MyConcernContract.View>
        implements MyConcernContract.Prenster {

    /**
     * Descriptions of the two advised methods, filled once by the static initializer before any
     * instance can call them, and shared by all instances.
     */
    private static JoinPoint.StaticPart cancelConcernStaticPart = null;
    private static JoinPoint.StaticPart changeConcernNoticeStateStaticPart = null;

    /**
     * Named like its type; in expressions such as API.getConcernList the simple name resolves to
     * this field, because a variable name obscures a type name.
     */
    private API API;

    static {
        initStaticParts();
    }

    // Join point descriptions of the methods advised by ToCompleteInfoAspect
    private static void initStaticParts() {
        Factory factory = new Factory("MyConcernPresenter.java", MyConcernPresenter.class);
        // The modifier, parameter types and parameter names here describe cancelConcern in the
        // join point's signature; keep them in step if its parameters change.
        cancelConcernStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "cancelConcern",
                        "com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernPresenter",
                        "java.lang.String:java.lang.String:java.lang.String:int", "token:studentId:classId:position", "",
                        "void"), 75);
        // Same layout for changeConcernNoticeState: the four type names and four parameter names
        // are colon-separated, in declaration order.
        changeConcernNoticeStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "changeConcernNoticeState",
                        "com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernPresenter",
                        "java.lang.String:int:boolean:boolean", "classId:position:focusCurClass:classNoticeState", "", "void"),
                135);
    }


    @Inject
    public MyConcernPresenter(com.elbevio.jazhanghui.activity.common.http.api.API API) {
        this.API = API;
    }

    @Override
    public void getConcernList(String token, String studentId) {
        // Success and server-side failure both pass the whole response to concernList, so the view
        // must tell them apart from the response itself.
        addSubscribe(API.getConcernList(studentId).compose(RxUtil.<BaseResponse<List<ConcernClassBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ConcernClassBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<ConcernClassBean>> baseResponse) {
                        mView.concernList(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        mView.concernList(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        // The view receives null only for code 1004, together with the network
                        // error message; any other network failure arrives as an empty
                        // BaseResponse with no message shown here.
                        if (code == 1004) {
                            mView.concernList(null);
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse baseResponse = new BaseResponse();
                            mView.concernList(baseResponse);
                        }
                    }
                })
        );

    }

    /**
     * 取消关注课程
     *
     * @param token
     * @param studentId
     * @param classId
     * @param position
     */
    @Override
    public void cancelConcern(final String token, final String studentId, final String classId, final int position) {
        try {
            // The join point records this as both the executing object and the target, with the
            // four arguments boxed in declaration order.
            JoinPoint joinPoint = Factory.makeJP(cancelConcernStaticPart, this, this,
                    new Object[]{token, studentId, classId, Conversions.intObject(position)});
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            // Closure state: the presenter first, then the four arguments, then the join point;
            // CancelConcernClosure.run reads them by these indexes.
            Object[] args = {this, token, studentId, classId, Conversions.intObject(position), joinPoint};
            // Whether the body runs is up to the advice; if it does not proceed, no request is
            // made and the view gets no callback.
            aspect.opPoint(new CancelConcernClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, propagates unchanged to the caller.
            throw rethrow(throwable);
        }
    }

    // Body of cancelConcern, run by the aspect through CancelConcernClosure
    static final void cancelConcernBody(final MyConcernPresenter presenter, final String token, final String studentId,
                                        final String classId, final int position, JoinPoint joinPoint) {
        // Runs as a static method, so it reaches API and mView through presenter; only studentId
        // and classId go to the server, while classId and position are captured for the success
        // callback.
        presenter.addSubscribe(presenter.API.cancelConcern(studentId, classId).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(presenter.mView) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        // A single unfollow reports isConcernMore false with the class and row; a
                        // server-side failure below uses the short cancelInfo, without classId or
                        // position.
                        presenter.mView.cancelInfo(baseResponse, false, classId, position);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        presenter.mView.cancelInfo(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        if (code == 1004) {
                            presenter.mView.cancelInfo(null);
                            presenter.mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse baseResponse = new BaseResponse();
                            presenter.mView.cancelInfo(baseResponse);
                        }
                    }
                }));
    }

    /**
     * 批量取消关注课程
     *
     * @param token
     * @param classIdList
     */
    @Override
    public void cancelConcernBatch(String token, List<String> classIdList) {
        // The whole classIdList goes in one request, and every outcome uses the short cancelInfo,
        // so the view gets no per-class ids back.
        addSubscribe(API.cancelConcernBatch(classIdList).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.cancelInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        mView.cancelInfo(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        if (code == 1004) {
                            mView.cancelInfo(null);
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse baseResponse = new BaseResponse();
                            mView.cancelInfo(baseResponse);
                        }
                    }
                }));
    }

    /**
     * 切换监听开关
     *
     * @param classId
     * @param focusCurClass
     * @param classNoticeState
     */
    @Override
    public void changeConcernNoticeState(final String classId, final int position,
                                         final boolean focusCurClass, final boolean classNoticeState) {
        try {
            // Same pattern as cancelConcern: the int and both booleans are boxed for the join
            // point and again for the closure state, presenter first and join point last.
            JoinPoint joinPoint = Factory.makeJP(changeConcernNoticeStateStaticPart, this, this,
                    new Object[]{classId, Conversions.intObject(position), Conversions.booleanObject(focusCurClass),
                            Conversions.booleanObject(classNoticeState)});
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] args = {this, classId, Conversions.intObject(position), Conversions.booleanObject(focusCurClass),
                    Conversions.booleanObject(classNoticeState), joinPoint};
            // If the advice does not proceed, no notice-state request is sent and
            // onNoticeStateChanged is never called.
            aspect.opPoint(new ChangeConcernNoticeStateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of changeConcernNoticeState, run by the aspect through ChangeConcernNoticeStateClosure
    static final void changeConcernNoticeStateBody(final MyConcernPresenter presenter, final String classId, final int position,
                                                   final boolean focusCurClass, final boolean classNoticeState, JoinPoint joinPoint) {
        ClassStateRequest classStateRequest = new ClassStateRequest();
        classStateRequest.classId = classId;
        // Booleans become 1 or 0: for example, focusCurClass true and classNoticeState false give
        // focusCurClass 1 and operationType 0.
        classStateRequest.focusCurClass = focusCurClass ? 1 : 0;
        classStateRequest.operationType = classNoticeState ? 1 : 0;
        presenter.addSubscribe(
                presenter.API.getNoticeState(classStateRequest).compose(
                        RxUtil.<BaseResponse<ClassStateResponse>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<ClassStateResponse>>(presenter.mView) {
                            @Override
                            public void onDataSuccess(BaseResponse<ClassStateResponse> response) {
                                // Success and server failure both pass classId and position back,
                                // and the network-failure branches do the same with null or an
                                // empty response, so every outcome names its row.
                                presenter.mView.onNoticeStateChanged(response, classId, position);
                            }

                            @Override
                            public void onDataFailed(BaseResponse baseResponse) {
                                presenter.mView.onNoticeStateChanged(baseResponse, classId, position);
                            }

                            @Override
                            public void onNetFailed(int code, String errorMsg) {
                                if (code == 1004) {
                                    presenter.mView.onNoticeStateChanged(null, classId, position);
                                    presenter.mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                                } else {
                                    BaseResponse baseResponse = new BaseResponse();
                                    presenter.mView.onNoticeStateChanged(baseResponse, classId, position);
                                }
                            }
                        }));
    }

    /**
     * 立即缴费
     *
     * @param activity
     * @param data
     */
    @Override
    public void onImmediatePay(Activity activity, final ClassDetailInfoBean detail, final ExChangeCodeResp data, ImmediatePayHelper.ImmediatePayCallback immediatePayCallback) {
        // Order creation is left to ImmediatePayHelper with this presenter's view and API; results
        // reach the caller through immediatePayCallback, not through mView.
        ImmediatePayHelper.immediatePayCreateOrder(activity, mView, API, detail, data, immediatePayCallback);
    }

    @Override
    public void onRequestNet(Disposable disposable) {
        // A null disposable is ignored; any other joins this presenter's subscriptions the same
        // way its own requests do.
        if (disposable == null) {
            return;
        }
        addSubscribe(disposable);
    }

    // Rethrows whatever the advice throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes through as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
