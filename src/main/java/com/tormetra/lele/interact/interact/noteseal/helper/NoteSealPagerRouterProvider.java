package com.tormetra.lele.interact.interact.noteseal.helper;

/**
 * Every route defaults to doing nothing, so an implementer overrides only the routes it handles.
 */
public interface NoteSealPagerRouterProvider {

    /**
     * 跳转到item位置
     *
     * @param position 位置
     */
    default void toMyNoteDetail(int position) {
    }

    /**
     * 跳转到item位置
     *
     * @param itemPosition 位置
     * @param position     位置
     */
    default void toStuNoteDetail(int itemPosition, int position) {
    }

    /**
     * 跳转到其他人集章本
     */
    default void toStuNotes() {
    }
}
