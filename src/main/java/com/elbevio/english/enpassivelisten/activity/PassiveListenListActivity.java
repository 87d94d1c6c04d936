/*
 * Shows one listen list. A presenter loads the list, then this activity fills a collapsing header
 * (title, optional summary, rounded cover, blurred background) and a RecyclerView of audios, and
 * starts, pauses or resumes tracks through the shared CAudioPlayManager player. Player callbacks
 * (onChange, onPlayerStart, onPlayerPause, onPlayerStop and others) record the current audio id in
 * mAudioId and rewrite each Audio's selected flag, and that flag decides whether a later tap
 * pauses or plays. Play-all and item taps first pass a classroom-network check and a network-type
 * check. Player listeners are registered in onResume and dropped in onPause and onDestroy.
 */
package com.elbevio.english.enpassivelisten.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;
import com.garrora.xes.app.player.listener.OnPlayManagerListener;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.ControlAudioDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.AppBarStateChangeListener;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.EventBusBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish;
import com.elbevio.cloudlearning.englishtools.utills.utils.NetworkUtils;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.adapter.PassiveListenListAdapter;
import com.elbevio.english.enpassivelisten.bean.Audio;
import com.elbevio.english.enpassivelisten.bean.CnLibraryInfoBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBeanNew;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.elbevio.english.enpassivelisten.contract.PassiveListenListContract;
import com.elbevio.english.enpassivelisten.manager.Preferences;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;
import com.elbevio.english.enpassivelisten.presenter.PassiveListenListPresenter;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;
import com.elbevio.english.enpassivelisten.utils.PassiveListenDataBuriedPointUtil;
import com.elbevio.english.enpassivelisten.view.InterceptedNestedScrollView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/*
 * 听单页， 可跳转到地图，或者，根据id播放指定音频
 * */
