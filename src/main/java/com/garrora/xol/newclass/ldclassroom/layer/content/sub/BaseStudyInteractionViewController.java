/*
 * Plays interactive courseware fragments during lesson playback, driven by two LiveData streams
 * from the view model. A "start" message works out a fragment class from the static map and puts
 * it into the container given by getInteractionId, tagged with the actId. After template info
 * loads, the fragment receives a START InteractModel. "stop" pauses the fragment found by that
 * tag, and "finish" stops or finishes it and then removes it. Chat messages of type
 * shootYourBullet go to an existing voice barrage fragment as events. Subclasses fill the map and
 * whitelist, and onCreatedView calls them before it attaches any observer.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.base.manager.InteractAnswerListener;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractLogic;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.coursegame.view.AbstractCourseGameFragment;
import com.garrora.xol.newclass.interact.voicebarrage.view.AbstractVoiceBarrageFragment;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.ldclassroom.bean.StudyInteractStartModel;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseStudyInteractionViewController<O extends BaseStudyInteractionViewModel, V extends ViewBinding> extends ViewController<O, V> {
    private static final String TAG = "BaseStudyInteractionViewController";
    //type_version => fragment class
    protected static HashMap<String, Class<? extends BaseTransactionFragment>> mInteractFragmentMap = new HashMap<>();
    protected ViewGroup interactView;
    /**
     * Set only after template info loads and the START event has been built, so it holds the
     * attaches of the last interaction that got that far.
     */
    protected VideoAllResourceModel.Attaches currentModel;
    /**
     * Keys use the same type_version form as the map; a key found here but missing from the map
     * makes getInteractFragment show an unsupported-device toast.
     */
    protected List<String> whiteInteractList = new ArrayList<>();

    /**
     * When true, finishInteract skips telling the fragment to stop or finish; each finish resets
     * it to false.
     */
    private boolean isFinishFromFragment = false;
    /**
     * Created lazily on the main looper by the first handleMsg call.
     */
    private Handler handler;

    public BaseStudyInteractionViewController(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    protected abstract void initSupportInteractMap();
    protected abstract void initWhiteInteractList();
    protected abstract int getInteractionId();

    public ViewGroup getInteractView() {
        return interactView;
    }

    @Override
    protected void onCreatedView(View rootView) {
        // Both tables must be filled before the observers attach, or the first start message could
        // find no fragment class.
        initSupportInteractMap();
        initWhiteInteractList();
        getViewModel().startMsg.observe(mLifecycleOwner, message -> {

            if (message == null) {
                return;
            }
            // Only the exact states start, finish and stop are acted on; any other value is
            // ignored.
            if (TextUtils.equals("start", message.interactState)) {
                onInteractPlayBack(message.attaches, message.type);

            } else if (TextUtils.equals("finish", message.interactState)) {
                finishInteract(message);
            } else if (TextUtils.equals("stop", message.interactState)) {
                stopInteractPlayBack(message.attaches);
            }
        });
        getViewModel().chatMsgLd.observe(mLifecycleOwner, chatMessage -> {
            if (chatMessage != null) {
                handleMsg(chatMessage);
            }
        });
    }

    /**
     * Turns a teacher chat message into a voice barrage InteractModel and hands it to the fragment
     * already shown under that actId; other message types are ignored.
     */
    public void handleMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (chatMessage == null) {
            return;
        }
        if ("shootYourBullet".equals(chatMessage.type) && handler != null) {
            // A zero delay still defers the work to a later turn of the main loop, after the
            // current observer callback returns.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InteractModel interactModel = new InteractModel();
                    // Module ANSWER maps to the ANSWER state; any other module, including null,
                    // maps to INIT.
                    if (chatMessage.module != null && "ANSWER".equals(chatMessage.module)) {
                        interactModel.setInteractEventState(InteractEventState.ANSWER);
                    } else {
                        interactModel.setInteractEventState(InteractEventState.INIT);
                    }
                    interactModel.setInteractEventType(InteractEventType.VOICE_BARRAGE);
                    interactModel.setActId(InteractMessageUtil.getActId(chatMessage.body));
                    // The chat message's own body map is changed in place, not copied, so module
                    // and command stay in it afterwards.
                    Map body = chatMessage.body;
                    body.put("module", chatMessage.module);
                    body.put("command", chatMessage.command);
                    interactModel.setData(body);
                    interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
                    interactModel.setVersion(chatMessage.version);
                    // The actId doubles as the fragment tag used by add; if no fragment has that
                    // tag, or it is not a voice barrage fragment, the event is dropped.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(interactModel.getActId());
                    if (fragment != null && fragment instanceof AbstractVoiceBarrageFragment) {
                        AbstractVoiceBarrageFragment voiceBarrageFragment = (AbstractVoiceBarrageFragment) fragment;
                        voiceBarrageFragment.getBaseVM().onInteractEvent(interactModel);
                    }
                }
            }, 0);
        }
    }

    /**
     * 关闭课件互动
     */
    private void finishInteract(StudyInteractStartModel studyInteractStartModel) {
        // Clicks on the container were turned on when the START event was sent; they are turned
        // off again as soon as finishing begins.
        if (interactView != null) {
            interactView.setClickable(false);
        }
        VideoAllResourceModel.Attaches attaches = studyInteractStartModel.attaches;
        if (attaches != null) {
            Fragment f = getFragmentByTag(attaches.actId);
            if (f instanceof StopInteractPlayBackListener) {
                StopInteractPlayBackListener fragment = (StopInteractPlayBackListener) f;
                if (fragment == null) {
                    return;
                }
                // Course game and voice barrage fragments are stopped now and removed 1000 ms
                // later, and voice barrage fragments also receive finishInteractPlayBack just
                // before removal; all other listener fragments are finished and removed at once.
                if (f instanceof AbstractCourseGameFragment || f instanceof AbstractVoiceBarrageFragment) {
                    //fragment不是主动让课件走完
                    if (!isFinishFromFragment) {
                        fragment.stopInteractPlayBack();
                    }
                    isFinishFromFragment = false;
                    // The runnable keeps a reference to f, so it removes that exact fragment even
                    // if a later interaction has been added meanwhile.
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((f instanceof AbstractVoiceBarrageFragment)) {
                                fragment.finishInteractPlayBack();
                            }
                            remove(f);
                        }
                    }, 1000);

                } else {
                    if (!isFinishFromFragment) {
                        fragment.finishInteractPlayBack();
                    }
                    isFinishFromFragment = false;
                    remove(f);
                }
            }
        }
    }

    private void remove(Fragment fragment) {
        try {
            if (fragment != null) {
                // commitAllowingStateLoss lets the removal go ahead even after the activity has
                // saved its state; any exception is printed and swallowed.
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停互动
     */
    private void stopInteractPlayBack(VideoAllResourceModel.Attaches attaches) {
        try {
            // A null attaches, or a fragment that does not implement StopInteractPlayBackListener,
            // throws here or at the cast; the catch swallows it and nothing is paused.
            Fragment f = getFragmentByTag(attaches.actId);
            if (f instanceof BaseTransactionFragment) {
                BaseTransactionFragment fragment = (BaseTransactionFragment) getFragmentByTag(attaches.actId);
                if (fragment != null) {
                    StopInteractPlayBackListener listener = (StopInteractPlayBackListener) fragment;
                    if (listener != null) {
                        listener.stopInteractPlayBack();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Fragment getFragmentByTag(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 发生课件互动
     */
    private void onInteractPlayBack(VideoAllResourceModel.Attaches attaches, InteractEventType interactType) {
        // Without attaches or a type, no fragment key can be built.
        if (attaches == null) {
            return;
        }
        if (interactType == null) {
            return;
        }
        BaseTransactionFragment fragment = getInteractFragment(interactType, attaches);
        if (fragment != null) {
            addInteractFragment(attaches, interactType, fragment);
        }

    }

    /**
     * 添加互动 fragment
     */
    private void addInteractFragment(VideoAllResourceModel.Attaches model, InteractEventType interactType, BaseTransactionFragment fragment) {
        // Sets the answer listener first, then commits the fragment, then loads template info;
        // START is only sent when that request succeeds, since onErr does nothing and the fragment
        // is left shown without an event.
        try {
            setInteractFragmentAnswerListener(fragment);
            add(fragment, model.actId);
            // Posting moves the template request to a later turn of the main loop, after the
            // fragment transaction has been committed.
            Handler handler = new Handler(activity.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InteractLogic.getSingleTemplateInfo(model.templateId, new InteractLogic.TemplateInfoCall() {
                        @Override
                        public void onSuccess(InteractionTemplateMapInfo templateMapInfo) {
                            try {
                                InteractModel interactModel = new InteractModel();
                                interactModel.setInteractEventType(interactType);
                                interactModel.setInteractEventState(InteractEventState.START);
                                interactModel.setActId(model.actId);
                                interactModel.setActTempId(model.templateId);
                                interactModel.setQuestionIds(model.queIds);
                                interactModel.setAnswerTime(model.actTime);
                                interactModel.setData(processInteractModel(model));
                                interactModel.setTemplateMapInfo(templateMapInfo);
                                interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
                                interactModel.setVersion(model.version);

                                // Any exception while building or dispatching the model is
                                // swallowed silently; currentModel and clickability are still set
                                // afterwards.
                                fragment.getBaseVM().onInteractEvent(interactModel);
                            } catch (Exception e) {

                            }

                            currentModel = model;
                            if (interactView != null) {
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

    /**
     * Builds the raw data map given to the fragment with the START event; ext becomes a nested
     * map, or an empty string when attaches has no ext.
     */
    private Map processInteractModel(VideoAllResourceModel.Attaches model) {
        Map map = new HashMap<>();
        map.put("actId", model.actId);
        map.put("queIds", model.queIds);
        map.put("actTempId", model.templateId);
        map.put("actTime", model.actTime);
        Map ext = new HashMap<>();
        if (model.ext != null) {
            ext.put("analysisNecessary", model.ext.analysisNecessary);
            ext.put("timerMode", model.ext.timerMode);
            ext.put("pointNecessary", model.ext.pointNecessary);
            ext.put("answerTime", model.ext.answerTime);
            ext.put("actMode", model.ext.actMode);
            ext.put("queSource", model.ext.queSource);
            map.put("ext", ext);
        } else {
            map.put("ext", "");
        }
        map.put("online_client_tutor", "1");
        // The current time in milliseconds is stored boxed as a Double rather than a Long.
        map.put("timestamp", new Double(System.currentTimeMillis()));
        map.put("actType", model.interactionType);
        // Only insertType 1 sets pause to true; for example 0 or 2 give false.
        map.put("pause", model.insertType == 1 ? true : false);
        return map;
    }


    private void add(BaseTransactionFragment fragment, String tag) {
        if (fragment != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment the container holds, so it shows one interaction
            // at a time; plain commit throws IllegalStateException once state is saved, and
            // addInteractFragment's catch absorbs that.
            transaction.replace(getInteractionId(), fragment, tag);
            transaction.commit();
        }
    }

    /**
     * Only fragments implementing InteractAnswerListener get the callback; each answer sets
     * answerListener to an empty string, and LiveData delivers every setValue, so observers fire
     * on each answer; isSeek is ignored.
     */
    private void setInteractFragmentAnswerListener(BaseTransactionFragment fragment) {
        if (fragment instanceof InteractAnswerListener) {
            InteractAnswerListener fragmentListener = (InteractAnswerListener) fragment;
            if (fragmentListener != null) {
                fragmentListener.setOnAnswerListener(new InteractAnswerListener.OnAnswerListener() {

                    @Override
                    public void onAnswer(boolean isSeek) {
                        getViewModel().answerListener.setValue("");
                    }
                });
            }
        }
    }

    /**
     * Sends one log record whose main module is always this class's TAG.
     */
    private static void aliyunlog(String suModule, String msg) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = suModule;
        aliyunLogModel.content = msg;
        AliyunLogManager.log(aliyunLogModel);
    }

    /**
     * Builds the lookup key as type_version, with an empty version treated as 0.0; for a type
     * value T, version 2.1 gives T_2.1 and a null version gives T_0.0.
     */
    private BaseTransactionFragment getInteractFragment(InteractEventType interactType, VideoAllResourceModel.Attaches attaches) {
        String key = "";
        String version = attaches.version;
        if (TextUtils.isEmpty(version)) {
            version = "0.0";
            key = interactType.getType() + "_" + version;
        } else {
            key = interactType.getType() + "_" + version;
        }

        aliyunlog("Interact", "发起互动：" + key);
        if (mInteractFragmentMap.containsKey(key)) {
            // 老版本闯关：paper 类型在云控开启时改用 1.0 版本的 fragment
            if (interactType == InteractEventType.QUESTION_CHALLENGE && TextUtils.equals(version, "0.0")) {
                try {
                    if (TextUtils.equals(attaches.ext.queSource, "paper")) {
                        if (NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk()) {
                            String keyOld = interactType.getType() + "_1.0";
                            LogUtil.e(TAG, () -> "老版本paper类型的黑底闯关，答题sdk渲染，云控开启，当成白底来处理");
                            return mInteractFragmentMap.get(keyOld).newInstance();
                        } else {
                            LogUtil.e(TAG, () -> "老版本paper类型的黑底闯关，答题Sdk渲染，云控关闭，还是黑底");
                            return mInteractFragmentMap.get(key).newInstance();
                        }
                    } else {
                        LogUtil.e(TAG, () -> "老版本config类型的黑底闯关，Native渲染，还是黑底");
                        return mInteractFragmentMap.get(key).newInstance();
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            else {
                try {
                    // newInstance needs a public no-argument constructor; any failure returns
                    // null, so onInteractPlayBack adds nothing.
                    return mInteractFragmentMap.get(key).newInstance();
                } catch (Exception e) {
                    return null;
                }
            }

        }
        // Reached only when the key has no fragment class; listed keys get a toast, others fail
        // silently.
        if (whiteInteractList.contains(key)) {
            Toasty.showToast(getContext(), "手机暂不支持该互动，请使用平板或电脑");
        }
        return null;
    }
}
