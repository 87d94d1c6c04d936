package com.garrora.xol.newclass.interact.photowall.subview.swipeview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of a card being dragged and of a card swiped off the stack (CardItemTouchHelperCallback).
 *
 * @param <T> the type of the cards' items
 */
public interface OnSwipeListener<T> {

    /**
     * While the top card is dragged: ratio is the drag distance over the swipe threshold (negative
     * to the left), direction the way it is going (ItemTouchHelper.LEFT / RIGHT, 0 when still).
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** The card of item t was swiped off the stack in direction. */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /** The stack has no card left. */
    void onSwipedClear();
}
