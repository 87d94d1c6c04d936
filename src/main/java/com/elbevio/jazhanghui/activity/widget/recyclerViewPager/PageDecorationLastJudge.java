/*
 * Answers whether an int index falls last in its column, row or page.
 */
package com.elbevio.jazhanghui.activity.widget.recyclerViewPager;

public interface PageDecorationLastJudge {
    boolean isLastColumn(int parent);

    boolean isLastRow(int parent);

    boolean isPageLast(int parent);
}
