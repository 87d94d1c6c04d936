/*
 * Header view that shows a group's name, team flag and rank. Each constructor calls the subclass's
 * initView, which must set rootView, ivFlag, tvGroupName and ivRank before setData or
 * onGroupInfoUpdate runs. onGroupInfoUpdate only forwards to setData. setData writes the name,
 * picks a flag drawable from the global flag table and passes the rank to the subclass's
 * setRankIcon.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.seats.model.GroupInfo;

public abstract class SeatBaseGroupInfoView extends ConstraintLayout {
    private final String TAG = "SeatBaseGroupInfoView";

    protected View rootView;
    protected ImageView ivFlag;
    protected TextView tvGroupName;
    protected ImageView ivRank;

    public SeatBaseGroupInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SeatBaseGroupInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatBaseGroupInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the superclass constructor, so it runs before any field initializers declared in
     * the subclass.
     */
    protected abstract void initView();

    protected void setData(GroupInfo groupInfo) {
        tvGroupName.setText(groupInfo.getGroupName());
        // Team flags are 1-based: flag 1 maps to index 0. Flag 0 gives -1, which fails the range
        // check, so the previous flag image stays in place.
        int flagIndex = groupInfo.getTeamFlag() - 1;
        if (AppGlobal.getInstance().getTeamFlag() != null && flagIndex >= 0 && flagIndex < AppGlobal.getInstance().getTeamFlag().length) {
            ivFlag.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagIndex]);
        }
        setRankIcon(groupInfo.getGroupRank());
    }

    protected abstract void setRankIcon(int rank);

    public void onGroupInfoUpdate(GroupInfo groupInfo) {
        setData(groupInfo);
    }
}
