/*
 * Hosts the in-class incentive layer as an abstract fragment: subclasses supply the concrete views
 * through initView and the create* factories, and this class turns each incentive message into a
 * card, a notice or a lottie animation. Messages arrive from IncentiveVm live data and from
 * LiveDataBus channels. Point, win, charge, note-stamp, auto-group and answer-feedback messages go
 * through noticeContainer. Rank and like cards are queued on mRankingListView or mDirectPointView,
 * while meme and lecturer-like messages play in mAnimationViewLectureLike. onViewCreated fixes the
 * order initView, RankListManager.init(this), then observers, and onDestroy undoes what those
 * steps set up.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.view;

import android.animation.Animator;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.answerfeedback.BaseAnswerFeedbackView;
import com.garrora.xol.online.incentive.newclass.autogroup.NoticeAutoGroupView;
import com.garrora.xol.online.incentive.newclass.base.NoticeContainer;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;
import com.garrora.xol.online.incentive.newclass.charge.ChargeFullView;
import com.garrora.xol.online.incentive.newclass.charge.FinishCurrentTitleBean;
import com.garrora.xol.online.incentive.newclass.emblem.EmblemModel;
import com.garrora.xol.online.incentive.newclass.emblem.NoticeEmblemView;
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel;
import com.garrora.xol.online.incentive.newclass.messagebean.BaseMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointType;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbsEncouragePointFullView;
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbstractNewPointView;
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData;
import com.garrora.xol.online.incentive.newclass.notestamp.view.AbsNoteStampSubmitSuccessView;
import com.garrora.xol.online.incentive.newclass.notestamp.view.NoteStampFinishView;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractAchievementRankView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.ClassRankView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.TotalMessage;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.PkTotalRankCardPhoneView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.PkTotalRankCardView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.RankSegmentListCardPhoneView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.RankSegmentListCardView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel.IPkTotalRankControl;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel.PkTotalRankManager;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.view.LikeCardView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.meme.model.MemeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.viewmodel.IncentiveVm;
import com.garrora.xol.online.incentive.newclass.ranklist.viewmodel.RankListManager;
import com.garrora.xol.online.incentive.newclass.titleupgrade.view.TitleUpgradeFullView;

import java.io.FileDescriptor;

/**
 * 激励层-课上层
 */
public abstract class EncourageCardFragment<B extends ViewBinding> extends BaseFragment<B, IncentiveVm> implements IPkTotalRankControl {

    private static final String TAG = "EncourageCardFragment";

    /**
     * Queue for tutor like cards added through addTask; onStart clears its pending tasks, and
     * updateFragmentLayout places it 20dp below the courseware top.
     */
    protected RankListManagerView mDirectPointView;

    /**
     * Queue for PK total rank cards and for cards passed to showCardView; onStart clears its
     * pending tasks the same way it does for mDirectPointView.
     */
    protected RankListManagerView mRankingListView;

    /**
     * Overlay that plays meme and lecturer-like lottie animations. It is made visible before each
     * play, and it is hidden with its sub views removed when an animation ends or when runnable
     * fires after a downgrade picture.
     */
    protected LottieParentView mAnimationViewLectureLike;

    /**
     * Assigned only when showClassRank inflates the stub. The right-sidebar observer checks it for
     * null, so a close message before the first inflate does nothing.
     */
    protected AbstractAchievementRankView mAbstractAchievementRankView;

    protected ClassRankView mClassRankView;

    /**
     * Inflated at most once: after inflate the stub has no parent, so showClassRank skips it on
     * later calls and reuses mAbstractAchievementRankView.
     */
    protected ViewStub mClassRankViewViewStub;

    protected NoticeContainer noticeContainer;

    /**
     * initLiveData dereferences this right after initView returns, so it must be non-null by the
     * end of initView.
     */
    protected IncentiveVm incentiveVm;

