/*
 * Shows one listening channel as a three-column grid of listen lists that loads 18 at a time, and
 * mirrors the shared audio player's state in a mini play icon. Pull-to-refresh and load-more pass
 * a page number to the presenter. Its callbacks onChanelSuccess and onChanelError replace or
 * extend mChanelList, roll the page back on failure, and switch between the list, the no-data
 * layout and the retry view. Tapping a grid cell opens that listen list. Tapping the icon opens
 * the player screen unless the network check reports a classroom network. Player start and pause
 * callbacks, plus the state read at bind time, drive the icon's Lottie animation, and scrolling
 * shows or hides the shared floating controller.
 */
package com.elbevio.english.enpassivelisten.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.resource.widget.xrecyclerview.XesSmartRefreshHeader;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish;
import com.elbevio.cloudlearning.englishtools.utills.utils.NetworkUtils;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.adapter.ChanelListAdapter;
import com.elbevio.english.enpassivelisten.bean.Audio;
import com.elbevio.english.enpassivelisten.bean.ChanelListBean;
import com.elbevio.english.enpassivelisten.bean.ListenListBean;
import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.elbevio.english.enpassivelisten.contract.PassiveListenChanelContract;
import com.elbevio.english.enpassivelisten.database.SaveAudioNameDBHelper;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;
import com.elbevio.english.enpassivelisten.presenter.PassiveListenChannelPresenter;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;
import com.elbevio.english.enpassivelisten.utils.StatisticsUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc 英语频道页
 */
public class PassiveListenChannelActivity extends PassiveListenBaseActivity implements PassiveListenChanelContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {
    /**
     * View references assigned by findViewById in onCreate right after setContentView; they stay
     * null before that point.
     */
    RelativeLayout rlTitle;
    TextView tvTitle;
    ImageView btnChannelBack;
    LottieAnimationView lottieJumpAudio;
    RecyclerView rvChannel;
    ClassicsFooter footerChannel;
    SmartRefreshLayout refreshChannel;
    RelativeLayout rlChanelNoData;
    TextView tvNoData;

    /**
     * Request kinds passed to the presenter and passed back in onChanelSuccess, where they decide
     * whether a page replaces or extends the list.
     */
    private static final int REFRESH = 1;
    private static final int LOAD_MORE = 2;

    /**
     * Read from the "classBeanList" intent extra and sent unchanged with every channel request.
     */
    private List<EnglishClassBean> classBeanList;

    /**
     * One-based page cursor. It is reset to 1 on refresh, incremented before a load-more request,
     * and decremented again if that request fails. PAGE_SIZE is also the end-of-data test, since a
     * page shorter than 18 items ends paging.
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 18;
    /**
     * Reused scratch list. It is cleared on each item click and in both audio-list callbacks, and
     * afterwards holds at most the one id of the tapped listen list.
     */
    private ArrayList<String> listenListIds = new ArrayList<>();
    private PassiveListenChannelPresenter mChanelPresenter;
    /**
     * Items accumulated across all loaded pages; the adapter receives this list and click
     * positions index into it.
     */
    private List<ChanelListBean.ListenlistsBean> mChanelList = new ArrayList<>();
    private String channelId;
    private ChanelListAdapter chanelListAdapter;

