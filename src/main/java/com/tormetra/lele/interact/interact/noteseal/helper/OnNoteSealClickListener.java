package com.tormetra.lele.interact.interact.noteseal.helper;

/**
 * Callback for a tap on an entry of a flat list.
 */
public interface OnNoteSealClickListener {

    /**
     * 点击回调
     *
     * @param position 点击位置
     */
    void onItemClick(int position);
}
