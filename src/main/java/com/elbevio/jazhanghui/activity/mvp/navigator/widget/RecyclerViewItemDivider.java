/*
 * Item decoration that adds space pixels above every item except position 0, so gaps appear only
 * between items and none above the first.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemDivider  extends RecyclerView.ItemDecoration{
    private int space;

    public  RecyclerViewItemDivider(int space){
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(parent.getChildPosition(view) != 0)
            outRect.top=space;
    }


}
