/*
 * An abstract playback control bar built on FrameLayout: a seek bar with a thumb image that
 * follows it, typed point markers drawn over the seek bar from catalog items, a segmented progress
 * view for catalog chapters with an animated play icon, and a button that switches which marker
 * type is shown. The constructor runs initView, then initListener, then initData, so the subclass
 * must create the views before any listener is attached. Seek bar fractions are turned into
 * segment progress through totalDuration. While no drag is active, a main-thread ticker advances
 * that progress by one unit per second. Point positions are rebuilt on phone devices whenever the
 * seek bar is laid out again.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.VideoSegmentProgressView;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;
import com.garrora.xol.online.playback.common.view.StructureClassSeekBarView;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Subclasses must assign mIvPlay, tv_speed_bottom, mSeekBar, seekImg, changeRl, changeIv,
 * changeIcon, changeTv and talLottieAnimationView in initView, because those are used without null
 * checks; multiTypePointView, mVideoSegmentProgressView and mSegmentBody are checked for null
 * before use.
 */
public abstract class BasePlaybackControlView extends FrameLayout {
    private String TAG = "BasePlaybackContronlView";
    protected ImageView mIvPlay;
    public TextView tv_speed_bottom;

    public ConstraintLayout mclControl;
    protected TextView mTvProgress;
    protected TextView mTvTotalTime;
    public StructureClassSeekBarView structureClassSeekBarView;

    public MultiTypePointView multiTypePointView;

    public SeekBar mSeekBar;
    private Rect mSeekBarRect;

    public ImageView seekImg;

    public RelativeLayout changeRl;

    public TextView changeTv;
    public ImageView changeIv;
    public ImageView changeIcon;
    public TextView tvChange;
    public FrameLayout mSegmentBody;

    public VideoSegmentProgressView mVideoSegmentProgressView;
    public TALLottieAnimationView talLottieAnimationView;

    /**
     * Receives marker clicks and the requests to show or hide the type popup; every call through
     * it is skipped while it is null.
     */
    private PointClickCallBack clickCallBack;
    /**
     * Whether the type popup is treated as open; changeRl clicks toggle it, and close() and
     * changeUI clear it.
     */
    private boolean isOpen;
    public static final String POINT_LEARNING = "learningPoint";
    public static final String POINT_MARK = "mark";
    public static final String POINT_INTERACT = "interact";

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    private PlaybackPlayControlCallback mPlayControlCallback;

    /**
     * Tracking parameters reused between calls; changeUI clears the map before each event so no
     * keys carry over.
     */
    HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
    /**
     * Points built by the last dealPointData run, kept so showPoint(true) can show them again
     * without recomputing positions.
     */
    private ArrayList<MultiTypePointView.Point> rectListT = new ArrayList<>();
    private VideoSegmentProgressView.VideoSegment currentLottieSegment = null;

    /**
     * Last list given to setLineOnSeekbarMult, kept so the layout listener can rebuild points once
     * the seek bar has a size.
     */
    private List<? extends CatalogItem> models;
    /**
     * typeList and typeRes are parallel lists, and currentIndex indexes both, so entry i of
     * typeRes is the icon for entry i of typeList.
     */
    private List<ButtonType> typeList = new ArrayList<ButtonType>(3);
    private List<Integer> typeRes = new ArrayList<Integer>(3);
    private int currentIndex = 0;
    /**
     * Shared by the seek mapping, the ticker and point placement; setLineOnSeekbarMult and
     * setCataInfos both overwrite it.
     */
    private int totalDuration;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    /**
     * Last progress given to the segment view; the ticker counts up from this value.
     */
    private int currentProgress = 0;


    public BasePlaybackControlView(Context context) {
        this(context, null);

    }

