/*
 * Switches a RecyclerView's change animations on or off. Passing true turns them off, and
 * animators that are not a SimpleItemAnimator are left untouched.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * 动画效果工具
 */
public class RecyclerViewUtil {
    //关闭动画
    public static void changeItemAnimation(RecyclerView view, boolean isClose) {
        RecyclerView.ItemAnimator itemAnimator = view.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(!isClose);
        }
    }
}
