/*
 * Builds and drives the overlay of a live-room screen. A host inflates the layout, calls
 * initPorView or initLanView to bind the child views and click handlers, and then calls initAnim,
 * which only works once one of those has set anim. Room data arrives through bindData or
 * setNameAndMoreLive. bindData stores the room bean that most later methods read, restarts like
 * polling through stopLike and initLike, and refreshes the title, counters, rotation and chat room
 * entry. Polled counts return through setPreferNumAndViewNum, which updates the labels, may slide
 * in a recommend card and plays one floating like per new like, up to 16. User actions go to the
 * IPresenterListener, and some pass first through check2CompleteInfo's aspect.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCompleteInfo;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.resource.widget.BorderTextView;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponView;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveMainFragment;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveConfigBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.PositionBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveBaseDialog;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;
import com.elbevio.jazhanghui.activity.widget.DivergeView2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveMainView extends FrameLayout {

    /**
     * Static description of check2CompleteInfo's execution join point, filled once by
     * ajc$preClinit and combined with each call's arguments in Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before any check2CompleteInfo call needs
        // it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveMainView.java", LiveMainView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "check2CompleteInfo",
                        "com.elbevio.jazhanghui.activity.mvp.live.view.LiveMainView", "java.lang.Runnable", "nextTask", "", "void"),
                483);
    }

    /**
     * Context given to the constructor; initView skips inflation when it is null, and the dip
     * conversions and toasts below use it.
     */
    private Context mContext;
    // 右侧点赞图标
    private LinearLayout btnLike;
    // 直播间点赞的漂浮动画
    private DivergeView2 anim;
    private TextView likeNumTv;
    /**
     * Online-entrance icon; both init methods hide it, and setIconList shows it only when
     * otherRightCorner has an item.
     */
    private ImageView ivOnlineEntrance;
    /**
     * Channel avatar, bound only by initPorView; the image loads below skip it while it is null.
     */
    private ImageView icon;
    // 当前点击的动画位置
    private int curClickPos;
    // 动画种类
    private int[] animList = {R.mipmap.xesapp_icon_live_yellow, R.mipmap.xesapp_icon_live_green, R.mipmap.xesapp_icon_live_blue};
    /**
     * Placeholder returned by getPlaceView; only initPorView binds it.
     */
    private View vOccupation;
    private ConstraintLayout titleGroup;
    private BorderTextView tvLiveAttention;
    private TextView tvLivePosition;
    private Group groupLivePosition;
    private ImageView ivLivePosition;
    private ImageView likeImg;
    private TextView addOneTv;
    private TextView titleTv;
    private TextView peopleSizeTv;
    private ConstraintLayout moreGroup;
    private ImageView moreIv;
    private TextView timeTv;
    private TextView channelNameTv;
    /**
     * Bitmaps at the same indexes as animList, filled by initAnim and read by Provider; an entry
     * stays null if its drawable does not load.
     */
    private Bitmap[] animBitList = new Bitmap[animList.length];
    private LiveLuckyEntranceView liveLuckyEntranceView;
    /**
     * Room data set by bindData or setNameAndMoreLive; most click, tracking and refresh code reads
     * currentBroadcast from it.
     */
    private LiveRoomDetailResponseBean liveRoomDetailResponseBean;
    private LiveAddPreferResponseBean mLiveAddPreferBean;
    /**
     * Reused like request; onLikeClick and initLike overwrite its liveId before each send.
     */
    private LiveAddPreferRequestBean addPreferRequestBean = new LiveAddPreferRequestBean();
    private LiveChatRoomUrlRequestBean liveChatRoomUrlRequestBean = new LiveChatRoomUrlRequestBean();
    /**
     * Repeating poll for like and view counts, created by initLike and disposed and nulled by
     * stopLike.
     */
    private Disposable likeDisposable;
    // 首次刷新定时器
    private Disposable firstDisposable;
    /**
     * Picks which of the animList colors each floating like uses.
     */
    protected final Random mRandom = new Random();
    // 上一次点赞人数
    private int lastLikeNum;
    private FrameLayout chatRoomLayout;
    // 底部左侧边框
    private LeftBottomLayout leftBottomLayout;
    // 底部右侧框
    private RightBottomLayout rightBottomLayout;
    // 推荐卡片
    private RecommendCardLayout recommendCardLayout;
    /**
     * Last recommend count seen; -1 means none yet, so showCard only records the first count and
     * shows no card.
     */
    private int recommendCount = -1;

    private BorderTextView btnLiveCommend;
    /**
     * Set through setOrientationEventListener; bindData and the rotate click call it without a
     * null check, so it must be set before either runs.
     */
    protected OrientationEventListener orientationEventListener;
    /**
     * When false, setPreferNumAndViewNum and setRecommendCard skip showCard.
     */
    private boolean isPageVisible = true;
    /**
     * Only "1" lets bindData show the rotate button and enable orientationEventListener for
     * horizontal broadcasts.
     */
    private String businessType = "1";
    /**
     * Receives every user action and data request from this view; each use checks it for null, so
     * calls made before setIPresenterListener are dropped.
     */
    private IPresenterListener iPresenterListener;
    private ImageView ivRotate;

    /**
     * Fade-out of the +N label, built once by showAddOneAnim.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * Pop-in scale of the +N label, built once by showAddOneAnim; when it ends it starts
     * alphaAnimation.
     */
    private Animation scaleAnimation;
    /**
     * True from a like tap until the +N fade ends; while it is true, further taps raise the count
     * instead of replaying the pop-in.
     */
    private boolean isShowAnim;
    /**
     * Next number the +N label shows; reset to 1 when a new run starts or the fade ends.
     */
    private int clickTime = 1;
    /**
     * Three-second timer started by the rotate click and disposed in onDetachedFromWindow.
     */
    private Disposable oriListenTimer;
    private LiveCouponView mCouponview;

    /**
     * Recommend cards keyed by course id, rebuilt by setRecommeneList and looked up by showCard.
     */
    private HashMap<String, LiveRecommendListBean> recommendContainer;
    /**
     * Cap on floating likes played per update in setPreferNumAndViewNum; setLiveLike has no cap.
     */
    private int maxAnimCount = 16;
    /**
     * Duration in milliseconds of the like-icon shrink and the +N pop-in.
     */
    private int animDuration = 200;
    /**
     * Landscape title bar; only initLanView binds it, and it is the live-list click target in
     * landscape.
     */
    private ConstraintLayout mLandClTitle;
    //横屏不可以旋转的dialog列表
    public List<LiveBaseDialog> liveNoOrientationDialogList = new ArrayList<>();
    //视频入口
    private LinearLayout llLiveVideoEnter;
    private TextView tvShortVideoEnter;
    private ImageView ivShortVideoEnter;
    /**
     * Run when the short-video entry is clicked; set through setOpenDrawer.
     */
    private Runnable mOpenListener;
    /**
     * Polling config read only in initLike, so a change takes effect at the next bindData.
     */
    private LiveConfigBean mLiveConfigBean;

    public LiveMainView(Context context) {
        this(context, null);
    }

    public LiveMainView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Inflates the layout at once, but child views are bound later by initPorView or initLanView,
     * and until then the view fields are null.
     */
    public LiveMainView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Same test as isPortrait; it reads the system Resources configuration rather than this
     * view's.
     */
    private boolean isScreenPortrait() {
        Configuration mConfiguration = Resources.getSystem().getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void initView() {
        if (null == mContext) {
            return;
        }
        // Inflates into this FrameLayout, so findViewById in the init methods searches the
        // inflated children.
        View.inflate(mContext, R.layout.layout_live_main_view, this);
    }

    /**
     * Needs anim bound by initPorView or initLanView first; otherwise it does nothing.
     */
    public void initAnim() {
        if (null != anim) {
            for (int i = 0; i < animList.length; i++) {
                // The cast assumes each animList entry is a bitmap drawable.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), animList[i], null);
                if (null != bitmapDrawable) {
                    animBitList[i] = bitmapDrawable.getBitmap();
                }
            }
            anim.setDuration((float) 0.01);
            anim.setScale(1.6f);
            // Posted so the view has been measured; before layout, getMeasuredWidth and
            // getMeasuredHeight return zero.
            anim.post(() -> {
                int imgH = ScreenUtil.dip2px(mContext, 30);
                int imgW = ScreenUtil.dip2px(mContext, 15);
                // The start point sits 15 dp left of the horizontal center and 30 dp above the
                // bottom; e.g. a 300x600 px view at density 2 starts at (150 - 30, 600 - 60) =
                // (120, 540).
                anim.setStartPoint(new PointF(anim.getMeasuredWidth() / 2 - imgW, anim.getMeasuredHeight() - imgH));
                anim.setDivergeViewProvider(new Provider());
            });
        }
    }

    /**
     * Binds every portrait child view, then shows the live position and wires the listeners;
     * canRotate can only make the rotate button visible, never hide it.
     */
    public void initPorView(boolean canRotate, boolean isLivePptOrVideo2Tab) {
        vOccupation = findViewById(R.id.vOccupation);
        titleGroup = findViewById(R.id.title_bg);
        icon = (ImageView) findViewById(R.id.icon);
        titleTv = (TextView) findViewById(R.id.live_title);
        peopleSizeTv = (TextView) findViewById(R.id.people_size);
        moreGroup = (ConstraintLayout) findViewById(R.id.more_bg);
        moreIv = (ImageView) findViewById(R.id.room_more);
        timeTv = (TextView) findViewById(R.id.time);
        channelNameTv = (TextView) findViewById(R.id.channel_title);
        llLiveVideoEnter = findViewById(R.id.ll_live_video_enter);
        tvShortVideoEnter = findViewById(R.id.tv_short_video_enter);
        ivShortVideoEnter = findViewById(R.id.iv_short_video_enter);
        ivRotate = findViewById(R.id.iv_rotation);
        if (canRotate) {
            ivRotate.setVisibility(View.VISIBLE);
        }
        btnLike = findViewById(R.id.group_like);
        likeImg = (ImageView) findViewById(R.id.img_like);
        likeNumTv = (TextView) findViewById(R.id.tv_like);
        addOneTv = findViewById(R.id.add_one);
        anim = (DivergeView2) findViewById(R.id.anim);
        mCouponview = findViewById(R.id.view_couponview);
        ivOnlineEntrance = (ImageView) findViewById(R.id.iv_online_counselor_entrance);
        ivOnlineEntrance.setVisibility(GONE);
        leftBottomLayout = (LeftBottomLayout) findViewById(R.id.live_left_bottom_layout);
        rightBottomLayout = (RightBottomLayout) findViewById(R.id.live_right_bottom_layout);

        recommendCardLayout = (RecommendCardLayout) findViewById(R.id.live_recommend_card_layout);
        btnLiveCommend = findViewById(R.id.btn_live_commend);
        tvLiveAttention = findViewById(R.id.tv_live_attention);
        // Both branches keep a reference to the chat room frame; the PPT-or-video-tab case also
        // calls removeView on it.
        if (!isLivePptOrVideo2Tab) {
            chatRoomLayout = (FrameLayout) findViewById(R.id.layout_chat_room);
        } else {
            chatRoomLayout = (FrameLayout) findViewById(R.id.layout_chat_room);
            removeView(chatRoomLayout);
        }
        liveLuckyEntranceView = (LiveLuckyEntranceView) findViewById(R.id.liveLuckyEntranceView);
        tvLivePosition = findViewById(R.id.tvLivePosition);
        groupLivePosition = findViewById(R.id.groupLivePosition);
        ivLivePosition = findViewById(R.id.ivLivePosition);
        // Uses the bean already stored, if any; with none, the position group is left as laid out.
        showLivePosition(liveRoomDetailResponseBean);
        // Listeners are attached after all lookups so that setListener's null checks see the bound
        // views.
        setListener();

    }

    public void initLanView() {
        Guideline startLine = (Guideline) findViewById(R.id.start_line);
        int statusHeight = StatusBarCompat.getStatusBarHeight(mContext);
        int dp12 = ScreenUtil.dip2px(mContext, 12);
        // Pushes the start guideline past the status bar plus 12 dp; e.g. a 72 px status bar at
        // density 3 gives 72 + 36 = 108 px.
        startLine.setGuidelineBegin(statusHeight + dp12);
        moreGroup = (ConstraintLayout) findViewById(R.id.more_bg);
        moreIv = (ImageView) findViewById(R.id.room_more);
        timeTv = findViewById(R.id.time);
        channelNameTv = findViewById(R.id.channel_title);

        mLandClTitle = findViewById(R.id.clTitle);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLandClTitle.getLayoutParams();
        // The same inset as the guideline, applied as the title bar's start margin.
        layoutParams.setMarginStart(statusHeight + dp12);
        mLandClTitle.setLayoutParams(layoutParams);

        btnLike = (LinearLayout) findViewById(R.id.group_like);
        likeImg = (ImageView) findViewById(R.id.img_like);
        likeNumTv = (TextView) findViewById(R.id.tv_like);
        addOneTv = findViewById(R.id.add_one);
        anim = (DivergeView2) findViewById(R.id.anim);
        mCouponview = findViewById(R.id.view_couponview);
        ivOnlineEntrance = (ImageView) findViewById(R.id.iv_online_counselor_entrance);
        ivOnlineEntrance.setVisibility(GONE);
        leftBottomLayout = (LeftBottomLayout) findViewById(R.id.live_left_bottom_layout);
        rightBottomLayout = (RightBottomLayout) findViewById(R.id.live_right_bottom_layout);
        recommendCardLayout = (RecommendCardLayout) findViewById(R.id.live_recommend_card_layout);
        btnLiveCommend = findViewById(R.id.btn_live_commend);
        liveLuckyEntranceView = findViewById(R.id.liveLuckyEntranceView);
        // Landscape binds no titleGroup, ivRotate, tvLiveAttention, ivLivePosition or short-video
        // entry, so unless an earlier initPorView set them, setListener skips their handlers.
        setListener();
    }

    /**
     * Detaches the chat room frame from whichever parent holds it and hands it to the caller to
     * add elsewhere; the frame must still have a parent.
     */
    public FrameLayout getChatRoomLayout() {
        ViewGroup parent = (ViewGroup) chatRoomLayout.getParent();
        parent.removeView(chatRoomLayout);
        return chatRoomLayout;
    }

    /**
     * Adds the frame as first child of the recommend card's parent, which must be a LinearLayout;
     * the frame must be detached first, because ViewGroup.addView throws if it already has a
     * parent.
     */
    public void setChatRoomLayout(FrameLayout mChatRoomLayout) {
        this.chatRoomLayout = mChatRoomLayout;
        LinearLayout parent = (LinearLayout) recommendCardLayout.getParent();

        parent.addView(chatRoomLayout, 0);

    }


    /**
     * Every RxView handler uses throttleFirst, so only the first click in each one-second window
     * acts.
     */
    private void setListener() {
        // Portrait opens the live list from moreGroup and landscape from the title bar; the
        // orientation is read once, when the listeners are attached.
        if (isPortrait()) {
            if (null != moreGroup) {
                RxView.clicks(moreGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    if (null != iPresenterListener) {
                        iPresenterListener.showLiveListDialog();
                    }
                });
            }
        } else {
            if (null != mLandClTitle) {
                RxView.clicks(mLandClTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    if (null != iPresenterListener) {
                        iPresenterListener.showLiveListDialog();
                    }
                });
            }
        }
        // The comment button calls clickInput, preceded by setJumpScreenPor for guests, and
        // reports the click with the business service name.
        if (null != btnLiveCommend) {
            RxView.clicks(btnLiveCommend).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (iPresenterListener != null) {
                    if (GuestBean.isGuest()) {
                        iPresenterListener.setJumpScreenPor();
                    }
                    iPresenterListener.clickInput();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("service_name", LiveMainFragment.businessServiceType);
                    TrackUtil.track("click", "171-1115", params);
                }
            });
        }
        if (ivRotate != null) {
            RxView.clicks(ivRotate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                //只要点击旋转按钮, 就关闭orientationEventListener
                orientationEventListener.disable();
                if (iPresenterListener != null) {
                    iPresenterListener.setRequestedOrientation();
                }
                // 3秒后再判断是否恢复监听状态
                oriListenTimer = Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            //判断所有横屏dialog是否可以恢复可以监听状态
                            boolean isAllNotShow = true;
                            // Each registered dialog still showing gets isDismissEnableOrientation
                            // set and blocks re-enabling at this point; with an empty list the
                            // listener comes back on after 3 s.
                            for (LiveBaseDialog dialog : liveNoOrientationDialogList) {
                                if (dialog.isShowing()) {
                                    isAllNotShow = false;
                                    dialog.isDismissEnableOrientation = true;
                                }
                            }
                            // 所有dialog都dismiss了,恢复可以监听状态
                            if (isAllNotShow && orientationEventListener != null) {
                                orientationEventListener.enable();
                            }
                        });
            });
        }
        // A plain click listener with no throttle, so each rapid tap sends a like and raises the
        // +N count.
        btnLike.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            onLikeClick();
        });
        leftBottomLayout.setIconListClickListener(icon -> {
            if (iPresenterListener != null) {
                iPresenterListener.setIconClickEvent(icon);
            }
        });
        rightBottomLayout.setIconListClickListener(icon -> {
            // type 为 2 时，先判断是否填写完整个人信息
            if (icon.getType() == 2 && !GuestBean.isGuest()) {
                // Type 2 icons tapped by logged-in users are wrapped in check2CompleteInfo, so the
                // click event reaches the presenter only if the aspect proceeds into nextTask;
                // guests and all other types deliver it directly.
                check2CompleteInfo(() -> {
                    if (iPresenterListener != null) {
                        iPresenterListener.setIconClickEvent(icon);
                    }
                });
            }else {
                if (iPresenterListener != null) {
                    iPresenterListener.setIconClickEvent(icon);
                }
            }
        });
        // A tap on the recommend card only calls setJumpScreenPor.
        recommendCardLayout.setOnRecommendCardClick(() -> {
            if (iPresenterListener != null) {
                iPresenterListener.setJumpScreenPor();
            }
        });

        // The short-video entry runs the drawer runnable and then reports; any exception from
        // reading the room bean is caught and printed, so the report is skipped rather than
        // failing the click.
        if (llLiveVideoEnter != null) {
            RxView.clicks(llLiveVideoEnter).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                jumpToRoute();
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                    TrackUtil.track("click", "129-2892", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        if (tvLiveAttention != null) {
            RxView.clicks(tvLiveAttention).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (iPresenterListener != null) {
                    iPresenterListener.getAttention();
                }
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                    params.put("Page_id", "直播间");
                    TrackUtil.track("click", "129-2887", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // A title tap opens the attention dialog; it is wired only in portrait.
        if (titleGroup != null && isPortrait()) {
            RxView.clicks(titleGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (iPresenterListener != null) {
                    iPresenterListener.showAttentionDialog();
                }
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                    params.put("Page_id", "直播间");
                    TrackUtil.track("click", "129-2886", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Routes to the subscribe page with the position's operationLiveId; navigation and
        // tracking share one try, so a missing position skips both.
        if (ivLivePosition != null) {
            RxView.clicks(ivLivePosition).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                try {
                    ARouter.getInstance().build("/liveStudio_c/liveSubscribe")
                            .withString("liveId", liveRoomDetailResponseBean.currentBroadcast.position.operationLiveId).navigation();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                    params.put("live_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.liveId));
                    TrackUtil.track("129-3105", params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        }
    }

    // 通过 ToCompleteInfoAspect 织入调用
    private void check2CompleteInfo(Runnable nextTask) {
        // Builds a join point from this call, wraps this view, nextTask and the join point in
        // LiveMainView$AjcClosure1, and passes that closure to ToCompleteInfoAspect.opPoint;
        // nextTask runs only if the advice proceeds into the closure. setIconList passes null, so
        // there only the advice's own handling happens.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, nextTask);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] state = {this, nextTask, joinPoint};
            aspect.opPoint(new LiveMainView$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws any Throwable unchanged, checked ones included, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * The body of check2CompleteInfo, reached through the closure's run; a null nextTask does
     * nothing.
     */
    static final void check2CompleteInfo_aroundBody0(LiveMainView view, Runnable nextTask, JoinPoint joinPoint) {
        if (nextTask != null) {
            nextTask.run();
        }
    }

    /**
     * 发送动画
     */
    private void onLikeClick() {
        // Plays one floating like, the +N label and a shrink of the like icon, then sends a like
        // request only when a liveId is known; the click is reported in every case.
        showLikeAnim();
        showAddOneAnim(addOneTv);
        // Shrinks likeImg from full size to 70% around its center over animDuration ms.
        scaleAnim(likeImg, 1, 0.7f, Animation.REVERSE, animDuration, false, null);
        if (iPresenterListener != null && liveRoomDetailResponseBean != null
                && liveRoomDetailResponseBean.currentBroadcast != null
                && liveRoomDetailResponseBean.currentBroadcast.liveId != null) {
            addPreferRequestBean.liveId = liveRoomDetailResponseBean.currentBroadcast.liveId;
            iPresenterListener.addPrefer(addPreferRequestBean);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("service_name", LiveMainFragment.businessServiceType);
        TrackUtil.track("click", "171-1114", params);
    }

    /**
     * Shows a card only when an earlier count exists, the new count differs and courseId has an
     * entry in recommendContainer. E.g. -1 then 3 records 3 with no card; 4 with a known course
     * then slides the card in and stores 4. If the course is unknown the old count stays, so the
     * same count is tried again on the next update.
     */
    private void showCard(int recommendCount, String courseId) {
        if (this.recommendCount != -1 && this.recommendCount != recommendCount) {
            if (recommendContainer != null) {
                LiveRecommendListBean recommendListBean = recommendContainer.get(courseId);
                if (recommendListBean != null) {
                    recommendCardLayout.setRecommendListBean(recommendListBean);
                    AnimationUtil.with().showCardAnim(recommendCardLayout, 500, ScreenUtil.dip2px(mContext, 62), ScreenUtil.dip2px(mContext, 197));
                    this.recommendCount = recommendCount;
                }
            }
        } else {
            this.recommendCount = recommendCount;
        }
    }

    /**
     * The first tap pops the label in from 60% to full size over animDuration ms and then fades it
     * out over 1 s. Taps during that run show +2, +3 and so on and restart the fade, and the end
     * of the fade resets the count to 1 and hides the label. E.g. taps at 0, 0.5 s and 0.9 s show
     * +1, +2 and +3, and the label disappears 1 s after the last tap.
     */
    private void showAddOneAnim(View addOneView) {
        if (null == addOneView) {
            return;
        }
        // Both animations are built once, and their listeners capture the addOneView of the first
        // call, so later calls must pass the same view.
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    addOneView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isShowAnim = false;
                    clickTime = 1;
                    addOneView.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if (scaleAnimation == null) {
            scaleAnimation = scaleAnim(addOneView, 0.6f, 1f, Animation.RESTART, animDuration, false, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isShowAnim = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    addOneView.setAnimation(alphaAnimation);
                    alphaAnimation.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The text uses clickTime and then increments it, so the label shows how many taps the
        // current run has had.
        if (isShowAnim) {
            addOneTv.setText(String.format("+%d", clickTime++));
            addOneView.setVisibility(View.VISIBLE);
            addOneView.setAnimation(alphaAnimation);
            alphaAnimation.start();
        } else {
            isShowAnim = true;
            clickTime = 1;
            addOneTv.setText(String.format("+%d", clickTime++));
            addOneView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Flag 0 shows the follow button and gives the title and viewer count 8 dp of right padding;
     * any other value hides the button and uses 20 dp. titleTv and peopleSizeTv must be bound,
     * which initPorView does along with tvLiveAttention.
     */
    public void setAttentionVisible(int attentionFlag) {
        if (tvLiveAttention != null) {
            if (attentionFlag == 0) {
                tvLiveAttention.setVisibility(VISIBLE);
                titleTv.setPadding(0, 0, ScreenUtil.dip2px(mContext, 8), 0);
                peopleSizeTv.setPadding(0, 0, ScreenUtil.dip2px(mContext, 8), 0);
            } else {
                tvLiveAttention.setVisibility(GONE);
                titleTv.setPadding(0, 0, ScreenUtil.dip2px(mContext, 20), 0);
                peopleSizeTv.setPadding(0, 0, ScreenUtil.dip2px(mContext, 20), 0);
            }
        }
    }

    /**
     * Stores the bean first, then restarts like polling and refreshes the labels inside one try;
     * any exception, including one from a null bean, is printed, and the rest of the update does
     * not run.
     */
    public void bindData(LiveRoomDetailResponseBean responseBean) {
        LogUtil.i("直播切换", "bindData" + responseBean);
        this.liveRoomDetailResponseBean = responseBean;
        // With no broadcast, the like button stays hidden, because the VISIBLE call below sits
        // inside the broadcast check.
        if (responseBean == null || responseBean.currentBroadcast == null) {
            btnLike.setVisibility(GONE);
        }
        try {
            // Stopping first clears both timers, so initLike below starts a fresh poll and replays
            // the 20-like opening burst.
            stopLike();
            moreIv.setVisibility(VISIBLE);
            if (responseBean.currentBroadcast != null) {
                btnLike.setVisibility(VISIBLE);
                // The rotate button and orientation listener appear only for businessType "1" with
                // a horizontal broadcast; bindData never disables the listener.
                if (!"1".equals(businessType)) {
                    if (ivRotate != null) {
                        ivRotate.setVisibility(GONE);
                    }
                } else {

                    if (responseBean.currentBroadcast.isHorScreen()) {
                        if (ivRotate != null) {
                            ivRotate.setVisibility(VISIBLE);
                        }
                        orientationEventListener.enable();
                    } else {
                        if (ivRotate != null) {
                            ivRotate.setVisibility(GONE);
                        }
                    }
                }
                handleEnterChatRoom();
                // Baseline for counting new likes, set before polling starts so that the first
                // poll animates only likes added after this bind.
                lastLikeNum = responseBean.currentBroadcast.preferNum;
                timeTv.setText(responseBean.currentBroadcast.liveTime);
                channelNameTv.setText(responseBean.currentBroadcast.liveName);
                likeNumTv.setText(getFormatPeople(responseBean.currentBroadcast.preferNum, "w"));
                initLike();
                // moreGroup is hidden only when both the live time and the live name are empty.
                if (TextUtils.isEmpty(responseBean.currentBroadcast.liveTime) && TextUtils.isEmpty(responseBean.currentBroadcast.liveName)) {
                    moreGroup.setVisibility(GONE);
                } else {
                    moreGroup.setVisibility(VISIBLE);
                }

                if (isPortrait()) {
                    if (null != icon) {
                        ImageLoaderManager
                                .getInstance()
                                .loadCircleImage(responseBean.currentBroadcast.channelIcon, R.mipmap.xesapp_icon_live_logo, icon);
                    }
                    if (null != titleTv) {
                        String title = responseBean.currentBroadcast.channelName;
                        String ellipsize = "";
                        if (!TextUtils.isEmpty(title)) {
                            // Names longer than 8 characters keep the first 7 plus "...", so
                            // "ABCDEFGHI" becomes "ABCDEFG..." while an 8-character name is shown
                            // whole; an empty name leaves the old text.
                            if (title.length() > 8) {
                                title = title.substring(0, 7);
                                ellipsize = "...";
                            }
                            titleTv.setText(title + ellipsize);
                        }
                    }

                    if (peopleSizeTv != null) {
                        peopleSizeTv.setText(getFormatPeople(responseBean.currentBroadcast.viewNum, "万") + getResources().getString(R.string.live_see_num));
                    }
                    if (null != titleGroup) {
                        if (!TextUtils.isEmpty(responseBean.currentBroadcast.channelName)) {
                            titleGroup.setVisibility(VISIBLE);
                        } else {
                            titleGroup.setVisibility(GONE);
                        }
                    }
                    showLivePosition(responseBean);
                    setAttentionVisible(responseBean.currentBroadcast.attentionFlag);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills both corner lists, sizes likeImg in dp from the first right icon, and sets up the
     * online entrance from the first otherRightCorner item; a null argument changes nothing.
     */
    public void setIconList(IconListBean data) {
        if (data != null) {
            List<IconListBean.IconListCorner> leftIcons = data.lowerLeftCorner;
            leftBottomLayout.setIconList(leftIcons);
            rightBottomLayout.setIconList(data.lowerRightCorner);
            if (!ListUtils.isEmpty(data.lowerRightCorner)) {
                likeImg.getLayoutParams().height = ScreenUtil.dip2px(getContext(), data.lowerRightCorner.get(0).getHeight());
                likeImg.getLayoutParams().width = ScreenUtil.dip2px(getContext(), data.lowerRightCorner.get(0).getWidth());
            }
            if (!ListUtils.isEmpty(data.otherRightCorner)) {
                IconListBean.IconListCorner icon = data.otherRightCorner.get(0);
                ivOnlineEntrance.setVisibility(VISIBLE);
                ImageLoaderManager.getInstance().loadImage(icon.iconUrl, R.drawable.xesapp_ic_online_counselor_entrance, ivOnlineEntrance);
                // 添加微信事件上报
                if (icon.getType() == 6) {
                    // Exposure report for type 6 icons; the bean fields are read inside the try,
                    // so a missing bean skips only the report.
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                        params.put("live_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.liveId));
                        TrackUtil.track("view", "129-3102", params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The handler holds the icon from this call, and a later setIconList replaces the
                // handler.
                ivOnlineEntrance.setOnClickListener(v -> {
                    // Logged-in users with incomplete info only get check2CompleteInfo(null), so
                    // the icon action does not run for them; guests go straight to the action.
                    if (!GuestBean.isGuest() && !XesCompleteInfo.Companion.userInfoIsComple()) {
                        check2CompleteInfo(null);
                    } else {
                        if (iPresenterListener != null) {
                            if (icon.getType() == 6) {
                                ClipboardUtil.clipboardCopyText(mContext, icon.subTitle);
                                ToastUtil.show(mContext, mContext.getResources().getString(R.string.add_to_wx));
                                // Type 6 copies the icon's subTitle to the clipboard and shows a
                                // toast, then calls ClipboardUtil.toWX 1.5 s later through a
                                // Handler on the click's thread; a failure there shows an error
                                // toast.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        try {
                                            ClipboardUtil.toWX(mContext);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.show(mContext, getContext().getString(R.string.open_wechat_error));
                                        }
                                    }
                                }, 1500);
                                // 添加微信事件上报
                                try {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                                    params.put("live_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.liveId));
                                    TrackUtil.track("129-3103", params);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else if (icon.getType() == 7) {
                                // Type 7 opens jumpUrl after jump2H5's login check; any other type
                                // calls gotoP2P and reports it.
                                jump2H5(icon.jumpUrl);
                            } else {
                                iPresenterListener.gotoP2P();
                                try {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("live_id", liveRoomDetailResponseBean.currentBroadcast.liveId);
                                    params.put("live_name", liveRoomDetailResponseBean.currentBroadcast.liveName);
                                    TrackUtil.track("129-1176", params);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                });
                // Exposure report for any entrance icon, sent each time setIconList shows it.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("live_id", liveRoomDetailResponseBean.currentBroadcast.liveId);
                    params.put("live_name", liveRoomDetailResponseBean.currentBroadcast.liveName);
                    TrackUtil.track("view", "129-1177", params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                ivOnlineEntrance.setVisibility(GONE);
            }
        }

    }

    /**
     * 跳转h5
     */
    private void jump2H5(String jumpUrl) {
        String tag = "";
        String message = "";
        // Navigates only when checkAndNavigateToLogin returns true; it is given an empty tag and
        // message.
        if (CheckLoginUtils.checkAndNavigateToLogin(tag, message))
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", jumpUrl).navigation();

    }

    /**
     * Rebuilds recommendContainer from a non-empty list and gives sorts from size down to 1 in
     * list order, e.g. three items get 3, 2 and 1. Null items are skipped, a repeated course id
     * keeps the later item, and a null or empty list keeps the old map.
     */
    public void setRecommeneList(List<LiveRecommendListBean> recommeneLists) {
        if (recommeneLists != null && recommeneLists.size() != 0) {
            int size = recommeneLists.size();
            recommendContainer = new HashMap<>();
            for (int i = 0; i < size; i++) {
                LiveRecommendListBean item = recommeneLists.get(i);
                if (item != null) {
                    item.setSort(size - i);
                    recommendContainer.put(item.getCourseId(), item);
                }
            }
        }
    }

    /**
     * Applies a polled result only while the broadcast's liveStatus is 1: it updates the labels
     * and cached counts, may show a recommend card and animates new likes.
     */
    public void setPreferNumAndViewNum(LiveAddPreferResponseBean recommendBean) {
        mLiveAddPreferBean = recommendBean;
        if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean.currentBroadcast != null
                && liveRoomDetailResponseBean.currentBroadcast.liveStatus == 1) {
            if (isPortrait() && null != peopleSizeTv) {
                peopleSizeTv.setText(getFormatPeople(mLiveAddPreferBean.viewNum, "万") + getResources().getString(R.string.live_see_num));
            }
            likeNumTv.setText(getFormatPeople(mLiveAddPreferBean.preferNum, "w"));
            liveRoomDetailResponseBean.currentBroadcast.viewNum = mLiveAddPreferBean.viewNum;
            liveRoomDetailResponseBean.currentBroadcast.preferNum = mLiveAddPreferBean.preferNum;

            int recommendCount = mLiveAddPreferBean.recommendCount;
            String courseId = mLiveAddPreferBean.courseId;
            if (isPageVisible) {
                showCard(recommendCount, courseId);
            }

            // New likes since the baseline, capped at maxAnimCount; e.g. baseline 100 and 130
            // likes gives 30, capped to 16 animations, and the baseline moves to 130. A drop or no
            // change plays nothing and keeps the baseline.
            int difNum = mLiveAddPreferBean.preferNum - lastLikeNum;
            if (difNum > maxAnimCount) {
                difNum = maxAnimCount;
            }
            if (difNum > 0) {
                lastLikeNum = mLiveAddPreferBean.preferNum;
                for (int i = 0; i < difNum; i++) {
                    showLikeAnim();
                }
            }
        }
    }


    /**
     * Updates the cached viewNum only while liveStatus is 1, and the viewer label as well in
     * portrait.
     */
    public void setViewCount(int viewNum) {
        if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean.currentBroadcast != null
                && liveRoomDetailResponseBean.currentBroadcast.liveStatus == 1) {
            if (isPortrait() && null != peopleSizeTv) {
                peopleSizeTv.setText(getFormatPeople(viewNum, "万") + getResources().getString(R.string.live_see_num));
            }
            liveRoomDetailResponseBean.currentBroadcast.viewNum = viewNum;
        }
    }

    /**
     * Needs a stored bean with a broadcast. Unlike setPreferNumAndViewNum, it ignores liveStatus
     * and does not cap the floating likes, so a jump of 50 plays 50.
     */
    public void setLiveLike(int preferNum) {
        likeNumTv.setText(getFormatPeople(preferNum, "w"));
        liveRoomDetailResponseBean.currentBroadcast.preferNum = preferNum;

        int difNum = preferNum - lastLikeNum;
        if (difNum > 0) {
            lastLikeNum = preferNum;
            for (int i = 0; i < difNum; i++) {
                showLikeAnim();
            }
        }
    }

    /**
     * The same card path as setPreferNumAndViewNum without touching any counts; the argument must
     * not be null.
     */
    public void setRecommendCard(LiveAddPreferResponseBean recommendBean) {
        mLiveAddPreferBean = recommendBean;
        int recommendCount = mLiveAddPreferBean.recommendCount;
        String courseId = mLiveAddPreferBean.courseId;
        if (isPageVisible) {
            showCard(recommendCount, courseId);
        }
    }

    /**
     * Stores the bean and refreshes the header, counts and position as bindData does, but does not
     * restart polling, join the chat room or shorten the channel name; responseBean and its
     * broadcast must not be null.
     */
    public void setNameAndMoreLive(LiveRoomDetailResponseBean responseBean) {
        LogUtil.i("直播切换", "setNameAndMoreLive" + responseBean.currentBroadcast.position);
        liveRoomDetailResponseBean = responseBean;
        btnLike.setVisibility(VISIBLE);
        moreIv.setVisibility(VISIBLE);
        if (isScreenPortrait() && null != icon) {
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(liveRoomDetailResponseBean.currentBroadcast.channelIcon, R.mipmap.xesapp_icon_live_logo, icon);
        }
        if (isScreenPortrait() && null != titleTv) {
            titleTv.setText(liveRoomDetailResponseBean.currentBroadcast.channelName);
        }
        if (isScreenPortrait() && null != peopleSizeTv) {
            peopleSizeTv.setText(getFormatPeople(liveRoomDetailResponseBean.currentBroadcast.viewNum, "万") + getResources().getString(R.string.live_see_num));
        }
        timeTv.setText(liveRoomDetailResponseBean.currentBroadcast.liveTime);
        channelNameTv.setText(liveRoomDetailResponseBean.currentBroadcast.liveName);
        likeNumTv.setText(getFormatPeople(liveRoomDetailResponseBean.currentBroadcast.preferNum, "w"));

        if (isScreenPortrait() && null != titleGroup) {
            if (!TextUtils.isEmpty(liveRoomDetailResponseBean.currentBroadcast.channelName)) {
                titleGroup.setVisibility(VISIBLE);
            } else {
                titleGroup.setVisibility(GONE);
            }
        }
        if (TextUtils.isEmpty(liveRoomDetailResponseBean.currentBroadcast.liveTime)
                && TextUtils.isEmpty(liveRoomDetailResponseBean.currentBroadcast.liveName)) {
            moreGroup.setVisibility(GONE);
        } else {
            moreGroup.setVisibility(VISIBLE);
        }
        if (null != btnLiveCommend) {
            btnLiveCommend.setVisibility(VISIBLE);
        }

        setAttentionVisible(liveRoomDetailResponseBean.currentBroadcast.attentionFlag);
        showLivePosition(responseBean);
    }

    /**
     * Visibility depends on the stored bean's position, but the name is read from the argument;
     * every caller passes the stored bean. A shown position is reported as an exposure each time,
     * and with no position the group keeps its current visibility.
     */
    private void showLivePosition(LiveRoomDetailResponseBean object) {
        if (groupLivePosition != null && liveRoomDetailResponseBean != null && liveRoomDetailResponseBean.currentBroadcast != null
                && liveRoomDetailResponseBean.currentBroadcast.position != null) {
            groupLivePosition.setVisibility(VISIBLE);
           PositionBean positionBean= object.currentBroadcast.position;
            if (null != groupLivePosition) {
                if (positionBean != null) {
                    groupLivePosition.setVisibility(VISIBLE);
                    tvLivePosition.setText(positionBean.operationLiveName);
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                        params.put("live_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.liveId));
                        TrackUtil.track("view", "129-3104", params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    groupLivePosition.setVisibility(GONE);
                }
            }

        }
    }


    /**
     * Builds a scale on both axes around the view's own center, attaches it with setAnimation and
     * returns it; repeatMode applies only for RESTART or REVERSE, and the repeat count stays at
     * its default.
     */
    public static Animation scaleAnim(View v, float fromScale, float toScale, int repeatMode,
                                      int duration, boolean isFillAfter, Animation.AnimationListener animationListener) {
        ScaleAnimation animation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setAnimationListener(animationListener);
        animation.setFillAfter(isFillAfter);
        animation.setFillBefore(true);
        if (repeatMode == Animation.RESTART ||
                repeatMode == Animation.REVERSE) {
            animation.setRepeatMode(repeatMode);
        }
        v.setAnimation(animation);
        return animation;
    }

    /**
     * Reads the system configuration; setListener checks it once, and bindData checks it on each
     * call.
     */
    protected boolean isPortrait() {
        Configuration mConfiguration = Resources.getSystem().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    public void setIPresenterListener(IPresenterListener iPresenterListener) {
        this.iPresenterListener = iPresenterListener;
    }

    /**
     * Numbers below 10000 are shown as they are, and exact multiples of 10000 show whole units, so
     * 20000 gives "2" plus format. Others show tenths rounded up: 12345 gives 12 thousands, raised
     * to 13 for the remainder 345, so "1.3"; 12000 gives "1.2".
     */
    private String getFormatPeople(int viewNum, String format) {
        if (viewNum < 10000) {
            return String.valueOf(viewNum);
        }
        if (viewNum % 10000 == 0) {
            return viewNum / 10000 + format;
        }
        int num = viewNum / 1000;
        // Any remainder below a thousand rounds up to the next tenth; both branches then divide by
        // 10 as a double.
        if (viewNum % 1000 > 0) {
            num = num + 1;
            return (double) num / 10 + format;
        } else {
            return (double) num / 10 + format;
        }
    }

    public void setLiveConfigBean(LiveConfigBean liveConfigBean) {
        this.mLiveConfigBean = liveConfigBean;
    }

    public LiveLuckyEntranceView getLiveLuckyEntranceView() {
        return liveLuckyEntranceView;
    }

    /**
     * Needs a stored bean with a broadcast. It cancels any running poll and then calls
     * getPreferNumAndViewNum at once and every mLiveConfigBean.time seconds; it calls once when
     * that time is 0 or less, and every 2 s when there is no config. Poll errors are ignored.
     */
    public void initLike() {
        addPreferRequestBean.liveId = liveRoomDetailResponseBean.currentBroadcast.liveId;
        if (likeDisposable != null && !likeDisposable.isDisposed()) {
            likeDisposable.dispose();
        }

        if (mLiveConfigBean != null) { //有配置考虑
            if (mLiveConfigBean.time > 0) {
                int interval = mLiveConfigBean.time;
                if (likeDisposable == null || likeDisposable.isDisposed()) {
                    likeDisposable = Observable.interval(0, interval, TimeUnit.SECONDS)
                            .subscribe((num) -> {
                                if (iPresenterListener != null) {
                                    iPresenterListener.getPreferNumAndViewNum(addPreferRequestBean);
                                }

                            }, (error) -> {
                            });
                }
            } else {//没有时间间隔，不用轮训
                if (iPresenterListener != null) {
                    iPresenterListener.getPreferNumAndViewNum(addPreferRequestBean);
                }
            }
        } else {//默认2s
            if (likeDisposable == null || likeDisposable.isDisposed()) {
                likeDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                        .subscribe((num) -> {
                            if (iPresenterListener != null) {
                                iPresenterListener.getPreferNumAndViewNum(addPreferRequestBean);
                            }

                        }, (error) -> {
                        });
            }
        }
        // Opening burst of 20 floating likes, one every 100 ms; it starts only when none exists,
        // and stopLike clears it so that each bindData replays it.
        if (firstDisposable == null) {
            firstDisposable = Observable.interval(100, 100, TimeUnit.MILLISECONDS).take(20)
                    .subscribe((num) -> {
                        showLikeAnim();
                    });
        }
    }

    /**
     * Stops like polling and the opening burst; a second call does nothing more.
     */
    public void stopLike() {
        if (likeDisposable != null && !likeDisposable.isDisposed()) {
            likeDisposable.dispose();
            likeDisposable = null;
        }
        if (firstDisposable != null) {
            firstDisposable.dispose();
            firstDisposable = null;
        }
    }

    // 设置点赞动画
    private void showLikeAnim() {
        // Picks a random color index from 0 to 2 and passes it to anim, whose Provider maps it
        // back to animBitList; anim must be bound.
        if (animList.length > 0) {
            curClickPos = mRandom.nextInt(animList.length);
        }
        anim.startDiverges(curClickPos);
    }

    /**
     * 加入聊天室
     */
    public void handleEnterChatRoom() {
        // Needs a stored bean, and returns when there is no broadcast or yunxinRoomId is empty.
        // Without a stored student_id preference it requests a chat room URL for that room id;
        // otherwise it loads the chat room fragment directly. Either way the comment button is
        // shown.
        if (liveRoomDetailResponseBean.currentBroadcast == null || StringUtil.isEmpty(liveRoomDetailResponseBean.currentBroadcast.yunxinRoomId ))
            return;

        if (StringUtil.isEmpty(PreferenceUtil.getStr("student_id"))) {
            liveChatRoomUrlRequestBean.roomId = liveRoomDetailResponseBean.currentBroadcast.yunxinRoomId;
            if (iPresenterListener != null) {
                iPresenterListener.getChatRoomUrl(liveChatRoomUrlRequestBean);
            }
        } else {
            if (iPresenterListener != null) {
                iPresenterListener.loadChatRoomFragment(null, false);

            }
        }
        if (btnLiveCommend != null) {
            btnLiveCommend.setVisibility(VISIBLE);
        }


    }

    public void setBtnLikeVisible(int visibility) {
        if (null != btnLike) {
            btnLike.setVisibility(visibility);
        }
    }

    public ImageView getMoreIv() {
        return moreIv;
    }

    public LiveCouponView getCouponview() {
        return mCouponview;
    }


    public void setLikeNum(int likeNum) {
        if (null != likeNumTv) {
            likeNumTv.setText(getFormatPeople(likeNum, "w"));
        }
    }


    public void setOrientationEventListener(OrientationEventListener orientationEventListener) {
        this.orientationEventListener = orientationEventListener;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * 视频状态部分占位
     *
     * @return view
     */
    public View getPlaceView() {
        // Null until initPorView binds it; landscape never does.
        if (vOccupation != null) {
            return vOccupation;
        }
        return null;
    }

    /**
     * Maps the index given to startDiverges to a preloaded bitmap; a wrong type or an out-of-range
     * index is printed and yields null.
     */
    class Provider implements DivergeView2.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object o) {
            try {
                int index = (int) o;
                return animBitList[index];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Overrides the count that showCard compares against; -1 makes the next update only record its
     * count.
     */
    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public void setPageVisible(boolean isPageVisible) {

        this.isPageVisible = isPageVisible;
    }

    /**
     * Dismisses the card with a 500 ms animation, and only if it is visible.
     */
    public void hideRecommendCard() {
        if (null != recommendCardLayout && recommendCardLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.with().dismissCardAnim(recommendCardLayout, 500, ScreenUtil.dip2px(mContext, 62));
        }
    }

    /**
     * Only the rotate timer is disposed here; like polling stops through stopLike.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != oriListenTimer && !oriListenTimer.isDisposed()) {
            oriListenTimer.dispose();
            oriListenTimer = null;
        }
    }

    /**
     * Null hides the entry; otherwise it shows the title and image and reports an exposure.
     */
    public void setShortVideoEnter(LiveAndShortVideoBean.VideoDescModel videoDesc) {
        if (null != llLiveVideoEnter) {
            llLiveVideoEnter.setVisibility(videoDesc == null ? GONE : VISIBLE);
            if (videoDesc != null) {
                tvShortVideoEnter.setText(videoDesc.videoTitle);
                ImageLoaderManager.getInstance().loadImage(videoDesc.imageUrl, R.mipmap.xesapp_icon_live_video, ivShortVideoEnter);
                //上报视频入口曝光
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("channel_id", String.valueOf(liveRoomDetailResponseBean.currentBroadcast.channelId));
                    TrackUtil.track("view", "129-2893", params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing until setOpenDrawer supplies a runnable.
     */
    private void jumpToRoute() {
        if (mOpenListener != null)
            mOpenListener.run();
    }

    public void setOpenDrawer(Runnable listener) {
        this.mOpenListener = listener;
    }

    /**
     * Ignores null and any dialog already in the list by equals, so the rotate timer checks each
     * dialog once.
     */
    public void addNoOrientationDialog(LiveBaseDialog liveBaseDialog) {
        if (liveBaseDialog == null) {
            return;
        }
        //防止重复添加
        if (liveNoOrientationDialogList.contains(liveBaseDialog)) {
            return;
        } else {
            liveNoOrientationDialogList.add(liveBaseDialog);
        }

    }

    /**
     * Removes the first equal entry; an absent dialog leaves the list unchanged.
     */
    public void removeNoOrientationDialog(LiveBaseDialog liveBaseDialog) {
        liveNoOrientationDialogList.remove(liveBaseDialog);
    }

    public TextView getTvLivePosition() {
        return tvLivePosition;
    }

    /**
     * The cast to T is erased, so the Throwable is rethrown unchecked; the RuntimeException return
     * type only lets callers write throw rethrow$(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