    private boolean isJumpFromCourse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTransParent = false;
        setContentView(R.layout.enlisten_activity_passive_listen_home);
        rlTitle = findViewById(R.id.rlTitle);
        tvTitle = findViewById(R.id.tvTitle);
        btnChannelBack = findViewById(R.id.btn_channel_back);
        lottieJumpAudio = findViewById(R.id.lottie_jump_audio);
        rvChannel = findViewById(R.id.rv_channel);
        footerChannel = findViewById(R.id.footer_channel);
        refreshChannel = findViewById(R.id.refresh_channel);
        rlChanelNoData = findViewById(R.id.rl_chanel_no_data);
        tvNoData = findViewById(R.id.tv_chanel_none);
        StatusBarUtil.setTransparentForImageView(this, rlTitle);
        // When light status-bar mode cannot be set, a fully opaque translucent view (alpha 255) is
        // added instead.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255);
        }
        mPageName = "频道页";
        // The presenter must exist and the intent extras must be read before initView. initView's
        // autoRefresh leads to onRefresh, which sends channelId and classBeanList through
        // mChanelPresenter.
        mChanelPresenter = new PassiveListenChannelPresenter(this);
        getIntentPara();
        // Called directly so the icon starts animating at once if a track is already preparing or
        // playing on entry.
        onServiceBound();
        initView();
        mChanelPresenter.loadRoleInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This screen is registered with the floating controller only when audio is playing at
        // resume time; when the player is idle nothing is added.
        if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            AudioPlayerControlHelper.getInstance().isXesPhone(ClConfig.isXesPhone);
            AudioPlayerControlHelper.getInstance().add(this);
        }
    }


    private void getIntentPara() {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        // Unchecked cast of the serializable extra; the field is null when the extra was not
        // supplied.
        classBeanList = (List<EnglishClassBean>) intent.getSerializableExtra("classBeanList");
        isJumpFromCourse = intent.getBooleanExtra("jumpFromCourse",false);
    }

    @Override
    protected void onServiceBound() {
        super.onServiceBound();
        // Passes the player's current audio; onChangeImpl ignores null, so with no current audio
        // the icon keeps the state initView gave it.
        onChangeImpl(CAudioPlayManager.getInstance().getPlaymanager().getPlayAudio());
    }

    private void initView() {
        // Only while nothing plays: if the saved-audio query returns at least one row, the gray
        // static icon is prepared; otherwise the icon is removed from layout with GONE.
        if (!CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            if (SaveAudioNameDBHelper.queryAudiosByID().size() > 0) {
                lottieJumpAudio.setVisibility(View.INVISIBLE);
                lottieJumpAudio.setImageResource(R.drawable.enlisten_channel_play_gray);
            } else {
                lottieJumpAudio.setVisibility(View.GONE);
            }
        }
        // 设置播放动画的assets目录
        lottieJumpAudio.setImageAssetsFolder("images/");
        // Infinite repeat keeps the play animation looping until cancelMiniPlayIconAnim stops it.
        lottieJumpAudio.setRepeatCount(LottieDrawable.INFINITE);
        // initChanelRecycleView must run before addListener, because addListener sets the click
        // listener on the chanelListAdapter created there.
        initChanelRecycleView();
        addListener();
    }

    private void initChanelRecycleView() {
        XesSmartRefreshHeader header = new XesSmartRefreshHeader(this);
        header.setFinishDuration(500);
        refreshChannel.setRefreshHeader(header);
        refreshChannel.setOnRefreshListener(this);
        refreshChannel.setOnLoadMoreListener(this);
        // Content ignores touches while refreshing or loading, so cells cannot be tapped while
        // mChanelList is being replaced.
        refreshChannel.setDisableContentWhenLoading(true);
        refreshChannel.setDisableContentWhenRefresh(true);
        footerChannel.setFinishDuration(0);

        // Starts the first load through the refresh header, which invokes onRefresh; no separate
        // initial request is made.
        refreshChannel.autoRefresh();

        // Three columns, so a full page of 18 fills six rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvChannel.setLayoutManager(manager);
        chanelListAdapter = new ChanelListAdapter(this);
        rvChannel.setAdapter(chanelListAdapter);
    }

    private void addListener() {
        lottieJumpAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry tap is tracked before the network check, so it is recorded even when
                // playback is refused.
                PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("按钮", "迷你播放器-频道页", "点击", "", "", "", "", "");
                NetworkUtils.isClassRoomNetWord(PassiveListenChannelActivity.this, new NetworkUtils.ClassRoomNetCallBack() {
                    @Override
                    public void isClassRoomNet(boolean isClassRoom) {
                        // On a classroom network only a toast is shown; the player screen opens
                        // only when the check reports otherwise.
                        if (isClassRoom) {
                            EnToastUtil.showShortToast(PassiveListenChannelActivity.this, "教室网络暂不支持播放");
                        } else {
                            PassiveListenPlayActivity.startListenPlayActivity(PassiveListenChannelActivity.this, PassiveListenPlayActivity.JUMP_ICON, "");
                        }
                    }
                });
            }
        });
        // Retry from the error view re-runs the refresh. throttleFirst drops taps within one
        // second of the last accepted one, so rapid taps do not fire several requests.
        RxView.clicks(tvNoData).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                refreshChannel.autoRefresh();
            }
        });
        chanelListAdapter.setOnClickItemListener(new ChanelListAdapter.OnChanelListClickItemListener() {
            @Override
            public void onClickItem(int position) {
                listenListIds.clear();
                // A tapped item with a null or empty listen-list id only shows a toast. Otherwise
                // its id is counted, opened together with the item's subtitle, and tracked with
                // the item's type.
                if (!StringUtils.isNullOrEmpty(mChanelList.get(position).getListenlistId())) {
                    StatisticsUtils.statisticsNum(1, mChanelList.get(position).getListenlistId());
                    listenListIds.add(mChanelList.get(position).getListenlistId());
                    PassiveListenListActivity.startPassiveListenListActivity(PassiveListenChannelActivity.this, listenListIds.get(0), mChanelList.get(position).getSubtitle());
                    PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("按钮", "各听单-频道页（一级）", "点击", "", "", mChanelList.get(position).getListenlistId(), String.valueOf(mChanelList.get(position).getType()), "");
                } else {
                    EnToastUtil.showShortToast(PassiveListenChannelActivity.this, "该听单不存在");
                }
            }
        });
        btnChannelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvChannel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list is scrolling toward later items, and the controller
                // is hidden then. Any other movement, including dy of 0, shows it.
                if (dy > 0) {
                    AudioPlayerControlHelper.getInstance().showControllerState(false);
                } else {
                    AudioPlayerControlHelper.getInstance().showControllerState(true);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Showing the controller again on idle keeps it from staying hidden once a forward
                // scroll stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AudioPlayerControlHelper.getInstance().showControllerState(true);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, however many pages were loaded.
        PAGE_NO = 1;
        mChanelPresenter.loadChanel(REFRESH, channelId, PAGE_NO, PAGE_SIZE, classBeanList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor advances before the request. For example, with pages 1 and 2 loaded this asks
        // for page 3; if that fails, onChanelError moves the cursor back to 2, so the next
        // load-more retries page 3.
        PAGE_NO++;
        mChanelPresenter.loadChanel(LOAD_MORE, channelId, PAGE_NO, PAGE_SIZE, classBeanList);
    }

    @Override
    public void onChanelSuccess(int type, ChanelListBean listBean) {
        // A null response, a missing channel, or a null or empty list counts as no data. On
        // refresh the list gives way to the no-data layout; on load-more the footer reports no
        // more data. In both cases the title and items stay unchanged.
        if (listBean == null || listBean.getChannel() == null || listBean.getListenlists() == null || listBean.getListenlists().size() == 0) {
            if (type == REFRESH) {
                refreshChannel.finishRefresh();
                refreshChannel.setVisibility(View.GONE);
                rlChanelNoData.setVisibility(View.VISIBLE);
            } else if (type == LOAD_MORE) {
                refreshChannel.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        List<ChanelListBean.ListenlistsBean> listenlists = listBean.getListenlists();
        // A short page ends paging. With PAGE_SIZE 18, a page of 12 marks no more data, while a
        // page of exactly 18 leaves load-more enabled, so the following request may come back
        // empty.
        if (listenlists.size() < PAGE_SIZE) {
            refreshChannel.finishLoadMoreWithNoMoreData();
        }
        // The title is taken from the channel in each non-empty response.
        tvTitle.setText(listBean.getChannel().getTitle());

        // Load-more appends. Refresh clears and refills the list, and also hides the retry view
        // and shows the list again in case an earlier first-page error had swapped them.
        switch (type) {
            case LOAD_MORE:
                mChanelList.addAll(listenlists);
                break;
            case REFRESH:
                tvNoData.setVisibility(View.GONE);
                refreshChannel.setVisibility(View.VISIBLE);
                mChanelList.clear();
                mChanelList.addAll(listenlists);
        }
        refreshFinish();
        // The adapter receives the whole accumulated list, not only the new page.
        chanelListAdapter.updateData(mChanelList);
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("页面", "频道页", "展示", listBean.getChannel().getChannelId(), "", "", "", "");
    }

    @Override
    public void onChanelError(String msg) {
        refreshFinish();
        // Only a failed load-more (page above 1) rolls the cursor back and keeps loaded items
        // visible. A failure on page 1 hides the list and shows the retry view. The message
        // appears in both cases.
        if (PAGE_NO > 1) {
            PAGE_NO--;
        } else {
            refreshChannel.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this, msg);
    }

    @Override
    public void onAudioListSuccess(List<ListenListBean> listenListBeanList) {
        // Collects the audios of all returned listen lists in order, skipping lists whose audio
        // list is null or empty.
        listenListIds.clear();
        List<Audio> listenAudioList = new ArrayList<>();
        listenAudioList.clear();
        for (ListenListBean listenListBean : listenListBeanList) {
            if (listenListBean.getAudios() != null && listenListBean.getAudios().size() > 0) {
                listenAudioList.addAll(listenListBean.getAudios());
            }
        }
        // A non-empty result sets the global IS_SHOW_TIPS flag and then hands the list to the
        // player. An empty result shows a toast and closes this screen when the toast is
        // dismissed.
        if (listenAudioList.size() > 0) {
            PassiveListenConstant.IS_SHOW_TIPS = true;
            CAudioPlayManager.getInstance().setPlayerList(listenAudioList);
        } else {
            DialogUtilsEnglish.getInstance().showSimpleTextToast(this, "音频数据为空", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onAudioListError(String result) {
        // Ids are cleared here as in the success path, so the next item tap starts from an empty
        // list.
        listenListIds.clear();
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this, result);
    }

    private void refreshFinish() {
        // Both are ended, so whichever of refresh or load-more is pending stops, whichever request
        // this response belongs to.
        refreshChannel.finishRefresh();
        refreshChannel.finishLoadMore();
    }

    @Override
    public AppCompatActivity getOwnActivity() {
        return this;
    }

    /**
     * 跳转频道列表页
     *
     * @param context
     * @param channelId
     */
    public static void startPassiveListenChannelActivity(Context context, String channelId, List<EnglishClassBean> classBeanList,boolean isJumpFromCourse) {
        // Extra keys match those read in getIntentPara. The Serializable cast requires the list's
        // runtime class to implement Serializable; otherwise it throws ClassCastException.
        RouteManager.build("/englishPassiveListen/listenChanelActivity")
                .withString("channelId", channelId)
                .withSerializable("classBeanList", (Serializable) classBeanList)
                .withBoolean("jumpFromCourse", isJumpFromCourse)
                .navigation(context);
    }

    /**
     * Both overloads ignore null and start the icon animation only while the player is preparing
     * or playing, so a paused current track leaves the icon still.
     */
    private void onChangeImpl(Audio audio) {
        if (audio == null) return;
        if (CAudioPlayManager.getInstance().getPlaymanager().isPreparing() || CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            //播放状态下  启动logo应该是播放状态
            startMiniPlayIconAnim();
        }
    }

    private void onChangeImpl(AudioModel audio) {
        if (audio == null) return;
        if (CAudioPlayManager.getInstance().getPlaymanager().isPreparing() || CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            //播放状态下  启动logo应该是播放状态
            startMiniPlayIconAnim();
        }
    }

    @Override
    public void onPlayerStart() {
        super.onPlayerStart();
        // The base class handles the event first; the icon animation then starts, or keeps running
        // if it already is.
        startMiniPlayIconAnim();
    }

    @Override
    public void onPlayerPause() {
        super.onPlayerPause();
        cancelMiniPlayIconAnim();
    }

    private void startMiniPlayIconAnim() {
        // The early return stops a running animation from being restarted from its first frame.
        if (lottieJumpAudio.isAnimating()) {
            return;
        }
        lottieJumpAudio.setVisibility(View.INVISIBLE);
        // 设置播放时查找的文件名
        lottieJumpAudio.setAnimation("passive_play_anim.json");
        lottieJumpAudio.playAnimation();
    }

    private void cancelMiniPlayIconAnim() {
        // Acts only while animating. It stops and clears the animation, then swaps back to the
        // gray static drawable that initView uses for the idle-with-history case.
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
        // The play manager's listener is cleared whenever this screen is paused.
        CAudioPlayManager.getInstance().getPlaymanager().setOnPlayManagerListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
