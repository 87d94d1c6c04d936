/*
 * A RelativeLayout that queues barrage items and plays them as moving rows. Callers add items and
 * then call startBarrage. A looping CountDownTimer polls one item per tick, inflates a row view,
 * puts it at a random row height and slides it across, and the view is removed when the animation
 * ends. OnBarrageListener hears when a row starts moving and when it is tapped. release clears the
 * queue, stops the timer and cancels the most recently started animator.
 */
package com.garrora.xol.newclass.interact.voicebarrage.subview.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

public class BarrageLayout extends RelativeLayout{

	//总行数
	private int mRowNum = 5;
	//每条弹幕的时间间隔
	private int mTerminal = 3000;
	//每条弹幕的显示时间
	private int mDuration = 12000;
	//待展示的弹幕队列
	private Queue<BarrageItemBundle> mBarrageQueue;
	private CountDownTimer mCountDownTimer;
	private OnBarrageListener mOnBarrageListener;
	private Animator.AnimatorListener mAnimatorListener;
	/**
	 * Only the most recently started animator is kept here, so release cancels that one alone and
	 * rows already moving keep going.
	 */
	private ObjectAnimator objectAnimator;

	public BarrageLayout(Context context) {
		this(context,null);
	}

	public BarrageLayout(Context context,AttributeSet attrs) {
		this(context,attrs,0);
	}

	public BarrageLayout(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		init();
	}

	private void init() {
		mBarrageQueue = new LinkedList<>();
	}

	/**
	 * Must be above 0: getBarrageY divides by it in integer arithmetic, and 0 would throw
	 * ArithmeticException.
	 */
	public void setRowNum(int row) {
		this.mRowNum = row;
	}

	/**
	 * Read only when the timer is first built in startBarrage, so changing it later does not
	 * change the tick interval.
	 */
	public void setTerminal(int terminal) {
		this.mTerminal = terminal;
	}

	/**
	 * Affects only rows shown after the call, since each row reads mDuration when its animation
	 * starts.
	 */
	public void setDuration(int duration) {
		this.mDuration = duration;
	}

	public void addBarrage(BarrageItemBundle barrageItemBundle) {
		// Items that are null or have null or empty content are dropped here, while addBarrages
		// adds items without this check.
		if (barrageItemBundle == null || barrageItemBundle.content == null || barrageItemBundle.content.length() == 0) {
			return;
		}
		mBarrageQueue.add(barrageItemBundle);
	}

	public void addBarrages(Collection<BarrageItemBundle> barrageCollection) {
		mBarrageQueue.addAll(barrageCollection);
	}

	public void startBarrage() {
		// The timer is built once and then reused, and calling startBarrage again restarts its
		// countdown; at the default 3000 ms one item is shown about every 3 seconds, roughly 20
		// per 60-second round.
		if (mCountDownTimer == null) {
			//每轮60秒，每隔mTerminal毫秒取出一条弹幕展示，结束后重新开始
			mCountDownTimer = new CountDownTimer(60000, mTerminal) {
				@Override
				public void onTick(long millisUntilFinished) {
					// When the queue is empty, poll returns null and the tick does nothing, so the
					// timer keeps running and picks up items added later.
					BarrageItemBundle barrageItemBundle = mBarrageQueue.poll();
					if (barrageItemBundle != null) {
						showBarrage(barrageItemBundle);
					}
				}

				@Override
				public void onFinish() {
					// Restarting here makes the timer loop until release cancels it.
					mCountDownTimer.start();
				}
			};
		}
		mCountDownTimer.start();
	}

