package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceSizeY ,spaceSizeX;

    public SpaceItemDecoration(int spaceSizeY, int spaceSizeX) {
        this.spaceSizeY = spaceSizeY;
        this.spaceSizeX = spaceSizeX;
    }

    /**
     * Half the spacing on every side, so neighbours end up a full space apart and outer edges get
     * half. Odd values truncate: 11 gives 5.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spaceSizeX / 2;
        outRect.right = spaceSizeX / 2;
        outRect.bottom = spaceSizeY / 2;
        outRect.top = spaceSizeY / 2;
    }
}
