/*
 * Runs the playback seat area: the student's own seat, the accompanying teacher's seat, the points
 * and title bar (llSeat), and a full-panel private audio/video chat view (clTeacherConnect).
 * initData sets sizes and visibility, registers a network receiver and binds LiveDataBus observers
 * to the view lifecycle. Messages on those channels start or stop the self push stream, the
 * teacher pull stream and the private chat. Points and title data come in through setData,
 * setTotalWinsMessage, setPoint and the excitation channel, and all of them pass through
 * updateUIData by a type code. isAudioVideoChating and the AppGlobal chat flag are kept equal, and
 * onDestroyView tears down streams, listeners and the receiver.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PlayBackSeatAnswerName;
import com.garrora.xol.base.business.global.PlayBackSeatTopBean;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.global.PlaybackSeatSelfBoardInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.listener.FastClickListener;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.newclassroom.seat.model.CommonSeatPointAnimationType;
import com.garrora.xol.newclass.newclassroom.seat.view.CommonSeatPointAnimation;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.ClassmateSeatUtil;
import com.garrora.xol.newclass.business.courseready.NetWorkChangeReceiver;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackSelfSeatStreamPushHelper;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackTeacherStreamPullHelper;
import com.garrora.xol.online.playback.common.accompany.util.SelfCameraUtil;
import com.garrora.xol.online.playback.common.model.AccompanyTeacherStateBean;
import com.garrora.xol.online.playback.common.model.ClassmateSeatInfoBean;
import com.garrora.xol.online.playback.common.model.DashBoardInfoBean;
import com.garrora.xol.online.playback.common.model.FaceTimeAckBean;
import com.garrora.xol.online.playback.common.model.FaceTimeStatusBean;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemInfo;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemState;
import com.garrora.xol.online.playback.common.view.PlayBackCustomDialog;
import com.garrora.xol.online.playback.databinding.OnlinePlaybackPhoneSeatBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaybackSeatFragment extends BaseFragment<OnlinePlaybackPhoneSeatBinding, BasePlayBackVm> {
    private final String TAG = "PlaybackSeatFragment";
    /**
     * Scale unit for the points bar, set in adjustSeat from the seat width; while it is still 0,
     * updateTextSize does nothing.
     */
    private float level;
    /**
     * Looked up inside the self seat layout in initData; showPointAnimation does nothing while
     * this is null.
     */
    public CommonSeatPointAnimation mCommonSeatPointAnimation;
    /**
     * Last width handed to adjustSelfSeatPhoto, stored even when the photo is not resized.
     */
    private int headImageSize;
    /**
     * Last value written by updataPoint, including the -1 "no change" value; updateTextSize reads
     * it to pick the font size.
     */
    private int point;
    private boolean isShowSeatState = false;
    /**
     * 自己座位的头像View
     */
    private ImageView headImage;
    private ImageView teacherHeadImage;
    /**
     * One-shot listener that sizes the seats from seatRoot's height; it removes itself when it
     * runs and is added again on each "show_im_fragment" message.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener1;
    /**
     * One-shot listener that sizes the private chat panel and its error overlays; it is added and
     * removed in the same way as layoutListener1.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener2;
    /**
     * Created or extended only by setMedal, which then rebuilds playBackSeatTopBeans from it.
     */
    private PlaybackSeatInfo classmateSeatInfoBean;
    private PlaybackSeatAdapter adapter;
    /**
     * Rebuilt by updateAdapter in a fixed order: title (type 1) if present, then points (type 2),
     * then one entry per badge (type 3).
     */
    private ArrayList<PlayBackSeatTopBean> playBackSeatTopBeans;
    private NetWorkChangeReceiver netWorkChangeReceiver;
    /**
     * Seat and root sizes are captured only in the big-class layout pass and are used to clamp
     * dragging; until that pass they are 0, so a drag clamps the seat to the top-left corner.
     */
    private int seatSelfMainWidth;
    private int seatSelfMainHeight;
    private int seatRootWidth;
    private int seatRootHeight;
    // 拖动自己座位时的触摸坐标
    private int x;
    private int y;
    /**
     * Finger position within the seat at ACTION_DOWN; each move is measured from it.
     */
    private int cur_x;
    private int cur_y;
    /**
     * Built once on the first start request and then only shown or dismissed.
     */
    private PlayBackCustomDialog playBackCustomDialog;
    /**
     * Latest start request; the accept handler reads it at click time, so a reused dialog acts on
     * the newest bean.
     */
    private FaceTimeStatusBean pendingFaceTimeStatusBean;

    /**
     * Student and teacher views inside the chat panel; both are set to null in onDestroyView, so
     * code that runs later must check for null.
     */
    private MyPlayBackSeatItemView myPlayBackSeatItemView;
    private TeacherPlayBackSeatItemView teacherPlayBackSeatItemView;
    /**
     * One room shared by both chat views for a single chat; it is created lazily in
     * startAudioVideoChatting and set to null when the chat stops.
     */
    private PlayBackSeatModelRoom mPlayBackSeatModelRoom;

    private TextView tvName;
    private View tv_bg;
    /**
     * 座位状态视图是否展示
     */
    private boolean isShowSeat = false;

    /**
     * Becomes false when the cloud config's teacherVideoShow is not 2; the private chat then runs
     * audio-only and shows the teacher avatar.
     */
    private boolean showAudioAndVideo = true;
    /**
     * True only between startAudioVideoChatting and stopAudioVideoChatting or onDestroyView; it
     * decides the end-of-chat toast and the synthetic stop on network loss.
     */
    private boolean isAudioVideoChating = false;
    /**
     * Fed back into adjustSelfSeatPhoto as its isAdjust argument; only that method assigns it.
     */
    private boolean adjustHeadImageSize = false;
    /**
     * Set by initSelfStream so classmateSeatShowOb starts the self stream only on the first time
     * the seats are shown.
     */
    private boolean isInitSelfStream = false;

    private PlaybackSelfSeatStreamPushHelper playbackSelfSeatStreamPushHelper;
    private PlaybackTeacherStreamPullHelper playbackTeacherStreamPullHelper;
    /**
     * pullTeacherStream decides between start and stop in initTeacherStream; the video and audio
     * flags are the values passed to startJoinRoom.
     */
    private boolean pullTeacherStream = false;
    private boolean pullTeacherVideo = false;
    private boolean pullTeacherAudio = false;

    private Observer<Integer> classmateSeatShowOb;
    private Observer<String> selfCameraOb;
    private Observer<String> cameraPermissionOb;
    private Observer<Boolean> initRequestDoneOb;
    private Observer<String> faceTimeStartEndOb;
    private Observer<String> faceTimeDeviceChangeOb;
    private Observer<AccompanyTeacherStateBean> accompanyTeacherStateOb;
    private Observer<String> accompanyTeacherDeviceAndPrivateChatOb;
    private Observer<AnswerHttpModel.ExcitationModel> excitationModelObserver;
    private Observer<String> accompanyTeacherStartEndOb;
    private Observer<String> accompanyTeacherStatusOb;

    /**
     * Turns a full seat payload into a type 3 update, so both points and title are refreshed; a
     * null payload is ignored.
     */
    public void setData(PlaybackSeatInfo data) {
        if (data == null) {
            return;
        }
        // Parses the point string; an empty or non-numeric value throws NumberFormatException out
        // of setData.
        int point = new Integer(data.getPoint());
        int remainPoint = data.getRemainPoint();

        // Without statistics the title stays empty and the step size is -1, so updataWinNum hides
        // both title panels through its empty-list branch.
        String totalWinPinYin = "";
        int totalWinStepSize = -1;
        List<String> totalWinList = new ArrayList<>();
        if (null != data.getStatistics()) {
            totalWinPinYin = data.getStatistics().getTotalWinPinYin();
            totalWinStepSize = data.getStatistics().getTotalWinStepSize();
        }
        // Collects every tier's pinyin in list order; updataWin uses this order to find the
        // previous and next tiers.
        if (null != data.getStatistics() && null != data.getStatistics().getTotalWinList() && data.getStatistics().getTotalWinList().size() > 0) {
            for (int i = 0; i < data.getStatistics().getTotalWinList().size(); i++) {
                totalWinList.add(data.getStatistics().getTotalWinList().get(i).getTotalWinPinYin());
            }
        }

        // The trailing 3 selects the update of both title and points in updateUIData.
        updateUIData(new PlaybackSeatSelfBoardInfo(point, remainPoint, totalWinPinYin, totalWinStepSize, totalWinList, 3));
    }

    /**
     * Applies a title-only update (type 2); points are passed as -1, the value updataPoint skips.
     */
    public void setTotalWinsMessage(WinStuBean win) {
        if (win != null) {
            aliyunLog("WinsMessage", win.getTotalWinPinYin());
            String totalWinPinYin = win.getTotalWinPinYin();
            int totalWinStepSize = win.getTotalWinStepSize();
            List<String> list = new ArrayList<>();
            if (win.getTotalWinList() != null && win.getTotalWinList().size() > 0) {
                for (int i = 0; i < win.getTotalWinList().size(); i++) {
                    list.add(win.getTotalWinList().get(i).getTotalWinPinYin());
                }
            }
            updateUIData(new PlaybackSeatSelfBoardInfo(-1, -1, totalWinPinYin, totalWinStepSize, list, 2));
        }
    }

    /**
     * Dispatches on the type: 1 refreshes points only, 2 refreshes the title panel and seat badge,
     * 3 does both; any other type or a null argument changes nothing. With a non-empty tier list,
     * types 2 and 3 run updateSelfInfo twice, once inside updataWinNum and once here, and the two
     * calls give the same result.
     */
    public void updateUIData(PlaybackSeatSelfBoardInfo playbackSeatSelfBoardInfo) {
        if (playbackSeatSelfBoardInfo != null) {
            if (playbackSeatSelfBoardInfo.getType() == 1) {
                //只更新积分数值
                updataPoint(playbackSeatSelfBoardInfo);
            } else if (playbackSeatSelfBoardInfo.getType() == 2) {
                //只更新成章数据和头顶图标
                updataWinNum(playbackSeatSelfBoardInfo);
                updateSelfInfo(playbackSeatSelfBoardInfo.getTotalWinPinYin());
            } else if (playbackSeatSelfBoardInfo.getType() == 3) {
                //都更新
                updataWinNum(playbackSeatSelfBoardInfo);
                updataPoint(playbackSeatSelfBoardInfo);
                updateSelfInfo(playbackSeatSelfBoardInfo.getTotalWinPinYin());
            }
        }
    }

    /**
     * With a tier list, clPoint loses its start anchor and is pinned to the parent's end, leaving
     * room for the title panel. An empty current title shows clUnget with the step-size hint,
     * otherwise clGet is filled by updataWin; either way the slide animation runs. With no list,
     * both panels are hidden and clPoint is anchored to both parent sides.
     */
    private void updataWinNum(PlaybackSeatSelfBoardInfo data) {
        if (null != data.getTotalWinList() && data.getTotalWinList().size() > 0) {
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.llSeat);
            set.clear(binding.clPoint.getId(), ConstraintSet.START);
            set.connect(binding.clPoint.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(binding.llSeat);

            if (TextUtils.isEmpty(data.getTotalWinPinYin())) {
                binding.clUnget.setVisibility(View.VISIBLE);
                binding.clGet.setVisibility(View.GONE);
                // The step size goes into the hint, for example step 5 gives 答对5题将获得; -1 would
                // show as is.
                binding.tvUnget.setText("答对" + data.getTotalWinStepSize() + "题将获得");
            } else {
                binding.clUnget.setVisibility(View.GONE);
                binding.clGet.setVisibility(View.VISIBLE);
                updataWin(data);
            }

            updateSelfInfo(data.getTotalWinPinYin());
            startAnimation();
        } else {
            binding.clUnget.setVisibility(View.GONE);
            binding.clGet.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.llSeat);
            set.connect(binding.clPoint.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(binding.clPoint.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(binding.llSeat);
        }
    }

    /**
     * First anchors clGet's top to the parent's bottom so it starts below the bar, then 550 ms
     * later anchors it top and bottom to the parent. beginDelayedTransition must come before
     * applyTo so that the second change is animated as a slide into place.
     */
    private void startAnimation() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.llSeat);
        //动画前-》竖向
        set.clear(binding.clGet.getId(), ConstraintSet.TOP);
        set.clear(binding.clGet.getId(), ConstraintSet.BOTTOM);
        set.connect(binding.clGet.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo(binding.llSeat);

        binding.clGet.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstraintSet set = new ConstraintSet();
                set.clone(binding.llSeat);
                set.connect(binding.clGet.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(binding.clGet.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                //动画后-》横向
                TransitionManager.beginDelayedTransition(binding.llSeat);
                set.applyTo(binding.llSeat);
            }
        }, 550);
    }

    /**
     * Picks three icons: previous tier (iv2), current tier (iv4) and next tier (iv6), with arrows
     * iv3 and iv5 shown only when a neighbour exists. For the list [a, b, c, d]: current b gives a
     * / b / c; current a gives no left and b on the right; current d counts as the top, shows tv8,
     * and gives c / d with no right.
     */
    private void updataWin(PlaybackSeatSelfBoardInfo data) {
        int indexTotalWinPinYin = data.getTotalWinList().indexOf(data.getTotalWinPinYin());
        String last = data.getTotalWinList().get(data.getTotalWinList().size() - 1);
        String middle = data.getTotalWinPinYin();
        binding.iv4.setVisibility(View.VISIBLE);
        String left;
        String right;
        if (TextUtils.equals(data.getTotalWinPinYin(), last)) {
            //登顶
            left = "";
            binding.tv8.setVisibility(View.VISIBLE);
            binding.iv6.setVisibility(View.GONE);
            binding.iv5.setVisibility(View.GONE);
            // At the top with a single-tier list there is no previous tier, so the left icon and
            // its arrow are hidden.
            if (data.getTotalWinList().size() > 1) {
                left = data.getTotalWinList().get(data.getTotalWinList().size() - 2);
                binding.iv2.setVisibility(View.VISIBLE);
                binding.iv3.setVisibility(View.VISIBLE);
            } else {
                left = "";
                binding.iv2.setVisibility(View.GONE);
                binding.iv3.setVisibility(View.GONE);
            }
            right = "";
            textColor("恭喜你已登顶", binding.tv8);
        } else {
            //不是登顶
            left = "";
            right = "";
            binding.tv8.setVisibility(View.GONE);
            binding.iv6.setVisibility(View.VISIBLE);
            binding.iv5.setVisibility(View.VISIBLE);

            // With three or more tiers, an index of 0 means there is no previous tier; otherwise
            // both neighbours are read by index.
            if (data.getTotalWinList().size() > 2) {
                if (indexTotalWinPinYin == 0) {
                    //第一项
                    right = data.getTotalWinList().get(indexTotalWinPinYin + 1);
                    binding.iv2.setVisibility(View.GONE);
                    binding.iv3.setVisibility(View.GONE);
                } else {
                    left = data.getTotalWinList().get(indexTotalWinPinYin - 1);
                    right = data.getTotalWinList().get(indexTotalWinPinYin + 1);
                    binding.iv2.setVisibility(View.VISIBLE);
                    binding.iv3.setVisibility(View.VISIBLE);
                }
            } else {
                //两个元素
                left = "";
                right = data.getTotalWinList().get(indexTotalWinPinYin + 1);
                binding.iv2.setVisibility(View.GONE);
                binding.iv3.setVisibility(View.GONE);
            }
        }

        // Missing neighbours are passed as empty names; their ImageViews are already GONE in those
        // branches, so the resolved resource is not visible.
        int leftRes = TiredOutResUtils.getTireResByType(left, 4);
        int middleRes = TiredOutResUtils.getTireResByType(middle, 4);
        int rightRes = TiredOutResUtils.getTireResByType(right, 4);
        binding.iv2.setImageResource(leftRes);
        binding.iv4.setImageResource(middleRes);
        binding.iv6.setImageResource(rightRes);
    }

    /**
     * -1 means "leave unchanged" for both numbers, but the point field is overwritten even with
     * -1, and that value then selects the under-100 font size.
     */
    private void updataPoint(PlaybackSeatSelfBoardInfo data) {
        point = data.getPoint();
        if (data.getPoint() != -1) {
            binding.tvPoint.setText("" + data.getPoint());
            updateTextSize(level, point);
        }
        if (data.getRemainPoint() != -1) {
            binding.tvPointNum2.setText("" + data.getRemainPoint());
        }
    }

    @SuppressLint("CheckResult")
    private void textColor(String content, TextView textView) {
        if (textView == null || content == null) {
            return;
        }
        textView.post(() -> {
            int[] colors = new int[]{Color.parseColor("#FFFF8E"), Color.parseColor("#9FFFFF"), Color.parseColor("#FFA3F6")};
            // The gradient runs horizontally over about content length times text size in pixels,
            // for example 6 characters at 30 px give 180 px; CLAMP repeats the edge colours beyond
            // that. The work is posted so it runs on the view's message queue, after current
            // layout work.
            LinearGradient m = new LinearGradient(0, 0, content.length() * textView.getPaint().getTextSize(), 0, colors, null, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(m);
            textView.setText(content);
        });
    }

    /**
     * Clears and refills the list on every call, so it always mirrors the current payload; an
     * empty point string is shown as "0".
     */
    private void updateAdapter(PlaybackSeatInfo data) {
        if (playBackSeatTopBeans == null) {
            playBackSeatTopBeans = new ArrayList<>();
        }
        playBackSeatTopBeans.clear();

        PlayBackSeatAnswerName winName = data.getStatistics();
        if (null != winName && !TextUtils.isEmpty(winName.getTotalWinPinYin())) {
            playBackSeatTopBeans.add(new PlayBackSeatTopBean(1, winName.getTotalWinPinYin()));
        }
        playBackSeatTopBeans.add(new PlayBackSeatTopBean(2, TextUtils.isEmpty(data.getPoint()) ? "0" : data.getPoint()));
        List<String> medals = data.getBadges();
        if (null != medals && medals.size() > 0) {
            for (String medal : medals) {
                playBackSeatTopBeans.add(new PlayBackSeatTopBean(3, medal));
            }
        }
    }

    private void updateGlobalSelfInfo(ClassmateSeatInfoBean.Statistics statistics) {
        // Writes title data into the shared user info; any exception, such as null statistics, is
        // sent to the log under WinsMessage and the update is dropped.
        try {
            AppGlobal.getInstance().getUserInfo().tireOutTitle = statistics.getTotalWinTitle();
            AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin = statistics.getTotalWinPinYin();
            AppGlobal.getInstance().getUserInfo().totalWinStepSize = statistics.getTotalWinStepSize();
        } catch (Exception e) {
            aliyunLog("WinsMessage", e.getMessage());
        }
    }

    /**
     * 更新自己座位上的成章称号图标
     */
    private void updateSelfInfo(String totalWinPinYin) {
        // Runs only in small class. The badge is sized by device type, 33×11 dp on phones and
        // 44×14.7 dp otherwise (about 3:1 in both), and it and its border are hidden when the
        // title pinyin is empty.
        if (!AppGlobal.getInstance().isBigClass) {
            aliyunLog("updateSelfInfo", totalWinPinYin);
            ImageView ivWinNum = binding.seatSelfMain.getRoot().findViewById(R.id.iv_winNum);
            ViewGroup.LayoutParams winNumParams = ivWinNum.getLayoutParams();
            if (DeviceType.PHONE.equals(AppGlobal.getInstance().getmDeviceType())) {
                winNumParams.width = DensityUtil.dip2px(getContext(), 33f);
                winNumParams.height = DensityUtil.dip2px(getContext(), 11f);
            } else {
                winNumParams.width = DensityUtil.dip2px(getContext(), 44f);
                winNumParams.height = DensityUtil.dip2px(getContext(), 14.7f);
            }
            ivWinNum.setLayoutParams(winNumParams);
            ImageView ivWinNumBorder = binding.seatSelfMain.getRoot().findViewById(R.id.iv_winNum_border);
            if (TextUtils.isEmpty(totalWinPinYin)) {
                ivWinNum.setVisibility(View.GONE);
                ivWinNumBorder.setVisibility(View.GONE);
            } else {
                ivWinNum.setVisibility(View.VISIBLE);
                ivWinNumBorder.setVisibility(View.VISIBLE);
                ivWinNum.setImageResource(TiredOutResUtils.getSeatWinTitleRes(totalWinPinYin));
                ivWinNumBorder.setImageResource(TiredOutResUtils.getSeatWinTitleBorderRes(totalWinPinYin));
            }
        }
    }

    /**
     * Puts the newest badge first. If a payload exists but has no badge list, the medal is not
     * stored but the list is still rebuilt; with no payload, a new one with point "0" holds just
     * this medal.
     */
    public void setMedal(String medalUrl) {
        if (TextUtils.isEmpty(medalUrl)) {
            return;
        }
        if (classmateSeatInfoBean != null) {
            if (classmateSeatInfoBean.getBadges() != null) {
                classmateSeatInfoBean.getBadges().add(0, medalUrl);
            }
        } else {
            List<String> medals = new ArrayList<>();
            medals.add(medalUrl);
            classmateSeatInfoBean = new PlaybackSeatInfo("", "0", "", null, medals, null, 0);
        }
        updateAdapter(classmateSeatInfoBean);
    }

    public void setAnswerRatio(String point) {
    }

    //交互题
    public void setPoint(int playPoint, int point, PointMessageType finalPointMessageType, int excitationTotal, int excitationRemain) {
        // The board shows the excitation totals, not playPoint or point; point only sets the size
        // of the fly-in animation.
        updateUIData(new PlaybackSeatSelfBoardInfo(excitationTotal, excitationRemain, "", -1, null, 1));
        //飞币动画
        if (null != myPlayBackSeatItemView) {
            showPointAnimation(point, finalPointMessageType);
        }
    }

    /**
     * Nothing is shown for counts of zero or less, for the DONE type, or before the animation view
     * is found; each other listed message type maps to its own animation type, and unlisted types
     * show nothing.
     */
    public void showPointAnimation(int pointNum, PointMessageType pointMessageType) {
        if (pointNum <= 0) return;
        if (null != mCommonSeatPointAnimation) {
            if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_DONE)) {
                return;
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_ACCOMPANY)) {
                //私聊自动给学生积分
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.ACCOMPANY_AWARD_POINT_TYPE, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_ACCOMPANY_ARRIVE)) {
                //老师上线自动给学生积分
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.ACCOMPANY_POINT_TYPE, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_CORRECT)) {
                //当前回答正确
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.INTERACTION_CORRECT, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_ERROR)) {
                //当前回答错误
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.INTERACTION_ERROR, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_COMPLETE)) {
                //当前部分回答正确
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.INTERACTION_COMPLETE, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_SERVER)) {
                //接收到服务端的积分通知
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.TEACHER_AWARD, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_RED_COIN)) {
                //红包奖励
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.TEACHER_RED_COIN_AWARD, pointNum, true);
            } else if (pointMessageType.equals(PointMessageType.POINT_MSG_TYPE_WATCH_PLAYBACK)) {
                //看直播回放
                mCommonSeatPointAnimation.showAnimation(CommonSeatPointAnimationType.POINT_WATCH_PLAYBACK, pointNum, true);
            }
        }
    }

    @Override
    protected void initData() {
        // The receiver is registered only if the fragment is attached, and it is unregistered in
        // onDestroyView.
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (null != getActivity()) {
            netWorkChangeReceiver.setCallback(new NetWorkChangeReceiver.NetWorkStateCallback() {
                @Override
                public void onNetorkDisconnect() {
                    Toasty.showToast(getActivity(), "网络异常");
                    // During a chat a loss of network posts a synthetic facetime stop to the same
                    // channel faceTimeStartEndOb observes, so the normal stop path dismisses the
                    // dialog and tears the chat down.
                    if (isAudioVideoChating) {
                        FaceTimeStatusBean statusBean = new FaceTimeStatusBean();
                        statusBean.type = "facetime";
                        statusBean.action = "stop";
                        String faceTimeStatusBeanStr = GsonUtils.toJsonWithSerializeNulls(statusBean);
                        LiveDataBus.get().with("nim_teacher_to_student_audio_video_start_end").postValue(faceTimeStatusBeanStr);
                    }
                }

                @Override
                public void onNetworkConnect() {

                }
            });
            getActivity().registerReceiver(netWorkChangeReceiver, filter);
        }

        layoutListener1 = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once for each time it is added.
                binding.llSeat.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener1);
                if (isShowMySeatView()) {
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.seatSelfMain.getRoot().getLayoutParams();
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.seatTeacherMain.getRoot().getLayoutParams();
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) binding.llSeat.getLayoutParams();
                    RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) binding.rlName.getLayoutParams();

                    // These locals hide the fields of the same name; only the big-class branch
                    // copies them back into the fields.
                    int seatRootHeight = binding.seatRoot.getHeight();
                    int seatRootWidth = binding.seatRoot.getWidth();

                    if (!AppGlobal.getInstance().isBigClass) {
                        // Small class: seat boxes are 107/144 of the root height and top margins
                        // are 4/144. For a 144 px root the boxes are 107 px, the top margin is 4
                        // px, the name box is 107*130/96 = 144 px wide and side margins are
                        // 107*4/55 = 7 px.
                        lp3.height = seatRootHeight * 107 / 144;
                        lp2.height = seatRootHeight * 107 / 144;
                        lp1.height = seatRootHeight * 107 / 144;
                        lp4.height = seatRootHeight * 107 / 144;
                        lp4.width = lp4.height * 130 / 96;
                        lp2.topMargin = seatRootHeight * 4 / 144;
                        lp1.topMargin = seatRootHeight * 4 / 144;
                        lp4.topMargin = seatRootHeight * 4 / 144;
                        lp2.width = seatRootHeight * 107 / 144;
                        lp1.width = seatRootHeight * 107 / 144;
                        lp4.leftMargin = lp1.leftMargin = lp1.width * 4 / 55;
                        lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp2.leftMargin = lp3.leftMargin = lp1.width * 4 / 55;
                        lp3.rightMargin = lp1.width * 4 / 55;
                    } else {
                        // Big class: the seat is a square whose side is the root height × 110/144
                        // × 144/720, with integer division at each step. A 720 px root gives 550,
                        // then 79200, then a 110 px side, placed at the top-right with 24 px
                        // margins.
                        lp1.height = seatRootHeight * 110 / 144 * 144 / 720;
                        lp1.width = seatRootHeight * 110 / 144 * 144 / 720;
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP);
                        lp1.topMargin = 24;
                        lp1.rightMargin = 24;
                        seatSelfMainWidth = lp1.width;
                        seatSelfMainHeight = lp1.height;
                        PlaybackSeatFragment.this.seatRootWidth = seatRootWidth;
                        PlaybackSeatFragment.this.seatRootHeight = seatRootHeight;
                    }

                    binding.seatSelfMain.getRoot().setLayoutParams(lp1);
                    binding.llSeat.setLayoutParams(lp3);
                    binding.seatTeacherMain.getRoot().setLayoutParams(lp2);
                    binding.rlName.setLayoutParams(lp4);
                    // Shared scale width, 110/144 of the root height (144 px gives 110), used for
                    // text, the hand-up icon and the photo.
                    int width = seatRootHeight * 110 / 144;

                    adjustSeat(width);
                    adjustSelfWinNumImage(width);
                    adjustSelfSeatPhoto(width, adjustHeadImageSize);
                } else {
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) binding.llSeat.getLayoutParams();
                    int seatRootWidth = binding.seatRoot.getWidth();
                    // With no own seat, only the bar's left margin is set from the root width, for
                    // example 1533 px gives 230 + 12 = 242 px.
                    lp3.leftMargin = seatRootWidth * 230 / 1533 + 12;
                }
            }
        };

        layoutListener2 = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In big class the chat panel is as tall as the root; the error overlays of both
                // chat views use the same formulas as the seat sizes.
                binding.clTeacherConnect.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener2);
                RelativeLayout.LayoutParams connectParams = (RelativeLayout.LayoutParams) binding.clTeacherConnect.getRoot().getLayoutParams();
                if (AppGlobal.getInstance().isBigClass) {
                    connectParams.height = binding.seatRoot.getHeight();
                }
                connectParams.leftMargin = 0;
                binding.clTeacherConnect.getRoot().setLayoutParams(connectParams);

                if (myPlayBackSeatItemView != null) {
                    if (AppGlobal.getInstance().isBigClass) {
                        myPlayBackSeatItemView.setClVideoErrorTextSize(binding.seatRoot.getHeight() * 110 / 144 * 144 / 720);
                        myPlayBackSeatItemView.setClVideoErrorImgSize(binding.seatRoot.getHeight() * 110 / 144 * 144 / 720);
                    } else {
                        myPlayBackSeatItemView.setClVideoErrorTextSize(binding.seatRoot.getHeight() * 110 / 144);
                        myPlayBackSeatItemView.setClVideoErrorImgSize(binding.seatRoot.getHeight() * 110 / 144);
                    }
                }

                if (teacherPlayBackSeatItemView != null) {
                    if (AppGlobal.getInstance().isBigClass) {
                        teacherPlayBackSeatItemView.setClVideoErrorTextSize(binding.seatRoot.getHeight() * 110 / 144 * 144 / 720);
                        teacherPlayBackSeatItemView.setClVideoErrorImgSize(binding.seatRoot.getHeight() * 110 / 144 * 144 / 720);
                    } else {
                        teacherPlayBackSeatItemView.setClVideoErrorTextSize(binding.seatRoot.getHeight() * 110 / 144);
                        teacherPlayBackSeatItemView.setClVideoErrorImgSize(binding.seatRoot.getHeight() * 110 / 144);
                    }
                }
            }
        };

        // Each message, whatever its value, adds both layout listeners again after 500 ms so that
        // the next layout pass sizes the seats again.
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe(this.getViewLifecycleOwner(), result -> {
            new Handler().postDelayed(() -> {
                if (binding != null) {
                    if (binding.clTeacherConnect != null && binding.clTeacherConnect.getRoot() != null) {
                        binding.clTeacherConnect.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener2);
                    }
                    if (binding.llSeat != null) {
                        binding.llSeat.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener1);
                    }
                }
            }, 500);
        });

        LiveDataBus.get().with("show_imag_hand_up", Boolean.class).observe(this.getViewLifecycleOwner(), result -> {
            // The hand-up icon is shown for true and hidden for false.
            ImageView ivHandUp = binding.seatSelfMain.getRoot().findViewById(R.id.iv_hand_up);
            if (ivHandUp != null) {
                ivHandUp.setVisibility(result ? View.VISIBLE : View.GONE);
            }
        });

        // The points bar appears only in small class when classmate seats are enabled.
        if (!AppGlobal.getInstance().isBigClass && ClassmateSeatUtil.shouldShowClassmateSeat()) {
            LogUtil.e("BSLog", () -> "座位席显示。。。");
            binding.llSeat.setVisibility(View.VISIBLE);
        } else {
            binding.llSeat.setVisibility(View.GONE);
        }
        if (isShowMySeatView()) {
            if (AppGlobal.getInstance().isBigClass) {
                binding.seatSelfMain.getRoot().setVisibility(View.VISIBLE);
            } else if (ClassmateSeatUtil.shouldShowClassmateSeat()) {
                binding.seatSelfMain.getRoot().setVisibility(View.VISIBLE);
                // The teacher seat appears only during the accompany period; the teacher name line
                // is hidden for RECORD_V2_MODE lives.
                binding.seatTeacherMain.getRoot().setVisibility(AppGlobal.getInstance().getCompanylearnDuring() ? View.VISIBLE : View.GONE);
                binding.rlName.setVisibility(View.INVISIBLE);
                binding.tvPlaybackTeacherName.setText(AppGlobal.getInstance().getmTeacherInfo().lecturerName);
                binding.tvPlaybackTeacherName.setVisibility(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE ? View.GONE : View.VISIBLE);
            }
            binding.seatSelfMain.getRoot().findViewById(R.id.iv_mic_state).setVisibility(View.GONE);
            binding.seatSelfMain.getRoot().findViewById(R.id.cl_video_error).setVisibility(View.GONE);
            if (AppGlobal.getInstance().getCompanylearn()) {
                if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
                    binding.seatTeacherMain.txSelfName.setText(AppGlobal.getInstance().getAccompanyInfoBean().teacherName);
                    // The default teacher drawable is set as both placeholder and error image,
                    // with or without accompany info.
                    Glide.with(getContext()).load("").placeholder(R.drawable.online_playback_seat_teacher_def).error(R.drawable.online_playback_seat_teacher_def).into(binding.seatTeacherMain.ivSeatTeacher);
                } else {
                    binding.seatTeacherMain.txSelfName.setText("");
                    Glide.with(getContext()).load("").placeholder(R.drawable.online_playback_seat_teacher_def).error(R.drawable.online_playback_seat_teacher_def).into(binding.seatTeacherMain.ivSeatTeacher);
                }
            }
        }
        if (AppGlobal.getInstance().isBigClass) {
            // Dragging is enabled only in big class. Touch coordinates are relative to the seat,
            // so each move shifts the seat by the finger's offset from where it grabbed. The
            // result is clamped to seatRoot, for example a 1280×720 root and a 110 px seat keep
            // left within 0..1170 and top within 0..610. Returning true consumes every event.
            binding.seatSelfMain.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    x = (int) event.getX();
                    y = (int) event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            cur_x = x;
                            cur_y = y;
                            break;
                        case MotionEvent.ACTION_MOVE:  // 捕获手指触摸移动动作
                            int dx = x - cur_x;
                            int dy = y - cur_y;

                            // 设置拖动后的布局位置
                            int left = binding.seatSelfMain.getRoot().getLeft() + dx;
                            int top = binding.seatSelfMain.getRoot().getTop() + dy;
                            int right = binding.seatSelfMain.getRoot().getRight() + dx;
                            int bottom = binding.seatSelfMain.getRoot().getBottom() + dy;

                            // 考虑到View的宽高
                            if (left > seatRootWidth - seatSelfMainWidth) {
                                left = seatRootWidth - seatSelfMainWidth;
                            }
                            if (left < 0) {
                                left = 0;
                            }
                            if (right > seatRootWidth) {
                                right = seatRootWidth;
                            }
                            if (right < seatSelfMainWidth) {
                                right = seatSelfMainWidth;
                            }
                            if (top < 0) {
                                top = 0;
                            }
                            if (top > seatRootHeight - seatSelfMainHeight) {
                                top = seatRootHeight - seatSelfMainHeight;
                            }
                            if (bottom > seatRootHeight) {
                                bottom = seatRootHeight;
                            }
                            if (bottom < seatSelfMainHeight) {
                                bottom = seatSelfMainHeight;
                            }
                            // 布局重新绘制
                            binding.seatSelfMain.getRoot().layout(left, top, right, bottom);
                            break;
                    }
                    return true;
                }
            });
        }
        showMeInfo();
        // Outside the accompany period the avatar is shown here; during it, initSelfStream decides
        // between avatar and video.
        if (!AppGlobal.getInstance().getCompanylearnDuring()) {
            showSelfSeatPhoto(true);
        }
        binding.clTeacherConnect.getRoot().setVisibility(View.GONE);

        // The chat views must be bound before initSelfSeatItem, which reads
        // myPlayBackSeatItemView.
        myPlayBackSeatItemView = binding.clTeacherConnect.stuSeatView;
        teacherPlayBackSeatItemView = binding.clTeacherConnect.teacherSeatView;

        mCommonSeatPointAnimation = binding.seatSelfMain.getRoot().findViewById(R.id.common_seat_point_animation);
        initSelfSeatItem();
        // registerLiveData passes the observer fields, so initObservers must run first to create
        // them.
        initObservers();
        registerLiveData();
    }

    private void showMeInfo() {
        tvName = binding.seatSelfMain.getRoot().findViewById(R.id.tv_bottom_text);
        tv_bg = binding.seatSelfMain.getRoot().findViewById(R.id.view_bg);

        tvName.setText(AppGlobal.getInstance().getUserInfo().userName);
        tvName.setVisibility(View.VISIBLE);
        tv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the name text and its backing strip from the width, for example 110 gives margins of
     * 6, text of 6 sp and a strip 36 px tall; the views are looked up if showMeInfo has not run.
     */
    private void adjustMe(int width) {
        if (tv_bg == null) {
            tv_bg = binding.seatSelfMain.getRoot().findViewById(R.id.view_bg);
        }

        if (tvName == null) {
            tvName = binding.seatSelfMain.getRoot().findViewById(R.id.tv_bottom_text);
        }

        if (width > 0) {
            ConstraintLayout.LayoutParams textViewParams = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
            textViewParams.leftMargin = width * 3 / 55;
            textViewParams.bottomMargin = width * 3 / 55;
            tvName.setLayoutParams(textViewParams);

            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 6 / 110);

            ConstraintLayout.LayoutParams bgViewParams = (ConstraintLayout.LayoutParams) tv_bg.getLayoutParams();
            bgViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bgViewParams.height = width / 3;
            tv_bg.setLayoutParams(bgViewParams);
        }
    }

    /**
     * 按座位高度调整老师座位、积分栏和自己座位的尺寸
     */
    private void adjustSeat(int width) {
        RelativeLayout.LayoutParams teacherTextViewParams = (RelativeLayout.LayoutParams) binding.tvPlaybackTeacherName.getLayoutParams();
        teacherTextViewParams.leftMargin = width * 3 / 55;
        teacherTextViewParams.bottomMargin = width * 3 / 55;
        binding.tvPlaybackTeacherName.setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 6 / 110);
        binding.tvPlaybackTeacherName.setLayoutParams(teacherTextViewParams);

        RelativeLayout.LayoutParams teacherBgViewParams = (RelativeLayout.LayoutParams) binding.viewBg.getLayoutParams();
        teacherBgViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        teacherBgViewParams.height = width / 3;
        binding.viewBg.setLayoutParams(teacherBgViewParams);

        RelativeLayout.LayoutParams teacherTextViewParams1 = (RelativeLayout.LayoutParams) binding.seatTeacherMain.txSelfName.getLayoutParams();
        teacherTextViewParams1.leftMargin = width * 3 / 55;
        teacherTextViewParams1.bottomMargin = width * 3 / 55;
        binding.seatTeacherMain.txSelfName.setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 6 / 110);
        binding.seatTeacherMain.txSelfName.setLayoutParams(teacherTextViewParams1);

        RelativeLayout.LayoutParams teacherMicViewParams = (RelativeLayout.LayoutParams) binding.seatTeacherMain.ivMicState.getLayoutParams();
        teacherMicViewParams.width = teacherMicViewParams.height = width * 9 / 55;
        teacherMicViewParams.bottomMargin = width * 4 / 55;
        teacherMicViewParams.leftMargin = width * 2 / 55;
        binding.seatTeacherMain.ivMicState.setLayoutParams(teacherMicViewParams);

        RelativeLayout.LayoutParams teacherBgViewParams1 = (RelativeLayout.LayoutParams) binding.seatTeacherMain.viewBg.getLayoutParams();
        teacherBgViewParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        teacherBgViewParams1.height = width / 3;
        binding.seatTeacherMain.viewBg.setLayoutParams(teacherBgViewParams1);

        RelativeLayout.LayoutParams teacherPhotoViewParams = (RelativeLayout.LayoutParams) binding.seatTeacherMain.ivSeatTeacher.getLayoutParams();
        teacherPhotoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        teacherPhotoViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.seatTeacherMain.ivSeatTeacher.setLayoutParams(teacherPhotoViewParams);

        // Integer division comes first: 110/53 gives level 2.0, and widths under 53 give level 0,
        // which sets all scaled sizes to 0. With level 2 the bar padding is 38, 4, 20, 4 px.
        level = width / 53;
        binding.cl.setPadding((int) (19 * level), (int) (2 * level), (int) (10 * level), (int) (2 * level));
        ConstraintLayout.LayoutParams viewPointParams = (ConstraintLayout.LayoutParams) binding.viewPoint.getLayoutParams();
        viewPointParams.leftMargin = (int) (15 * level);
        binding.viewPoint.setLayoutParams(viewPointParams);

        ConstraintLayout.LayoutParams tvPointParams = (ConstraintLayout.LayoutParams) binding.tvPoint.getLayoutParams();
        tvPointParams.width = (int) (30 * level);
        tvPointParams.height = (int) (30 * level);
        binding.tvPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * level);
        binding.tvPoint.setLayoutParams(tvPointParams);

        ConstraintLayout.LayoutParams tvPointNum1Params = (ConstraintLayout.LayoutParams) binding.tvPointNum1.getLayoutParams();
        binding.tvPointNum1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * level);
        binding.tvPointNum1.setLayoutParams(tvPointNum1Params);

        ConstraintLayout.LayoutParams tvPointNum2Params = (ConstraintLayout.LayoutParams) binding.tvPointNum2.getLayoutParams();
        binding.tvPointNum2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * level);
        binding.tvPointNum2.setLayoutParams(tvPointNum2Params);

        ConstraintLayout.LayoutParams tvPointNum3Params = (ConstraintLayout.LayoutParams) binding.tvPointNum3.getLayoutParams();
        binding.tvPointNum3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * level);
        binding.tvPointNum3.setLayoutParams(tvPointNum3Params);

        binding.clUnget.setPadding((int) (10 * level), (int) (2 * level), (int) (10 * level), (int) (2 * level));
        ConstraintLayout.LayoutParams tvUngetParams = (ConstraintLayout.LayoutParams) binding.tvUnget.getLayoutParams();
        binding.tvUnget.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11 * level);
        binding.tvUnget.setLayoutParams(tvUngetParams);

        ConstraintLayout.LayoutParams ivUngetParams = (ConstraintLayout.LayoutParams) binding.ivUnget.getLayoutParams();
        ivUngetParams.height = ivUngetParams.width = (int) (24 * level);
        ivUngetParams.leftMargin = ivUngetParams.rightMargin = (int) (4 * level);
        binding.ivUnget.setLayoutParams(ivUngetParams);

        ConstraintLayout.LayoutParams tvNameParams = (ConstraintLayout.LayoutParams) binding.tvName.getLayoutParams();
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11 * level);
        binding.tvName.setLayoutParams(tvNameParams);

        ConstraintLayout.LayoutParams iv2Params = (ConstraintLayout.LayoutParams) binding.iv2.getLayoutParams();
        iv2Params.width = iv2Params.height = (int) (40 * level);
        binding.iv2.setLayoutParams(iv2Params);

        ConstraintLayout.LayoutParams iv3Params = (ConstraintLayout.LayoutParams) binding.iv3.getLayoutParams();
        iv3Params.width = iv3Params.height = (int) (16 * level);
        binding.iv3.setLayoutParams(iv3Params);

        ConstraintLayout.LayoutParams iv4Params = (ConstraintLayout.LayoutParams) binding.iv4.getLayoutParams();
        iv4Params.width = iv4Params.height = (int) (60 * level);
        binding.iv4.setLayoutParams(iv4Params);

        ConstraintLayout.LayoutParams iv5Params = (ConstraintLayout.LayoutParams) binding.iv5.getLayoutParams();
        iv5Params.width = iv5Params.height = (int) (16 * level);
        binding.iv5.setLayoutParams(iv5Params);

        ConstraintLayout.LayoutParams iv6Params = (ConstraintLayout.LayoutParams) binding.iv6.getLayoutParams();
        iv6Params.width = iv6Params.height = (int) (40 * level);
        binding.iv6.setLayoutParams(iv6Params);

        ConstraintLayout.LayoutParams tv8Params = (ConstraintLayout.LayoutParams) binding.tv8.getLayoutParams();
        tv8Params.leftMargin = (int) (4 * level);
        binding.tv8.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11 * level);
        binding.tv8.setLayoutParams(tv8Params);
        binding.tv8.setPadding((int) (10 * level), (int) (2 * level), (int) (10 * level), (int) (2 * level));

        ConstraintLayout.LayoutParams textViewParams = (ConstraintLayout.LayoutParams) binding.seatSelfMain.getRoot().findViewById(R.id.tv_bottom_text).getLayoutParams();
        textViewParams.leftMargin = width * 3 / 55;
        textViewParams.bottomMargin = width * 3 / 55;
        binding.seatSelfMain.getRoot().findViewById(R.id.tv_bottom_text).setLayoutParams(textViewParams);
        TextView tvName = binding.seatSelfMain.getRoot().findViewById(R.id.tv_bottom_text);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 6 / 110);

        ConstraintLayout.LayoutParams bgViewParams = (ConstraintLayout.LayoutParams) binding.seatSelfMain.getRoot().findViewById(R.id.view_bg).getLayoutParams();
        bgViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bgViewParams.height = width / 3;
        binding.seatSelfMain.getRoot().findViewById(R.id.view_bg).setLayoutParams(bgViewParams);

        // Applied again because tvPoint was just set to 12×level; the digit-count rule must have
        // the last word.
        updateTextSize(level, point);
    }

    /**
     * Three or more digits (over 99) use 10×level px, otherwise 14×level px; with level 2, 150
     * gets 20 px and 42 gets 28 px.
     */
    private void updateTextSize(float level, int point) {
        if (level != 0) {
            if (point > 99) {
                binding.tvPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * level);
            } else {
                binding.tvPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * level);
            }
        }
    }

    /**
     * 控制自己座位的头像展示
     */
    private void showSelfSeatPhoto(boolean isShow) {
        // The view is looked up again on each call. Visibility changes at once while the bitmap
        // arrives through the callback; an empty avatar or a failed load uses the default
        // drawable.
        headImage = binding.seatSelfMain.getRoot().findViewById(R.id.iv_head_photo);
        if (!"".equals(AppGlobal.getInstance().getUserInfo().avatar)) {
            ImageManager.getInstance(getContext()).getImage(AppGlobal.getInstance().getUserInfo().avatar, new ImageManager.BitmapResultListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    headImage.setImageBitmap(bitmap);
                }

                @Override
                public void onFail(Drawable errDrawable) {
                    headImage.setImageResource(R.drawable.online_playback_seat_boy_def);
                }
            });
        } else {
            headImage.setImageResource(R.drawable.online_playback_seat_boy_def);
        }
        headImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 调整自己座位举手图标的尺寸
     */
    private void adjustSelfWinNumImage(int width) {
        ImageView iv_hand_up = binding.seatSelfMain.getRoot().findViewById(R.id.iv_hand_up);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_hand_up.getLayoutParams();
        // The hand-up icon is a square with the full scale width as its side.
        layoutParams.width = width * 1;
        layoutParams.height = width * 1;
        iv_hand_up.setLayoutParams(layoutParams);
    }

    /**
     * 自适应自己头像
     */
    private void adjustSelfSeatPhoto(int width, boolean isAdjust) {
        // The flag and size are stored first, so later calls see them; the photo is resized only
        // for a positive width, isAdjust true and an existing headImage.
        adjustHeadImageSize = isAdjust;
        headImageSize = width;
        if (width > 0 && isAdjust && headImage != null) {
            RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
            headParams.width = headImageSize;
            headParams.height = headImageSize;
            headImage.setLayoutParams(headParams);
        }
    }

    /**
     * Builds the self item as a chain: info, then state built from the view's info, then stream
     * built from the view's state, so the order of these calls matters. It is marked as the
     * student's own push-mode item.
     */
    private void initSelfSeatItem() {
        myPlayBackSeatItemView.playViewKey = IStreamLiveManager.PlayViewKey.SeatPreView;

        PlayBackSeatItemInfo selfPlayBackItemInfo = new PlayBackSeatItemInfo();
        selfPlayBackItemInfo.stuId = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);

        myPlayBackSeatItemView.setPlayBackSeatItemInfo(selfPlayBackItemInfo);

        PlayBackSeatItemState playBackSeatItemState = new PlayBackSeatItemState(myPlayBackSeatItemView.playBackSeatItemInfo);
        // 自己的座位
        playBackSeatItemState.itemType = PlayBackSeatItemState.ITEM_TYPE_MY;
        playBackSeatItemState.seatStreamMode = PlayBackSeatItemState.STREAM_PUSH;

        myPlayBackSeatItemView.setPlayBackSeatItemState(playBackSeatItemState);

        PlayBackSeatItemStream playBackSeatItemStream = new PlayBackSeatItemStream(myPlayBackSeatItemView.playBackSeatItemState);
        myPlayBackSeatItemView.setPlayBackSeatItemStream(playBackSeatItemStream);

        myPlayBackSeatItemView.setName(AppGlobal.getInstance().getUserInfo().userName);
    }

    /**
     * The stream id joins institution, room and teacher ids with "_" and ends in "_1", for example
     * 12, 34, 56 give 12_34_56_1. Info is replaced on every call, but the state and stream objects
     * are created only on the first call.
     */
    private void initTeacherSeatItem(FaceTimeStatusBean faceTimeStatusBean) {
        LogUtil.e("BSLog", () -> "initTeacherSeatItem...");
        teacherPlayBackSeatItemView.playViewKey = IStreamLiveManager.PlayViewKey.SeatPlayView;

        PlayBackSeatItemInfo playBackSeatItemInfo = new PlayBackSeatItemInfo();
        playBackSeatItemInfo.stuId = faceTimeStatusBean.teacherId;
        playBackSeatItemInfo.roomId = faceTimeStatusBean.roomId;
        playBackSeatItemInfo.institutionId = faceTimeStatusBean.institutionId;

        playBackSeatItemInfo.streamId = faceTimeStatusBean.institutionId + "_" + faceTimeStatusBean.roomId + "_" + faceTimeStatusBean.teacherId + "_1";

        teacherPlayBackSeatItemView.setPlayBackSeatItemInfo(playBackSeatItemInfo);

        if (teacherPlayBackSeatItemView.playBackSeatItemState == null) {
            PlayBackSeatItemState playBackSeatItemState = new PlayBackSeatItemState(teacherPlayBackSeatItemView.playBackSeatItemInfo);
            // 老师的座位
            playBackSeatItemState.itemType = PlayBackSeatItemState.ITEM_TYPE_TEACHER;
            playBackSeatItemState.seatStreamMode = PlayBackSeatItemState.STREAM_PULL;

            teacherPlayBackSeatItemView.setPlayBackSeatItemState(playBackSeatItemState);
        }

        if (teacherPlayBackSeatItemView.playBackSeatItemStream == null) {
            PlayBackSeatItemStream playBackSeatItemStream = new PlayBackSeatItemStream(teacherPlayBackSeatItemView.playBackSeatItemState);
            teacherPlayBackSeatItemView.setPlayBackSeatItemStream(playBackSeatItemStream);
        }

        if (getActivity() != null) {
            // Name and avatar updates go to the UI thread; the avatar replaces video when the chat
            // is audio-only or the teacher camera is "close".
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
                        teacherPlayBackSeatItemView.setName(AppGlobal.getInstance().getAccompanyInfoBean().teacherName);
                    }

                    if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
                        LogUtil.e("BSLog", () -> "Teacher avatar " + AppGlobal.getInstance().getAccompanyInfoBean().teacherAvatar);
                        teacherPlayBackSeatItemView.setShowTeacherAvatar(!showAudioAndVideo || faceTimeStatusBean.device.camera.equals("close"), AppGlobal.getInstance().getAccompanyInfoBean().teacherAvatar);
                    }
                }
            });
        }
    }

    private void initObservers() {
        // The click fetches the dashboard and opens the dialog only when totalWin has a non-empty
        // title. Only the first line of the body is read, failures are ignored, and exceptions
        // inside the handler are printed and swallowed.
        binding.llSeat.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                TrackManager.clickTrackNew("click_9f07244e", null, null, false);

                AnyNetWorkManager.getInstance().getApi().getSelfBoardInfo().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try (ResponseBody body = response.body()) {
                                String source = body.source().readUtf8Line();
                                DashBoardInfoBean dashBoardInfoBean = GsonUtils.parseJsonWithGson(source, DashBoardInfoBean.class);
                                if (dashBoardInfoBean != null && dashBoardInfoBean.getTotalWin() != null && !TextUtils.isEmpty(dashBoardInfoBean.getTotalWin().getTitle())) {
                                    PlaybackSeatDashDialog playbackSeatDashDialog = new PlaybackSeatDashDialog();
                                    playbackSeatDashDialog.setData(dashBoardInfoBean);
                                    playbackSeatDashDialog.show(getActivity().getSupportFragmentManager(), "playbackseat");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });
        // Only true results act. showAudioAndVideo keeps its old value when the config is missing;
        // the self stream starts only in the accompany period and only in big class or with
        // classmate seats.
        initRequestDoneOb = result -> {
            if (result) {
                LogUtil.e("BSLog", () -> "init request result == " + result);
                if (AppGlobal.getInstance().getmCompanyLearningInfo() != null && AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig != null) {
                    showAudioAndVideo = 2 == AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig.teacherVideoShow;
                }

                if (AppGlobal.getInstance().getCompanylearnDuring() && (AppGlobal.getInstance().isBigClass || ClassmateSeatUtil.shouldShowClassmateSeat())) {
                    initSelfStream();
                }
            }
        };
        // "start" asks the student through the dialog; any other action counts as a stop. After a
        // stop with the camera switch on, the self push joins again with video 1200 ms later, if
        // the helper exists.
        faceTimeStartEndOb = s -> {
            LogUtil.e("BSLog", () -> "音视频联通状态 s === " + s);
            FaceTimeStatusBean faceTimeStatusBean = GsonUtils.parseJsonWithGson(s, FaceTimeStatusBean.class);
            if (faceTimeStatusBean.action.equals("start")) {
                showVideoChatingDialog(faceTimeStatusBean);
            } else {
                dismissVideoChatingDialog();
                stopAudioVideoChatting(faceTimeStatusBean.fromOffline);

                if (SelfCameraUtil.getSelfCameraSwitch()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playbackSelfSeatStreamPushHelper != null) {
                                playbackSelfSeatStreamPushHelper.startJoinRoom(true, false);
                            }
                        }
                    }, 1200);
                }
            }
        };
        // A teacher camera or mic change updates only the chat panel's teacher avatar and mic
        // icon.
        faceTimeDeviceChangeOb = s -> {
            LogUtil.e("BSLog", () -> "老师设备改变 s === " + s);
            FaceTimeAckBean faceTimeAckBean = GsonUtils.parseJsonWithGson(s, FaceTimeAckBean.class);
            setTeacherAvatarAndMic(faceTimeAckBean.device.camera, faceTimeAckBean.device.mic);
        };
        // 1 shows and any other value hides the self seat, the bar, and during accompany also the
        // teacher seat; the first show during accompany also starts the self stream.
        classmateSeatShowOb = state -> {
            LogUtil.e("BSLog", () -> "同学座位席可见性改变 new value == " + state);
            if (null != binding.seatSelfMain) {
                binding.seatSelfMain.getRoot().setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            }
            if (null != binding.seatTeacherMain && AppGlobal.getInstance().getCompanylearnDuring()) {
                binding.seatTeacherMain.getRoot().setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            }

            if (null != binding.llSeat) {
                binding.llSeat.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            }

            if (state == 1 && !isInitSelfStream && AppGlobal.getInstance().getCompanylearnDuring()) {
                initSelfStream();
            }
        };
        selfCameraOb = state -> {
            // The new state is reported before any branch runs, so the server sees "open" even
            // when it is changed to "down" for lack of permission.
            reportStudentStatus("camera", state);

            // During a chat, camera changes only toggle recording and the chat's video view.
            // Outside a chat, "open" needs camera permission (without it "down" is reported) and
            // hides the avatar; "close" stops video and shows the avatar; "down" stops video but
            // leaves the avatar as it is.
            if (state.equals("open")) {
                if (AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                    myPlayBackSeatItemView.findViewById(R.id.tv_video).setVisibility(View.VISIBLE);
                    myPlayBackSeatItemView.playBackSeatItemStream.setRecordVideo(true);
                } else {
                    if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
                        reportStudentStatus("camera", "down");
                    } else {
                        if (playbackSelfSeatStreamPushHelper != null) {
                            showSelfSeatPhoto(false);
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(true);
                        }
                    }
                }
            } else if (state.equals("close")) {
                if (AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                    myPlayBackSeatItemView.playBackSeatItemStream.setRecordVideo(false);
                    myPlayBackSeatItemView.playBackSeatItemStream.stopPreview();
                    myPlayBackSeatItemView.findViewById(R.id.tv_video).setVisibility(View.GONE);
                } else {
                    if (playbackSelfSeatStreamPushHelper != null) {
                        playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                    }
                    showSelfSeatPhoto(true);
                }
            } else if (state.equals("down")) {
                if (AppGlobal.getInstance().getAccompanyAudioVideoChating()) {
                    myPlayBackSeatItemView.playBackSeatItemStream.setRecordVideo(false);
                    myPlayBackSeatItemView.playBackSeatItemStream.stopPreview();
                    myPlayBackSeatItemView.findViewById(R.id.tv_video).setVisibility(View.GONE);
                } else {
                    if (playbackSelfSeatStreamPushHelper != null) {
                        playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                    }
                }
            }
        };

        // The value is ignored; after a grant the self stream joins with video only during
        // accompany and with the camera switch on.
        cameraPermissionOb = state -> {
            if (AppGlobal.getInstance().getCompanylearnDuring() && SelfCameraUtil.getSelfCameraSwitch()) {
                if (playbackSelfSeatStreamPushHelper != null) {
                    playbackSelfSeatStreamPushHelper.startJoinRoom(true, false);
                    reportStudentStatus("camera", "open");
                }
            }
        };

        accompanyTeacherStateOb = new Observer<AccompanyTeacherStateBean>() {
            @Override
            public void onChanged(AccompanyTeacherStateBean state) {
                LogUtil.e("PlaybackSeatFragment", () -> "accompanyTeacherStateOb onChanged: " + GsonUtils.toJsonWithSerializeNulls(state));
                // An open private chat stops teacher pulling and shows the busy image. Otherwise
                // the default image returns, the camera and mic states are kept as pull flags, and
                // pulling starts during accompany.
                if (state.getTeacherPrivateChat().equals("open")) {
                    pullTeacherStream = false;
                    showTeacherAvatar(1);
                } else {
                    showTeacherAvatar(0);
                    pullTeacherStream = true;
                    pullTeacherVideo = state.getTeacherCamera().equals("open");
                    pullTeacherAudio = state.getTeacherMicrophone().equals("open");
                    if (AppGlobal.getInstance().getCompanylearnDuring()) {
                        initTeacherStream();
                    }
                }
            }
        };

        accompanyTeacherDeviceAndPrivateChatOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Reads type and body.state; malformed JSON or a missing body is swallowed
                // silently. Camera or mic messages update a running pull helper at once.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String type = jsonObject.optString("type");
                    JSONObject body = jsonObject.optJSONObject("body");
                    String state = body.optString("state");
                    LogUtil.e("PlaybackSeatFragment", () -> "accompanyTeacherDeviceAndPrivateChatOb onChanged: " + " " + type + " " + state);
                    if (type.equals("teacherCamera")) {
                        pullTeacherVideo = state.equals("open");
                        if (playbackTeacherStreamPullHelper != null) {
                            playbackTeacherStreamPullHelper.setPullTeacherVideo(pullTeacherVideo);
                        }
                    } else if (type.equals("teacherMicrophone")) {
                        pullTeacherAudio = state.equals("open");
                        if (playbackTeacherStreamPullHelper != null) {
                            playbackTeacherStreamPullHelper.setPullTeacherAudio(pullTeacherAudio);
                        }
                    } else if (type.equals("teacherPrivateChat")) {
                        pullTeacherStream = !state.equals("open");
                        String stuId = "";
                        JSONArray data = body.optJSONArray("stuList");
                        if (data != null && data.length() > 0) {
                            stuId = data.optJSONObject(0).optString("stuId");
                        }

                        if (!pullTeacherStream) {
                            if (playbackTeacherStreamPullHelper != null) {
                                playbackTeacherStreamPullHelper.stopPullStream();
                                if (stuId.equals(AppGlobal.getInstance().getUserInfo().stuId + "")) {
                                    showTeacherAvatar(0);
                                } else {
                                    showTeacherAvatar(1);
                                }
                            }
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showTeacherAvatar(0);
                                    initTeacherStream();
                                }
                            }, 1200);
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        accompanyTeacherStartEndOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only "open" is handled; other values do nothing here.
                if (s.equals("open")) {
                    handleAccompanyTeacherStart();
                }
            }
        };
        accompanyTeacherStatusOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject body = jsonObject.optJSONObject("body");
                    String action = body.optString("state");

                    LogUtil.e("PlaybackSeatFragment", () -> "接收到老师状态变化, action == " + action);

                    // The new state is stored into the shared info before the branches; "offline"
                    // hides teacher video, shows the closed mic and the default image, and
                    // "online" shows the video container only during accompany.
                    AccompanyInfo info = AppGlobal.getInstance().getmCompanyLearningInfo();
                    if (info != null && info.imInfo != null && info.imInfo.netease != null) {
                        info.imInfo.netease.lecturerImStatus = action;
                        if (!TextUtils.isEmpty(info.imInfo.netease.lecturerImStatus)) {
                            if (action.equals("offline")) {
                                LogUtil.e("PlaybackSeatFragment", () -> "accompaniedTeacherStatusOb onChanged: 老师离线");
                                binding.seatTeacherMain.getRoot().findViewById(R.id.tv_video).setVisibility(View.GONE);

                                ImageView ivMicState = binding.seatTeacherMain.getRoot().findViewById(R.id.iv_mic_state);
                                ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_close);

                                showTeacherAvatar(0);
                            } else if (action.equals("online")) {
                                if (AppGlobal.getInstance().getCompanylearnDuring()) {
                                    binding.seatTeacherMain.getRoot().findViewById(R.id.tv_video).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        };

        excitationModelObserver = new Observer<AnswerHttpModel.ExcitationModel>() {
            @Override
            public void onChanged(AnswerHttpModel.ExcitationModel model) {
                setInteractionSubmitPoint(model);
            }
        };
    }

    /**
     * 初始化自己座位的推流，按摄像头开关和权限决定是否推视频
     */
    private void initSelfStream() {
        // The push helper is created once, bound to the self seat's video container. Camera switch
        // on with permission joins with video, hides the avatar and reports "open"; switch on
        // without permission only reports "down"; switch off joins without video, shows the avatar
        // and reports "close".
        isInitSelfStream = true;
        if (playbackSelfSeatStreamPushHelper == null) {
            playbackSelfSeatStreamPushHelper = new PlaybackSelfSeatStreamPushHelper((FrameLayout) binding.seatSelfMain.getRoot().findViewById(R.id.tv_video));
        }

        if (SelfCameraUtil.getSelfCameraSwitch()) {
            if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
                reportStudentStatus("camera", "down");
            } else {
                playbackSelfSeatStreamPushHelper.startJoinRoom(true, false);
                showSelfSeatPhoto(false);
                reportStudentStatus("camera", "open");
            }
        } else {
            playbackSelfSeatStreamPushHelper.startJoinRoom(false, false);
            showSelfSeatPhoto(true);
            reportStudentStatus("camera", "close");
        }
    }

    /**
     * The pull helper is created once, bound to the teacher seat's video container and mic icon;
     * it then either joins with the current video and audio flags or stops pulling.
     */
    private void initTeacherStream() {
        if (playbackTeacherStreamPullHelper == null) {
            playbackTeacherStreamPullHelper = new PlaybackTeacherStreamPullHelper((FrameLayout) binding.seatTeacherMain.getRoot().findViewById(R.id.tv_video), (ImageView) binding.seatTeacherMain.getRoot().findViewById(R.id.iv_mic_state));
        }

        if (pullTeacherStream) {
            LogUtil.e("PlaybackSeatFragment", () -> "initTeacherStream: pullTeacherVideo = " + pullTeacherVideo + ", pullTeacherAudio = " + pullTeacherAudio);
            playbackTeacherStreamPullHelper.startJoinRoom(pullTeacherVideo, pullTeacherAudio);
        } else {
            playbackTeacherStreamPullHelper.stopPullStream();
        }
    }

    /**
     * Runs on the UI thread. The avatar is shown when the camera is "close" or the chat is
     * audio-only, and any mic value other than "close" counts as open, so "open" gives 1 and
     * "close" gives 0. A null argument leaves that part unchanged.
     */
    private void setTeacherAvatarAndMic(String cameraStatus, String micStatus) {
        if (getActivity() != null && teacherPlayBackSeatItemView != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cameraStatus != null) {
                        boolean showAvatar = cameraStatus.equals("close") || !showAudioAndVideo;
                        teacherPlayBackSeatItemView.teacherCameraOpen = cameraStatus.equals("open");
                        if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
                            teacherPlayBackSeatItemView.setShowTeacherAvatar(showAvatar, AppGlobal.getInstance().getAccompanyInfoBean().teacherAvatar);
                        }
                    }
                    if (micStatus != null) {
                        int micState = !micStatus.equals("close") ? 1 : 0;
                        teacherPlayBackSeatItemView.teacherMicOpen = micState != 0;
                        teacherPlayBackSeatItemView.setMicState(micState);
                    }
                }
            });
        }
    }

    /**
     * The avatar replaces video when camera permission is missing; without mic permission the mic
     * icon shows closed and a toast asks the student to check it.
     */
    public void setMyAvatarAndMic() {
        if (myPlayBackSeatItemView != null) {
            myPlayBackSeatItemView.setShowMyAvatar(!myPlayBackSeatItemView.cameraPermission, AppGlobal.getInstance().getUserInfo().avatar);
            if (!myPlayBackSeatItemView.micPermission) {
                myPlayBackSeatItemView.setMicState(0);
                if (getActivity() != null) {
                    Toasty.showToast(getActivity(), R.string.online_playback_check_mic, R.drawable.online_xolsc_play_back_check_mic_tip);
                }
            }
        }
    }

    /**
     * 开始与老师的音视频私聊
     */
    private void startAudioVideoChatting(FaceTimeStatusBean faceTimeStatusBean) {
        // The seat area is hidden while the chat panel is in use.
        binding.seatSelfMain.getRoot().setVisibility(View.GONE);
        binding.seatTeacherMain.getRoot().setVisibility(View.GONE);
        binding.rlName.setVisibility(View.INVISIBLE);
        binding.llSeat.setVisibility(View.GONE);
        // Audio-only chat shows only the teacher view, with audio on and video off on both sides;
        // here the avatar and mic are applied before initTeacherSeatItem, and in the other branch
        // after it.
        if (!showAudioAndVideo) {
            //音视频隐藏
            binding.clTeacherConnect.getRoot().setVisibility(View.VISIBLE);
            teacherPlayBackSeatItemView.setVisibility(View.VISIBLE);
            myPlayBackSeatItemView.setVisibility(View.GONE);

            teacherPlayBackSeatItemView.withAudio = true;
            teacherPlayBackSeatItemView.withVideo = false;
            myPlayBackSeatItemView.withVideo = false;
            myPlayBackSeatItemView.withAudio = true;

            teacherPlayBackSeatItemView.setViewVisibility(teacherPlayBackSeatItemView.clVideoError, View.GONE);
            setTeacherAvatarAndMic(faceTimeStatusBean.device.camera, faceTimeStatusBean.device.mic);

            initTeacherSeatItem(faceTimeStatusBean);

            // Both views share one room, created for the first chat and reused until
            // stopAudioVideoChatting clears it.
            if (mPlayBackSeatModelRoom == null) {
                mPlayBackSeatModelRoom = new PlayBackSeatModelRoom(myPlayBackSeatItemView, teacherPlayBackSeatItemView);
            }
            myPlayBackSeatItemView.setPlayBackSeatModelRoom(mPlayBackSeatModelRoom);
            teacherPlayBackSeatItemView.setPlayBackSeatModelRoom(mPlayBackSeatModelRoom);

            // Permissions are copied only when the host is a BaseBusinessPlayBackActivity;
            // otherwise the view keeps its earlier values.
            if (null != getActivity() && getActivity() instanceof BaseBusinessPlayBackActivity) {
                LogUtil.e("BSLog", () -> "设置我的座位席权限 ..." + ((BaseBusinessPlayBackActivity) getActivity()).getHasMicPermission() + ", " + ((BaseBusinessPlayBackActivity) getActivity()).getHasCameraPermission() + ", " + ((BaseBusinessPlayBackActivity) getActivity()).getHasStoragePermission());
                myPlayBackSeatItemView.micPermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasMicPermission();
                myPlayBackSeatItemView.cameraPermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasCameraPermission();
                myPlayBackSeatItemView.storagePermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasStoragePermission();
            }
            setMyAvatarAndMic();
            startJoinRoom();
        } else {
            binding.clTeacherConnect.getRoot().setVisibility(View.VISIBLE);
            teacherPlayBackSeatItemView.setVisibility(View.VISIBLE);
            myPlayBackSeatItemView.setVisibility(View.VISIBLE);

            teacherPlayBackSeatItemView.withAudio = true;
            teacherPlayBackSeatItemView.withVideo = true;
            // 自己是否推视频取决于摄像头开关
            if (SelfCameraUtil.getSelfCameraSwitch()) {
                myPlayBackSeatItemView.withVideo = true;
            } else {
                myPlayBackSeatItemView.withVideo = false;
            }
            myPlayBackSeatItemView.withAudio = true;

            initTeacherSeatItem(faceTimeStatusBean);
            setTeacherAvatarAndMic(faceTimeStatusBean.device.camera, faceTimeStatusBean.device.mic);
            if (mPlayBackSeatModelRoom == null) {
                mPlayBackSeatModelRoom = new PlayBackSeatModelRoom(myPlayBackSeatItemView, teacherPlayBackSeatItemView);
            }
            myPlayBackSeatItemView.setPlayBackSeatModelRoom(mPlayBackSeatModelRoom);
            teacherPlayBackSeatItemView.setPlayBackSeatModelRoom(mPlayBackSeatModelRoom);

            if (null != getActivity() && getActivity() instanceof BaseBusinessPlayBackActivity) {
                LogUtil.e("BSLog", () -> "设置我的座位席权限 ..." + ((BaseBusinessPlayBackActivity) getActivity()).getHasMicPermission() + ", " + ((BaseBusinessPlayBackActivity) getActivity()).getHasCameraPermission() + ", " + ((BaseBusinessPlayBackActivity) getActivity()).getHasStoragePermission());
                myPlayBackSeatItemView.micPermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasMicPermission();
                myPlayBackSeatItemView.cameraPermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasCameraPermission();
                myPlayBackSeatItemView.storagePermission = ((BaseBusinessPlayBackActivity) getActivity()).getHasStoragePermission();
            }
            setMyAvatarAndMic();

            startJoinRoom();
        }

        // Both flags are set only after the join has started; the network-loss handler and
        // sendDeviceChange read them to decide whether a chat is running.
        isAudioVideoChating = true;
        AppGlobal.getInstance().setAccompanyAudioVideoChating(true);

        LiveDataBus.get().with("nim_teacher_to_student_audio_video_really_start").postValue(faceTimeStatusBean);
    }

    private void stopAudioVideoChatting(Boolean fromOffline) {
        binding.rlName.setVisibility(View.INVISIBLE);

        if (isAudioVideoChating) {
            // The toast appears only if a chat was running: an offline message when the stop came
            // from the teacher going offline, otherwise an ended message.
            if (fromOffline) {
                Toasty.showToast(AppGlobal.application, "老师离线，私聊自动断开");
            } else {
                Toasty.showToast(AppGlobal.application, "私聊已结束");
            }
        }

        binding.clTeacherConnect.getRoot().setVisibility(View.GONE);
        // The seats come back as initData arranged them: the self seat in big class, or the self
        // seat, bar and (during accompany) teacher seat with classmate seats.
        if (AppGlobal.getInstance().isBigClass) {
            binding.seatSelfMain.getRoot().setVisibility(View.VISIBLE);
        } else if (ClassmateSeatUtil.shouldShowClassmateSeat()) {
            binding.seatSelfMain.getRoot().setVisibility(View.VISIBLE);
            binding.llSeat.setVisibility(View.VISIBLE);
            binding.seatTeacherMain.getRoot().setVisibility(AppGlobal.getInstance().getCompanylearnDuring() ? View.VISIBLE : View.GONE);
        }

        // Each view's stream and room are closed only when both exist; the error overlay is then
        // shown again for the next chat.
        if (null != myPlayBackSeatItemView && null != myPlayBackSeatItemView.playBackSeatItemStream && null != myPlayBackSeatItemView.playBackSeatModelRoom) {
            myPlayBackSeatItemView.playBackSeatItemStream.closePushStream();
            myPlayBackSeatItemView.playBackSeatModelRoom.clear();
            myPlayBackSeatItemView.playBackSeatModelRoom = null;

            myPlayBackSeatItemView.setViewVisibility(myPlayBackSeatItemView.clVideoError, View.VISIBLE);
        }

        if (null != teacherPlayBackSeatItemView && null != teacherPlayBackSeatItemView.playBackSeatItemStream && null != teacherPlayBackSeatItemView.playBackSeatModelRoom) {
            teacherPlayBackSeatItemView.playBackSeatItemStream.closePullStream();
            teacherPlayBackSeatItemView.playBackSeatModelRoom.clear();
            teacherPlayBackSeatItemView.playBackSeatModelRoom = null;

            teacherPlayBackSeatItemView.setViewVisibility(teacherPlayBackSeatItemView.clVideoError, View.VISIBLE);
        }

        mPlayBackSeatModelRoom = null;
        isAudioVideoChating = false;
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false);
    }

    /**
     * One room is shared by both views, so joining through the student view also joins the teacher
     * view's room.
     */
    private void startJoinRoom() {
        if (myPlayBackSeatItemView != null && myPlayBackSeatItemView.playBackSeatModelRoom != null) {
            myPlayBackSeatItemView.playBackSeatModelRoom.startJoinRoom();
        }
    }

    @Override
    protected OnlinePlaybackPhoneSeatBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return OnlinePlaybackPhoneSeatBinding.inflate(layoutInflater);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onDestroyView() {
        // Listeners are removed and the chat views torn down before super.onDestroyView, while
        // binding is still usable.
        binding.llSeat.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener1);
        layoutListener1 = null;
        binding.clTeacherConnect.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener2);
        layoutListener2 = null;

        if (null != myPlayBackSeatItemView) {
            LogUtil.e("BSLog", () -> "自己座位席清理...");
            if (myPlayBackSeatItemView.playBackSeatItemStream != null) {
                myPlayBackSeatItemView.playBackSeatItemStream.closePushStream();
                myPlayBackSeatItemView.playBackSeatItemStream = null;
            }
            if (myPlayBackSeatItemView.playBackSeatModelRoom != null) {
                myPlayBackSeatItemView.playBackSeatModelRoom.clear();
                myPlayBackSeatItemView.playBackSeatModelRoom = null;
            }
            myPlayBackSeatItemView.playBackSeatItemState = null;
            myPlayBackSeatItemView = null;
        }

        if (null != teacherPlayBackSeatItemView) {
            LogUtil.e("BSLog", () -> "老师座位席清理...");
            if (teacherPlayBackSeatItemView.playBackSeatItemStream != null) {
                teacherPlayBackSeatItemView.playBackSeatItemStream.closePullStream();
                teacherPlayBackSeatItemView.playBackSeatItemStream = null;
            }
            if (teacherPlayBackSeatItemView.playBackSeatModelRoom != null) {
                teacherPlayBackSeatItemView.playBackSeatModelRoom.clear();
                teacherPlayBackSeatItemView.playBackSeatModelRoom = null;
            }
            teacherPlayBackSeatItemView.playBackSeatItemState = null;
            teacherPlayBackSeatItemView = null;
        }

        mPlayBackSeatModelRoom = null;
        isAudioVideoChating = false;
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false);

        // Unregistering needs the same activity that registered the receiver in initData.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(netWorkChangeReceiver);
            netWorkChangeReceiver = null;
        }

        if (playbackTeacherStreamPullHelper != null) {
            playbackTeacherStreamPullHelper.stopPullStream();
        }

        if (playbackSelfSeatStreamPushHelper != null) {
            playbackSelfSeatStreamPushHelper.stopPushStream();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports foreground and, during a chat, an ack with camera open.
        sendDeviceChange(false);
    }

    @Override
    public void onStop() {
        // No background report is sent when the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            sendDeviceChange(true);
        }
        super.onStop();
    }

    private void sendDeviceChange(boolean isBackend) {
        // The device ack is sent only while the chat panel is visible. Going to the background
        // stops recording and reports camera "close" with appMode backend, coming back reports the
        // reverse, and the mic follows myMicOpen. The app state is reported in every case.
        if (binding.clTeacherConnect != null && binding.clTeacherConnect.getRoot().getVisibility() == View.VISIBLE && myPlayBackSeatItemView != null) {
            myPlayBackSeatItemView.playBackSeatItemStream.setRecordVideo(!isBackend);

            FaceTimeAckBean baseRequest = new FaceTimeAckBean();
            baseRequest.type = "deviceChange";
            baseRequest.action = "ack";

            baseRequest.userId = AppGlobal.getInstance().getUserInfo().stuId + "";

            if (AppGlobal.getInstance().getmCompanyLearningInfo() != null && AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo != null) {
                baseRequest.roomId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.roomId;
                baseRequest.institutionId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.institutionId;
            }

            FaceTimeAckBean.DeviceBean deviceBean = new FaceTimeAckBean.DeviceBean();
            deviceBean.mic = myPlayBackSeatItemView.myMicOpen ? "open" : "close";
            deviceBean.appMode = isBackend ? "backend" : "frontend";
            deviceBean.camera = isBackend ? "close" : "open";

            baseRequest.device = deviceBean;

            String deviceStr = GsonUtils.toJsonWithSerializeNulls(baseRequest);
            LiveDataBus.get().with("nim_student_to_teacher_info").postValue(deviceStr);
        }

        // 上报状态
        reportStudentStatus("app", isBackend ? "background" : "foreground");
    }

    /**
     * The deny label is placed on the negative button and the accept label on the positive one.
     */
    private void showVideoChatingDialog(FaceTimeStatusBean faceTimeStatusBean) {
        PlayBackCustomDialog.Builder builder = new PlayBackCustomDialog.Builder(getActivity());

        String title = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_title);
        String message = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_desc);
        String positiveButtonText = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_deny);
        String negativeButtonText = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_playback_private_chat_accept);
        // The dialog is built only on the first call, and its button handlers use the bean from
        // the latest call. Later calls only show it again.
        pendingFaceTimeStatusBean = faceTimeStatusBean;
        if (playBackCustomDialog == null) {
            playBackCustomDialog = (PlayBackCustomDialog) builder.setTitle(title).setMessage(message).setNegativeButton(positiveButtonText, (dialog, which) -> {
                //点击了拒绝，回馈设备状态
                sendRejectAck();
            }).setPositiveButton(negativeButtonText, (dialog, which) -> {
                // 点击了接受按钮
                //先停止自己的推流
                if (playbackSelfSeatStreamPushHelper != null) {
                    playbackSelfSeatStreamPushHelper.stopPushStream();
                }

                final FaceTimeStatusBean acceptedBean = pendingFaceTimeStatusBean;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAudioVideoChatting(acceptedBean);
                    }
                }, 1200);

            }).setCanceledOnTouchOutside(false).setCancelable(false).create();
        }

        playBackCustomDialog.show();
    }

    private void dismissVideoChatingDialog() {
        if (playBackCustomDialog != null && playBackCustomDialog.isShowing()) {
            playBackCustomDialog.dismiss();
        }
    }

    /**
     * Deny replies with a facetime reject ack that reports the device as frontend with camera and
     * mic open; it reads room data from the shared accompany info without a null check.
     */
    private void sendRejectAck() {
        FaceTimeAckBean baseRequest = new FaceTimeAckBean();
        baseRequest.type = "facetime";
        baseRequest.action = "ack";
        baseRequest.actionType = "reject";

        baseRequest.userId = AppGlobal.getInstance().getUserInfo().stuId + "";
        baseRequest.roomId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.roomId;
        baseRequest.institutionId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.institutionId;

        FaceTimeAckBean.DeviceBean deviceBean = new FaceTimeAckBean.DeviceBean();
        deviceBean.appMode = "frontend";
        deviceBean.camera = "open";
        deviceBean.mic = "open";
        baseRequest.device = deviceBean;

        String deviceStr = GsonUtils.toJsonWithSerializeNulls(baseRequest);
        LiveDataBus.get().with("nim_student_to_teacher_info").postValue(deviceStr);
    }

    /**
     * The report is sent without waiting; response and failure are both ignored, and the accompany
     * ids are empty when no accompany info exists.
     */
    private void reportStudentStatus(String action, String state) {
        Map<String, String> param = new HashMap<>();
        param.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "");
        param.put("accompanyTeacherId", AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "");
        param.put("action", action);
        param.put("state", state);
        AnyNetWorkManager.getInstance().getApi().reportStudentStatus(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private boolean isShowMySeatView() {
        // 小班一直展示，大班仅在伴学期间展示
        return (!AppGlobal.getInstance().isBigClass || AppGlobal.getInstance().getCompanylearnDuring());
    }

    /**
     * Every entry uses this fragment's name as the main module, so entries can be filtered by
     * subModule.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "PlaybackSeatFragment";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

    /**
     * Each observer is bound to the view lifecycle, so it is removed when the view is destroyed;
     * channel names must match exactly what the posting side uses.
     */
    private void registerLiveData() {
        LiveDataBus.get().with("rtc_playback_init_success", Boolean.class).observe(this.getViewLifecycleOwner(), initRequestDoneOb);
        LiveDataBus.get().with("nim_teacher_to_student_audio_video_start_end", String.class).observe(this.getViewLifecycleOwner(), faceTimeStartEndOb);
        LiveDataBus.get().with("nim_teacher_to_student_microphone_change_and_background", String.class).observe(this.getViewLifecycleOwner(), faceTimeDeviceChangeOb);
        LiveDataBus.get().with("playback_self_camera_switch", String.class).observe(this.getViewLifecycleOwner(), selfCameraOb);
        LiveDataBus.get().with("playback_camera_permission_granted", String.class).observe(this.getViewLifecycleOwner(), cameraPermissionOb);
        LiveDataBus.get().with("classmate_seat_show", Integer.class).observe(this.getViewLifecycleOwner(), classmateSeatShowOb);
        LiveDataBus.get().with("accompnay_teacher_action_status", AccompanyTeacherStateBean.class).observe(this.getViewLifecycleOwner(), accompanyTeacherStateOb);
        LiveDataBus.get().with("accompany_teacher_mic_camera_privatechat_status", String.class).observe(this.getViewLifecycleOwner(), accompanyTeacherDeviceAndPrivateChatOb);
        LiveDataBus.get().with("playback_interact_excitation_msg", AnswerHttpModel.ExcitationModel.class).observe(this.getViewLifecycleOwner(), excitationModelObserver);
        LiveDataBus.get().with("accompany_teacher_start_end", String.class).observe(this.getViewLifecycleOwner(), accompanyTeacherStartEndOb);
        LiveDataBus.get().with("nim_teacher_status_change", String.class).observe(this.getViewLifecycleOwner(), accompanyTeacherStatusOb);
    }

    private void setInteractionSubmitPoint(AnswerHttpModel.ExcitationModel model) {
        LogUtil.e("BSLog", () -> "录播互动答题提交后更新积分... cur = " + model.excitationTotal + " remain = " + model.excitationRemain);
        // Points-only update (type 1) with the totals from the submitted answer; title fields are
        // placeholders that type 1 ignores.
        updateUIData(new PlaybackSeatSelfBoardInfo(model.excitationTotal, model.excitationRemain, "", -1, null, 1));
    }

    /**
     * 0 shows the default teacher image and any other value the busy image; nothing happens once
     * binding is null.
     */
    private void showTeacherAvatar(int teacherBusy) {
        if (binding == null) return;
        if (binding.seatTeacherMain != null) {
            if (teacherBusy == 0) {
                ((ImageView) binding.seatTeacherMain.getRoot().findViewById(R.id.iv_seat_teacher)).setImageResource(R.drawable.online_playback_seat_teacher_def);
            } else {
                ((ImageView) binding.seatTeacherMain.getRoot().findViewById(R.id.iv_seat_teacher)).setImageResource(R.drawable.online_playback_seat_teacher_busy);
            }
        }
    }

    /**
     * The teacher seat is shown and the self stream started under the same class rules as
     * elsewhere. initTeacherStream then uses the current pull flags, so with pullTeacherStream
     * still false it stops pulling instead of starting.
     */
    private void handleAccompanyTeacherStart() {
        if (ClassmateSeatUtil.shouldShowClassmateSeat() && binding != null && binding.seatTeacherMain != null) {
            binding.seatTeacherMain.getRoot().setVisibility(View.VISIBLE);
        }

        if (AppGlobal.getInstance().isBigClass || ClassmateSeatUtil.shouldShowClassmateSeat()) {
            initSelfStream();
        }

        initTeacherStream();
    }
}