	private void showBarrage(final BarrageItemBundle barrageItemBundle) {
		View item = View.inflate(getContext(), R.layout.online_xolsc_business_view_barrage_item, null);
		ImageView mRoundedImageView = item.findViewById(R.id.iv_barrage_item_head);//图片
		ImageView headBorder = item.findViewById(R.id.iv_barrage_item_head_border);//头像边框
		TextView mUsernameTv = item.findViewById(R.id.tv_barrage_item_user_name);//人名
		TextView mContentTv = item.findViewById(R.id.tv_barrage_item_content);//弹幕内容
		ImageView likeIv = item.findViewById(R.id.iv_barrage_item_like);//点赞按钮

		View layoutBarrageContent = item.findViewById(R.id.layout_barrage_item_content);
		View layoutBarrageItemHead = item.findViewById(R.id.layout_barrage_item_head);//头像区域
		FrameLayout layoutBarrageItemLike = item.findViewById(R.id.layout_barrage_item_like);

		mRoundedImageView.setBackgroundResource(R.drawable.online_image_head_icon_default_circle);
		ImageManager.getInstance(getContext()).showImage(mRoundedImageView,barrageItemBundle.avatar, R.drawable.online_image_head_icon_default_rect);
		// The avatar frame image is chosen from the tier key in totalWinPinYin.
		headBorder.setImageResource(TiredOutResUtils.getMsgWinTitleRes(barrageItemBundle.totalWinPinYin));
		mUsernameTv.setText(barrageItemBundle.name+"：");

		// The name colour defaults to white, and a known tier key replaces it; an empty or unknown
		// key keeps white.
		int color = Color.parseColor("#FFFFFF");
		if(!TextUtils.isEmpty(barrageItemBundle.totalWinPinYin)){
			switch (barrageItemBundle.totalWinPinYin) {
				case "xinshou":
					color = Color.parseColor("#99DDFF");
					break;
				case "nengshou":
					color = Color.parseColor("#80FFFF");
					break;
				case "gaoshou":
					color = Color.parseColor("#99FFAA");
					break;
				case "shenwang":
					color = Color.parseColor("#FF6CB3");
					break;
				case "xuesheng":
				case "xuesheng1":
				case "xuesheng2":
					color = Color.parseColor("#FFA450");
					break;
				case "xueshen":
					color = Color.parseColor("#FF7B69");
					break;
				case "xueba":
				case "xueba1":
				case "xueba2":
				case "xueba3":
					color = Color.parseColor("#FFFF73");
					break;
			}
		}
		mUsernameTv.setTextColor(color);
		mContentTv.setText(barrageItemBundle.content);
		//随机选择一行作为弹幕的纵向位置
		LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		item.setLayoutParams(rlp);
		// The row is placed using this layout's current height, so until layout has happened the
		// height is 0 and every row lands at y 0.
		item.setY(getBarrageY());
		addView(item,rlp);
		//先隐藏，避免刚添加时闪动，动画开始后再显示
		item.setVisibility(INVISIBLE);
		// Setting isClicked to true allows one tap per display; the first tap clears it, so
		// onBarrageClick fires once and the liked backgrounds and thumb icon are applied once.
		barrageItemBundle.isClicked = true;
		item.setOnClickListener(v -> {
			if (mOnBarrageListener != null && barrageItemBundle.isClicked) {
				barrageItemBundle.isClicked = false;
				mOnBarrageListener.onBarrageClick(barrageItemBundle);
				layoutBarrageContent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.online_business_shape_barrage_content_bg_liked));
				layoutBarrageItemHead.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.online_business_shape_barrage_head_frame_liked));
				likeIv.setImageResource(R.drawable.online_business_image_photowall_bscreen_person_thumb_up);
			}
		});
		//动画开始时回调展示，结束后移除弹幕view
		mAnimatorListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (mOnBarrageListener != null) {
					mOnBarrageListener.onBarrageShow(barrageItemBundle);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				//动画结束后移除弹幕view
				item.setVisibility(GONE);
				removeView(item);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		};
		startAnim(item,mDuration,mAnimatorListener);
	}

	private void startAnim(View view, long duration, Animator.AnimatorListener listener) {
		// For example, on a 1080-px-wide screen a 400-px row moves its translationX from 1080 to
		// -400; if its width is still 0, it moves from 1080 to -1080.
		view.post(() -> {
			objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
					DensityUtil.getScreenWidth(view.getContext()),
					-(view.getWidth() == 0 ? DensityUtil.getScreenWidth(view.getContext()) : view.getWidth()));
			objectAnimator.setDuration(duration);
			objectAnimator.addListener(listener);
			objectAnimator.start();
			view.setVisibility(View.VISIBLE);
		});
	}

	private int getBarrageY(){
		int mHeight = getHeight();
		// Math.random is in [0, 1), so the row index runs from 0 to mRowNum - 1.
		int randomNum = (int) (Math.random() * mRowNum);
		// With a height of 500 and 5 rows, each row is 100 px tall with a 33 px offset, so row 2
		// is placed at y 233.
		return randomNum*(mHeight / mRowNum) + (mHeight / mRowNum)/3;
	}

	/**
	 * 释放弹幕所用资源
	 */
	public void release() {
		// Views still sliding are not removed here; they are removed only when their own animation
		// ends.
		if (mBarrageQueue != null) {
			mBarrageQueue.clear();
		}
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		if(objectAnimator != null){
			objectAnimator.cancel();
			objectAnimator.removeAllListeners();
			objectAnimator = null;
		}
		if (mAnimatorListener != null) {
			mAnimatorListener = null;
		}
	}

	/**
	 * The listener may be left null, in which case show notifications are skipped and taps do
	 * nothing.
	 */
	public void setOnBarrageClickListener(OnBarrageListener onBarrageListener) {
		this.mOnBarrageListener = onBarrageListener;
	}

	public interface OnBarrageListener {
		//弹幕展示
		void onBarrageShow(BarrageItemBundle barrageItemBundle);
		//弹幕点击
		void onBarrageClick(BarrageItemBundle barrageItemBundle);
	}
}
