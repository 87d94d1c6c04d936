/*
 * Builds three floating containers on top of the root view when the view is created: an
 * achievement panel, a teacher window that holds a cut player plus an on-stage image and a close
 * icon, and a minimized teacher window. The close icon and the small view's big view swap which of
 * the two teacher windows is shown. Subclasses supply every window size and the small teacher
 * view. The change*Pos methods place the windows against a courseware rect. An event-bus flag
 * fires the same minimize step that a tap on the close icon does.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.newclassroom.seat.view.BasePlaybackFloatMinTeacher;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.view.FloatWindowItemContainer;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * O and V are the view-model and binding types that the base ViewController uses; this class only
 * needs mRoot, the context and the lifecycle owner from it.
 */
public abstract class BasePlaybackFloatWindowViewController<O extends BasePlaybackFloatWindowViewModel, V extends ViewBinding> extends ViewController<O, V> {

    private static final String TAG = "BasePlaybackFloatWindow";
    /**
     * Holds whatever view showPlaybackAchievement is given, and only one at a time.
     */
    private FloatWindowItemContainer flFloatWindowAchievement;
    private FloatWindowItemContainer flFloatWindowTeacher;
    /**
     * onStageImg covers the player when a tutor is on stage; ivClose is visible only while the
     * full teacher window has been shown by showPlaybackCutTeacherView.
     */
    private ImageView onStageImg,ivClose;

    private LiveCutPlayerView teacherCutPlayerView;

    /**
     * Guards against adding a second achievement view before the first has been removed.
     */
    private boolean isShowPlaybackAchievement = false;
    private FloatWindowItemContainer flFloatWindowSmallTeacher;
    private BasePlaybackFloatMinTeacher teacherCutSmallView;

    public BasePlaybackFloatWindowViewController(Context ctx, ViewGroup root) {
        super(ctx, root);
    }

    @Override
    protected void onCreatedView(View rootView) {
        // The three containers are added to mRoot in this order, so later ones draw above earlier
        // ones unless elevation differs. Each click listener set here refers to a container built
        // by one of the other calls, and all of them exist before any click can arrive.
        addAchievementView();//奖杯图片，脚印图片 课程成就展示  默认不会展示啊
        addTeacherView();//老师切片画面view 老师画面
        addTeacherSmallView();//最小化老师 老师切片画面


        // Subscribed after the windows exist, because the handler reads the fields they set.
        initLiveDataBus();

    }

    private void initLiveDataBus() {
        LiveDataBus.get().with("handwriting_full_screen_enable_setting", Boolean.class)
                .observe(mLifecycleOwner, enable -> {
                    LogUtil.e(TAG, () -> "收到课件最大化需求 ...同时需要最小化老师画面 " + enable);
                    // Only a true value acts; false leaves the teacher windows as they are.
                    if (enable) minimizeTeacherSmallView();
                });

    }

    private void addTeacherSmallView() {
        LogUtil.e(TAG, () -> "addTeacherSmallView");
        Rect rect = getTeacherWindowSmallSize();
        flFloatWindowSmallTeacher = new FloatWindowItemContainer(getContext());
         // The minimized window is sized from getTeacherWindowSmallSize, not from the full teacher
         // size.
         flFloatWindowSmallTeacher.setBackgroundResource(R.drawable.online_business_course_area_bg);

        // Called once here; the returned view gets a new parent below, so it must not already be
        // attached to one.
        teacherCutSmallView = getTeacherCutSmallView();
        teacherCutSmallView.setName("授课老师");
        teacherCutSmallView.setMicShow(false);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);