public class PassiveListenListActivity extends PassiveListenBaseActivity implements PassiveListenListContract.View
        , OnPlayerEventListener, OnPlayManagerListener {

    private RecyclerView rvListen;
    private TextView tvAudioListDesc;
    /**
     * Created in initListenListRecycleView, which must run before addListener attaches the item
     * click listener to it.
     */
    private PassiveListenListAdapter mListenListAdapter;
    private CollapsingToolbarLayout mCollaspsToolbarLayout;
    private AppBarLayout mAppbar;
    private ConstraintLayout clHeader;//头部
    private TextView mTitle;
    /**
     * Row holding the play-all controls and the track count; hidden whenever the loaded list is
     * empty or missing.
     */
    private ConstraintLayout mClPlayTitle;
    private TextView mTvPlayAll;
    private ImageView mIvPlayAll;
    private ImageView inventoryImg;
    private TextView tvAudioTitle;
    /**
     * Visible only when the loaded list has a non-empty summary; its visibility also decides what
     * the title view is anchored to.
     */
    private InterceptedNestedScrollView scvDesc;
    private ImageView btnListenBack;

    /**
     * Id of the audio the player reports as current, set by onChangeImpl and by
     * changePlayListState; playPositionAudio compares against it to tell a paused current track
     * from a new one.
     */
    private String mAudioId;
    private TextView mTvNums;
    private TextView tvGotomap;
    /**
     * Created in onCreate before initData, because initData immediately asks it to load the list.
     */
    private PassiveListenListPresenter mPassiveListenListPresenter;
    /**
     * Built on the first playback tap and reused afterwards; onDestroy detaches it and sets it
     * back to null.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private LottieAnimationView lottieJumpAudio;
    /**
     * Stored only when the presenter reports an enabled entrance state, and the map button refuses
     * to navigate while it is null.
     */
    private CnLibraryInfoBean cnLibraryInfoBean;
    private Toolbar toolbar;
    /**
     * Replaced wholesale by each load result; a null list from the server is swapped for an empty
     * one, so the loops over it never see null.
     */
    private List<Audio> audios = new ArrayList<>();
    private String groupTitle = "";//表示音频所属组的title
    private String coverImgUrl = "";//音频所属组的cover
    private String stringListenListId;//从intent传入的听单id
    /**
     * Taken from the server response and used for tracking, task reports and the library lookup,
     * whereas stringListenListId drives the load request and the resume key.
     */
    private String listenListId;//听单id
    private int listenListType;//听单类型
    private String channelId;
    private boolean isJumpFromCourse;
    private boolean isJumpFromLibrary;
    private boolean isJumpFromTask;
    /**
     * Starts from the intent and turns true in onReportAudioTaskFinishSuccess, after which
     * playback no longer reports task completion.
     */
    private boolean isAudioTaskFinish;
    /**
     * Only consulted after a load when the page was opened from the library.
     */
    private String targetAudioId;
    /**
     * Shown in the toolbar title only while the app bar is fully collapsed.
     */
    private String mTitleTxt;
    /**
     * Read from PreferenceUtil using the intent's listen list id as the key.
     */
    private String resumeAudioId;//上次播放到的音频id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTransParent = false;
        setContentView(R.layout.enlisten_activity_passive_listen_list);
        // Views must be looked up before setupClickListeners, which attaches listeners to them.
        initView();
        setupClickListeners();
        StatusBarUtil.setTransparentForImageView(this, toolbar);
        // When light status-bar mode cannot be applied, a translucent status-bar view is added
        // instead.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255);
        }
        mPageName = "听单页";
        mPassiveListenListPresenter = new PassiveListenListPresenter(this);
        // Intent extras are read before initData because the load request uses stringListenListId.
        getIntentParam();
        // Until the cover URL arrives, the header background is the blurred default drawable.
        setMaskBg("", getDefaultRes(0));
        onServiceBound();
        // initData creates the adapter, so it has to come before addListener, which registers the
        // item click listener on that adapter.
        initData();
        addListener();
        resumeAudioId = PreferenceUtil.getStr(stringListenListId);
        // The player manager is told which listen list this page shows, using the same intent id
        // as the resume key.
        CAudioPlayManager.getInstance().setListenId(stringListenListId);
    }
    private void initView() {
        btnListenBack = findViewById(R.id.btn_listen_back);
        lottieJumpAudio = findViewById(R.id.lottie_jump_audio);
        scvDesc = findViewById(R.id.scv_desc);
        tvAudioListDesc = findViewById(R.id.tv_audioListDesc);
        inventoryImg = (ImageView) findViewById(R.id.inventory_img);
        tvAudioTitle = (TextView) findViewById(R.id.tv_audioTitle);
        mTvPlayAll = (TextView) findViewById(R.id.tv_play_all);
        mIvPlayAll = (ImageView) findViewById(R.id.iv_play_all);
        rvListen = (RecyclerView) findViewById(R.id.rv_listen);
        clHeader = (ConstraintLayout) findViewById(R.id.cl_header);
        tvGotomap = (TextView) findViewById(R.id.tv_gotomap);
        toolbar = findViewById(R.id.toolbar);
        mCollaspsToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collasps_toolbar_layout);
        mAppbar = (AppBarLayout) findViewById(R.id.appbar);
        mTitle = (TextView) findViewById(R.id.title);
        mClPlayTitle = (ConstraintLayout) findViewById(R.id.cl_play_title);
        mTvNums = (TextView) findViewById(R.id.tv_nums);
    }



    /**
     * Wires the back button to finish the activity and the mini-player icon to open the full
     * player screen.
     */
    private void setupClickListeners() {
        btnListenBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lottieJumpAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking event for tapping the mini player; the empty slots carry no list or
                // audio id here.
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                        "按钮", "迷你播放器-听单页", "点击", "",
                        "", "", "", ""
                );
                // The classroom-network check answers through a callback, so opening the player
                // happens inside it and classroom networks only get a toast.
                NetworkUtils.isClassRoomNetWord(PassiveListenListActivity.this, new NetworkUtils.ClassRoomNetCallBack() {
                    @Override
                    public void isClassRoomNet(boolean isClassRoom) {
                        if (isClassRoom) {
                            EnToastUtil.showShortToast(PassiveListenListActivity.this, "教室网络暂不支持播放");
                        } else {
                            PassiveListenPlayActivity.startListenPlayActivity(PassiveListenListActivity.this, PassiveListenPlayActivity.JUMP_ICON, "");
                        }
                    }
                });

            }
        });
    }

    private void initAppBar() {
        mCollaspsToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int statusBarHeight = ScreenUtil.getStatusBarHeight(PassiveListenListActivity.this);
                ConstraintLayout.MarginLayoutParams marginLayoutParams = (ConstraintLayout.MarginLayoutParams) inventoryImg.getLayoutParams();
                if (ClConfig.isXesPhone) {
                    marginLayoutParams.topMargin = statusBarHeight + ScreenUtil.dip2px(PassiveListenListActivity.this, 80);
                    marginLayoutParams.bottomMargin = ScreenUtil.dip2px(PassiveListenListActivity.this, 40);
                    inventoryImg.setLayoutParams(marginLayoutParams);
                } else {
                    marginLayoutParams.topMargin = statusBarHeight + ScreenUtil.dip2px(PassiveListenListActivity.this, 80);
                    marginLayoutParams.bottomMargin = ScreenUtil.dip2px(PassiveListenListActivity.this, 30);
                    inventoryImg.setLayoutParams(marginLayoutParams);
                }
                mCollaspsToolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Runs after each load result and registers a new offset listener on the app bar each time.
     */
    private void configAppBar() {
        setSupportActionBar(toolbar);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and in-between states keep the toolbar title empty with transparent
                // scrims so the blurred cover shows through; only the collapsed state shows
                // mTitleTxt over white scrims.
                if (state == State.EXPANDED) {
                    //展开状态
                    if (mTitle != null) {
                        mTitle.setText("");
                    }
                    if (mCollaspsToolbarLayout != null) {
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.bcm_transparent);
                        mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.bcm_transparent);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (mTitle != null) {
                        mTitle.setText(mTitleTxt);
                    }
                    if (mCollaspsToolbarLayout != null) {
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.bcm_color_white);
                        mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.bcm_color_white);
                    }
                } else {
                    //中间状态
                    if (mTitle != null) {
                        mTitle.setText("");
                    }
                    if (mCollaspsToolbarLayout != null) {
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.bcm_transparent);
                        mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.bcm_transparent);
                    }
                }
            }
        });
    }

    /**
     * Missing boolean extras default to false and missing string extras come back null;
     * startPassiveListenListActivity supplies only the list id and subtitle, so a route through it
     * leaves every jump flag false.
     */
    private void getIntentParam() {
        stringListenListId = getIntent().getStringExtra("listenListId");
        getIntent().getStringExtra("subtitle");
        isJumpFromCourse = getIntent().getBooleanExtra("jumpFromCourse", false);
        isJumpFromLibrary = getIntent().getBooleanExtra("jumpFromLibrary", false);
        isJumpFromTask = getIntent().getBooleanExtra("jumpFromTask", false);
        isAudioTaskFinish = getIntent().getBooleanExtra("isAudioTaskFinish", false);
        channelId = getIntent().getStringExtra("channelId");
        targetAudioId = getIntent().getStringExtra("targetAudioId");
    }

    private void initData() {
        // Lottie looks up the animation's image assets in this assets folder, so it must be set
        // before startMiniPlayIconAnim loads the JSON.
        lottieJumpAudio.setImageAssetsFolder("images/");
        mPassiveListenListPresenter.loadAudioList(stringListenListId, 1024, 1);
        // The mini-player animation loops until cancelMiniPlayIconAnim stops it.
        lottieJumpAudio.setRepeatCount(ValueAnimator.INFINITE);
        initListenListRecycleView();
    }

    private void initListenListRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvListen.setLayoutManager(layoutManager);
        mListenListAdapter = new PassiveListenListAdapter(this);
        rvListen.setAdapter(mListenListAdapter);
    }

    private void addListener() {
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap does not start playback twice.
        RxView.clicks(mTvPlayAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        playAll();
                    }
                });
        RxView.clicks(mIvPlayAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        playAll();
                    }
                });
        RxView.clicks(tvGotomap)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Navigation to the map needs both a live network and library info from
                        // onCnLibraryInfoSuccess; otherwise a toast explains why nothing happens.
                        if (NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                            if (cnLibraryInfoBean == null) {
                                EnToastUtil.showShortToast(PassiveListenListActivity.this, "数据为空");
                                return;
                            }
                            RouteManager.build("/chslib/map")
                                    .withString("bookId", cnLibraryInfoBean.getBookId())
                                    .withString("bookName", cnLibraryInfoBean.getBookName())
                                    .withString("bookGradeId", cnLibraryInfoBean.getBookGradeId())
                                    .navigation(PassiveListenListActivity.this);
                            // The current audio is released after starting navigation, so playback
                            // does not continue on the map page.
                            CAudioPlayManager.getInstance().getPlaymanager().releaseAudio();
                            PassiveListenDataBuriedPointUtil.voiceListAdvanceClick();
                        } else {
                            EnToastUtil.showShortToast(PassiveListenListActivity.this, "网络出问题了，请检查网络");
                        }
                    }
                });
        // An item tap goes through the classroom check, then the network type: a return of 1 while
        // IS_SHOW_TIPS is false asks for confirmation, 0 shows a network error, and any other
        // value plays at once.
        mListenListAdapter.setOnInventoryListClickItemListener(new PassiveListenListAdapter.OnInventoryListClickItemListener() {
            @Override
            public void onClickItem(final int position) {
                NetworkUtils.isClassRoomNetWord(PassiveListenListActivity.this, new NetworkUtils.ClassRoomNetCallBack() {
                    @Override
                    public void isClassRoomNet(boolean isClassRoom) {
                        if(isClassRoom){
                            EnToastUtil.showShortToast(PassiveListenListActivity.this, "教室网络暂不支持播放");
                        } else {
                            if (NetworkUtils.hasNetWork(PassiveListenListActivity.this) == 1 && !PassiveListenConstant.IS_SHOW_TIPS) {
                                DialogUtilsEnglish.getInstance().showQuitDialog(PassiveListenListActivity.this, "您正在使用移动网络，确定要播放么", "", "确定", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the confirm button plays; any other click on the
                                        // dialog does nothing. Confirming here leaves IS_SHOW_TIPS
                                        // unchanged, so the dialog appears again on the next item
                                        // tap.
                                        if (v.getId() == R.id.ent_btn_dialog_quit_sure) {
                                            playPositionAudio(position);
                                        }
                                    }
                                });
                            } else if (NetworkUtils.hasNetWork(PassiveListenListActivity.this) == 0) {
                                EnToastUtil.showShortToast(PassiveListenListActivity.this, "网络出问题了，请检查网络");
                            } else {
                                playPositionAudio(position);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Plays from the first item through playPositionAudio, so when item 0 is already selected, its
     * toggle logic pauses it instead of restarting.
     */
    private void playAll() {

        // Tracks the play-all tap with the server list id and type, which stay null and 0 until a
        // load has succeeded.
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                "按钮", "播放全部-听单页", "点击", "",
                "", listenListId, String.valueOf(listenListType), ""
        );

        NetworkUtils.isClassRoomNetWord(this, new NetworkUtils.ClassRoomNetCallBack() {
            @Override
            public void isClassRoomNet(boolean isClassRoom) {
                if(isClassRoom){
                    EnToastUtil.showShortToast(PassiveListenListActivity.this, "教室网络暂不支持播放");
                } else {
                    if (NetworkUtils.hasNetWork(PassiveListenListActivity.this) == 1 && !PassiveListenConstant.IS_SHOW_TIPS) {
                        DialogUtilsEnglish.getInstance().showQuitDialog(PassiveListenListActivity.this, "您正在使用移动网络，确定要播放么", "", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming also sets the shared IS_SHOW_TIPS flag, so later
                                // play-all and item taps skip this dialog.
                                if (v.getId() == R.id.ent_btn_dialog_quit_sure) {
                                    // The confirm path starts playback at index 0 through
                                    // playPositionAudio(0).
                                    PassiveListenConstant.IS_SHOW_TIPS = true;
                                    playPositionAudio(0);
                                }
                            }
                        });
                    } else if (NetworkUtils.hasNetWork(PassiveListenListActivity.this) == 0) {
                        EnToastUtil.showShortToast(PassiveListenListActivity.this, "网络出问题了，请检查网络");
                    } else {
                        playPositionAudio(0);
                    }
                }
            }
        });
    }

    /**
     * Toggles the item at position. If its selected flag is set, the tap pauses or resumes the
     * player; otherwise it resumes the paused current track or hands the whole list to the player
     * starting at position. The position must be a valid index into audios, because the guard
     * checks only that the list is not empty.
     */
    private void playPositionAudio(int position) {
        // An item with an empty resource URL is never sent to the player; the user gets a toast
        // instead.
        if (audios.size() > 0 && !TextUtils.isEmpty(audios.get(position).getResourceUrl())) {
            // The selected flag is maintained by renderPlayPosition and changePlayListState, so a
            // set flag means this item is the one playing or preparing.
            if (audios.get(position).isSelected()) {
                // The flag is cleared up front, so the list redraws this item as not playing even
                // before the player's callbacks arrive.
                audios.get(position).setSelected(false);
                if (CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                    CAudioPlayManager.getInstance().getPlaymanager().pauseAudio();
                } else if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
                    CAudioPlayManager.getInstance().getPlaymanager().pauseAudio();
                } else if (CAudioPlayManager.getInstance().getPlaymanager().isPausing()) {
                    CAudioPlayManager.getInstance().getPlaymanager().resumeAudio();
                    // Task completion is reported only for pages opened from a task that is not
                    // yet finished; after the presenter confirms, isAudioTaskFinish blocks further
                    // reports.
                    if (isJumpFromTask && !isAudioTaskFinish) {
                        mPassiveListenListPresenter.reportAudioTaskFinish(channelId, listenListId);
                    }
                } else {
                    // setPlayerList(audios) hands the whole list to the player, so playback starts
                    // at position and can continue to the following items.
                    CAudioPlayManager.getInstance().getPlaymanager().playAudio(CAudioPlayManager.getInstance().setPlayerList(audios), position, false, false);
                    if (isJumpFromTask && !isAudioTaskFinish) {
                        mPassiveListenListPresenter.reportAudioTaskFinish(channelId, listenListId);
                    }
                }
                // Redraws every row because only the flag on this item changed and no row-level
                // notification is sent.
                mListenListAdapter.notifyDataSetChanged();
                cancelMiniPlayIconAnim();
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                        "按钮", "暂停单首-听单页", "点击", "",
                        "", listenListId, String.valueOf(listenListType), audios.get(position).getAudioId()
                );
            } else {
                // Marks this row in the adapter before any player callback arrives.
                mListenListAdapter.renderByPosition(position);
                // Resuming is chosen only when the tapped audio is the one in mAudioId and the
                // player is paused; any other case starts fresh playback at position.
                if (audios.get(position).getAudioId().equals(mAudioId) && CAudioPlayManager.getInstance().getPlaymanager().isPausing()) {
                    if (CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                        CAudioPlayManager.getInstance().getPlaymanager().pauseAudio();
                    } else if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
                        CAudioPlayManager.getInstance().getPlaymanager().pauseAudio();
                    } else if (CAudioPlayManager.getInstance().getPlaymanager().isPausing()) {
                        CAudioPlayManager.getInstance().getPlaymanager().resumeAudio();
                        if (isJumpFromTask && !isAudioTaskFinish) {
                            mPassiveListenListPresenter.reportAudioTaskFinish(channelId, listenListId);
                        }
                    } else {
                        CAudioPlayManager.getInstance().getPlaymanager().playAudio(CAudioPlayManager.getInstance().setPlayerList(audios), position, false, false);
                        if (isJumpFromTask && !isAudioTaskFinish) {
                            mPassiveListenListPresenter.reportAudioTaskFinish(channelId, listenListId);
                        }
                    }
                } else {
                    CAudioPlayManager.getInstance().getPlaymanager().playAudio(CAudioPlayManager.getInstance().setPlayerList(audios), position, false, false);
                    if (isJumpFromTask && !isAudioTaskFinish) {
                        mPassiveListenListPresenter.reportAudioTaskFinish(channelId, listenListId);
                    }
                }
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                        "按钮", "播放单首-听单页", "点击", "",
                        "", listenListId, String.valueOf(listenListType), audios.get(position).getAudioId()
                );
                startMiniPlayIconAnim();
                // Registers this activity for player events again on each play, alongside the
                // registration in onResume.
                CAudioPlayManager.getInstance().getPlaymanager().addOnPlayEventListener(this);
            }
            // One listener instance is kept. Scrolling up (dy below 0) shows the floating player
            // controller, scrolling down hides it, and dy of 0 changes nothing.
            if (scrollListener == null) {
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (dy < 0) {
                            AudioPlayerControlHelper.getInstance().showControllerState(true);
                        } else if (dy > 0) {
                            AudioPlayerControlHelper.getInstance().showControllerState(false);
                        }
                    }
                };
            }
            // Attached on each successful play request; onDestroy removes it.
            rvListen.addOnScrollListener(scrollListener);
        } else {
            EnToastUtil.showShortToast(this, "音频地址为空，无法播放");
        }
    }

    //跳转到播放指定音频
    private void playTargetAudio(String targetAudioId) {
        // Stays -1 unless an audio id equals targetAudioId; the first match wins. For example, a
        // target matching the third audio gives position 2, which is then played and scrolled into
        // view.
        int position = -1;
        for (Audio audio : audios) {
            if (audio.getAudioId().equals(targetAudioId)) {
                position = audios.indexOf(audio);
                break;
            }
        }
        if (position != -1 && !TextUtils.isEmpty(audios.get(position).getResourceUrl())) {
            mListenListAdapter.renderByPosition(position);
            // Unlike playPositionAudio, this path hands the list to the player and calls play
            // directly, with no network checks and no toggle logic.
            CAudioPlayManager.getInstance().setPlayerList(audios);
            Preferences.savePlayMode(0);
            CAudioPlayManager.getInstance().getPlaymanager().play(position);
            rvListen.scrollToPosition(position);
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                    "按钮", "播放单首-听单页", "点击", "",
                    "", listenListId, String.valueOf(listenListType), audios.get(position).getAudioId()
            );
            startMiniPlayIconAnim();
        } else {
            EnToastUtil.showShortToast(this, "音频地址为空，无法播放");
        }
    }

    @Override
    public void onListenListSuccess(List<ListenListBean> audioList) {
        // Only the first entry of the result is used; a null or empty result hides the play row
        // and the list and shows a count of 0.
        if (audioList != null && audioList.size() > 0) {
            mClPlayTitle.setVisibility(View.VISIBLE);
            ListenListBean.ListenlistBean listenList = audioList.get(0).getListenlist();
            listenListId = listenList.getListenlistId();
            listenListType = listenList.getType();
            mTitleTxt = listenList.getTitle();
            tvAudioTitle.setText(listenList.getTitle());
            mTitle.setText(listenList.getTitle());
            groupTitle = listenList.getTitle();
            configAppBar();
            // The seed is the numeric list id modulo 5, for example id "12" gives 2; a non-numeric
            // id makes Long.valueOf throw NumberFormatException.
            long seed = 0;
            if (!StringUtils.isNullOrEmpty(listenList.getListenlistId())) {
                seed = Long.valueOf(listenList.getListenlistId()) % 5;
            }
            int defaultRes = getDefaultRes(seed);
            // The cover is stored in the coverImgUrl field, so setMaskBg and the player controller
            // use it.
            coverImgUrl = listenList.getCover();
            setMaskBg(coverImgUrl, defaultRes);
            // With no cover URL, the default drawable is loaded instead, with corners rounded by 8
            // dp converted to pixels.
            Glide.with(this).load(StringUtils.isNullOrEmpty(coverImgUrl) ? defaultRes : coverImgUrl)
                    .placeholder(defaultRes)
                    .error(defaultRes)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(ScreenUtil.dip2px(this, 8), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(inventoryImg);
            // A null audio list becomes an empty list, so the size check below and later loops
            // never meet null.
            audios = audioList.get(0).getAudios() != null ? audioList.get(0).getAudios() : new ArrayList<Audio>();
            if (audios != null && audios.size() > 0) {
                // 共多少首音频
                mTvNums.setText(getString(R.string.enlisten_audio_nums, audios.size()));
                mListenListAdapter.updateData(audios);
                // If the player already holds an audio, onChangeImpl marks its row so the list
                // matches what is playing.
                if (CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio() != null)
                    onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
            } else {
                // 共0首音频
                mTvNums.setText(getString(R.string.enlisten_audio_nums, 0));
                rvListen.setVisibility(View.GONE);
            }
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                    "页面", "听单页", "展示", "",
                    "", listenListId, String.valueOf(listenListType), ""
            );
        } else {
            // 共有0首音频
            mTvNums.setText(getString(R.string.enlisten_audio_nums, 0));
            mClPlayTitle.setVisibility(View.GONE);
            rvListen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListenListSuccess(ListenListBeanNew listenListBean) {
        // A null bean falls to the else branch, which shows the default cover and the "暂无数据" empty
        // row; both paths then refresh the blurred background and the app bar listener.
        if (listenListBean != null) {
            mClPlayTitle.setVisibility(View.VISIBLE);
            listenListId = listenListBean.getListenlistId();
            listenListType = listenListBean.getType();
            tvAudioTitle.setText(listenListBean.getTitle());
            groupTitle = listenListBean.getTitle();
            mTitle.setText(listenListBean.getTitle());
            mTitleTxt = listenListBean.getTitle();
            long seed = 0;
            if (!StringUtils.isNullOrEmpty(listenListBean.getListenlistId())) {
                // Same seed rule as the other overload: the numeric id modulo 5, and a non-numeric
                // id throws.
                seed = Long.valueOf(listenListBean.getListenlistId()) % 5;
            }
            int defaultRes = getDefaultRes(seed);
            coverImgUrl = listenListBean.getCover();
            if (StringUtils.isNullOrEmpty(coverImgUrl)) {
                Glide.with(this).load(defaultRes)
                        .placeholder(defaultRes)
                        .error(defaultRes)
                        .apply(new RequestOptions().transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(inventoryImg);
            } else {
                Glide.with(this).load(coverImgUrl)
                        .placeholder(defaultRes)
                        .error(defaultRes)
                        .apply(new RequestOptions().transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(inventoryImg);
            }
            // The title's bottom constraint moves between the top of the summary view and the
            // bottom of the cover image, so the title never overlaps a hidden summary.
            if (!TextUtils.isEmpty(listenListBean.getSummary())) {//有简介时标题位于简介上方
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvAudioTitle.getLayoutParams();
                params.bottomToTop = R.id.scv_desc;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                tvAudioTitle.setLayoutParams(params);
                scvDesc.setVisibility(View.VISIBLE);
                tvAudioListDesc.setText(listenListBean.getSummary());
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvAudioTitle.getLayoutParams();
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = R.id.inventory_img;
                tvAudioTitle.setLayoutParams(params);
                scvDesc.setVisibility(View.GONE);
            }
            // A null audio list is replaced by an empty one, which leads to the "没有音频" empty row
            // below.
            audios = listenListBean.getAudioList() != null ? listenListBean.getAudioList() : new ArrayList<Audio>();
            if (audios != null && audios.size() > 0) {
                mTvNums.setText(getString(R.string.enlisten_audio_nums, audios.size()));
                mListenListAdapter.updateData(audios);
                int currentPosition = -1;
                // Linear search for the audio last played in this list; with no stored id or no
                // match, currentPosition stays -1.
                if (!TextUtils.isEmpty(resumeAudioId)) {
                    for (int i = 0; i < audios.size(); i++) {
                        if (TextUtils.equals(audios.get(i).getAudioId(), resumeAudioId)) {
                            currentPosition = i;
                            break;
                        }
                    }
                }
                // Resuming calls playPositionAudio, which toggles, so if that audio is already
                // selected the call pauses it; any exception from this block is swallowed so the
                // page still finishes loading.
                if (currentPosition != -1) {
                    try {
                        playPositionAudio(currentPosition);
                        final int finalCurrentPosition = currentPosition;
                        // The scroll is posted so it runs after the RecyclerView has laid out the
                        // new data, and the offset of 0 puts the resumed item at the top.
                        rvListen.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rvListen.getLayoutManager();
                                if (layoutManager != null) {
                                    layoutManager.scrollToPositionWithOffset(finalCurrentPosition,0);
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    // With nothing to resume, the rows are synced with whatever the player already
                    // holds.
                    if (CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio() != null)
                        onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
                }
                // Runs after the resume step, so a library target overrides the resumed track.
                if (isJumpFromLibrary && !TextUtils.isEmpty(targetAudioId)) {
                    playTargetAudio(targetAudioId);
                }
            } else {
                configRvEmptyItem("没有音频");
            }
            // Library info is requested with the server list id; the answer arrives in
            // onCnLibraryInfoSuccess and controls the map button.
            mPassiveListenListPresenter.getCnLibraryInfo(listenListId);
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                    "页面", "听单页", "展示", "",
                    "", listenListId, String.valueOf(listenListType), ""
            );
        } else {
            // getDefaultRes returns the same drawable for every seed, so 0 here gives the same
            // cover as the seeded lookup.
            int defaultRes = getDefaultRes(0);
            Glide.with(this).load(defaultRes)
                    .placeholder(defaultRes)
                    .error(defaultRes)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(inventoryImg);
            mTitle.setText("");
            configRvEmptyItem("暂无数据");
        }
        // The header background is refreshed for both success and null results, blurring the cover
        // when there is one and the default drawable otherwise.
        setMaskBg(coverImgUrl, getDefaultRes(0));
        configAppBar();
    }

    /**
     * Loads the cover, or the default drawable when coverUrl is empty, applies BlurTransformation
     * with radius 25 and sampling 50, and sets the result as the collapsing toolbar background
     * rather than an ImageView.
     */
    private void setMaskBg(String coverUrl, int defaultRes) {
        Glide.with(this).load(
                TextUtils.isEmpty(coverUrl) ? defaultRes:
                        coverUrl
                ).placeholder(defaultRes)
            .error(defaultRes)
            .transform(new BlurTransformation(25, 50))
            .into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mCollaspsToolbarLayout.setBackground(resource);
                }
                // Nothing is cleared here, so the last blurred background stays in place when
                // Glide clears the request.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
    }
    /**
     * Shows the adapter's empty row with the given tip, hides the play row and sets the count to
     * 0.
     */
    private void configRvEmptyItem(String emptyTip) {
        mTvNums.setText(getString(R.string.enlisten_audio_nums, 0));
        mListenListAdapter.setShowEmptyView(emptyTip);
        mClPlayTitle.setVisibility(View.GONE);
        // Posted so the app bar has its measured height; for example, a 2000 px screen with a 600
        // px app bar gives the list 1400 px, which fills the space below the header.
        rvListen.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = rvListen.getLayoutParams();
                layoutParams.height = ScreenUtil.getScreenHeight(PassiveListenListActivity.this) - mAppbar.getHeight();
                rvListen.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 听单封面默认图片
     *
     * @param seed
     */
    private int getDefaultRes(long seed) {
        // The seed is ignored; every call returns the same default cover drawable.
        return R.drawable.enlisten_icon_audio_cover_pic_default;
    }

    @Override
    protected void onServiceBound() {
        super.onServiceBound();
    }

    @Override
    public void dispatch(int resid) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager listener is set on every resume because onPause sets it back to null.
        CAudioPlayManager.getInstance().getPlaymanager().setOnPlayManagerListener(this);
        CAudioPlayManager.getInstance().getPlaymanager().addOnPlayEventListener(this);
        AudioPlayerControlHelper.getInstance().isXesPhone(ClConfig.isXesPhone);
        // Shows the floating player controller for this page; onPause tears it down through
        // destroy.
        AudioPlayerControlHelper.getInstance().add(this, false);
    }

    @Override
    public void onError(String msg) {
        // Load errors are terminal: the page finishes once the message toast is dismissed.
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this, msg, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onCnLibraryInfoSuccess(CnLibraryInfoBean cnLibraryInfoBean) {
        // The bean is kept only when its entrance state is enabled, and the tracking call records
        // 0 for that case and 1 otherwise.
        if (cnLibraryInfoBean != null && cnLibraryInfoBean.isEntranceState()) {
            this.cnLibraryInfoBean = cnLibraryInfoBean;
            tvGotomap.setVisibility(View.GONE);
            PassiveListenDataBuriedPointUtil.voiceListShow(0);
        } else {
            tvGotomap.setVisibility(View.GONE);
            PassiveListenDataBuriedPointUtil.voiceListShow(1);
        }
    }

    @Override
    public void showTips() {

    }

    @Override
    public void toLogin() {

    }

    public static void startPassiveListenListActivity(Context context, String listenListId, String subTitle) {
        // Opens this page through the router with the same "listenListId" and "subtitle" keys that
        // getIntentParam reads.
        RouteManager.build("/englishPassiveListen/listenListActivity")
                .withString("listenListId", listenListId)
                .withString("subtitle", subTitle)
                .navigation(context);
    }

    @Override
    public AppCompatActivity getOwnActivity() {
        return this;
    }

    private void onChangeImpl(AudioModel music) {
        // Ignores null models and an idle player, so a stopped player never re-highlights a row or
        // restarts the icon animation.
        if (music == null || CAudioPlayManager.getInstance().getPlaymanager().isIdling()) {
            return;
        }
        startMiniPlayIconAnim();
        mAudioId = music.audioId;
        renderPlayPosition();
    }

    @Override
    public void onChange(AudioModel music) {
        System.out.println("onchange");
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        // Re-renders from the stored mAudioId first, then refreshes mAudioId from the player's
        // current audio through onChangeImpl.
        super.onPlayerStart();
        startMiniPlayIconAnim();
        if (mListenListAdapter != null && !StringUtils.isNullOrEmpty(mAudioId)) {
            renderPlayPosition();
        }
        if (CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio() != null)
            onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
    }

    @Override
    public void onPlayerComplete() {
    }

    @Override
    public void onPlayerResume() {
        if (CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio() != null)
            onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
    }

    /**
     * 刷新播放列表状态
     */
    private void renderPlayPosition() {
        // Only rows whose id equals mAudioId are marked, and only while the player is playing or
        // preparing; a paused player leaves every row unselected, so the next tap on the paused
        // row goes through the resume branch of playPositionAudio.
        for (int i = 0; i < audios.size(); i++) {
            Audio mAudio = audios.get(i);
            if (mAudio.getAudioId().equals(mAudioId)) {
                if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying() || CAudioPlayManager.getInstance().getPlaymanager().isPreparing()) {
                    mAudio.setSelected(true);
                } else {
                    mAudio.setSelected(false);
                }
            } else {
                mAudio.setSelected(false);
            }
        }
        mListenListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerPause() {
        super.onPlayerPause();
        if (CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio() != null)
            onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
    }

    @Override
    public void onPlayerStop() {
        // Stopping clears every row's selected flag and returns the icon to its static image.
        cancelMiniPlayIconAnim();
        changePlayListState();
    }

    @Override
    public void onPlayerRelease() {
        super.onPlayerRelease();
        cancelMiniPlayIconAnim();
        changePlayListState();
    }

    private void changePlayListState() {
        if (mListenListAdapter != null) {
            // The id of a selected row is copied to mAudioId before all flags are cleared; if
            // several rows were selected, the last one wins.
            for (Audio audio : audios) {
                if (audio.isSelected()) {
                    mAudioId = audio.getAudioId();
                }
                audio.setSelected(false);
            }
            mListenListAdapter.notifyDataSetChanged();
        }
    }

    private void startMiniPlayIconAnim() {
        // Starts only when not already animating, so repeated callbacks do not restart the loop;
        // the JSON asset is loaded again at each start.
        if (!lottieJumpAudio.isAnimating()) {
            lottieJumpAudio.setVisibility(View.INVISIBLE);
            lottieJumpAudio.setAnimation("passive_play_anim.json");
            lottieJumpAudio.playAnimation();
        }
    }

    private void cancelMiniPlayIconAnim() {
        // Does nothing unless an animation is running; otherwise it stops it and swaps in the
        // static gray play icon.
        if (lottieJumpAudio.isAnimating()) {
            lottieJumpAudio.setVisibility(View.INVISIBLE);
            lottieJumpAudio.cancelAnimation();
            lottieJumpAudio.clearAnimation();
            lottieJumpAudio.setImageResource(R.drawable.enlisten_channel_play_gray);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the manager listener keeps the player from calling back into a page that is not
        // in front; onResume sets it again.
        CAudioPlayManager.getInstance().getPlaymanager().setOnPlayManagerListener(null);
        AudioPlayerControlHelper.getInstance().destroy();
    }
    @Override
    protected void onDestroy() {
        // The play-event listener and the scroll listener are detached before the activity is
        // destroyed, so the shared player and the RecyclerView do not keep calling this page.
        CAudioPlayManager.getInstance().getPlaymanager().removeOnPlayEventListener(this);
        if (rvListen != null && scrollListener != null) {
            rvListen.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReportAudioTaskFinishSuccess() {
        // Setting the flag first stops later playback from reporting the same task again.
        isAudioTaskFinish = true;
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setCode(0);
        // Broadcasts an EventBusBean with code 0 to any subscriber on the default bus.
        EventBus.getDefault().post(eventBusBean);
    }

    @Override
    public void controlAudioDialog(ControlAudioDialog e) {
        // The group title is saved to the player's preferences only when that preferences object
        // exists.
        if (CAudioPlayManager.getInstance().getPlaymanager().getPreferences() != null)
            CAudioPlayManager.getInstance().getPlaymanager().getPreferences().saveAudioGroupTitle(groupTitle);
        // Shows the floating controller with this list's cover when the event asks for the dialog,
        // and dismisses it otherwise.
        if (e.showAudioDialog) {
            AudioPlayerControlHelper.getInstance().isXesPhone(ClConfig.isXesPhone);
            AudioPlayerControlHelper.getInstance().setCoverImgUrl(coverImgUrl);
            AudioPlayerControlHelper.getInstance().add(this);
        } else {
            AudioPlayerControlHelper.getInstance().dismiss();
        }
    }
}
