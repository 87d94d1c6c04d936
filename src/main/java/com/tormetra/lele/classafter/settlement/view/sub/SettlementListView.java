/*
 * Shows settlement items as a horizontally scrolling strip of cards and plays a sequential flip
 * reveal over them. setDataList inflates one SettlementItemHolder per data item, showViewData
 * binds those holders into the inner LinearLayout (optionally sliding them in), and
 * startFlipAnimation flips the cards one by one, each flip's end callback starting the next, while
 * the strip pans left and back if it overflows. Touch and generic motion are ignored until
 * canOperate is set: when showViewData runs without animation, when the pan ends, or when no pan
 * is needed. release sets isRelease, which the show and flip paths check, and stops the running
 * pan, the current card's flip and the sound player. The calls are meant to run in the order
 * setDataList, showViewData, startFlipAnimation, release.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.logics.SettlementMediaPlayer;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.utils.SettlementConstant;
import com.tormetra.lele.classafter.settlement.view.widget.FlipItemAnimator;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettlementListView extends HorizontalScrollView {
    private static final String TAG = "SettlementListView";
    private List<SettlementBean.DataListItem> dataListItems;
    private List<SettlementItemHolder> itemHolders;
    private LinearLayout itemLayout;
    /**
     * Per-card time in ms used only to size the pan duration, e.g. 6 cards give a 1200 ms pan.
     */
    private final int ITEM_FLIP_TIME = 200;
    private AnimatorSet animatorSet;
    /**
     * Content width and viewport width, both written by the layout listener in init;
     * startFlipAnimation reads their difference as the pan offset.
     */
    private int linearLayoutWidth;
    private int listLayoutWidth;
    /**
     * Half the gap between cards, in px; each card gets it as both left and right margin, so two
     * neighbours end up one full gap apart.
     */
    private int itemSpace;
    /**
     * Gates touch and generic motion so the user cannot scroll while the entry pan is running.
     */
    private boolean canOperate = false;
    /**
     * Index of the card whose flip was last requested; -1 before any flip, and it can reach
     * itemHolders.size() after the last card, which release's range check skips.
     */
    private int flipRun = -1;
    private OnItemClickListener onItemClickListener;
    private SettlementMediaPlayer settlementMediaPlayer;
    /**
     * Set once by release and checked by the show and flip entry points so nothing new starts
     * afterwards.
     */
    private boolean isRelease;

    public SettlementListView(Context context) {
        super(context);
        init();
    }

    public SettlementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SettlementListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.d(TAG, "canOperate:" + canOperate);
        // Returning false while locked makes the scroll view refuse the gesture instead of
        // scrolling.
        if (canOperate) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (canOperate) {
            return super.onGenericMotionEvent(event);
        }
        return false;
    }

    /**
     * 初始化
     */
    private void init() {
        LogUtil.d(TAG, "init");
        itemHolders = new ArrayList<>();
        dataListItems = new ArrayList<>();
        itemLayout = new LinearLayout(getContext());
        // Clipping is turned off so cards can draw outside their own and the row's bounds while
        // they flip or translate.
        itemLayout.setClipToPadding(false);
        itemLayout.setClipChildren(false);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        itemLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // Refreshed on every layout pass of the row; getWidth here is the scroll view's
                // own width, so both values match the latest layout.
                linearLayoutWidth = right - left;
                listLayoutWidth = getWidth();
            }
        });
        // The edge space is 40 dp on all devices; the gap between cards is 12 dp on phones and 24
        // dp otherwise.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            setItemSpace(40, 12);
        } else {
            setItemSpace(40, 24);
        }
        // One player is shared by all flips; release frees it and sets it to null.
        settlementMediaPlayer = new SettlementMediaPlayer(getContext(), R.raw.lele_settlement_flip);
        addView(itemLayout);
    }

    /**
     * 设置边沿距离和item距离（单位dp）
     */
    private void setItemSpace(int edgeSpace, int dp) {
        // Padding is the edge minus half a gap so padding plus the first card's left margin equals
        // the full edge; assuming dip2px multiplies by a density of 2, a 12 dp gap gives itemSpace
        // 12 px, and the 80 px edge gives padding 68, and 68 + 12 = 80.
        itemSpace = DensityUtil.dip2px(getContext(), dp) / 2;
        int pxInt = DensityUtil.dip2px(getContext(), edgeSpace);
        pxInt = pxInt - itemSpace;
        itemLayout.setPadding(pxInt, 0, pxInt, 0);
    }

    /**
     * 获取Item值
     */
    private int getItemCount() {
        // A null list counts as empty because setDataList stores whatever list it is given.
        if (dataListItems != null) {
            return dataListItems.size();
        }
        return 0;
    }

    /**
     * 根据数据加载view
     */
    public void setDataList(List<SettlementBean.DataListItem> dataListItems, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The list is kept by reference, so notifyItemChanged later reads the caller's current
        // contents.
        this.dataListItems = dataListItems;
        for (int i = 0; i < getItemCount(); i++) {
            // Inflating against this view without attaching gives the card margin-capable layout
            // params, so its margins can be set before it is added to itemLayout.
            View view = LayoutInflater.from(getContext()).inflate(com.tormetra.lele.classafter.R.layout.lele_classafter_settlement_item, this, false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(itemSpace, 0, itemSpace, 0);
            itemHolders.add(new SettlementItemHolder(view));
        }
        // Posted so it runs after layout, when getHeight is real; before that the height is 0, and
        // updateTextSize ignores that value.
        post(() -> {
            int listViewHeight = getHeight();
            for (SettlementItemHolder itemHolder : itemHolders) {
                itemHolder.updateTextSize(listViewHeight);
            }
        });
    }

    /**
     * 显示界面
     *
     * @param applyAnimation 是否执行显示动画
     */
    public void showViewData(boolean applyAnimation) {
        if (isRelease) {
            return;
        }
        // The row is cleared first, so repeated calls rebuild it instead of adding duplicate
        // cards.
        itemLayout.removeAllViews();
        if (applyAnimation) {
            // Each card starts one parent width to the right and slides to its place in 500 ms;
            // the 0.05 delay ratio starts each later card 25 ms after the previous one (0.05 ×
            // 500).
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            translateAnimation.setDuration(500);
            itemLayout.setLayoutAnimation(new LayoutAnimationController(translateAnimation, 0.05f));
        } else { //不需要播放动画不需要NestScrollView的touch事件
            canOperate = true;
        }
        for (int i = 0; i < getItemCount(); i++) {
            // The guard covers holder and data lists of different sizes, for instance if the
            // caller changed its list after setDataList.
            if (i < itemHolders.size() && i < dataListItems.size()) {
                SettlementItemHolder itemHolder = itemHolders.get(i);
                itemHolder.bindData(i, dataListItems.get(i));
                itemHolder.applyAnimation(applyAnimation);
                itemLayout.addView(itemHolder.getItemView());
            }
        }
        itemLayout.setClipChildren(false);
    }

    /**
     * 刷新位置数据
     */
    public void notifyItemChanged(int position) {
        // Only the text, images and receive state are rebound; the card's face visibility and flip
        // state stay as they are.
        if (position < itemHolders.size() && position < dataListItems.size()) {
            SettlementItemHolder itemHolder = itemHolders.get(position);
            itemHolder.bindData(position, dataListItems.get(position));
        }
    }

    /**
     * 开始执行翻转动画
     */
    public void startFlipAnimation() {
        if (isRelease) {
            return;
        }
        // The first card flips at once; the rest follow through the end-callback chain in
        // startSequentiallyFlip.
        startSequentiallyFlip(0, 0);
        // The offset is negative when the content is wider than the viewport, e.g. a 1000 px view
        // and a 1600 px row give -600, so the row pans 600 px left and back.
        int offset = listLayoutWidth - linearLayoutWidth;
        LogUtil.d(TAG, "startFlip:" + offset);
        // With four cards or fewer, or when the row fits, there is no pan and scrolling unlocks at
        // once, even while the flips are still running.
        if (getItemCount() > 4 && offset < 0) {
            int flipTime = getItemCount() * ITEM_FLIP_TIME;
            animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(itemLayout, "translationX", 0, offset).setDuration(flipTime);
            ObjectAnimator animatorMove = ObjectAnimator.ofFloat(itemLayout, "translationX", offset, 0).setDuration(500);
            animatorSet.playSequentially(objectAnimator, animatorMove);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // AnimatorSet also reports an end after cancel, so cancelling the set in
                    // release unlocks scrolling as well.
                    canOperate = true;
                }
            });
            // The pan waits 600 ms after the first flip begins, then lasts count × 200 ms before
            // the 500 ms return.
            animatorSet.setStartDelay(600);
            animatorSet.start();
        } else {
            canOperate = true;
        }
    }

    /**
     * 当动画运行时界面中途退出并且释放动画
     */
    public void release() {
        isRelease = true;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Only the card that is currently flipping has a running animator: earlier cards have
        // finished and later ones have not started.
        if (flipRun >= 0 && flipRun < itemHolders.size()) {
            itemHolders.get(flipRun).release();
        }
        if (settlementMediaPlayer != null) {
            settlementMediaPlayer.release();
            settlementMediaPlayer = null;
        }
        if (onItemClickListener != null) {
            onItemClickListener = null;
        }
    }

    /**
     * 开始逐个翻转动画
     *
     * @param index 开始位置
     * @param delay 延时
     */
    private void startSequentiallyFlip(final int index, int delay) {
        // flipRun is recorded before the checks so release sees the index of the last card
        // requested.
        flipRun = index;
        if (isRelease) {
            return;
        }
        if (index >= itemHolders.size()) {
            return;
        }
        SettlementLog.logD(TAG, "startSequentiallyFlip:" + index + " delay:" + delay);
        // The sound uses the same delay as the card's flip so the two start together.
        playFlipMedia(delay);
        itemHolders.get(index).setStartFlip(delay, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished flip starts the next card with no delay, so the cards flip
                // strictly one after another until the index passes the end.
                startSequentiallyFlip(index + 1, 0);
            }
        });
    }

    /**
     * 播放翻转音乐
     */
    private void playFlipMedia(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check matters because release nulls the player while posted runnables
                // may still be pending.
                if (settlementMediaPlayer != null) {
                    settlementMediaPlayer.playMedia();
                }
            }
        }, delay);
    }

    private class SettlementItemHolder {

        private ConstraintLayout itemFront;
        private ConstraintLayout itemBack;
        private ImageView itemReceiveBt;
        private ImageView itemBackImage;
        private TextView itemStarBean;
        private TextView itemBackText;
        private SettlementTextView itemFrontText;
        private FlipItemAnimator flipItemAnimator;
        private View itemView;

        public View getItemView() {
            return itemView;
        }

        public SettlementItemHolder(View itemView) {
            this.itemView = itemView;
            itemFront = itemView.findViewById(R.id.settlement_item_front);
            itemBack = itemView.findViewById(R.id.settlement_item_back);
            itemFrontText = itemView.findViewById(R.id.settlement_item_front_text);
            itemBackText = itemView.findViewById(R.id.settlement_item_back_text);
            itemBackImage = itemView.findViewById(R.id.settlement_item_image);
            itemReceiveBt = itemView.findViewById(R.id.settlement_item_receive_bt);
            itemStarBean = itemView.findViewById(R.id.settlement_item_star_bean);
        }

        /**
         * Text sizes scale with the list height: for a 300 px list, the front and star texts get
         * 36 px and the back text 19 px (0.065 × 300 truncated), each converted to sp, which
         * setTextSize uses by default.
         */
        public void updateTextSize(int listViewHeight) {
            if (listViewHeight <= 0) {
                return;
            }
            double height = listViewHeight;
            int frontTextSize = DensityUtil.px2sp(getContext(), (int) (height * 0.12));
            //设置内部字体
            int backTextSize = DensityUtil.px2sp(getContext(), (int) (height * 0.065));
            int starBeanTextSize = DensityUtil.px2sp(getContext(), (int) (height * 0.12));
            itemFrontText.setTextSize(frontTextSize);
            itemBackText.setTextSize(backTextSize);
            itemStarBean.setTextSize(starBeanTextSize);
        }

        /**
         * 设置开始翻转
         */
        private void setStartFlip(int delay, Animator.AnimatorListener animatorListener) {
            // A new animator is created for each flip, so release only reaches the latest one for
            // this card.
            flipItemAnimator = new FlipItemAnimator(itemView.getContext());
            // Negative delays are clamped to 0 before they reach the animator.
            flipItemAnimator.startFlipAnimation(itemFront, itemBack, Math.max(delay, 0), animatorListener);
        }

        /**
         * 释放资源
         */
        private void release() {
            if (flipItemAnimator != null) {
                flipItemAnimator.release();
            }
        }

        /**
         * 是否显示动画
         */
        private void applyAnimation(boolean isApply) {
            // Without animation, the front is hidden and the back made fully opaque, so the card
            // shows its final face at once.
            if (!isApply) {
                itemFront.setVisibility(View.GONE);
                itemBack.setAlpha(1);
            }
        }

        private void bindData(int position, SettlementBean.DataListItem dataListItem) {
            itemFrontText.setText(dataListItem.getContext());
            itemBackText.setText(dataListItem.getContext());
            // Type 9 with CANT_RECEIVED shows the alternate button and book image and hides the
            // points; every other case shows the points and the star image.
            if (dataListItem.getType() == 9 &&
                    Objects.equals(dataListItem.getIsReceive(), SettlementConstant.CANT_RECEIVED)) {
                itemReceiveBt.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_bujiao_bt);
                itemBackImage.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_icon_book_bean);
                itemStarBean.setVisibility(View.INVISIBLE);
            } else {
                itemStarBean.setVisibility(View.VISIBLE);
                if (dataListItem.getType() == 8) {
                    itemReceiveBt.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_pingjia_bt);
                } else {
                    itemReceiveBt.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_received_bt);
                }
                itemStarBean.setText("+" + dataListItem.getPointNum());
                itemBackImage.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_icon_star_bean);
            }
            // For a received item ("1"), the button is hidden and the back disabled; a type 9 item
            // switches back to the star image with its points, overriding the branch above.
            if (TextUtils.equals("1", dataListItem.getIsReceive())) {
                itemReceiveBt.setVisibility(View.INVISIBLE);
                itemBack.setEnabled(false);
                itemBack.setBackgroundResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_received);
                if (dataListItem.getType() == 9) {
                    itemStarBean.setVisibility(View.VISIBLE);
                    itemStarBean.setText("+" + dataListItem.getPointNum());
                    itemBackImage.setImageResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_icon_star_bean);
                }
            } else {
                itemReceiveBt.setVisibility(View.VISIBLE);
                itemBack.setEnabled(true);
                itemBack.setBackgroundResource(com.tormetra.lele.classafter.R.drawable.lele_classafter_settlement_item_back);
                // The listener is set only in this branch; a received card keeps any earlier
                // listener, but because the back is disabled it gets no clicks.
                itemBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // When MethodAgent.trackSwitch is on, the click is recorded but not
                        // forwarded to the item listener.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        SettlementLog.serverLog(TAG, "itemBack onClick:" + position + " dataListItem:" + dataListItem);
                        // The listener is null after release, so late clicks are dropped.
                        if (onItemClickListener != null) {
                            onItemClickListener.onReceiveClick(position, dataListItem);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the position and data item of a card whose back was tapped while its item was not
     * yet received.
     */
    public interface OnItemClickListener {
        void onReceiveClick(int position, SettlementBean.DataListItem dataListItem);
    }
}
