package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.elbevio.jazhanghui.activity.mvp.message.model.AddSticky;
import com.elbevio.jazhanghui.activity.mvp.message.model.StickyConversation;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.UnreadImportentMessage;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageWhiteListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter for the message tab. Requests read the user id from preferences at call time, and only
 * getOldToken skips the call when that id is empty.
 */
public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {
    API API;
    private Object oldToken;

    @Inject
    public MessagePresenter(API api) {
        API = api;
    }

    @Override
    public void getStickyConversation() {
        // Only a non-null, non-empty conversation list reaches the view. An empty or missing list
        // produces no callback, so the view keeps what it had.
        Disposable disposable = API.stickyConversation(PreferenceUtil.getStr("student_id")).compose(RxUtil.<BaseResponse<StickyConversation>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<StickyConversation>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<StickyConversation> data) {
                        StickyConversation recentStickConversation = data.getData();
                        if (recentStickConversation != null) {
                            List<StickyConversation.ConversationsBean> mRecentStickConversation = recentStickConversation.getConversations();
                            if (mRecentStickConversation != null && mRecentStickConversation.size() > 0) {
                                mView.getStickyConversationSuccess(mRecentStickConversation);
                            }
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void addStickyConversation(final RecentContact item, String mConversationId) {
        Map<String, String> paramsDesMap = new HashMap<>();
        AddSticky addSticky = new AddSticky();
        addSticky.setConversation_id(mConversationId);
        // The body carries only the conversation id and the header map is sent empty. The item is
        // not sent; it is handed back to the view on success.
        Disposable disposable = API.addStickyConversation(paramsDesMap, PreferenceUtil.getStr("student_id"), addSticky).compose(RxUtil.<BaseResponse<StickyConversation>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<StickyConversation>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<StickyConversation> data) {
                        mView.addStickyConversationSucc(item);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteStickyConversation(final RecentContact item, String mConversationId) {
        Map<String, String> paramsDesMap = new HashMap<>();
        // The conversation id goes in the request itself and the header map is empty. The item
        // comes back to the view only on success.
        Disposable disposable = API.deleteStickyConversation(paramsDesMap, PreferenceUtil.getStr("student_id"), mConversationId).compose(RxUtil.<BaseResponse<StickyConversation>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<StickyConversation>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<StickyConversation> data) {
                        mView.deleteStickyConversationSucc(item);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getHomeSchoolTeacher() {
        Map<String, String> headerMap = new HashMap<>();
        // This request sends Content-Type as JSON explicitly.
        headerMap.put("Content-Type", "application/json");
        String pyUid = PreferenceUtil.getStr("student_id");
        String pyCityCode = XesCityUtils.getUserCity().getCityCode();
        Disposable disposable = API.getHomeSchoolTeacher(headerMap, pyUid,pyCityCode)
                .compose(RxUtil.<BaseResponse<HomeSchoolTeacher>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<HomeSchoolTeacher>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<HomeSchoolTeacher> data) {
                        // data.getData() is passed on as is, with no null check.
                        mView.getHomeSchoolTeacherSuccess(data.getData());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getOldToken(Map<String, String> headerMap, NimTokenReq request) {
        // With no stored student_id, no token request is made and the view gets no callback.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id")))
            return;

        Disposable disposable = API.getOldToken(headerMap, request)
                .compose(RxUtil.<BaseResponse<NimTokenResult>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<NimTokenResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<NimTokenResult> data) {
                        mView.getOldTokenInfo(data);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getUnreadImportentMessage(final boolean isFirstOpenApp) {
        String pyUid = PreferenceUtil.getStr("student_id");
        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        Disposable disposable = API.getUnreadMessage(headerMap, pyUid)
                .compose(RxUtil.<BaseResponse<UnreadImportentMessage>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UnreadImportentMessage>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<UnreadImportentMessage> data) {
                        UnreadImportentMessage unreadImportentMessage = data.getData();
                        if (unreadImportentMessage != null) {
                            if (null != mView) {
                                // The total is class_up_count + feedback_count; for example, 1 + 4
                                // gives 5.
                                mView.getUnreadMessageSuccess(unreadImportentMessage.getClass_up_count() + unreadImportentMessage.getFeedback_count());
                            }
                            // The notice request runs only on the first app open and only when
                            // class_up_count is above zero. Feedback alone never triggers it.
                            if (isFirstOpenApp && unreadImportentMessage.getClass_up_count() > 0) {
                                // The same header map, with its Content-Type, is reused for the
                                // delayed request.
                                getUnreadImportantDialogMessage(headerMap);
                            }
                        }
                    }

                    // Only a failure reaches getUnreadMessageError. A response with null data gets
                    // neither callback.
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (null != mView) {
                            mView.getUnreadMessageError();
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getMessageWhiteList() {
        JsonObject paramsJObj = new JsonObject();
        // This request reads the "uid" preference, not "student_id" as the other calls here do.
        paramsJObj.addProperty("pyUid", PreferenceUtil.getStr("uid"));
        Disposable disposable = NetHelper.getInstance().request(API.getMessageWhiteList(paramsJObj), new NetSubscriber<BaseResponse<List<MessageWhiteListBean>>>(mView, NetSubscriber.ERROR_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<List<MessageWhiteListBean>> data) {
                super.onDataSuccess(data);
                if (mView == null) {
                    return;
                }
                // A response without data counts as failure, so a non-null view always gets
                // exactly one of the two callbacks.
                if (data.getData() != null) {
                    mView.getWhiteListSucc(data.getData());
                } else {
                    mView.getWhiteListFail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (mView != null) {
                    mView.getWhiteListFail();
                }
            }
        });
        addSubscribe(disposable);
    }

    /**
     * Waits 30 seconds, then requests the important notice. student_id is read when the delay
     * ends, not when the wait starts.
     */
    public void getUnreadImportantDialogMessage(final Map<String, String> headerMap) {
        // The emitted item is only a timer tick. The delay runs on the io scheduler and the
        // request starts on the main thread.
        Observable.just("").delay(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                Disposable disposable = API.getUnreadImportDialogMessage(headerMap, PreferenceUtil.getStr("student_id"))
                        .compose(RxUtil.<BaseResponse<CardNotices>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView) {
                            @Override
                            public void onDataSuccess(BaseResponse<CardNotices> data) {
                                if (data.getData() != null && null != mView) {
                                    mView.getUnreadImportantDialogMessageSucc(data.getData());
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                            }
                        });
                // The inner request is registered only once it starts, after the delay.
                addSubscribe(disposable);
            }
        });
    }

    @Override
    public void getSharksTopList() {
        Disposable disposable = API.getMsgListTopList()
                .compose(RxUtil.<BaseResponse<List<MessageListTopBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<MessageListTopBean>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<MessageListTopBean>> data) {
                        // A null response or a null list gives no callback at all.
                        if (data != null && data.getData() != null) {
                            mView.getSharksTopListSuccess(data.getData());
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
