/*
 * Drives the right-side playback popups: the more-menu, speed picker, structure/catalog panel and
 * accompany chat, whose views subclasses supply through the four abstract getters. onCreatedView
 * fetches those views once and then wires everything in initListener, so a view returned as null
 * stays unused and its listeners are never registered. Taps arrive as PlaybackToolButton values on
 * the right-pop live data and are routed by buttonType. Child-view callbacks become live data
 * writes, bus posts and tracking calls. Observers cache state (speed list, class durations,
 * catalog bean, tab flag) that is read later when a panel opens, so a panel shows current data
 * only once its observer has delivered.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TimeUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyChatView;
import com.garrora.xol.online.playback.common.video.view.BaseMoreMenuSetViewPlayback;
import com.garrora.xol.online.playback.common.video.view.BaseSelectSpeechView;
import com.garrora.xol.online.playback.common.video.view.BaseStructureView;

import java.util.HashMap;
import java.util.List;

public abstract class BasePlaybackRightPopController<O extends BasePlaybackRightPopViewModel, V extends ViewBinding> extends ViewController<O, V> {

    private static final String TAG = "BasePlaybackRightPopController";

    protected BaseMoreMenuSetViewPlayback mMoreMenuSetView;

    protected BaseSelectSpeechView mSpeedView;

    protected BaseStructureView mStructureView;

    protected BaseAccompanyChatView mAccompanyChatView;

    private PlaybackCoursewareBean playbackCatalog;

    /**
     * Class durations copied from the latest non-null PlaybackAIViewModel. They stay 0 until one
     * arrives and are passed to showMarkList when the structure view opens.
     */
    private long mClassBeforeDuration = 0;

    private long mClassMidDuration = 0;
    /**
     * True when the catalog was requested from the structure view's tab. The play-time observer
     * then refreshes the list without calling show() or posting the catalog-show event. buttonType
     * 7 and showCatalogPopLD set it back to false.
     */
    private boolean isTabClicked = false;


    /**
     * Last speed list given to the speed view; dealSpeed indexes it by the clicked position and
     * does nothing while it is null.
     */
    private List<PlaybackViewModel.SpeedMode> speedModeList;


    public BasePlaybackRightPopController(Context context, ViewGroup root) {
        super(context, root);
    }

    protected abstract BaseMoreMenuSetViewPlayback getMoreMenuSetView();

    protected abstract BaseSelectSpeechView getSpeedView();

    protected abstract BaseStructureView getStructureView();

    protected abstract BaseAccompanyChatView getAccompanyChatView();

    @Override
    protected void onCreatedView(View view) {
        // Each getter is called once here, before initListener, because initListener attaches
        // callbacks and observers only to views that are already non-null.
        mMoreMenuSetView = getMoreMenuSetView();
        mSpeedView = getSpeedView();
        mStructureView = getStructureView();
        mAccompanyChatView = getAccompanyChatView();
        initListener();
    }

    private void initListener() {




        // The Boolean from the bus goes straight to tryNextChannel; the reset channel below
        // ignores its String payload and only clears the auto-switch index.
        LiveDataBus.get().with("playback_next_line", Boolean.class).observe(mLifecycleOwner, (b) -> {
            if (mMoreMenuSetView != null) {
                mMoreMenuSetView.tryNextChannel(b);
            }
        });

        LiveDataBus.get().with("playback_next_line_rest", String.class).observe(mLifecycleOwner, (b) -> {
            if (mMoreMenuSetView != null) {
                mMoreMenuSetView.resetAutoSwitchIndex();
            }
        });


        // Routes toolbar taps by buttonType: 3 more menu, 5 showAirdrop, 6 mark list, 7 catalog, 8
        // speed picker, 11 chat; 4 and any other code do nothing.
        getSubViewModel().getRightPopListenerLiveData().observe(mLifecycleOwner, (button) -> {
            if (button.buttonType == 3) {
                showMoreView();
            } else if (button.buttonType == 4) {
                // 该类型无需处理

            } else if (button.buttonType == 5) {
                showAirdrop();
            } else if (button.buttonType == 6) {
                //show structure
                if (mStructureView != null) {
                    // The view is added to mRoot lazily and only when it has no parent, since
                    // adding a view that already has a parent throws IllegalStateException.
                    if (mStructureView.getParent() == null) {
                        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mRoot.addView(mStructureView, param);
                    }
                    // The mark list uses the durations cached from the AI model, which are both 0
                    // until that model has delivered.
                    mStructureView.showMarkList(getContext(), mClassBeforeDuration, mClassMidDuration);
                    mStructureView.show();
                }
            } else if (button.buttonType == 7) {
                // Clearing the flag makes the play-time observer show the panel the next time
                // playTimeLD delivers a time.
                isTabClicked = false;
                PlaybackTrackLogic.trackClick("classmenu_click", null);
                openCatalog();
            } else if (button.buttonType == 8) {
                //show play speed
                if (mSpeedView != null) {
                    mSpeedView.showMoreSetView();
                }

            } else if (button.buttonType == 11) {
                LogUtil.e(TAG, () -> "点击了伴学老师的聊天按钮");
                //伴学老师聊天
                if (mAccompanyChatView != null) {
                    if (mAccompanyChatView.getParent() == null) {
                        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mRoot.addView(mAccompanyChatView, param);
                    }
                    mAccompanyChatView.show();
                }
            }
        });


        if (mSpeedView != null) {

            // The picker is closed first and then the chosen speed is applied; this listener
            // exists only if the speed view existed at creation.
            mSpeedView.setOnItemClick((position) -> {
                mSpeedView.closeMoreSetView();
                dealSpeed(position);
            });
        }

        //标记列表数量改变
        LiveDataBus.get().with("learning_mark_deleted", int.class).observe((LifecycleOwner) getContext(), integer -> {
            if (integer == 0) {
                if (mStructureView != null) {
                    mStructureView.showEmptyView();
                    mStructureView.tvMarkTitle.setText("我的标记");
                }
            } else {
                if (mStructureView != null) {
                    mStructureView.tvMarkTitle.setText("我的标记(" + integer + ")");
                }
            }
        });


        if (mMoreMenuSetView != null) {
            mMoreMenuSetView.setmListener(new BaseMoreMenuSetViewPlayback.MoreMenuListener() {
                @Override
                public void onPlaybackSwitchLine(int position, PlaybackLineViewModel viewBundle,boolean isAutoSwitch) {
                    // Publishes the chosen index, line and whether the switch was automatic, then
                    // closes the menu.
                    getViewModel().getSwitchLineVD().setValue(new PlaybackLineInfo(position, viewBundle, isAutoSwitch));
                    if (null != mMoreMenuSetView) {
                        mMoreMenuSetView.closeMoreSetView();
                    }
                }

                @Override
                public void onPlaybackSwitchSpeed(int position, PlaybackViewModel.SpeedMode viewBundle) {

                }

                @Override
                public void changeEyesProtect(boolean selected) {

                    // Tracking is wrapped so an exception there cannot stop the eye-protection
                    // toggle below.
                    try {
                        PlaybackTrackLogic.trackEyeprotectionClickPlayBack(String.valueOf(selected));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // activityEyesProtect is called for both states with only the Activity, so
                    // getContext() must be an Activity for this cast. The toast appears only when
                    // turning protection on.
                    EyesProtectUtil.activityEyesProtect((Activity) getContext());
                    if (selected) {
                        showToast("开启护眼模式");
                    }
                }

                @Override
                public void changeAttentionMode() {
                    int markAttentionStatus = 0;
                    // A null current value counts as NORMAL, so the first toggle turns attention
                    // on. Example: NORMAL becomes ATTENTION and the event reports turnon "1";
                    // ATTENTION becomes NORMAL and reports "0".
                    AttentionType type = getViewModel().getPlaybackAttentionModel().getValue() != null ? getViewModel().getPlaybackAttentionModel().getValue() : AttentionType.NORMAL;
                    if (type == AttentionType.NORMAL) {
                        markAttentionStatus = 1;
                        getViewModel().getPlaybackAttentionModel().setValue(AttentionType.ATTENTION);
                    } else {
                        getViewModel().getPlaybackAttentionModel().setValue(AttentionType.NORMAL);
                    }

                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("turnon", markAttentionStatus == 1 ? "1" : "0");
                    TrackManager.clickTrackNew("click_NJbu4GZp", maps, null, true);

                }

                @Override
                public void showInteractPoint(boolean show) {
                    // The flag is written unchanged to showPoint for whoever observes it.
                    getSubViewModel().getShowPoint().setValue(show);
                }
            });
        }

        getViewModel().getSpeedModeMutableLiveData().observe(mLifecycleOwner, new Observer<List<PlaybackViewModel.SpeedMode>>() {
            @Override
            public void onChanged(List<PlaybackViewModel.SpeedMode> list) {
                // The list is cached only when the speed view exists, so dealSpeed never indexes a
                // list the picker was not given.
                if (mSpeedView != null) {
                    speedModeList = list;
                    mSpeedView.setSpeechData(list);
                }
            }
        });
        // Each new line list is pushed into the more-menu; a line picked there comes back through
        // onPlaybackSwitchLine.
        getViewModel().getLineLiveData().observe(mLifecycleOwner, (list) -> {
            if (null != mMoreMenuSetView) {
                mMoreMenuSetView.setLines(list);
            }
        });

        getSubViewModel().getPlaybackAttentionModel().observe(mLifecycleOwner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType type) {
                // Keeps the more-menu attention switch in step with the model: on only for
                // ATTENTION, off for anything else, including null.
                boolean isOpen = type == AttentionType.ATTENTION;
                if (mMoreMenuSetView != null) {
                    mMoreMenuSetView.setAttentionSwitch(isOpen);
                }
            }
        });


        getSubViewModel().getPlaybackAIViewModel().observe(mLifecycleOwner, new Observer<PlaybackAIViewModel>() {
            @Override
            public void onChanged(PlaybackAIViewModel madel) {
                // A null model is skipped, keeping the previous durations.
                if (madel != null) {
                    mClassBeforeDuration = madel.mClassBeforeDuration;
                    mClassMidDuration = madel.mClassMidDuration;
                }
            }
        });


        getSubViewModel().getPlaybackCatalogLD().observe(mLifecycleOwner, new Observer<PlaybackCoursewareBean>() {
            @Override
            public void onChanged(PlaybackCoursewareBean playbackCourseware) {
                // Only cached here; it is drawn when playTimeLD next fires.
                BasePlaybackRightPopController.this.playbackCatalog = playbackCourseware;
            }
        });

        if (mStructureView != null) {
            mStructureView.setPlaybackCatalogActionListener(new BaseStructureView.PlaybackCatalogActionListener() {
                @Override
                public void action(CatalogItem item, int position) {
                    // Items that are null or have a negative offset are ignored. Positions 1 and 2
                    // jump to the offset time, 3 requests deletion through deleteCatalogItemLD, 4
                    // jumps to the catalog time; other positions do nothing.
                    if (item != null && item.getOffsetTime() >= 0) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        if (position != 1 && position != 2) {
                            if (position == 3) {
                                getViewModel().getDeleteCatalogItemLD().setValue(item);

                            } else if (position == 4) {
                                // Course-structure entries jump by catalog time rather than offset
                                // time, and the toast names the entry.
                                LiveDataBus.get().withSticky("learning_mark_and_course_keypiont_video_jump", long.class).postValue((long) item.getCatalogTime());
                                hashMap.put("card_type", "课程结构");
                                PlaybackTrackLogic.trackClick("classmenu_card_click", hashMap);
                                skipToast(item.getCatalogTime(), item.getCatalogName());
                            }

                        } else {
                            LiveDataBus.get().withSticky("learning_mark_and_course_keypiont_video_jump", long.class).postValue((long) item.getOffsetTime());
                            // Interaction items are tracked but get no toast. Marks toast a fixed
                            // label and learning points toast their body name. Other types are
                            // tracked without a card_type.
                            if (item.getType().equals("vodInteraction") || item.getType().equals("recordInteraction")) {
                                hashMap.put("card_type", "互动");
                            } else {
                                if (item.getType().equals("mark")) {
                                    hashMap.put("card_type", "我的标记");
                                    skipToast(item.getOffsetTime(), "我的标记");
                                } else if (item.getType().equals("learningPoint")) {
                                    hashMap.put("card_type", "重点标记");
                                    skipToast(item.getOffsetTime(), item.getBody().getName());
                                }
                            }

                            PlaybackTrackLogic.trackClick("classmenu_card_click", hashMap);
                        }


                    }
                }

                @Override
                public void tabClick() {
                    // Set before the request so the resulting refresh leaves the panel's
                    // visibility alone.
                    isTabClicked = true;
                    openCatalog();
                }
            });

            // Every play-time value redraws the catalog with the cached bean, attaching the view
            // first if needed. playbackCatalog is still null if the catalog live data has not
            // fired yet.
            getSubViewModel().getPlayTimeLD().observe(mLifecycleOwner, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (mStructureView != null) {
                        if (mStructureView.getParent() == null) {
                            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            mRoot.addView(mStructureView, param);
                        }

                        mStructureView.showCatalogList(getContext(), playbackCatalog, integer);
                        // Only requests that did not come from the tab show the panel and post
                        // true on playback_review_catalog_show.
                        if (!isTabClicked) {
                            mStructureView.show();
                            LiveDataBus.get().with("playback_review_catalog_show", Boolean.class).setValue(true);
                        }
                    }
                }
            });

            // false hides the panel if visible. true opens it through the catalog request only
            // when it is not already showing, so a repeated true does not redraw it.
            getSubViewModel().getShowCatalogPopLD().observe(mLifecycleOwner, isShow -> {
                if (mStructureView != null) {
                    if (!isShow) {
                        if (mStructureView.isShown()) {
                            mStructureView.hide();
                        }
                    } else {
                        if (!mStructureView.isShown()) {
                            isTabClicked = false;
                            openCatalog();
                        }
                    }
                }
            });

        }

    }

    /**
     * The fixed prefix before s is seven characters long, so the colored span starts at 7 and ends
     * at s.length() + 7. For example, an s of 12 characters is colored over indexes 7 to 19.
     */
    private void skipToast(int offsetTime, String catalogName) {
        String s = TimeUtil.convertTimeFormat(offsetTime) + " " + catalogName;
        Spannable spanString = new SpannableString("已为您跳转至 " + s);
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getColor(R.color.online_xolsc_playback_ff8a36));
        spanString.setSpan(span, 7, s.length() + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Toasty.showToastTopCenter(getContext(), spanString);
    }

    /**
     * Writes null because only the event matters; in this class the panel itself opens only in the
     * playTimeLD observer.
     */
    private void openCatalog() {
        getSubViewModel().getPlayTimeEventLD().setValue(null);
    }


    /**
     * position must be a valid index into speedModeList, otherwise get throws. Tracking reports it
     * 1-based, so position 0 is sent as "1". The selected speed is then written to
     * getCurrentSpeed.
     */
    private void dealSpeed(int position) {
        if (speedModeList != null) {
            PlaybackViewModel.SpeedMode s = speedModeList.get(position);
            AliyunLogManager.logger().
                    addMainModule("BasePlaybackVideoView").addSubModule("dealSpeed")
                    .addContent("播放倍速手动切换为 : " + s.speed + "X")
                    .log();
            PlaybackTrackLogic.trackPlayChangeSpeed(String.valueOf(position + 1));//上报倍速点击统计（从1开始）
            showToast(getContext().getResources().getString(R.string.online_business_video_change_speed_success) + s.speed + "X");
            getViewModel().getCurrentSpeed().setValue(s.speed);
        }
    }

    /**
     * Used for the eye-protection and speed-change messages.
     */
    public void showToast(String content) {
        PlaybackToastDialog.getInstance()
                .showToast(getContext(), content, 14);
    }


    private void showMoreView() {
        if (null != mMoreMenuSetView) {
            // Taps that ClickUtils.isFastClick() flags are dropped before tracking, so they are
            // not counted and do not reopen the menu.
            if (ClickUtils.isFastClick()) {
                return;
            }
            PlaybackTrackLogic.trackClickMore();
            mMoreMenuSetView.showMoreSetView();
        }
    }

    private void showAirdrop() {
        if (null != mMoreMenuSetView) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // After the Miracast view is shown, the more-menu panel is closed if it has been
            // created.
            mMoreMenuSetView.initMiracastViewAndShow();
            if (mMoreMenuSetView.moreSetView != null) {
                mMoreMenuSetView.closeMoreSetView();
            }
        }
    }

    /**
     * Closes only the more-menu panel; the speed, structure and chat views are left as they are.
     */
    public void closeRightPop() {
        if (mMoreMenuSetView != null) {
            mMoreMenuSetView.closeMoreSetView();
        }
    }

    /**
     * Passes the flag to the more-menu's interaction control; does nothing when that view is
     * absent.
     */
    public void setInteractBtnEnable(boolean isTeacherIn) {
        if (mMoreMenuSetView != null) {
            mMoreMenuSetView.setInteractEnable(isTeacherIn);
        }
    }
}