    /**
     * Created lazily by playAudioEffect and reused for every sound effect. It is reset before each
     * new source, stopped in onStop, and released and set to null in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * Refreshed on each meme only when the whole server config chain is present, otherwise it
     * keeps its last value. While null, memes use position "mid" and a single play.
     */
    private ServerConfig.ClassConfig.MemeConfig memeConfig = null;
    /**
     * Bound to the main looper, so runnable changes the overlay on the UI thread even though it
     * runs 2000 ms later.
     */
    private android.os.Handler mHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Clears the meme overlay after a downgrade picture has been shown. That path shows a still
     * picture instead of running the animation, so this delayed task takes the place of the
     * animation end listener.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mAnimationViewLectureLike != null) {
                mAnimationViewLectureLike.setVisibility(View.GONE);
                mAnimationViewLectureLike.removeAllSubViews();
            }
        }
    };

    /**
     * 课件区域位置
     */
    private RectF mRectF;

    /**
     * Order matters: initView must bind the views and incentiveVm first, then RankListManager
     * keeps this fragment as its control, and only then do the observers start using those fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        RankListManager.getInstance().init(this);
        initLiveData();
    }

    /**
     * Subscribes to app-wide bus channels with this fragment as LifecycleOwner, so each observer
     * is removed when the fragment is destroyed.
     */
    @Override
    public void initData() {
        // Only the class-rank subscription is wrapped; if registering it throws, the error is
        // logged and the remaining subscriptions are still made.
        try {
            //监听开始弹出班级排名
            LiveDataBus.get().with("navigation_achievement_rank").observe(this, o -> {
                showClassRank();
            });
        } catch (Exception e) {
            LogUtil.d(TAG, () -> "班级排名监听error" + Log.getStackTraceString(e));
        }
        // A sticky subscription gets the last posted courseware rect as soon as it is registered;
        // this observer only logs it and leaves mRectF unchanged.
        LiveDataBus.get().withSticky("courseware_position", RectF.class).observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(@Nullable RectF rectF) {
                LogUtil.d(TAG, () -> "课件位置 " + rectF);
            }
        });

        // Feedback is shown only when the subclass has set mAnswerFeedbackView; while it is null
        // the message is logged and dropped.
        LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).observe(this, new Observer<AnswerFeedbackBundle>() {
            @Override
            public void onChanged(AnswerFeedbackBundle answerFeedbackBundle) {
                LogUtil.e(TAG, () -> "收到展示答题反馈消息..." + answerFeedbackBundle.actionType);
                if (mAnswerFeedbackView != null) {
                    mAnswerFeedbackView.setData(answerFeedbackBundle);
                    mAnswerFeedbackView.show();
                }
            }
        });
        // Observed with this fragment as LifecycleOwner, so this subscription lives as long as
        // the fragment. Any value other than RANK_BLANK, including null, closes the rank view.
        LiveDataBus.get().with("live_class_right_sidebar", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String string) {
                if (!TextUtils.equals(string, "RANK_BLANK")) {
                    if (mAbstractAchievementRankView != null) {
                        mAbstractAchievementRankView.closeRankView();
                    }
                }
            }
        });
    }

    /**
     * Wires each IncentiveVm stream to the method or view that handles it. All observers use this
     * fragment as owner, so a message arriving while the fragment is not started is held back and
     * only the latest value is delivered once it starts again.
     */
    private void initLiveData() {
        //监听点赞消息
        incentiveVm.getLikeMsgLiveData().observe(this, new Observer<LikeMessageBundle>() {
            @Override
            public void onChanged(@Nullable LikeMessageBundle likeMessageBundle) {
                LogUtil.d("总榜", () -> "点赞消息 " + likeMessageBundle);
                // The role string chooses the path: "lecturer" plays the full-screen like
                // animation and then adds a like, "tutor" queues a like card on mDirectPointView,
                // and any other role is ignored.
                if ("lecturer".equals(likeMessageBundle.userBundle.role)) {
                    teacherLikeMsg();
                } else if ("tutor".equals(likeMessageBundle.userBundle.role)) {
                    tutorMessageLike(likeMessageBundle);
                }
            }
        });
        // Segment rank messages are filtered and routed by device type in showMessageSegment.
        incentiveVm.getCardSegmentListMessageBundleLiveData().observe(this, new Observer<CardSegmentListMessageBundle>() {
            @Override
            public void onChanged(@Nullable CardSegmentListMessageBundle cardSegmentListMessageBundle) {
                //环节榜单消息
                showMessageSegment(cardSegmentListMessageBundle);
            }
        });
        // The isShow flag travels with the bundle and reaches the strategy manager as isOpen.
        incentiveVm.getTotalMessageMutableLiveData().observe(this, new Observer<TotalMessage>() {
            @Override
            public void onChanged(@Nullable TotalMessage totalMessage) {
                //总榜消息
                showMessageTotal(totalMessage.getCardTotalListMessageBundle(), totalMessage.isShow());
            }
        });
        // Group info goes straight to the strategy manager through getMyGroupInfo.
        incentiveVm.getGetMyGroupInfoLiveData().observe(this, new Observer<SegmentBundle>() {
            @Override
            public void onChanged(@Nullable SegmentBundle segmentBundle) {
                getMyGroupInfo(segmentBundle);
            }
        });
        // Only point and win message types are handled; any other type falls through the switch
        // with no effect.
        incentiveVm.getBaseMessageBeanLiveData().observe(this, new Observer<BaseMessageBean>() {
            @Override
            public void onChanged(@Nullable BaseMessageBean baseMessageBean) {
                switch (baseMessageBean.getMessageType()) {
                    case MSG_TYPE_POINT:
                        PointMessageBean pointMessageBean = (PointMessageBean) baseMessageBean;
                        LogUtil.e(TAG, () -> "MSG_TYPE_POINT=======" + pointMessageBean.toString());
                        // Every point message is first rebroadcast as its change number on
                        // add_points_message. This happens before, and regardless of, whether a
                        // point view is shown.
                        LiveDataBus.get().with("add_points_message").postValue(pointMessageBean.getPointChangeNum());
                        PointType pointType = pointMessageBean.getPointType();
                        // CLIENT points were produced on this device and are shown with the
                        // message's own change number. SERVER points carry a per-student list, and
                        // only the entry for the current user is shown.
                        switch (pointType) {
                            case CLIENT:
                                //客户端造数据
                                AbstractNewPointView pointView = createPointView();
                                pointView.show(pointMessageBean.getPointChangeNum(), pointMessageBean.getPointScene());
                                noticeContainer.show(pointView, mRectF);
                                LogUtil.e(TAG, () -> "MSG_TYPE_POINT" + PointType.CLIENT);
                                break;
                            case SERVER:
                                //服务数据
                                if (pointMessageBean.stuList != null && pointMessageBean.stuList.size() > 0) {
                                    for (int i = 0; i < pointMessageBean.stuList.size(); i++) {
                                        // The numeric stuId is turned into a string by
                                        // concatenation, so stuId 1024 matches an entry whose id
                                        // is "1024". The break stops at the first match, so at
                                        // most one point view is shown per message.
                                        if (TextUtils.equals("" + AppGlobal.getInstance().getUserInfo().stuId,
                                                pointMessageBean.stuList.get(i).getStuId())) {
                                            AbstractNewPointView abstractNewPointView = createPointView();
                                            LogUtil.e(TAG, () -> "MSG_TYPE_POINT" + PointType.SERVER);
                                            // The entry is cast to PointStuBean to read that
                                            // student's own point count instead of the
                                            // message-wide change number.
                                            abstractNewPointView.show(((PointStuBean) pointMessageBean.getStuList().get(i)).getPointNum(), pointMessageBean.getPointScene());
                                            noticeContainer.show(abstractNewPointView, mRectF);
                                            break;
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                    case MSG_TYPE_WIN:
                        WinMessageBean winMessageBean = (WinMessageBean) baseMessageBean;
                        // This loop has no break, so every entry whose id matches the current
                        // student is handled.
                        for (WinStuBean winStuBean : winMessageBean.getStuList()) {
                            LogUtil.e(TAG, () -> "MSG_TYPE_WIN=======" + winStuBean.toString());
                            if (winStuBean.getStuId().equals(AppGlobal.getInstance().getUserInfo().stuId + "")) {
                                String titleName = winStuBean.getTotalWinTitle();
                                String titlePinYin = winStuBean.getTotalWinPinYin();
                                // A "chargeTotalWin" message opens the charge notice. Any other
                                // message shows the title upgrade only when level is above 0;
                                // level 0 or below shows nothing.
                                if (TextUtils.equals("chargeTotalWin", winStuBean.getMessageType())) {
                                    getCurrentTitle(winStuBean);
                                } else if (winStuBean.getLevel() > 0) {
                                    TitleUpgradeFullView titleUpgradeView = createTitleFullView();
                                    titleUpgradeView.show(winStuBean);
                                    // In playback the title upgrade goes through the plain show
                                    // call without the courseware rect. In a live class it uses
                                    // showTitleUpgrade with mRectF.
                                    if (AppGlobal.getInstance().isPlayBack()) {
                                        noticeContainer.show(titleUpgradeView);
                                    } else {
                                        noticeContainer.showTitleUpgrade(titleUpgradeView, mRectF);
                                    }
                                }
                                // The title, its pinyin and the step size are written to the
                                // global user info for each matching entry. This happens even when
                                // no view was shown because level was 0.
                                AppGlobal.getInstance().getUserInfo().tireOutTitle = titleName;
                                AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin = titlePinYin;
                                AppGlobal.getInstance().getUserInfo().totalWinStepSize = winStuBean.getTotalWinStepSize();
                            }
                        }
                        break;
                }
            }
        });
        incentiveVm.getMemeLiveData().observe(this, new Observer<MemeMessageBundle>() {
            @Override
            public void onChanged(@Nullable MemeMessageBundle memeMessageBundle) {
                showMeme(memeMessageBundle);
            }
        });
        incentiveVm.getEmblemLiveData().observe(this, new Observer<EmblemModel>() {
            @Override
            public void onChanged(@Nullable EmblemModel emblemModel) {
            }
        });
        // Auto-group point messages become a toast through showAutoGroupPointToastView.
        incentiveVm.getAutoGroupPointLiveData().observe(this, new Observer<AutoGroupPointModel>() {
            @Override
            public void onChanged(@Nullable AutoGroupPointModel autoGroupPointModel) {
                showAutoGroupPointToastView(autoGroupPointModel);
            }
        });

        //笔记结算页
        incentiveVm.getNoteStampFinishViewDataMutableLiveData().observe(this, new Observer<NoteStampFinishViewData>() {
            @Override
            public void onChanged(NoteStampFinishViewData noteStampFinishViewData) {
                NoteStampFinishView noteStampFinishView = createNoteStampFinishView();
                // The close listener captures this message's data and posts it back on
                // getNoteStampFinishViewClose when the view closes, so the view model can tell
                // which finish page ended.
                noteStampFinishView.setOnNoteStampFinishClose(new NoteStampFinishView.NoteStampFinishListener() {
                    @Override
                    public void onNoteStampFinishClose() {
                        incentiveVm.getNoteStampFinishViewClose().setValue(noteStampFinishViewData);
                    }
                });
                noteStampFinishView.loadData(noteStampFinishViewData);
                noticeContainer.showNoteStampFinishView(noteStampFinishView, mRectF);
            }
        });
        // Each submit-success message gets a new view from the subclass factory, filled with the
        // bundle's point data before it is shown.
        incentiveVm.getNoteSubmitSuccessData().observe(this, new androidx.lifecycle.Observer<IncentiveBundle>() {
            @Override
            public void onChanged(IncentiveBundle incentiveBundle) {
                AbsNoteStampSubmitSuccessView noteStampSubmitSuccessView = createAbsNoteStampSubmitSuccessView();
                noteStampSubmitSuccessView.showPointData(incentiveBundle);
                noticeContainer.showNoteStampSubmitSuccessView(noteStampSubmitSuccessView, mRectF);
            }
        });
    }

    /**
     * Opens the charge notice, sometimes after first fetching the current title. When the previous
     * title pinyin is "shenwang", no request is made and the view opens with a null title bean.
     * Otherwise the current title is requested; on success the parsed bean is passed in, and on
     * error the view opens with null instead.
     */
    private void getCurrentTitle(WinStuBean winStuBean) {
        if (winStuBean != null && TextUtils.equals("shenwang", winStuBean.getBeforeTotalWinTitlePinYin())) {
            openChargeView(winStuBean, null);
        } else {
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCurrentTitleLive(), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String result) {
                    // The response string is parsed with Gson into the title bean, and then the
                    // same steps as openChargeView run with that bean in place of null.
                    FinishCurrentTitleBean finishCurrentTitleBean = GsonUtils.parseJsonWithGson(result, FinishCurrentTitleBean.class);

                    //弹出总成就满屏
                    ChargeFullView chargeFullView = createChargeFullView();
                    chargeFullView.show(winStuBean, finishCurrentTitleBean);
                    noticeContainer.showChargeFullView(chargeFullView, mRectF);
                }

                @Override
                public void onErr(Throwable t) {
                    openChargeView(winStuBean, null);
                }
            });
        }
    }

    /**
     * Builds a charge view from the subclass factory and shows it in the courseware area; both
     * callers here pass a null title bean.
     */
    private void openChargeView(WinStuBean winStuBean, FinishCurrentTitleBean finishCurrentTitleBean) {
        //弹出总成就满屏
        ChargeFullView chargeFullView = createChargeFullView();
        chargeFullView.show(winStuBean, finishCurrentTitleBean);
        noticeContainer.showChargeFullView(chargeFullView, mRectF);
    }

    /**
     * 勋章
     */
    private void showEmblemToastView(EmblemModel emblemModel) {
        NoticeEmblemView view = new NoticeEmblemView(OnlineApplication.APPLICATION);
        view.setData(emblemModel);
        noticeContainer.show(view, mRectF);
    }

    /**
     * 表情
     */
    private void showMeme(MemeMessageBundle memeMessageBundle) {
        mAnimationViewLectureLike.setVisibility(View.VISIBLE);
        int downgradeDrawableId = 0;
        String filePath = "";
        String audioAssetPath = "";
        String imagesFolder = "";

        //老版本字段 type
        if (TextUtils.isEmpty(memeMessageBundle.type)) {

            // Every case sets the same four values. Ids 6 and 10 leave imagesFolder empty, so
            // those animations are built without an image folder.
            switch (memeMessageBundle.id) {
                case 1:
                    //字段id == 1，加载小鸟过来的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_birdfly;
                    filePath = "bird_fly/bird_fly.json";
                    imagesFolder = "bird_fly/images";
                    audioAssetPath = "bird_fly/bird_fly.mp3";
                    break;
                case 2:
                    //字段id == 2，加载6过来的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_six;
                    filePath = "six/six.json";
                    imagesFolder = "six/images";
                    audioAssetPath = "six/six.mp3";
                    break;
                case 3:
                    //字段id == 3，加载点赞的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_like;
                    filePath = "like/like.json";
                    imagesFolder = "like/images";
                    audioAssetPath = "like/like.mp3";
                    break;
                case 4:
                    //字段id == 4，加载salute的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_salute;
                    filePath = "salute/salute.json";
                    imagesFolder = "salute/images";
                    audioAssetPath = "salute/salute.mp3";
                    break;
                case 5:
                    //字段id == 5，加载套路过来的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_trap;
                    filePath = "trap/trap.json";
                    imagesFolder = "trap/images";
                    audioAssetPath = "trap/trap.mp3";
                    break;
                case 6:
                    //字段id == 6，加载666过来的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_sixthree;
                    filePath = "sixthree/sixthree.json";
                    imagesFolder = "";
                    audioAssetPath = "sixthree/sixthree.mp3";
                    break;
                case 7:
                    //字段id == 7，加载点赞过来的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_new_like;
                    filePath = "newlike/newlike.json";
                    imagesFolder = "newlike/images";
                    audioAssetPath = "newlike/newlike.mp3";
                    break;
                case 8:
                    //字段id == 8, 加载比心的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_bixin;
                    filePath = "thumbsup/thumbsup.json";
                    imagesFolder = "thumbsup/images";
                    audioAssetPath = "thumbsup/thumbsup.mp3";
                    break;
                case 9:
                    //字段id == 9, 加载尴尬的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_awkward;
                    filePath = "awkward/awkward.json";
                    imagesFolder = "awkward/images";
                    audioAssetPath = "awkward/awkward.mp3";
                    break;
                case 10:
                    //字段id == 10, 加载小喵招的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_xiaomiaozhao;
                    filePath = "xiaomiaozhao/xiaomiaozhao.json";
                    imagesFolder = "";
                    audioAssetPath = "xiaomiaozhao/xiaomiaozhao.mp3";
                    break;
                case 11:
                    //字段id == 11, 加载high的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_high;
                    filePath = "high/high.json";
                    imagesFolder = "high/images";
                    audioAssetPath = "high/high.mp3";
                    break;
                case 12:
                    //字段id == 12, 加载太厉害了的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_tailihaile;
                    filePath = "tailihaile/tailihaile.json";
                    imagesFolder = "tailihaile/images";
                    audioAssetPath = "tailihaile/tailihaile.mp3";
                    break;
                case 13:
                    //字段id == 13, 加载memeda的lottie素材
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_memeda;
                    filePath = "memeda/memeda.json";
                    imagesFolder = "memeda/images";
                    audioAssetPath = "memeda/memeda.mp3";
                    break;
                // An unknown id ends the method before any sound or animation is started.
                default:
                    return;
            }

        } else if ("private".equals(memeMessageBundle.type)) {

            //新版本字段type == private
            switch (memeMessageBundle.lottieId) {

                // Private memes have no sound: audioAssetPath stays empty, so the sound branch
                // below resets the player and stops any effect still playing.
                case 1:
                    //欢迎
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_welcome;
                    filePath = "welcome/data.json";
                    imagesFolder = "welcome/images";
                    audioAssetPath = "";
                    break;
                case 2:
                    //再见
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_byebye;
                    filePath = "byebye/data.json";
                    imagesFolder = "byebye/images";
                    audioAssetPath = "";
                    break;
                case 3:
                    //哭泣
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_cry;
                    filePath = "cry/data.json";
                    imagesFolder = "cry/images";
                    audioAssetPath = "";
                    break;
                case 4:
                    //写作业
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_homework;
                    filePath = "homework/data.json";
                    imagesFolder = "homework/images";
                    audioAssetPath = "";
                    break;
                case 5:
                    //表扬
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_praise;
                    filePath = "praise/data.json";
                    imagesFolder = "praise/images";
                    audioAssetPath = "";
                    break;
                case 6:
                    //震惊
                    downgradeDrawableId = R.drawable.online_xolsc_lottie_downgrade_shocked;
                    filePath = "shocked/data.json";
                    imagesFolder = "shocked/images";
                    audioAssetPath = "";
                    break;
                // An unknown lottieId ends the method, the same way an unknown id does in the
                // table above.
                default:
                    return;
            }

        } else {
            // A type that is neither empty nor "private" is not shown.
            return;
        }


        // Stops before any sound or animation if the selected case left the JSON path empty.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // Sound plays on device type "A", or on type "B" when checkDLowDevice returns false. A
        // meme without sound resets the player, so an earlier effect does not run over the new
        // animation.
        if (!TextUtils.isEmpty(audioAssetPath)) {
            if (TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "A")
                    || (TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "B") && !AppGlobal.getInstance().checkDLowDevice())) {
                playAudioEffect(audioAssetPath);
            }
        } else {
            stopAudioEffect();
        }

        //播放前检查之前的动画是否停止了
        if (mAnimationViewLectureLike.getAnimationView() != null) {
            mAnimationViewLectureLike.getAnimationView().cancelAnimation();
            mAnimationViewLectureLike.remove(mAnimationViewLectureLike.getAnimationView());
        }

        // The view is built with the fragment's context from the resolved JSON and image folder;
        // an empty folder is passed as given.
        TALLottieAnimationView animationView = LottieParentView.SubViewBuilder.create(getContext())
                .setLottieImageAssetsFolder(imagesFolder)
                .setLottieFileName(filePath)
                .build();
        // When the animation ends, the overlay hides and drops all sub views, so the next meme
        // starts from an empty parent.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationViewLectureLike.setVisibility(View.GONE);
                mAnimationViewLectureLike.removeAllSubViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Each link of the config chain is checked. A missing link keeps the memeConfig from the
        // previous meme, or null on the first one.
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.memeConfig != null) {
            memeConfig = AppGlobal.getInstance().getServerConfig().mClassConfig.memeConfig;
        }

        // Effectively final copies for use inside the Glide callback below.
        String finalFilePath = filePath;
        int finalDowngradeDrawableId = downgradeDrawableId;

        //私密表情，且头像链接不为空时进入此分支
        if ("private".equals(memeMessageBundle.type) && memeMessageBundle.avatar != null) {

            // On demotion or lottie-down devices no animation runs. Instead the still downgrade
            // picture is shown at the configured position, and runnable clears it after 2000 ms.
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                //低端机展示降级图

                if (mHandler != null) {
                    // Clearing the whole queue also drops the hide task of an earlier meme, so a
                    // meme that arrives quickly after another still stays up for a full 2000 ms.
                    mHandler.removeCallbacksAndMessages(null);
                    if (runnable != null) {
                        mHandler.postDelayed(runnable, 2000);
                    }
                }

                mAnimationViewLectureLike.showPrivateMemeDowngradePic(animationView,
                        memeConfig == null ? "mid" : memeConfig.showPostion,
                        downgradeDrawableId);
            } else {
                //使用glide库，下载网络图片
                Glide.with(getContext())
                        .asBitmap()
                        .load(memeMessageBundle.avatar)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                LogUtil.e("MemeAvatar", () -> "onResourceReady");
                                // The avatar bitmap is handed to addAndPlay together with the JSON
                                // path; with no config the meme plays once at "mid".
                                mAnimationViewLectureLike.addAndPlay(animationView,
                                        memeConfig == null ? "mid" : memeConfig.showPostion,
                                        memeConfig == null ? 1 : memeConfig.showTimes,
                                        bitmap,
                                        finalFilePath);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // If the avatar fails to load, the meme still plays, with a null
                                // bitmap in place of the avatar.
                                super.onLoadFailed(errorDrawable);
                                LogUtil.e("MemeAvatar", () -> "onLoadFailed...");
                                mAnimationViewLectureLike.addAndPlay(animationView,
                                        memeConfig == null ? "mid" : memeConfig.showPostion,
                                        memeConfig == null ? 1 : memeConfig.showTimes,
                                        null,
                                        finalFilePath);
                            }
                        });
            }

            //私密表情底色是透明的
            mAnimationViewLectureLike.setBackgroundColor(Color.parseColor("#00000000"));

        } else {
            //普通图片动画入口
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                //低端机展示降级图

                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (runnable != null) {
                        mHandler.postDelayed(runnable, 2000);
                    }
                }

                // Shows the drawable picked for this id instead of running the lottie animation.
                mAnimationViewLectureLike.showDowngradePic(animationView, finalDowngradeDrawableId);
            } else {
                // Common memes use the plain addAndPlay, with no position, play count or avatar.
                mAnimationViewLectureLike.addAndPlay(animationView);
            }

            //其他普通表情背景色
            mAnimationViewLectureLike.setBackgroundColor(Color.parseColor("#4D000000"));
        }
    }

    /**
     * Plays one asset sound through the shared MediaPlayer. reset runs first so a new data source
     * can be set even if the last sound is still playing, and prepare runs synchronously on the
     * calling thread. A failure, such as a missing asset or a compressed entry that openFd cannot
     * map, is only logged. The descriptor is closed in every case.
     */
    private void playAudioEffect(String assetPath) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        mPlayer.reset(); // 重置状态，表示当前MediaPlayer是空闲的，等待设置数据

        AssetManager assetManager = getContext().getAssets();
        AssetFileDescriptor afd = null;
        try {
            //定位音频文件在assets目录中的位置
            afd = assetManager.openFd(assetPath);
            //获取文件描述
            FileDescriptor fd = afd.getFileDescriptor();
            // An asset lives inside the APK file, so the start offset and length pick its bytes
            // out of that file's descriptor.
            mPlayer.setDataSource(fd, afd.getStartOffset(), afd.getLength());
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            LogUtil.e(TAG, () -> e.getMessage());
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * reset both stops playback and returns the player to idle, ready for the next setDataSource
     * in playAudioEffect.
     */
    private void stopAudioEffect() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    /**
     * Only a sound in progress is stopped; the player is kept, and the next playAudioEffect resets
     * it out of the stopped state.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }

    }

    /**
     * 自动编组
     */
    private void showAutoGroupPointToastView(AutoGroupPointModel autoGroupPointModel) {
        // Built with OnlineApplication.APPLICATION as context, filled with the model and shown in
        // the courseware area like the emblem toast.
        NoticeAutoGroupView view = new NoticeAutoGroupView(OnlineApplication.APPLICATION);
        view.setData(autoGroupPointModel);
        noticeContainer.show(view, mRectF);
    }

    /**
     * Clears the pending tasks of both card queues each time the fragment starts, so cards still
     * waiting from before a stop are not shown afterwards.
     */
    @Override
    public void onStart() {
        super.onStart();
        mDirectPointView.clearTask();
        mRankingListView.clearTask();
    }

    /**
     * Releases the player and nulls it, then empties the handler queue before dropping the handler
     * and runnable so no delayed hide runs later. It then clears and nulls noticeContainer, and
     * finally pairs the RankListManager.init(this) from onViewCreated with onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (runnable != null) {
            runnable = null;
        }

        if (noticeContainer != null) {
            LogUtil.e(TAG, () -> "onDestroy -- noticeContainer clear");
            noticeContainer.clear();
            noticeContainer = null;
        }

        RankListManager.getInstance().onDestroy();
    }

    /**
     * Runs first in onViewCreated. It must set the fields the rest of this class reads:
     * mDirectPointView, mRankingListView, mAnimationViewLectureLike, noticeContainer and
     * incentiveVm, plus mClassRankViewViewStub and mAnswerFeedbackView if those features are used.
     */
    public abstract void initView();

    /**
     * Inflates the stub only on the first call and reuses the view afterwards. After showing the
     * view it posts "RANK_BLANK" on the sidebar channel. The sidebar observer in initData ignores
     * exactly that value, so this announcement does not close the rank view it just opened.
     */
    private void showClassRank() {
        if (mClassRankViewViewStub != null && mClassRankViewViewStub.getParent() != null) {
            mAbstractAchievementRankView = (AbstractAchievementRankView) mClassRankViewViewStub.inflate();
        }
        if (mAbstractAchievementRankView == null) {
            LogUtil.e(TAG, () -> "showAchievementRankView error");
            return;
        }
        LogUtil.d(TAG, () -> "showAchievementRankView");
        mAbstractAchievementRankView.showRankView();
        LiveDataBus.get().with("live_class_right_sidebar").setValue("RANK_BLANK");
    }

    /**
     * PK总榜逻辑
     */
    //挑战赛总榜卡片
    private PkTotalRankManager.OnPkTotalRankViewDismissListener pkTotalRankViewListener;

    /**
     * Picks the pad or phone card by device type and queues it on mRankingListView; any other
     * device type queues nothing. The dismiss listener field is read inside the animation
     * callback, so a listener set after queuing is still the one called.
     */
    @Override
    public void showPkTotalRankView(int showTime, CardTotalListMessageBundle entityListBundle) {
        LogUtil.d("总榜", () -> "PK总榜展示 showPkTotalRankView");
        if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
            PkTotalRankCardView pkTotalRankCardView = new PkTotalRankCardView(getContext());
            pkTotalRankCardView.setEntity(entityListBundle);
            pkTotalRankCardView.addAnimatedListener(ob -> {
                if (pkTotalRankViewListener != null) {
                    pkTotalRankViewListener.onDismiss();
                }
            });
            mRankingListView.addTask(pkTotalRankCardView, false);
        } else if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PHONE)) {
            PkTotalRankCardPhoneView pkTotalRankCardView = new PkTotalRankCardPhoneView(getContext());
            pkTotalRankCardView.setEntity(entityListBundle);
            pkTotalRankCardView.addAnimatedListener(ob -> {
                if (pkTotalRankViewListener != null) {
                    pkTotalRankViewListener.onDismiss();
                }
            });
            mRankingListView.addTask(pkTotalRankCardView, false);
        }
    }


    /**
     * Replaces any earlier listener; the cards already queued read this field when they call back,
     * so they use the latest value.
     */
    @Override
    public void setPkTotalRankViewListener(PkTotalRankManager.OnPkTotalRankViewDismissListener listener) {
        this.pkTotalRankViewListener = listener;
    }

    /**
     * Drops null bundles and empty segment lists. Unlike the PK card, this card goes through
     * RankListManager.showCardView. When its animation finishes, the strategy manager receives the
     * card and the topListId of the bundle passed to the callback.
     */
    private void showMessageSegment(CardSegmentListMessageBundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.segmentList == null || bundle.segmentList.size() == 0) {
            return;
        }
        //环节榜单消息
        LogUtil.d("总榜", () -> "环节榜单 onMessageSegmentShow");
        if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
            RankSegmentListCardView rankSegmentListCardView = new RankSegmentListCardView(getContext());
            rankSegmentListCardView.setEntity(bundle);
            rankSegmentListCardView.addAnimatedListener(entityListBundle -> {
                IncentiveStrategiesSmallClassManager.getInstance().onListFinish(rankSegmentListCardView, entityListBundle.topListId);
            });
            RankListManager.getInstance().showCardView(rankSegmentListCardView, false);
        } else if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PHONE)) {
            RankSegmentListCardPhoneView rankSegmentListCardPhoneView = new RankSegmentListCardPhoneView(getContext());
            rankSegmentListCardPhoneView.setEntity(bundle);
            rankSegmentListCardPhoneView.addAnimatedListener(entityListBundle -> {
                IncentiveStrategiesSmallClassManager.getInstance().onListFinish(rankSegmentListCardPhoneView, entityListBundle.topListId);
            });
            RankListManager.getInstance().showCardView(rankSegmentListCardPhoneView, false);
        }
    }

    /**
     * Only forwards the total list and the isOpen flag to the strategy manager; no view is built
     * here.
     */
    private void showMessageTotal(CardTotalListMessageBundle bundle, boolean isOpen) {
        if (bundle == null) {
            return;
        }
        //总榜消息
        IncentiveStrategiesSmallClassManager.getInstance().setPkTotalListData(bundle, isOpen);
    }

    /**
     * Builds a like card from the tutor's bundle and queues it on mDirectPointView; its animation
     * callback does nothing.
     */
    private void tutorMessageLike(LikeMessageBundle bundle) {
        LikeCardView likeCardView = new LikeCardView(getContext());
        likeCardView.setEntity(bundle);
        likeCardView.addAnimatedListener(entityListBundle -> {

        });
        LogUtil.d("总榜", () -> "辅导点赞 onMessageLikeShow");
        mDirectPointView.addTask(likeCardView, false);
    }

    /**
     * 更新我的分组信息
     */
    private void getMyGroupInfo(SegmentBundle segmentBundle) {
        IncentiveStrategiesSmallClassManager.getInstance().updateMyGroupInfo(segmentBundle);
    }

    /**
     * Plays the lecturer-like animation from fixed asset paths. When it ends, the overlay is
     * hidden and emptied, and a bundle with likeNum 1 is added directly through the strategy
     * manager.
     */
    public void teacherLikeMsg() {
        LogUtil.d("总榜", () -> "主讲点赞 teacherLikeMsg");
        mAnimationViewLectureLike.setVisibility(View.VISIBLE);
        TALLottieAnimationView animationView = LottieParentView.SubViewBuilder.create(getContext())
                .setLottieImageAssetsFolder("online_lottie_images/lecturer_like")
                .setLottieFileName("online_lottie_json/lecturer_like.json")
                .build();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationViewLectureLike.setVisibility(View.GONE);
                mAnimationViewLectureLike.removeAllSubViews();
                IncentiveBundle incentiveBundle = new IncentiveBundle();
                incentiveBundle.likeNum = 1;
                IncentiveStrategiesSmallClassManager.getInstance().addIncentiveNumDirect(incentiveBundle, null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimationViewLectureLike.addAndPlay(animationView);
    }

    /**
     * Stores the courseware rect and aligns the overlay views to it; a null rect leaves mRectF and
     * the layout unchanged. Both card queues get a top margin of rect.top plus 20dp and a right
     * margin of rect.left. For example, top 100px and left 80px at density 2.0 give topMargin 140
     * and rightMargin 80.
     */
    private void updateFragmentLayout(RectF rectF) {
        if (rectF != null) {
            this.mRectF = rectF;
            ConstraintLayout.LayoutParams mDirectPointLayoutParams = (ConstraintLayout.LayoutParams) mDirectPointView.getLayoutParams();
            // The int cast truncates the float edge, so a top of 99.7 becomes 99 before the 20dp
            // offset is added.
            mDirectPointLayoutParams.topMargin = (int) rectF.top + DensityUtil.dip2px(getContext(), 20.0F);
            mDirectPointLayoutParams.rightMargin = (int) rectF.left;
            mDirectPointView.setLayoutParams(mDirectPointLayoutParams);

            ConstraintLayout.LayoutParams mRankingListViewLayoutParams = (ConstraintLayout.LayoutParams) mRankingListView.getLayoutParams();
            mRankingListViewLayoutParams.topMargin = (int) rectF.top + DensityUtil.dip2px(getContext(), 20.0F);
            mRankingListViewLayoutParams.rightMargin = (int) rectF.left;
            mRankingListView.setLayoutParams(mRankingListViewLayoutParams);

            // The animation overlay keeps rect.top as its top margin and is pinned to cl_parent's
            // start, end and bottom, so it fills the space below the courseware top.
            ConstraintLayout.LayoutParams mAnimationViewLectureLikeLayoutParams = (ConstraintLayout.LayoutParams) mAnimationViewLectureLike.getLayoutParams();
            mAnimationViewLectureLikeLayoutParams.topMargin = (int) rectF.top;
            mAnimationViewLectureLikeLayoutParams.startToStart = R.id.cl_parent;
            mAnimationViewLectureLikeLayoutParams.endToEnd = R.id.cl_parent;
            mAnimationViewLectureLikeLayoutParams.bottomToBottom = R.id.cl_parent;
            mAnimationViewLectureLike.setLayoutParams(mAnimationViewLectureLikeLayoutParams);
        }
    }

    /**
     * Factories the subclass implements. The observers and getCurrentTitle call them once per
     * message and show each result as a separate notice.
     */
    protected abstract BaseAnswerFeedbackView createAnswerFeedbackView();

    protected abstract TitleUpgradeFullView createTitleFullView();

    protected abstract AbstractNewPointView createPointView();

    protected abstract ChargeFullView createChargeFullView();

    /**
     * Set by the subclass; the answer feedback observer reuses this one instance for every message
     * and skips messages while it is null.
     */
    protected BaseAnswerFeedbackView mAnswerFeedbackView;

    protected abstract AbsEncouragePointFullView createEncouragePointFullView();

    protected abstract AbstractClassBellView createClassBellView();

    //笔记结算页
    protected abstract NoteStampFinishView createNoteStampFinishView();

    //笔记提交成功
    protected abstract AbsNoteStampSubmitSuccessView createAbsNoteStampSubmitSuccessView();

    /**
     * 展示榜单卡片
     */
    public <T> void showCardView(ICardView<T> cardView, boolean isWaitTask) {
        LogUtil.d("总榜", () -> "榜单卡片showCardView");
        mRankingListView.addTask(cardView, false);
    }
}
