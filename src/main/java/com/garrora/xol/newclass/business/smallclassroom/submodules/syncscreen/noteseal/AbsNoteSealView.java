/*
 * Shows note items in a view pager, six per page, sized from the courseware rectangle. On the
 * first call with the viewer's own notes it also plays a stamp animation with a sound and fades in
 * a bottom toast, which a timer fades out again. The constructor inflates a phone or pad layout
 * and then sizes the pager. Each setData call rebuilds the pages and the page listener. Detaching
 * from the window cancels the animation, stops the media player and cancels the timer.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.noteseal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.adapter.NoteStampNoteListPagerAdapter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.interact.notestamp.utils.NoScrollViewPager;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记盖章
 */
public class AbsNoteSealView extends ConstraintLayout {

    private static final String TAG = "NoteStampOtherStudentNoteList";
    NoteStampNoteListPagerAdapter pagerAdapter;

    private NoScrollViewPager viewPager;
    private TextView tvToastView;
    private ConstraintLayout consBottomToast;
    private TALLottieAnimationView talLottieAnimationView;
    /**
     * Set to the pager's current item each time scrolling settles to idle.
     */
    private int currentIndex = 0;
    /**
     * Pages built by setData, each holding at most six items; cleared at the start of every call.
     */
    List<NoteListAdapterData> myNoteListData = new ArrayList<>();
    private RelativeLayout relEmpty;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Set once the stamp has played and never reset, so the stamp plays at most once per view
     * instance.
     */
    private boolean isPlayVideo = false;
    /**
     * Total countdown in ms before the bottom toast fades out; onTick does nothing, so only this
     * total matters.
     */
    private long timeLong = 3000;
    private long timeInterval = 1000;

    private float scaleX;
    private float scaleY;

    private float pagerWidth;
    private float pagerHeight;
    private float pagerMarginTop;

    private CountDownTimer mCountDownTimer;

