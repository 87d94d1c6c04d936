/*
 * Shows floating bubbles: each startBubble call adds a circular avatar view, loads its image with
 * Glide, and once the load succeeds or fails starts a rising path animation. Three star views
 * follow 100 ms later on similar paths. Work is posted to a main-looper handler, so views are
 * added on the UI thread. Each animated child is removed from this layout when its PathAnimator
 * animation ends. stopBubble drops pending posts, clears animations and removes all children;
 * detaching only drops posts and clears animations.
 */
package com.garrora.xol.newclass.online.ui.bubbles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.RandomUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.cytato.commonutils.display.DisplayUtils;

public class BubbleView extends FrameLayout {
    private String TAG = "BubbleView";
    private Handler mHandler;
    /**
     * The child cap in startBubble is four times this value, 200 children.
     */
    private int maxCount = 50;
    private int starSize;
    private int avatarSize;
    private final int[] mStarResource = {
            R.drawable.online_image_bubble_view_star1,
            R.drawable.online_image_bubble_view_star2,
            R.drawable.online_image_bubble_view_star3,
            R.drawable.online_image_bubble_view_star4,
            R.drawable.online_image_bubble_view_star5
    };

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBubble();
    }


    private void initBubble() {
        // Bound to the main looper, so posted view work runs on the UI thread, and the stop
        // methods can cancel it.
        mHandler = new Handler(Looper.getMainLooper());
        avatarSize = (int) DisplayUtils.dpToPixel(45.0F);
        starSize = (int) DisplayUtils.dpToPixel(15.0F);
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // 小班课和合并小班模式不展示动画
    private boolean isAvailable() {
        LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
        if (liveType == LiveInfo.LiveType.SMALL_CLASS || liveType == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE) {
            return false;
        } else {
            return true;
        }
    }

    public void startBubble(BubbleBean bean) {
        if (isAvailable()) {
            if (bean == null) {
                return;
            }
            // An accepted bean adds four children, one avatar and three stars, so the cap allows
            // about maxCount bubbles in flight.
            if (getChildCount() > 4 * maxCount) {
                // 防止子view过多耗费资源，最多200个
                return;
            }
            mHandler.post(() -> addUserAvatarView(bean));
        }
    }

    private View addUserAvatarView(BubbleBean bean) {
        CircleImageView avatarView = new CircleImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize,
                avatarSize);
        avatarView.setLayoutParams(params);
        // The user's own avatar gets a 4dp border; every other avatar gets 2dp.
        if (bean.isMyself) {
            avatarView.setBorderWidth(DensityUtil.dip2px(this.getContext(), 4.0F));
            avatarView.setBorderColor(Color.parseColor("#73E5FF"));
        } else {
            avatarView.setBorderWidth(DensityUtil.dip2px(this.getContext(), 2.0F));
            avatarView.setBorderColor(Color.parseColor("#F3F3F3"));
        }
        avatarView.setFlagText(bean.name);
        addView(avatarView);
        // A null URL becomes an empty string. Both listener callbacks start the animation, so a
        // failed load still rises, showing the error drawable.
        String url = bean.pathUrl == null ? "" : bean.pathUrl;
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.online_image_head_icon_default_rect)
                .error(R.drawable.online_image_head_icon_default_rect)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        LogUtil.d(TAG, () -> "Glide onLoadFailed");
                        handleAvatarSourceReady(avatarView, bean);
                        // Returning false lets Glide go on to put the error drawable into the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.d(TAG, () -> "Glide onResourceReady");
                        handleAvatarSourceReady(avatarView, bean);
                        return false;
                    }
                }).into(avatarView);
        // The view stays hidden until PathAnimator's onAnimationStart makes it visible, so it
        // never sits at its resting spot.
        avatarView.setVisibility(GONE);
        return avatarView;
    }


    private void handleAvatarSourceReady(CircleImageView avatarView, BubbleBean bean) {
        startAvatarAnimaiton(avatarView);
        // Stars start 100 ms after the avatar's animation. This delayed post is one of the
        // callbacks the stop methods remove.
        mHandler.postDelayed(
                () -> addAndStartStarAnimation(), 100);
    }

    private void startAvatarAnimaiton(CircleImageView avatarView) {
        // Starts centred at the bottom edge. With width 1080 and a 135px avatar, startX is 472 and
        // startY is height − 135. startX and startY are also passed as the x and y ranges. The
        // swing can therefore reach startX to either side, and the path ends at y 0, the top of
        // this view.
        int startX = getWidth() / 2 - avatarSize / 2;
        int startY = getHeight() - avatarSize;
        new PathAnimator(startX, startY, startX, startY).startAnimation(avatarView, this);
    }

    private void addAndStartStarAnimation() {
        // The returned values index mStarResource, so each must lie in 0–4.
        int[] mIntArray = RandomUtil.randomArray(0, 4, 3);
        if (mIntArray != null && mIntArray.length > 0) {
            for (int i = 0; i < mIntArray.length; i++) {
                View view = addStarView(mStarResource[mIntArray[i]]);
                startStarAnimaiton(view);
            }
        }
    }

    private View addStarView(int res) {
        ImageView starView = new ImageView(getContext());
        FrameLayout.LayoutParams params = new LayoutParams(starSize,
                starSize);
        starView.setImageResource(res);
        starView.setLayoutParams(params);
        starView.setVisibility(GONE);
        addView(starView);
        return starView;
    }

    private void startStarAnimaiton(View view) {
        // Same bottom-centre start as the avatar, using the star size instead.
        int startX = getWidth() / 2 - starSize / 2;
        int startY = getHeight() - starSize;
        new PathAnimator(startX,
                startY,
                startX, startY).startAnimation(view, this);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post, including delayed star additions,
     * before the children are cleared and removed.
     */
    public void stopBubble() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.clearAnimation();
        }
        removeAllViews();
    }

    /**
     * Like stopBubble, but the children stay attached.
     */
    private void stopHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopHandler();
    }
}
