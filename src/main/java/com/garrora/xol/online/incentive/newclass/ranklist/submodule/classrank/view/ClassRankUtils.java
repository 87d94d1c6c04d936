/*
 * Maps rank positions and win-streak counts to drawable resources by array index and sets them on
 * an ImageView.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view;

import android.widget.ImageView;

import com.garrora.xol.online.incentive.R;

@Deprecated
public class ClassRankUtils {

    /**
     * Index 0 is a streak of 2, up to index 4 for a streak of 6; index 5 is the icon for any
     * larger streak.
     */
    private static int[] winNumDrawable = {R.drawable.online_business_icon_small_win_num_2,
            R.drawable.online_business_icon_small_win_num_3,
            R.drawable.online_business_icon_small_win_num_4,
            R.drawable.online_business_icon_small_win_num_5,
            R.drawable.online_business_icon_small_win_num_6,
            R.drawable.online_business_icon_small_win_num_max};

    private static int[] rankDrawable = {R.drawable.online_business_icon_rank_1,
            R.drawable.online_business_icon_rank_2,
            R.drawable.online_business_icon_rank_3};

    public static void setWinNumImage(ImageView imageview, int winNum) {
        // A streak of 7 gives index 5, the same icon as any value above 7; values below 2 index
        // out of bounds, so callers must check for a streak above 1.
        if (winNum <= 7) {
            imageview.setImageResource(winNumDrawable[winNum-2]);//2连胜为初始位
        } else {
            imageview.setImageResource(winNumDrawable[5]);
        }
    }

    public static void setRankNumImage(ImageView imageview, int rankNum) {
        // rankNum must be 1 to 3: rank 3 maps to index 2, and anything else throws
        // ArrayIndexOutOfBoundsException.
        imageview.setImageResource(rankDrawable[rankNum-1]);
    }
}