    /**
     * Kept so setData can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public AbsNoteSealView(Context context) {
        this(context, null);
    }

    public AbsNoteSealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AbsNoteSealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initSize reads the layout params of the pager that
        // initView finds.
        initView();
        initSize();
    }

    /**
     * Scales the pager from a fixed design size to the courseware size, which is truncated to int
     * first. Example on a phone with a courseware of 1176 by 660: scaleX = scaleY = 2, so the
     * pager becomes 1018 by 486 with a top margin of 40. The params are the pager's own object and
     * are changed in place.
     */
    private void initSize() {
        float realWidth = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        float realHeight = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            scaleX = realWidth / 588;
            scaleY = realHeight / 330;
            pagerWidth = scaleX * 509;
            pagerHeight = scaleY * 243;
            pagerMarginTop = scaleY * 20;
        } else {
            scaleX = realWidth / 788;
            scaleY = realHeight / 444;
            pagerWidth = scaleX * 682;
            pagerHeight = scaleY * 326;
            pagerMarginTop = scaleY * 20;
        }
        layoutParams.width = (int) pagerWidth;
        layoutParams.height = (int) pagerHeight;
        layoutParams.setMargins(0, (int) pagerMarginTop, 0, 0);
    }


    /**
     * Inflates the phone or pad layout into this view and looks up the pager, empty state, toast
     * and animation views. Only on pad does it set a compressed background, clear the Lottie and
     * Glide memory caches and cap the Lottie cache at one entry.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                AppGlobal.getInstance().isPhoneDevice() ? R.layout.online_xolsc_phone_note_stamp_screen_student_list_view :
                        R.layout.online_xolsc_pad_note_stamp_screen_student_list_view, this, true);

        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        relEmpty = (RelativeLayout) view.findViewById(R.id.rel_empty);
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        viewPager.setScroll(false);
        tvToastView = (TextView) findViewById(R.id.tv_bottom_toast);
        talLottieAnimationView = (TALLottieAnimationView) view.findViewById(R.id.tal_animation_view);
        consBottomToast = (ConstraintLayout) view.findViewById(R.id.cons_bottom_toast);
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            ImageManager.getInstance(getContext()).setCompressBackground(view, R.drawable.online_business_shape_note_screen_bg, 2);
            LottieCompositionFactory.clearCache(getContext());
            LottieCompositionFactory.setMaxCacheSize(1);
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * Null or empty input shows the empty image and returns early, leaving the adapter, listener
     * and toast as they were. Otherwise a new adapter and listener are set. isMyNote starts the
     * stamp only on the first such call; every other call hides the bottom toast.
     */
    public void setData(List<NoteListItemData> data, boolean isMyNote) {
        myNoteListData.clear();
        if (data == null || data.size() == 0) {
            relEmpty.setVisibility(VISIBLE);
            ImageManager.getInstance(getContext()).setCompressBitmap(imgEmpty, R.drawable.online_xolsc_note_stamp_main_ohter_student_note_empty, 2);
            return;
        } else {
            relEmpty.setVisibility(GONE);
        }
        // 1、把总数据 加入到 子数组，当满6条时，将子数组 加入 总数组
        // 2、最后剩余不足6条时，单独判断是否有数据，加入总数组
        List newList = new ArrayList();
        // With 14 items, full pages are added at i = 5 and i = 11; at i = 13 two pages hold 12 <
        // 14 items, so the last two form a third page. With 12 items the full page is added at i =
        // 11 first, and 2 * 6 = 12, so no empty page follows.
        for (int i = 0; i < data.size(); i++) {
            newList.add(data.get(i));
            if (newList.size() == 6) {
                NoteListAdapterData noteListAdapterData = new NoteListAdapterData();
                noteListAdapterData.setAdapterList(newList);
                myNoteListData.add(noteListAdapterData);

                newList = new ArrayList<>();
            }
            if (i == data.size() - 1) {
                if ((myNoteListData.size()) * 6 < data.size()) {
                    NoteListAdapterData noteListAdapterData = new NoteListAdapterData();
                    noteListAdapterData.setAdapterList(newList);
                    myNoteListData.add(noteListAdapterData);
                }
            }
        }

        pagerAdapter = new NoteStampNoteListPagerAdapter(getContext(), NoteDetailViewType.SCREEN_VIEW);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(myNoteListData);
        // Removing the old listener keeps repeated setData calls from stacking listeners on the
        // pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    currentIndex = viewPager.getCurrentItem();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (isMyNote && !isPlayVideo) {
            startStampAnimation();
            isPlayVideo = true;
        } else {
            consBottomToast.setVisibility(GONE);
        }
    }

    /**
     * isPlayVideo stays set after release, so reattaching does not replay the stamp.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void releaseView() {
        if (talLottieAnimationView != null) {
            talLottieAnimationView.cancelAnimation();
            talLottieAnimationView.clearAnimation();
            talLottieAnimationView.removeAllAnimatorListeners();
        }
        MediaPlayUtil.getInstance().stopMediaPlayer();
        // Nulling the timer lets a later startTimer call create a new one.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Plays the Lottie stamp from the stampscreen assets, starting the sound in onAnimationStart.
     * On devices flagged by isDemotionDevice or isSuperLottieDown it shows a static image and
     * starts the sound at once instead. It then shows the toast and starts the timer that fades it
     * out.
     */
    private void startStampAnimation() {
        if (talLottieAnimationView != null) {
            talLottieAnimationView.setVisibility(VISIBLE);
            //确保talLottieAnimationView 中动画已经停止
            talLottieAnimationView.cancelAnimation();
            // Old listeners are dropped before adding one, so the sound starts once per play.
            talLottieAnimationView.removeAllAnimatorListeners();
            if (!AppGlobal.getInstance().isDemotionDevice() && !AppGlobal.getInstance().isSuperLottieDown()) {
                talLottieAnimationView.setImageAssetsFolder("stampscreen/images");
                talLottieAnimationView.setAnimation("stampscreen/data.json");
                talLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {
                        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.note_stamp_screen_previous);
                    }

                    @Override public void onAnimationEnd(Animator animation) {

                    }

                    @Override public void onAnimationCancel(Animator animation) {

                    }

                    @Override public void onAnimationRepeat(Animator animation) {

                    }
                });
                talLottieAnimationView.playAnimation();
            } else {
                talLottieAnimationView.setImageResource(R.drawable.online_xolsc_stamp_dakuan_bangshangyouming);
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.note_stamp_screen_previous);
            }
        }
        if (consBottomToast != null) {
            tvToastView.setVisibility(View.VISIBLE);
            showBottomAnimation(true);
            startTimer();
        }
    }

    /**
     * Fades over 500 ms, alpha 0 to 1 when hasShow is true and 1 to 0 otherwise. Only showing sets
     * VISIBLE; hiding leaves the view visible at alpha 0.
     */
    private void showBottomAnimation(boolean hasShow) {
        if (consBottomToast == null) return;
        if (hasShow) {
            consBottomToast.setVisibility(VISIBLE);
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(consBottomToast, "alpha", hasShow ? 0 : 1, hasShow ? 1 : 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * A timer that already exists is neither replaced nor restarted. Because the field is cleared
     * only in releaseView, calls made after it finishes do nothing until the view is detached.
     */
    public void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    showBottomAnimation(false);
                }
            }.start();
        }
    }

}
