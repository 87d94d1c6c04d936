/*
 * Shrinks every visible RecyclerView child by how far its horizontal centre lies from the list's
 * centre, and recomputes this on every draw pass.
 */
package com.tormetra.lele.interact.interact.base.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * @description item的缩放动画
 **/
public class ScaleItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        try {
            // Largest shrink for a child centred on either edge, about one tenth.
            float maxScale= 0.100000024f;
            float center = parent.getWidth()/2f;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                float childCenter = (child.getLeft() + child.getRight()) / 2f;
                float cr = center - childCenter;
                // With width 1000 the centre is 500. A child centred at 500 gives s = 0 and scale
                // 1. One centred at 0 gives s = 0.1 and scale 0.9. One centred at 1000 gives s =
                // -0.1 and the same scale. Nothing clamps s, so a child centred at -250 gets scale
                // 0.85.
                float s = cr / center * maxScale;
                float scale = 1f - Math.abs(s);
                // The vertical pivot sits 12% of the height below the middle.
                child.setPivotY(child.getHeight() / 2f + child.getHeight() * 0.12f);
                // s is positive for children left of centre, so the pivot moves 30% of the width
                // toward the list's centre on either side, and a centred child pivots on its
                // middle.
                child.setPivotX(child.getWidth() / 2f + Math.signum(s) * child.getWidth() * 0.30f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        } catch (Exception e) {
            ServerLog.log("ScaleItemDecoration","onDraw","Exception:"+e.getMessage());
        }
    }
}
