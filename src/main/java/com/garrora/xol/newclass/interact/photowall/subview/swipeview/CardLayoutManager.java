package com.garrora.xol.newclass.interact.photowall.subview.swipeview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.photowall.subview.swipeview.adapter.CardAdapter;

/**
 * Lays the photo wall's recommended answers out as a stack of cards: item 0 on top, at most
 * {@link #MAX_SHOW_COUNT} cards shown, each card under it a little smaller. With an ItemTouchHelper
 * the top card is swiped by touching it (CardItemTouchHelperCallback); the listener set with
 * {@link #setFirstViewListener} is told the student id of each card that comes to the top.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    /** How many cards are laid out at once. */
    public static final int MAX_SHOW_COUNT = 3;
    /** How much smaller each card is than the one above it. */
    public static final float SCALE_GAP = 0.05f;

    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;
    private FirstViewListener mFirstViewListener;

    /** Told the student id of the card on top each time the stack is laid out. */
    public interface FirstViewListener {
        void onFirstView(String stuId);
    }

    public CardLayoutManager(@NonNull RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public CardLayoutManager(@NonNull RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    public void setFirstViewListener(FirstViewListener listener) {
        this.mFirstViewListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int showCount = Math.min(itemCount, MAX_SHOW_COUNT);
        // The bottom card is added first, so the top card (position 0) is drawn last.
        for (int position = showCount - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            float scale = 1 - position * SCALE_GAP;
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (position == 0) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                if (mItemTouchHelper != null) {
                    view.setOnTouchListener((v, event) -> {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startSwipe(holder);
                        }
                        return false;
                    });
                }
                if (mFirstViewListener != null && holder instanceof CardAdapter.CardViewHolder) {
                    String stuId = ((CardAdapter.CardViewHolder) holder).stuId;
                    if (stuId != null) {
                        mFirstViewListener.onFirstView(stuId);
                    }
                }
            } else {
                view.setOnTouchListener(null);
            }
        }
    }
}