    public BasePlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs inside this super constructor, before any subclass field initializers, so a
     * subclass's initView cannot rely on its own initialized fields.
     */
    public BasePlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The order matters: initListener and initData dereference views that only exist after
        // initView.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        typeList.clear();
        typeRes.clear();
        currentIndex = 0;
        // With a fraction of 0, this places the thumb image centred on the left padding edge of
        // the seek bar.
        showProgressImg(mSeekBar, 0);
        typeList.add(ButtonType.LEARNING);
        typeList.add(ButtonType.MARK);
        typeList.add(ButtonType.INTERACT);
        typeRes.add(R.drawable.online_xolsc_playback_keypoint);
        typeRes.add(R.drawable.online_xolsc_playback_mark);
        typeRes.add(R.drawable.online_xolsc_playback_interaction);
        if (mSeekBar != null) {
            // calculatePointPosition returns null while the seek bar has zero width or height, so
            // points set before the first layout are dropped; rebuilding them on every layout
            // change places them once sizes are known (phone devices only).
            mSeekBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    if (BasePlaybackControlView.this.models != null&&AppGlobal.getInstance().isPhoneDevice()) {
                        dealPointData(BasePlaybackControlView.this.models, totalDuration);
                    }
                }
            });
        }
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        if (multiTypePointView != null) {
            multiTypePointView.setGlobalPointClickListener(new MultiTypePointView.OnPointClickListener() {
                @Override
                public void onPointClick(MultiTypePointView.Point point) {
                    if (clickCallBack != null) {
                        clickCallBack.onPointClick(point);
                    }
                }
            });
        }
        if (mVideoSegmentProgressView != null) {
            mVideoSegmentProgressView.setOnPlayIconPositionListener(new VideoSegmentProgressView.OnPlayIconPositionListener() {
                @Override
                public void onPlayIconPositionUpdated(VideoSegmentProgressView.VideoSegment segment, float x, float y, float size) {
                    // Converts the icon's screen x into an x relative to the segment view, then
                    // shifts it left by the icon size plus 4dp. For example, x=500, left=100,
                    // size=40 and 4dp=12px give 348.
                    int[] location = new int[2];
                    mVideoSegmentProgressView.getLocationOnScreen(location);
                    int screenY = location[1];
                    float relativeX = x - location[0];
                    float iconX = relativeX - size - DensityUtil.dip2px(getContext(), 4);

                    talLottieAnimationView.setX(iconX);
                    // Makes the animation a square of the reported size; requestLayout is needed
                    // for the changed layout params to take effect.
                    int size1 = (int) size;
                    talLottieAnimationView.getLayoutParams().width = size1;
                    talLottieAnimationView.getLayoutParams().height = size1;
                    talLottieAnimationView.requestLayout();
                    talLottieAnimationView.setVisibility(View.VISIBLE);


                }

                @Override
                public void onPlayIconHidden() {
                    talLottieAnimationView.setVisibility(View.INVISIBLE);
                }
            });
        }


        changeRl.setOnClickListener(new FilterClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // Each click flips the state: opening asks the callback to show the popup anchored
                // on changeRl for the current type, and closing asks it to hide with true.
                isOpen = !isOpen;
                if (isOpen) {
                    if (clickCallBack != null) {
                        clickCallBack.onShowPop(currentIndex, changeRl);
                    }
                    changeIv.setSelected(true);
                } else {
                    if (clickCallBack != null) {
                        clickCallBack.hide(true);
                    }
                    isOpen = false;
                    changeIv.setSelected(false);
                }
            }

            @Override
            public void toast() {
            }
        });

        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click is only reported to MethodAgent
                // and onPlay is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mPlayControlCallback != null) {
                    mPlayControlCallback.onPlay();
                }
            }
        });
        tv_speed_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (mPlayControlCallback != null) {
                    mPlayControlCallback.onSpeed();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The external listener is notified first; the thumb image then moves for every
                // change, whether it came from the user or from code.
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
                // Turns seek bar units into a fraction and then into segment progress. For
                // example, 250 of max 1000 is 0.25, which with totalDuration 3600 gives 900. Only
                // user drags update segments here; setSeekBarProgress does its own update.
                double max = getSeekBarMax() * 1.0;
                double pro = seekBar.getProgress() / max;
                showProgressImg(mSeekBar, pro);
                if (fromUser) {
                    updateProgress((int) (totalDuration * pro));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
                // Asks the popup to hide with false, unlike the type button, which passes true.
                if (clickCallBack != null) {
                    clickCallBack.hide(false);
                }

                // Stops the ticker so it does not overwrite the position while the user drags.
                stopProgressUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
                // Restarts the ticker from currentProgress, which the drag has just set through
                // updateProgress.
                startProgressUpdate(totalDuration);
            }
        });
    }

    private void setDefaultChangeBtn() {
        changeIcon.setImageResource(R.drawable.online_xolsc_playback_keypoint);
        changeTv.setText(typeList.get(currentIndex).displayName);
        changeIv.setSelected(true);
    }

    public void setClickCallBack(PointClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Stores the progress only when a segment view exists, so the ticker resumes from the value
     * last shown there.
     */
    private void updateProgress(int progress) {
        // 更新视频分段进度条
        if (mVideoSegmentProgressView != null) {
            currentProgress = progress;
            mVideoSegmentProgressView.setCurrentProgress(progress);
        }
    }

    /**
     * Builds the views and assigns the fields; it is called from the base constructor, before
     * initListener.
     */
    public abstract void initView();

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogUtil.d(TAG, () -> "onWindowFocusChanged" + getTop());
    }

    public void setPlaybackPlayControlCallback(PlaybackPlayControlCallback callback) {
        mPlayControlCallback = callback;
    }

    /**
     * The order LEARNING, MARK, INTERACT matches the icons in typeRes and the indexes passed to
     * changeUI; each typeCode is compared with CatalogItem.getType in getPointType.
     */
    public enum ButtonType {
        LEARNING("重点标记", POINT_LEARNING), MARK("我的标记", POINT_MARK), INTERACT("互动", POINT_INTERACT);
        private final String displayName;
        private final String typeCode;

        private ButtonType(String displayName, String typeCode) {
            this.displayName = displayName;
            this.typeCode = typeCode;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getTypeCode() {
            return typeCode;
        }
    }

    public void setProgressTime(String time) {
        mTvProgress.setText(time);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    /**
     * Used as the denominator when converting seek bar progress to a fraction.
     */
    public int getSeekBarMax() {
        return mSeekBar.getMax();
    }


    public int getSeekBarProgress() {
        return mSeekBar.getProgress();
    }


    public void setSeekBarSecondaryProgress(int progress) {
        LogUtil.d(TAG, () -> "setSeekBarSecondaryProgress:" + progress);
        mSeekBar.setSecondaryProgress(progress);
    }

    /**
     * A programmatic setProgress reaches onProgressChanged with fromUser false, so the segment
     * progress is updated here directly. For example, 500 of 1000 with totalDuration 1200 gives
     * 600.
     */
    public void setSeekBarProgress(int progress) {
        LogUtil.d(TAG, () -> "setSeekBarProgress:" + progress);
        mSeekBar.setProgress(progress);
        double max = getSeekBarMax() * 1.0;
        double v = progress / max;
        updateProgress((int) (totalDuration * v));
    }

    /**
     * The marker type filter given to multiTypePointView; it starts as learning points and is
     * changed by changeUI.
     */
    private String currentType = POINT_LEARNING;

    public String getTotalTime() {
        return mTvTotalTime.getText().toString();
    }

    public void setTotalTime(String time) {
        mTvTotalTime.setText(time);
    }

    /**
     * Shows the finished state: the elapsed text copies the total time, the stop icon is set and
     * the seek bar goes to its maximum.
     */
    public void setPlayEnd() {
        setProgressTime(getTotalTime());
        mIvPlay.setImageResource(R.drawable.online_business_image_trisec_playback_stop);
        mSeekBar.setProgress(mSeekBar.getMax());
    }

    /**
     * percent is on a 0 to 100 scale. For example, 40 with max 1000 gives 400. Values behind the
     * current primary progress are ignored, so the secondary bar never moves back below the
     * playhead.
     */
    public void setSeekBarProgressPercent(double percent) {
        double position = percent / 100 * mSeekBar.getMax();

        if (position < mSeekBar.getProgress()) {
            return;
        }
        mSeekBar.setSecondaryProgress((int) position);
    }


    /**
     * Stores the inputs for later layout-driven rebuilds, then builds the points at once.
     */
    public void setLineOnSeekbarMult(List<? extends CatalogItem> items, int total_duration) {
        models = items;
        totalDuration = total_duration;
        dealPointData(items, total_duration);
    }

    /**
     * Items whose offset is past total_duration are only logged. Items with no computable position
     * or an unknown type are dropped because getPointType returns null. The rebuilt list is then
     * pushed together with the current filter.
     */
    private void dealPointData(List<? extends CatalogItem> items, int total_duration) {
        if (rectListT != null) {
            rectListT.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            CatalogItem interact = items.get(i);
            int offsetTime = interact.getOffsetTime();
            if (offsetTime > total_duration) {
                LogUtil.d(
                        TAG, () -> " setSectionRect startOffset is extend return startOffset " + offsetTime);
            } else {
                MultiTypePointView.Point point1 = getPointType(interact, calculatePointPosition(interact.getOffsetTime(), total_duration));
                if (point1 != null) {
                    LogUtil.e("chb", () -> "rectListT 数据：" + point1.getX());
                    rectListT.add(point1);
                }
            }
        }
        LogUtil.e("CatalogItemData", () -> "rectListT 数据：" + rectListT.size());
        if (multiTypePointView != null) {
            multiTypePointView.addPoints(rectListT);
            multiTypePointView.setDisplayType(currentType);
        }
    }

    //设置点
    private MultiTypePointView.Point getPointType(CatalogItem item, float[] finalPosition) {
        if (item == null) {
            return null;
        }
        MultiTypePointView.Point point = null;
        if (TextUtils.equals(item.getType(), POINT_INTERACT)) {
            if (finalPosition != null) {
                point = new MultiTypePointView.Point(item.getType(), finalPosition[0], finalPosition[1], DensityUtil.dip2px(getContext(), 8), 0);
                point.setData(item);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_business_image_trisec_playback_intencet);
                if (TextUtils.equals("right", item.getStatus()) || TextUtils.equals("complete", item.getStatus())) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_business_image_trisec_playback_intencet_right);
                } else if (TextUtils.equals("wrong", item.getStatus())) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_business_image_trisec_playback_intencet_wrong);
                }
                if (drawable != null) {
                    point.setDrawable(drawable);
                }
            }
        } else if (TextUtils.equals(item.getType(), POINT_MARK)) {
            if (finalPosition != null) {
                point = new MultiTypePointView.Point(item.getType(), finalPosition[0], finalPosition[1], DensityUtil.dip2px(getContext(), 8), 0);
                point.setData(item);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_business_image_trisec_playback_mark);
                if (drawable != null) {
                    point.setDrawable(drawable);
                }
            }
        } else if (TextUtils.equals(item.getType(), POINT_LEARNING)) {
            if (finalPosition != null) {
                point = new MultiTypePointView.Point(item.getType(), finalPosition[0], finalPosition[1], DensityUtil.dip2px(getContext(), 8), 0);
                point.setData(item);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.online_business_image_trisec_playback_classimport);
                if (drawable != null) {
                    point.setDrawable(drawable);
                }
            }
        }
        return point;
    }


    /**
     * Returns the marker centre relative to multiTypePointView: x along the seek bar track between
     * its paddings, and y at the seek bar's vertical centre. The fraction is clamped to 0..1. For
     * example, offset 300 of 1200 is 0.25, and on a 1000px bar with 20px paddings the track is
     * 960px, so x = bar x + 20 + 240.
     */
    private float[] calculatePointPosition(int startOffset, int total_duration) {
        if (mSeekBar == null || multiTypePointView == null || total_duration <= 0 || mSeekBar.getWidth() == 0 || mSeekBar.getHeight() == 0) {
            return null;
        }
        LogUtil.e("chb", () -> "mSeekBar:" + mSeekBar.getWidth());
        float pointPosition = (startOffset * 1.0f) / total_duration;
        if (pointPosition > 1) {
            pointPosition = 1;
        }
        if (pointPosition < 0) {
            pointPosition = 0;
        }
        int maxSeekWidth = mSeekBar.getWidth() - mSeekBar.getPaddingStart() - mSeekBar.getPaddingEnd();
        if (maxSeekWidth <= 0) {
            return null;
        }
        float x = mSeekBar.getX() + mSeekBar.getPaddingStart() + (maxSeekWidth * pointPosition);
        float seekBarX = mSeekBar.getX();
        float seekBarY = mSeekBar.getY();
        float pointLayoutX = multiTypePointView.getX();
        float pointLayoutY = multiTypePointView.getY();
        float relativeX = x - pointLayoutX;
        float relativeY = seekBarY + (mSeekBar.getHeight() / 2f) - pointLayoutY;
        return new float[]{relativeX, relativeY};
    }

    /**
     * 显示当前进度的图片
     */
    private void showProgressImg(View v, double progress) {
        int start = v.getPaddingStart();
        int end = v.getPaddingEnd();
        float width = v.getMeasuredWidth() - start - end;

        float x = start + (float) (width * progress);
        x = x - seekImg.getMeasuredWidth() * 1.0f / 2;
        seekImg.setTranslationX(x);
    }

    /**
     * Only onPlay and onSpeed are invoked by this class.
     */
    public interface PlaybackPlayControlCallback {
        void onKeynoteList();//重点列表

        void onMarkList();//标记列表

        void onSpeed();

        void onPlay();

        void onDefination();//设置
    }

    /**
     * onPointClick is forwarded from multiTypePointView; hide receives true when the type button
     * closes the popup and false when a seek drag starts.
     */
    public interface PointClickCallBack {
        void onPointClick(MultiTypePointView.Point point);

        void onShowPop(int index, View v);

        void hide(boolean b);
    }

    /**
     * Showing re-adds the cached points with the current filter; hiding clears the view but keeps
     * the cache, so the points can be shown again.
     */
    public void showPoint(Boolean isTure) {
        if (multiTypePointView != null) {
            if (isTure) {
                multiTypePointView.addPoints(rectListT);
                multiTypePointView.setDisplayType(currentType);
            } else {
                multiTypePointView.clearAllPoints();
            }
        }
    }


    /**
     * Also overwrites totalDuration, which the seek mapping and ticker use. The play icon
     * animation is loaded from live/data.json and set to loop with a repeat count of -1.
     */
    public void setCataInfos(List<? extends PlaybackCoursewareUtil.CatalogInfo> catalogInfos, int total_duration) {
        totalDuration = total_duration;
        if (mVideoSegmentProgressView != null) {
            mVideoSegmentProgressView.setTotalDuration(total_duration);
            List<VideoSegmentProgressView.VideoSegment> videoSegments = handlercatalogInfo(catalogInfos);
            mVideoSegmentProgressView.setSegments(videoSegments);
        }
        if (talLottieAnimationView != null) {
            talLottieAnimationView.setImageAssetsFolder("/");
            talLottieAnimationView.setAnimation("live/data.json");
            talLottieAnimationView.setRepeatCount(-1);
            talLottieAnimationView.playAnimation();
        }
    }


    /**
     * Each catalog entry becomes a segment with a fresh random id, so ids differ on every call;
     * the start and stop offsets are cast to int.
     */
    private List<VideoSegmentProgressView.VideoSegment> handlercatalogInfo(List<? extends PlaybackCoursewareUtil.CatalogInfo> catalogInfos) {
        List<VideoSegmentProgressView.VideoSegment> videoSegments = new ArrayList<VideoSegmentProgressView.VideoSegment>();
        VideoSegmentProgressView.VideoSegment videoSegment;
        for (PlaybackCoursewareUtil.CatalogInfo catalogInfo : catalogInfos) {
            videoSegment = new VideoSegmentProgressView.VideoSegment(UUID.randomUUID().toString(), (int) catalogInfo.getStartOffset(), (int) catalogInfo.getStopOffset());
            videoSegment.setTitle(catalogInfo.getCatalogName());
            videoSegments.add(videoSegment);
        }
        return videoSegments;
    }

    public abstract void setPlayButton(PLAYERSTATE state);

    /**
     * Has no effect on phone devices. Otherwise the argument is inverted: true makes the segment
     * body invisible, keeping its space.
     */
    public void showCatalog(boolean b) {
        if (mSegmentBody != null) {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                return;
            }
            mSegmentBody.setVisibility(b ? INVISIBLE : VISIBLE);
        }
    }

    public void setSpeedName(String key) {
        if (tv_speed_bottom != null) {
            tv_speed_bottom.setText(key);
        }
    }

    /**
     * The seek bar and thumb image keep their space, while the speed label is removed from the
     * layout.
     */
    public void hideProgressBar() {
        mSeekBar.setVisibility(INVISIBLE);
        seekImg.setVisibility(INVISIBLE);
        tv_speed_bottom.setVisibility(View.GONE);
    }

    /**
     * Replaces any running ticker and fires at once, then every 1000ms, adding one until
     * currentProgress reaches total_duration; after that it stops posting. For example, progress
     * 10 with duration 12 sets 11 and then 12 before stopping.
     */
    private void startProgressUpdate(int total_duration) {
        stopProgressUpdate();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentProgress < total_duration) {
                    currentProgress++;
                    if (mVideoSegmentProgressView != null) {
                        mVideoSegmentProgressView.setCurrentProgress(currentProgress);
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.post(progressRunnable);
    }

    private void stopProgressUpdate() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    /**
     * Detaching only removes the posted callback and keeps progressRunnable, so the ticker can
     * resume here when the view is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        super.onDetachedFromWindow();
    }


    /**
     * Marks the popup closed and clears the arrow without calling clickCallBack.
     */
    public void close() {
        isOpen = false;
        changeIv.setSelected(false);
    }

    /**
     * Passing the current index does nothing, so there is no toast and no tracking event. The
     * index must be 0 to 2, because typeList has three entries.
     */
    public void changeUI(int index) {
        if (index == currentIndex) return;
        isOpen = false;
        currentIndex = index;
        currentType = typeList.get(index).typeCode;
        changeIcon.setImageResource(typeRes.get(currentIndex));
        changeTv.setText(typeList.get(currentIndex).displayName);
        changeIv.setSelected(false);
        Toasty.showToast(getContext(), "已切换至" + typeList.get(currentIndex).displayName);
        stringStringHashMap.clear();
        stringStringHashMap.put("button_name", typeList.get(currentIndex).displayName);
        PlaybackTrackLogic.trackClick("noteswitch_click", stringStringHashMap);
        // currentType is saved either way, so later dealPointData or showPoint calls apply the new
        // filter even when no points exist yet.
        if (multiTypePointView != null && !rectListT.isEmpty()) {
            multiTypePointView.setDisplayType(typeList.get(currentIndex).typeCode);
        }

    }


}
