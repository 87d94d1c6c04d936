package com.tormetra.lele.interact.interact.noteseal.helper;

/**
 * itemPosition selects the row, and position is the tapped entry within that row.
 */
public interface OnNoteSealGroupClickListener {

    /**
     * 点击回调
     *
     * @param itemPosition item的位置
     * @param position 点击位置
     */
    void onGroupItemClick(int itemPosition, int position);
}
