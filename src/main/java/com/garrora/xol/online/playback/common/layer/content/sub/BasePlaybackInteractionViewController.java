/*
 * Shows and stops classroom interactions during playback. It listens for start and stop events
 * from the view model. On a start it turns the event type and the interaction's version into a map
 * key, creates the fragment class registered under that key and places it in the container given
 * by getInteractionId, tagged with the act id. After that it fetches template info, and only when
 * that succeeds does it send the fragment a START model and publish the start back to the view
 * model. A stop finds the fragment by the same act-id tag and tells it to stop. Subclasses fill
 * the fragment map and the list of unsupported templates.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.newclass.interact.base.manager.InteractAnswerListener;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractLogic;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePlaybackInteractionViewController<O extends BasePlaybackInteractionViewModel, V extends ViewBinding> extends ViewController<O, V> {

    /**
     * Static, so entries put in by any subclass's initSupportInteractMap are shared by every
     * instance and stay after it is gone. Keys have the form type_version, built in
     * getInteractFragment.
     */
    protected static HashMap<String, Class<? extends BaseTransactionFragment>> mInteractFragmentMap = new HashMap<>();

    protected ViewGroup interactView;
    /**
     * Templates that are known but not offered here; a match shows a toast instead of an
     * interaction.
     */
    protected List<String> whiteInteractList;

    /**
     * Set only after template info loads and the START event has been sent.
     */
    protected PlayBackInteractionTimesModel currentModel;

    public BasePlaybackInteractionViewController(Context ctx, ViewGroup root) {
        super(ctx, root);
        whiteInteractList = new ArrayList<>();
    }

    public void setCurrentModel(PlayBackInteractionTimesModel currentModel) {
        this.currentModel = currentModel;
    }

    public PlayBackInteractionTimesModel getCurrentModel() {
        return currentModel;
    }

    public ViewGroup getInteractView() {
        return interactView;
    }

    @Override
    protected void onCreatedView(View rootView) {
        // The map and list are filled before the observers are registered, so the first event
        // already sees them.
        initSupportInteractMap();
        initWhiteInteractList();

        //开启互动
        getViewModel().getInteractPlayBackLD().observe(mLifecycleOwner, wrapper -> {
            if (wrapper != null) {
                onInteractPlayBack(wrapper.getModel(), wrapper.getInteractType(), wrapper.isUser());
            }
        });

        // The result of this observer is not used; its body is empty.
        getViewModel().getGetInteractionSuccess().observe(mLifecycleOwner, bean -> {
        });

        //停止互动
        getViewModel().getStopInteractPlayBackLD().observe(mLifecycleOwner, wrapper -> {
            if (wrapper != null) {
                stopInteractPlayBack(wrapper);
            }
        });
    }


    //停止互动
    private void stopInteractPlayBack(BasePlayBackVm.InteractionTimesWrapper wrapper) {
        try {
            InteractUtility.alLog("BasePlaybackInteractionViewController", "stopInteractPlayBack() ", InteractUtility.getLogString(wrapper.getModel()) + InteractUtility.getLogString(wrapper.getInteractType()));
            // The act id is the fragment tag, so without one there is nothing to look up.
            if (wrapper.getModel().getActId() == null)
                return;
            BaseTransactionFragment fragment;
            Fragment object = getFragmentByTag(wrapper.getModel().getActId());
            // Only fragments added by add() under this act id match. The cast below throws if the
            // fragment does not implement the stop listener; that exception and any other are
            // caught and printed.
            if (object instanceof BaseTransactionFragment) {
                fragment = (BaseTransactionFragment) getFragmentByTag(wrapper.getModel().getActId());
                if (fragment != null) {
                    StopInteractPlayBackListener stopInteractPlayBackListener = (StopInteractPlayBackListener) fragment;
                    if (stopInteractPlayBackListener != null) {
                        stopInteractPlayBackListener.stopInteractPlayBack();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Fragment getFragmentByTag(String actId) {
        // Finds a fragment across the whole activity's fragment manager, not only in the
        // interaction container.
        return activity.getSupportFragmentManager().findFragmentByTag(actId);
    }


    private void onInteractPlayBack(PlayBackInteractionTimesModel model, InteractEventType interactEventType, boolean isForceStopFromUser) {
        if (model == null) return;
        InteractUtility.alLog("BasePlaybackInteractionViewController", "onInteractPlayBack() ", InteractUtility.getLogString(model)
                + InteractUtility.getLogString(interactEventType) + InteractUtility.getLogString(isForceStopFromUser));
        // The log call above still runs before an unknown type is dropped.
        if (interactEventType == null) {//如果没有取到对应的互动类型，则直接pass
            return;
        }

        aliyunlog("Interact", "发起互动" + interactEventType.getType() + " - " + interactEventType.getName());
        PlaybackLog.log("发起互动" + interactEventType.getType() + " - " + interactEventType.getName());
        BaseTransactionFragment fragment = getInteractFragment(interactEventType, model);
        // Null covers an unregistered template, a listed unsupported template and a failed
        // instantiation; in each case nothing is added.
        if (fragment == null) {
            return;
        }
        addInteractFragment(model, interactEventType, fragment, isForceStopFromUser);
    }

    protected abstract void initSupportInteractMap();

    protected abstract void initWhiteInteractList();

    protected abstract int getInteractionId();

    /**
     * 添加互动Fragment，并在模板信息获取成功后下发开始互动事件
     */
    private void addInteractFragment(PlayBackInteractionTimesModel model, InteractEventType interactEventType, BaseTransactionFragment fragment, boolean isForceStopFromUser) {
        try {
            InteractUtility.alLog("BasePlaybackInteractionViewController", "addInteractFragment() ", InteractUtility.getLogString(model)
                    + InteractUtility.getLogString(interactEventType) + InteractUtility.getLogString(fragment));
            // Set before the fragment is committed, so no answer callback is missed.
            setInteractFragmentAnswerListener(fragment);
            // replace removes any fragment already in the container, so only one interaction is
            // shown at a time.
            add(fragment, model.getActId());
            // A zero delay still defers the template request to a later main-thread message, after
            // the current call and the commit queued above.
            new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InteractLogic.getSingleTemplateInfo(model.getActInfo().getActTempId(), new InteractLogic.TemplateInfoCall() {
                        @Override
                        public void onSuccess(InteractionTemplateMapInfo interactionTemplateMapInfo) {
                            try {
                                InteractModel interactModel = new InteractModel();
                                interactModel.setInteractEventType(interactEventType);
                                interactModel.setInteractEventState(InteractEventState.START);
                                interactModel.setActId(model.getActInfo().getActId());
                                interactModel.setActTempId(model.getActInfo().getActTempId());
                                interactModel.setQuestionIds(model.getActInfo().getQueIds());
                                interactModel.setAnswerTime(model.getActInfo().getActTime());
                                // Fills the same act fields that were set on the model, plus
                                // flags, as a plain map.
                                interactModel.setData(processInteractModel(model));
                                interactModel.setTemplateMapInfo(interactionTemplateMapInfo);
                                interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
                                interactModel.setVersion(model.getActInfo().getVersion());
                                // A failure while building or sending the model is swallowed, and
                                // the steps below still run.
                                fragment.getBaseVM().onInteractEvent(interactModel);
                            } catch (Exception e) {
                            }

                            currentModel = model;
                            BasePlayBackVm.InteractionTimesWrapper wrapper = new BasePlayBackVm.InteractionTimesWrapper(model, interactEventType, isForceStopFromUser);
                            // setValue is used, so this callback has to arrive on the main thread,
                            // as LiveData requires.
                            getViewModel().getStartInteractPlayBackLD().setValue(wrapper);
                            if (interactView != null) {
                                // The container starts taking clicks once an interaction has
                                // really started.
                                interactView.setClickable(true);
                            }
                        }

                        @Override
                        public void onErr() {

                        }
                    });
                }
            }, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map processInteractModel(PlayBackInteractionTimesModel model) {
        Map dataMap = new HashMap();
        dataMap.put("actId", model.getActInfo().getActId());
        dataMap.put("queIds", model.getActInfo().getQueIds());
        dataMap.put("actTempId", model.getActInfo().getActTempId());
        dataMap.put("actTime", model.getActInfo().getActTime());
        Map ext = new HashMap();
        if (model.getActInfo().getExt() != null) {
            ext.put("analysisNecessary", model.getActInfo().getExt().getAnalysisNecessary());
            ext.put("timerMode", model.getActInfo().getExt().getTimerMode());
            ext.put("pointNecessary", model.getActInfo().getExt().getPointNecessary());
            ext.put("answerTime", model.getActInfo().getExt().getAnswerTime());
            ext.put("actMode", model.getActInfo().getExt().getActMode());
            ext.put("queSource", model.getActInfo().getExt().getQueSource());
            dataMap.put("ext", ext);
        } else {
            // With no ext, the key holds an empty string rather than an empty map.
            dataMap.put("ext", "");
        }

        dataMap.put("online_client_tutor", "1");
        // Current time in milliseconds, boxed as a Double instead of a Long.
        dataMap.put("timestamp", new Double(System.currentTimeMillis()));
        dataMap.put("actType", model.getActInfo().getActType());
        // The pause int becomes a boolean: true only when it equals 1.
        dataMap.put("pause", model.getPause() == 1);
        dataMap.put("unlimited", model.getUnlimited());
        return dataMap;
    }


    private void add(BaseTransactionFragment fragment, String actId) {
        if (fragment != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(getInteractionId(), fragment, actId);
            // commit() runs the transaction later, not inside this call.
            transaction.commit();
        }
    }

    /**
     * 设置互动的答题情况回调
     */
    private void setInteractFragmentAnswerListener(BaseTransactionFragment fragment) {
        // Fragments that don't implement the answer listener get no callback, and answers are then
        // never forwarded.
        if (fragment instanceof InteractAnswerListener) {
            InteractAnswerListener interactAnswerListener = (InteractAnswerListener) fragment;
            if (interactAnswerListener != null) {
                interactAnswerListener.setOnAnswerListener(new InteractAnswerListener.OnAnswerListener() {
                    @Override
                    public void onAnswer(boolean isAnswered) {
                        // Forwards each answered or unanswered change to the view model's answer
                        // LiveData.
                        getViewModel().getAnswerListener().setValue(isAnswered);
                    }
                });
            }
        }
    }

    /**
     * Tags every entry with this class as main module; subModel and content are the caller's.
     */
    private static void aliyunlog(String subModel, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "BasePlaybackInteractionViewController";
        model.subModule = subModel;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * 获取互动对应的Fragment
     */
    private BaseTransactionFragment getInteractFragment(InteractEventType type, PlayBackInteractionTimesModel model) {
        // 动态适配新旧版本sdk
        String version = model.getActInfo().getVersion();
        // For type X and version 1.0 the key is X_1.0; a null or empty version gives X_0.0.
        String template = TextUtils.isEmpty(version) ? type.getType() + "_0.0" : type.getType() + "_" + version;
        PlaybackLog.log("发起互动：" + template);
        aliyunlog("Interact", "发起互动：" + template);
        if (mInteractFragmentMap.containsKey(template)) {
            // Challenge and warm-up questions need more checks, and only when their key is
            // registered.
            if (type == InteractEventType.QUESTION_CHALLENGE || type == InteractEventType.QUESTION_WARM_UP) {
                // 题量 竖版本sdk全量，所以新旧版本sdk题量类型用后台参数配置控制
                // paper 新旧共用  config  新版本 1.0 旧版本 0.0
                if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, "0.0")) {//仅仅处理老版本，保留原先正式课的逻辑
                    try {
                        return mInteractFragmentMap.get(template).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                try {
                    // Paper-sourced questions switch to the _1.0 key when the remote config flag
                    // is on. If that key is not registered, the lookup gives null and the
                    // exception makes the method return null.
                    if (TextUtils.equals(model.getActInfo().getExt().getQueSource(), "paper")) {
                        if (NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk()) {
                            template = type.getType() + "_1.0";
                            PlaybackLog.log("老版本paper类型的黑底闯关，答题sdk渲染，云控开启，当成白底来处理");
                            return mInteractFragmentMap.get(template).newInstance();
                        } else {
                            PlaybackLog.log("老版本paper类型的黑底闯关，答题Sdk渲染，云控关闭，还是黑底");
                            return mInteractFragmentMap.get(template).newInstance();
                        }
                    } else {
                        // Every non-paper source keeps the version-0.0 key. A missing ext throws
                        // here and also ends in null.
                        PlaybackLog.log("老版本config类型的黑底闯关，Native渲染，还是黑底");
                        return mInteractFragmentMap.get(template).newInstance();
                    }

                } catch (Exception e) {
                    return null;
                }
            }
            try {
                // Every other registered type is created straight from its key.
                return mInteractFragmentMap.get(template).newInstance();
            } catch (Exception e) {

            }
        } else if (whiteInteractList.contains(template)) {
            PlaybackToastDialog.getInstance().showToast(getContext().getApplicationContext(), "手机暂不支持该互动，请使用平板或电脑", 14);
            return null;
        } else {
            PlaybackLog.log("互动类型不支持：" + template);
            aliyunlog("Interact", "互动类型不支持：" + template);
            return null;
        }

        // Reached only when newInstance fails in the general branch above.
        return null;
    }


}