        //默认是隐藏的
        flFloatWindowSmallTeacher.hide();
        flFloatWindowSmallTeacher.addView(teacherCutSmallView, params);
        // Tapping the small view's big view restores the full teacher window; this is the reverse
        // of the ivClose listener.
        teacherCutSmallView.getBigView().setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            flFloatWindowSmallTeacher.hide();
            flFloatWindowTeacher.show();
        });
        // Plain ViewGroup params carry only width and height, so the position comes later from
        // changeTeacherSmallWindowPos through setX and setY.
        mRoot.addView(flFloatWindowSmallTeacher, new ViewGroup.LayoutParams(rect.width(), rect.height()));
    }

    /**
     * 最小化老师
     */
    private void minimizeTeacherSmallView() {
        if (teacherCutSmallView == null) return;
        if (flFloatWindowSmallTeacher == null) return;

        // Already minimized, so there is nothing to do.
        if (flFloatWindowSmallTeacher.isShowing()) return;

        if (flFloatWindowTeacher == null) return;
        // A hidden close icon means the teacher window is not in use, for example after
        // hidePlaybackCutTeacher, so nothing is minimized.
        if (ivClose == null || ivClose.getVisibility() != View.VISIBLE) return;
        // Runs ivClose's listener: the full window is hidden and the small one shown, the same as
        // a user tap.
        ivClose.performClick();

    }


    private void addAchievementView() {
        Rect rect = getAchievementWindowSize();
        flFloatWindowAchievement = new FloatWindowItemContainer(getContext());
        flFloatWindowAchievement.setBackgroundResource(R.drawable.online_xolsc_pad_seat_focus_mode_bg);
        // INVISIBLE rather than GONE, so the container keeps its size while waiting for
        // showPlaybackAchievement.
        flFloatWindowAchievement.setVisibility(View.INVISIBLE);
        mRoot.addView(flFloatWindowAchievement, new ViewGroup.LayoutParams(rect.width(), rect.height()));
    }

    private void addTeacherView() {
        LogUtil.e(TAG, () -> "addTeacherView");
        Rect rect = getTeacherWindowSize();
        flFloatWindowTeacher = new FloatWindowItemContainer(getContext());
        flFloatWindowTeacher.setNoAnimation(true);
        teacherCutPlayerView = new LiveCutPlayerView(getContext());
        teacherCutPlayerView.setPlayerType("PLAYBACK_TEACHER");
        ViewGroup.LayoutParams pivParams = new ViewGroup.LayoutParams(-1, -1);
        flFloatWindowTeacher.addView(teacherCutPlayerView, pivParams);
        flFloatWindowTeacher.setBackgroundResource(R.drawable.online_business_course_area_bg);
        // Clips the player and its overlays to the outline of the background drawable.
        flFloatWindowTeacher.setClipToOutline(true);

        onStageImg = new ImageView(getContext());
        onStageImg.setImageResource(R.drawable.online_xolsc_play_back_stage);
        // The same match-parent params are reused, so the stage image covers the whole player when
        // made visible.
        onStageImg.setVisibility(View.GONE);
        flFloatWindowTeacher.addView(onStageImg, pivParams);

        ivClose = new ImageView(getContext());
        ivClose.setImageResource(R.drawable.online_xolsc_teacher_small_image);
        ivClose.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the close icon to the bottom-right corner, 5dp in from each edge.
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 5);
        layoutParams.rightMargin = DensityUtil.dip2px(activity, 5);
        flFloatWindowTeacher.addView(ivClose, layoutParams);
        ivClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            flFloatWindowTeacher.hide();
            flFloatWindowSmallTeacher.show();
        });

        mRoot.addView(flFloatWindowTeacher, new ViewGroup.LayoutParams(rect.width(), rect.height()));

    }

    protected void changeAchievementPos(RectF rectF) {
        Rect teacherRect = getTeacherWindowSize();
        Rect rect = getAchievementWindowSize();
        // Right-aligned 8dp inside the courseware rect. Example: rectF.right 1000, width 200, 8dp
        // = 16px gives x = 784.
        flFloatWindowAchievement.setX(rectF.right - rect.width() - DensityUtil.dip2px(getContext(), 8));
        // Teacher window top is rectF.top + 8dp and its bottom is 8dp + teacher height below
        // rectF.top; adding 16dp + teacher height leaves an 8dp gap under it.
        flFloatWindowAchievement.setY(rectF.top + DensityUtil.dip2px(getContext(), 8) * 2 + teacherRect.height());
        // The container gets the rect from getTeachingDragRectF, not the rectF argument.
        flFloatWindowAchievement.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());


    }

    protected void changeTeacherWindowPos(RectF rectF) {
        Rect rect = getTeacherWindowSize();
        flFloatWindowTeacher.setX(rectF.right - rect.width() - DensityUtil.dip2px(getContext(), 8));
        // Same right-aligned, 8dp-inset spot as the small window, so the two swap in place.
        flFloatWindowTeacher.setY(rectF.top + DensityUtil.dip2px(getContext(), 8));
        flFloatWindowTeacher.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());

    }

    protected void changeTeacherSmallWindowPos(RectF rectF) {
        Rect rect = getTeacherWindowSmallSize();
        flFloatWindowSmallTeacher.setX(rectF.right - rect.width() - DensityUtil.dip2px(getContext(), 8));
        flFloatWindowSmallTeacher.setY(rectF.top + DensityUtil.dip2px(getContext(), 8));
        flFloatWindowSmallTeacher.setCourseWareRectF(LayerSizeAdapterUtil.getInstance().getTeachingDragRectF());
    }


    public void showPlaybackAchievement(View view) {
        if (!isShowPlaybackAchievement) {
            // A call made while a view is already shown is ignored, including its view, until
            // hidePlaybackAchievement runs.
            flFloatWindowAchievement.addView(view);
            flFloatWindowAchievement.show();
            isShowPlaybackAchievement = true;
        }
    }

    public boolean hidePlaybackAchievement() {
        if (isShowPlaybackAchievement) {
            // Emptied here so the next showPlaybackAchievement starts from no children.
            flFloatWindowAchievement.removeAllViews();
            flFloatWindowAchievement.hide();
            isShowPlaybackAchievement = false;
            // Returns true only when something was actually hidden, so callers can tell if the
            // call did anything.
            return true;
        }
        return false;
    }

    public void showPlaybackCutTeacherView(Long playerId, boolean isTutor) {
        LogUtil.d(TAG, () -> "playerId:" + playerId);
        if (teacherCutPlayerView != null) {
            // For a tutor the player is hidden and playerId goes unused; the stage image shows
            // instead.
            if (isTutor) {
                onStageImg.setVisibility(View.VISIBLE);
                teacherCutPlayerView.hidePlayer();
            } else {
                teacherCutPlayerView.showPlayer(playerId);
                onStageImg.setVisibility(View.GONE);
            }
            flFloatWindowTeacher.show();
            // Making the close icon visible is what lets minimizeTeacherSmallView act later.
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaybackCutTeacher(){
        if (teacherCutPlayerView != null) {
            teacherCutPlayerView.hidePlayer();
            flFloatWindowTeacher.hide();
            // Both teacher windows are hidden, so neither a minimized nor a full teacher view
            // stays on screen.
            flFloatWindowSmallTeacher.hide();
            // With the icon gone, a later bus event no longer minimizes anything.
            ivClose.setVisibility(View.GONE);
        }
    }


    /**
     * The size getters are called at creation for width and height, and again on every reposition
     * for the x offset.
     */
    protected abstract Rect getAchievementWindowSize();

    protected abstract BasePlaybackFloatMinTeacher getTeacherCutSmallView();

    protected abstract Rect getTeacherWindowSize();

    protected abstract Rect getTeacherWindowSmallSize();




}
