/*
 * Feeds a RecyclerView with student answer cards, one per StudentAnswersBean, plus placeholder
 * cards for entries whose style is BASE_VIEW, each inflated from a phone or a pad layout. A like
 * or dislike tap reports the student id to the registered ICardAdapterListener and plays a Lottie
 * and card animation. It then removes that entry from the shared list and rebinds everything. The
 * isOnAnimation flag blocks further taps until that removal runs. Answer pictures load
 * asynchronously with a ten-second main-thread timeout message that switches the card to a retry
 * state, and a per-holder LoadPicBean token discards results from loads that have been superseded.
 */
package com.garrora.xol.newclass.interact.photowall.subview.swipeview.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.photowall.subview.model.StudentAnswersBean;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.rclayout.CornerUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;
import java.util.Random;

/**
 * The list passed to the constructor is stored as given and entries are removed from it directly
 * after each like or dislike, so the caller's list object shrinks as well.
 */
public class CardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<StudentAnswersBean> list;
    /**
     * Becomes true on the first like or dislike tap and is never reset, so from then on the
     * first-card tip stays hidden on every bind.
     */
    private boolean isClicked = false;
    private ICardAdapterListener studentStatesListener;
    private int[] mBaseAnswerViewIds;
    private String[] mBaseAnswerToastMsgs;
    /**
     * List size recorded at the most recent answer-card bind; compared with the current size when
     * a placeholder binds, to detect that the last answer card was just removed.
     */
    private int lastListSize;
    /**
     * Bound to the main looper, so the delayed timeout messages are handled on the UI thread and
     * may touch views directly.
     */
    public Handler mHandler;
    /**
     * Message code for the picture-load timeout; each message carries a LoadPicBean so a pending
     * timeout can be removed by that exact object.
     */
    private int LOADFAIL_MSG = 100;
    /**
     * Set when a like or dislike animation starts and cleared only in
     * dealLikeOrDisLikeAnimationEnd; while it is set, taps on either button are ignored.
     */
    private boolean isOnAnimation = false;

    public CardAdapter(Context context, List<StudentAnswersBean> list) {
        mContext = context;
        this.list = list;
        // The three placeholder pictures and the three prompt texts sit at matching indexes, so
        // one random index picks a consistent picture and text pair.
        mBaseAnswerViewIds = new int[3];
        mBaseAnswerViewIds[0] = R.drawable.online_business_image_photowall_bscreen_rv_empty_photo0;
        mBaseAnswerViewIds[1] = R.drawable.online_business_image_photowall_bscreen_rv_empty_photo1;
        mBaseAnswerViewIds[2] = R.drawable.online_business_image_photowall_bscreen_rv_empty_photo2;
        mBaseAnswerToastMsgs = new String[3];
        mBaseAnswerToastMsgs[0] = "为优秀的作品点赞，让我们在相互学习中共同进步";
        mBaseAnswerToastMsgs[1] = "作品越优秀，被老师点评的机会就越多哦~";
        mBaseAnswerToastMsgs[2] = "你推荐的内容将有机会出现在老师的黑板上\n快来把好的作品分享给大家吧";

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // On timeout the card switches to its failure state, and the retry button is wired
                // to run bindPicFromNet again, which shows loading and arms a fresh timeout.
                if (msg.what == LOADFAIL_MSG) {
                    LoadPicBean loadPicBean = (LoadPicBean) msg.obj;
                    CardViewHolder holder = loadPicBean.holder;
                    if (holder != null) {
                        holder.setLoadReminderVisible(true, false);
                        holder.tvTryAgain.setOnClickListener(v -> bindPicFromNet(holder, loadPicBean.picUrl));
                    }
                }
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Phones get the phone layouts and every other device type gets the pad layouts; within
        // each, type 0 is the placeholder card and any other type is an answer card.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            if (viewType == 0) {
                return new BasePhotoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout
                                .online_xolsc_business_view_photo_wall_b_screen_swipe_base_photo_item_phone, parent,
                                false));
            }
            return new CardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_normal_swipe_item_phone, parent,
                            false));
        } else {
            if (viewType == 0) {
                return new BasePhotoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout
                                .online_xolsc_business_view_photo_wall_b_screen_swipe_base_photo_item_pad, parent,
                                false));
            }
            return new CardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_normal_swipe_item_pad, parent,
                            false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BasePhotoViewHolder) {
            // A new random index on each bind means every rebind, including the one after each
            // removal, may show a different picture and text pair.
            Random r = new Random();
            int index = r.nextInt(3);
            BasePhotoViewHolder basePhotoViewHolder = (BasePhotoViewHolder) holder;
            basePhotoViewHolder.avatarImageView.setBackgroundResource(mBaseAnswerViewIds[index]);
            basePhotoViewHolder.toastMsg.setText(mBaseAnswerToastMsgs[index]);
            // Fires only when the list has just shrunk from two entries to one. Example: an answer
            // card and a placeholder; binding the answer card sets lastListSize to 2, a like
            // removes it, notifyDataSetChanged rebinds the placeholder with size 1, and the
            // listener is told the last page was reached.
            if (list.size() == 1 && lastListSize == 2) {
                if (studentStatesListener != null) {
                    studentStatesListener.onLastPageListener();
                }
            }
        } else if (holder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            // A recycled view may still carry a faded alpha, so it is reset before the card is
            // shown.
            cardViewHolder.itemView.setAlpha(1);
            lastListSize = list.size();
            //第一项提示动画
            if (!isClicked && position == 0) {
                // The tip shows only on position 0, and only until the first tap on any card.
                cardViewHolder.tip.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.tip.setVisibility(View.GONE);
            }
            final ImageView headIcon = cardViewHolder.headIcon;
            final TextView name = cardViewHolder.name;
            // The bean and position are captured by the click lambdas below, so the id reported
            // and the index removed are the ones bound here.
            final StudentAnswersBean answersBean = list.get(position);
            bindAvatarFromNet(headIcon, answersBean.avatar);
            name.setText(answersBean.stuName);
            bindPicFromNet(cardViewHolder, answersBean.picUrl);
            cardViewHolder.stuId = answersBean.stuId;
            // The listener hears about the choice before the animation starts, while the entry
            // itself is removed only when the animation ends. A tap that lands during another
            // animation still sets isClicked but returns before notifying.
            cardViewHolder.studentDislike.setOnClickListener(v -> {
                isClicked = true;
                if (isOnAnimation) {
                    return;
                }
                if (studentStatesListener != null) {
                    studentStatesListener.dislike(answersBean.stuId);
                }
                setSwipe((CardViewHolder) holder, position, false);
            });
            cardViewHolder.studentLike.setOnClickListener(v -> {
                isClicked = true;
                if (isOnAnimation) {
                    return;
                }
                if (studentStatesListener != null) {
                    studentStatesListener.like(answersBean.stuId);
                }
                setSwipe((CardViewHolder) holder, position, true);
            });
        }
    }

    /**
     * Only a successful load changes the view; on failure the ImageView keeps whatever it showed
     * before.
     */
    private void bindAvatarFromNet(final ImageView headIcon, final String headImgUrl) {
        if (headIcon != null) {
            ImageManager.getInstance(mContext)
                    .getImage(headImgUrl, new ImageManager.BitmapResultListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            headIcon.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFail(Drawable fallback) {
                        }
                    });
        }
    }

    /**
     * Shows the loading state, arms a ten-second timeout, then starts the download. Each call
     * creates a new LoadPicBean token, stores it on the holder and cancels the previous token's
     * pending timeout, so a recycled or retried holder neither times out for an old picture nor
     * accepts its result.
     */
    private void bindPicFromNet(final CardViewHolder holder, final String picUrl) {
        if (holder.picImageView != null) {
            holder.setLoadReminderVisible(true, true);

            final LoadPicBean loadPicBean = new LoadPicBean();
            loadPicBean.holder = holder;
            loadPicBean.picUrl = picUrl;
            if (mHandler != null && holder.loadPicBean != null) {
                mHandler.removeMessages(LOADFAIL_MSG, holder.loadPicBean);
            }
            holder.loadPicBean = loadPicBean;
            if (mHandler != null) {
                Message message = Message.obtain();
                message.what = LOADFAIL_MSG;
                message.obj = loadPicBean;
                // If onSuccess has not removed this message within 10000 ms, the handler shows the
                // failure state with a retry button.
                mHandler.sendMessageDelayed(message, 10000);
            }

            ImageManager.getInstance(mContext).getImage(picUrl, new ImageManager.BitmapResultListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Cancels this attempt's timeout, then drops the result if the holder's
                    // current token is a different one, because the holder has since been rebound
                    // or retried.
                    mHandler.removeMessages(LOADFAIL_MSG, loadPicBean);
                    if (holder.loadPicBean != loadPicBean) {
                        return;
                    }
                    holder.setLoadReminderVisible(false, true);
                    holder.picImageView.setImageBitmap(bitmap);
                    // picUrl is recorded only after a successful load; the rotate button reloads
                    // from it and does nothing while it is null.
                    holder.picUrl = picUrl;
                }

                // Nothing happens here; the card reaches its failure state only through the
                // timeout message.
                @Override
                public void onFail(Drawable fallback) {

                }
            });
        }
    }

    /**
     * Token for one picture-load attempt: it pairs the holder and URL for the timeout message, and
     * reference equality with holder.loadPicBean tells the current attempt from superseded ones.
     */
    class LoadPicBean {
        CardViewHolder holder;
        String picUrl;
    }

    private void setSwipe(final CardViewHolder viewHolder, int position, boolean isLike) {
        // Raised before either animation starts, so taps made while it plays are ignored.
        isOnAnimation = true;
        if (isLike) {
            dealLikeAnimation(viewHolder, position);//卡片向右滑动
        } else {
            dealDisLikeAnimation(viewHolder, position);//卡片向左滑动
        }
    }

    /**
     * Plays the dislike Lottie. When it ends, one set fades the Lottie out over 200 ms while the
     * card rotates to -90 degrees and fades out over 500 ms. Every changed property is then
     * restored, so the recycled view shows normally, before the entry is removed.
     */
    private void dealDisLikeAnimation(final CardViewHolder viewHolder, final int position) {
        final View itemView = viewHolder.itemView;
        viewHolder.dislikeAnimationView.setVisibility(View.VISIBLE);
        viewHolder.dislikeAnimationView.playAnimation();
        viewHolder.dislikeAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are dropped as soon as the Lottie ends, so a later dislike on this
                // recycled holder does not also run this callback with its old position.
                viewHolder.dislikeAnimationView.removeAllAnimatorListeners();
                //lottie动画透明度渐变消失
                Animator animator1 = ObjectAnimator.ofFloat(viewHolder.dislikeAnimationView, "alpha",
                        new float[]{1.0F, 0.0F});
                animator1.setDuration(200);

                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "rotation", new float[]{0.0F, -90.0F});
                // With the pivot at the right edge and 100 px below the bottom, the -90 degree
                // rotation swings the card down and to the left around a point outside it.
                itemView.setPivotX(itemView.getWidth());
                itemView.setPivotY(itemView.getHeight() + 100);//人为调整
                animator.setDuration(500);

                Animator animator2 = ObjectAnimator.ofFloat(itemView, "alpha", new float[]{1.0F, 0.0F});
                animator2.setDuration(500);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animator1, animator, animator2);

                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The Lottie and the card are put back to full alpha, no rotation, and the
                        // Lottie hidden, because the holder is reused by the rebind that follows.
                        viewHolder.dislikeAnimationView.setAlpha(1f);
                        viewHolder.dislikeAnimationView.setVisibility(View.GONE);
                        itemView.setAlpha(1f);

                        itemView.setRotation(0);
                        dealLikeOrDisLikeAnimationEnd(position);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Scales the card to 110% about its centre over 300 ms while the like Lottie plays. When the
     * Lottie ends, it rotates the card 0 to 20 degrees in 200 ms, then slides it 2000 px right
     * while fading it over 500 ms, for 700 ms in total.
     */
    private void dealLikeAnimation(final CardViewHolder viewHolder, final int position) {
        viewHolder.likeAnimationView.setVisibility(View.VISIBLE);
        viewHolder.likeAnimationView.playAnimation();

        final View itemView = viewHolder.itemView;
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 1.1f, 1f, 1.1f, itemView.getWidth()
                        / 2f, itemView.getHeight() / 2f);
        scaleAnimation.setDuration(300);
        // fillAfter keeps the 1.1 scale after the 300 ms view animation, until clearAnimation runs
        // in the end handler.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        itemView.startAnimation(scaleAnimation);


        // Position and alpha are captured before any movement, so the end handler can put the view
        // back for reuse.
        final float x = itemView.getX();
        final float y = itemView.getY();
        final float alpha = itemView.getAlpha();

        viewHolder.likeAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "rotation", new float[]{0.0F, 20.0F});
                animator.setDuration(200);

                Animator animator1 = ObjectAnimator.ofFloat(itemView, "translationX", new float[]{0.0F, 2000.0F});
                animator1.setDuration(500);

                Animator animator2 = ObjectAnimator.ofFloat(itemView, "alpha", new float[]{1.0F, 0.0F});
                animator2.setDuration(500);

                AnimatorSet animatorSet = new AnimatorSet();
                // The rotation runs first; the slide and the fade start together once it finishes.
                animatorSet.play(animator).before(animator1);
                animatorSet.play(animator1).with(animator2);

                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Unlike the dislike path, the Lottie listeners are removed only after the
                        // whole card set has finished.
                        viewHolder.likeAnimationView.removeAllAnimatorListeners();
                        viewHolder.likeAnimationView.setVisibility(View.GONE);

                        // setX and setY restore the captured position, which undoes the 2000 px
                        // translationX.
                        itemView.setX(x);
                        itemView.setY(y);
                        itemView.setAlpha(alpha);
                        itemView.setRotation(0);
                        itemView.setScaleX(1f);
                        itemView.setScaleY(1f);
                        // setScaleX and setScaleY reset only the property scale; clearAnimation
                        // removes the 1.1 scale still held by the view animation's fillAfter.
                        itemView.clearAnimation();

                        dealLikeOrDisLikeAnimationEnd(position);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 左划右划按钮动画结束后的处理
     */
    private void dealLikeOrDisLikeAnimationEnd(int position) {
        //列表至少保留一项
        if (list.size() > 1) {
            // Removes by the index captured when this card was bound; notifyDataSetChanged below
            // rebinds every holder, so later taps carry updated indexes.
            list.remove(position);
        }
        // Cleared before the rebind so the rebound cards accept taps again.
        isOnAnimation = false;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // BASE_VIEW entries map to type 0 (placeholder); every other style maps to type 1 (answer
        // card).
        if (list.get(position).viewStyle == StudentAnswersBean.AnswerViewStyle.BASE_VIEW) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 继承RecyclerView.ViewHolder实现自定义ViewHolder
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView picImageView;
        TextView tip;
        ImageView headIcon;//头像
        TextView name;
        ImageView studentDislike;
        ImageView studentLike;
        boolean rollingOverClickable = true;//翻转按钮是否可用
        int picDegrees = 0;//翻转度数
        ImageView rollingOver;//翻转按钮
        TextView tvLoadReminderText;//加载状态提醒
        TextView tvTryAgain;//重试
        TextView tvChangeOne;//换一个
        /**
         * Set only by a successful load in bindPicFromNet.
         */
        String picUrl;
        public String stuId;
        /**
         * Token of the load this holder currently owns; bindPicFromNet compares results against it
         * by reference.
         */
        LoadPicBean loadPicBean;


        ImageView ivLoadingCircle;//加载中动画


        TALLottieAnimationView likeAnimationView;
        TALLottieAnimationView dislikeAnimationView;

        CardViewHolder(View itemView) {
            super(itemView);
            picImageView = itemView.findViewById(R.id.iv_avatar);
            // 5 dp is converted to pixels before the picture's corners are clipped.
            CornerUtil.clipViewCornerByDp(picImageView, DensityUtil.dip2px(mContext, 5));
            tip = itemView.findViewById(R.id.tv_tip);
            headIcon = itemView.findViewById(R.id.head_icon);
            CornerUtil.clipViewCircle(headIcon);
            name = itemView.findViewById(R.id.tv_name);
            studentDislike = itemView.findViewById(R.id.student_dislike);
            studentLike = itemView.findViewById(R.id.student_like);
            rollingOver = itemView.findViewById(R.id.iv_rolling_over);
            ivLoadingCircle = itemView.findViewById(R.id.iv_loading_circle);
            tvLoadReminderText = itemView.findViewById(R.id.tv_load_reminder_text);
            tvTryAgain = itemView.findViewById(R.id.tv_try_again);
            CornerUtil.clipViewCornerByDp(tvTryAgain, DensityUtil.dip2px(mContext, 5));
            tvChangeOne = itemView.findViewById(R.id.tv_change_one);
            likeAnimationView = itemView.findViewById(R.id.like_animation_view);
            dislikeAnimationView = itemView.findViewById(R.id.dislike_animation_view);
            setListener();
        }

        private void setListener() {

            // Each tap reloads the picture from picUrl and rotates the loaded bitmap by the
            // accumulated angle, so successive taps show 90, 180, 270, then 0 degrees.
            rollingOver.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // Disabled while the card is loading or failed, through setLoadReminderVisible.
                if (rollingOverClickable == false) {
                    return;
                }
                if (picUrl != null) {
                    ImageManager.getInstance(mContext).getImage(picUrl, new ImageManager.BitmapResultListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            setLoadReminderVisible(false, true);
                            Matrix matrix = new Matrix();
                            picDegrees += 90;
                            // Example: at 270 a tap makes 360, which wraps to 0 and shows the
                            // picture unrotated.
                            if (picDegrees >= 360) {
                                picDegrees = 0;
                            }
                            matrix.setRotate(picDegrees);
                            Bitmap newBit = Bitmap
                                    .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(newBit);
                            picImageView.setImageDrawable(bitmapDrawable);
                        }

                        @Override
                        public void onFail(Drawable fallback) {

                        }
                    });
                }
            });
        }

        /**
         * visible with isLoadingView shows the spinner and loading text; visible without it shows
         * the failure picture with retry and change buttons; not visible hides all of these and
         * re-enables rotation.
         */
        void setLoadReminderVisible(boolean visible, boolean isLoadingView) {
            if (visible) {
                // The rotate button is greyed out and ignored while any reminder is showing.
                rollingOverClickable = false;
                tvLoadReminderText.setVisibility(View.VISIBLE);
                rollingOver.setImageResource(R.drawable.online_business_image_photowall_bscreen_rv_rolling_over_gray);
                if (isLoadingView) {
                    tvTryAgain.setVisibility(View.GONE);
                    tvChangeOne.setVisibility(View.GONE);
                    picImageView.setImageResource(R.drawable.online_business_image_photowall_bscreen_loading);
                    ivLoadingCircle.setVisibility(View.VISIBLE);

                    tvLoadReminderText.setText("答案加载中...");
                } else {
                    picImageView.setImageResource(R.drawable.online_business_image_photowall_bscreen_load_fail);
                    tvLoadReminderText.setText("加载失败");
                    ivLoadingCircle.setVisibility(View.GONE);
                    tvTryAgain.setVisibility(View.VISIBLE);
                    tvChangeOne.setVisibility(View.VISIBLE);
                }
            } else {
                // isLoadingView plays no part when hiding.
                rollingOver
                        .setImageResource(R.drawable.online_business_image_photowall_bscreen_rv_rolling_over);
                rollingOverClickable = true;
                ivLoadingCircle.setVisibility(View.GONE);
                tvLoadReminderText.setVisibility(View.GONE);
                tvTryAgain.setVisibility(View.GONE);
                tvChangeOne.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the placeholder card; its iv_avatar is held as a plain View because only its
     * background is set.
     */
    public class BasePhotoViewHolder extends RecyclerView.ViewHolder {
        View avatarImageView;
        TextView toastMsg;

        BasePhotoViewHolder(View itemView) {
            super(itemView);
            avatarImageView = itemView.findViewById(R.id.iv_avatar);
            toastMsg = itemView.findViewById(R.id.tv_toast_msg);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface ICardAdapterListener {
        /**
         * Called with the student id when a like tap is accepted, before the card animation
         * starts.
         */
        void like(String studentId);

        /**
         * Called with the student id when a dislike tap is accepted, before the card animation
         * starts.
         */
        void dislike(String studentId);

        /**
         * Called when the placeholder binds right after the list has dropped from two entries to
         * one.
         */
        void onLastPageListener();
    }


    /**
     * May be left unset; every call site checks for null before using the listener.
     */
    public void setstudentStatesListener(ICardAdapterListener listener) {
        this.studentStatesListener = listener;
    }

}
