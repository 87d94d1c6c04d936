/*
 * ViewPager adapter whose page count equals the number of strings given to setData; the strings
 * themselves are not read. Page 0 inflates the treasure box progress layout and hands the box
 * listener to its TeamTreasureBoxProgressView. Every other page inflates the ranking layout and
 * hands over the ranking animator listener. Listeners are read only when a page is instantiated,
 * so they should be set before pages are built or followed by a data refresh.
 */
package com.tormetra.lele.incentive.teamtask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.util.TeamRankingAnimator;
import com.tormetra.lele.incentive.teamtask.view.TeamGetOrNotGetBoxView;
import com.tormetra.lele.incentive.teamtask.view.TeamPointRankingView;
import com.tormetra.lele.incentive.teamtask.view.TeamTreasureBoxProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProgressPanelPagerAdapter extends PagerAdapter {

    private static final String TAG = "NoteStampNoteListPagerAdapter";

    /**
     * Only its size is used, as the page count.
     */
    private List<String> myDataList = new ArrayList();
    private Context mContext;
    /**
     * Live pages keyed by position: written in instantiateItem and removed in destroyItem.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    private TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener listener;
    private TeamRankingAnimator.OnTeamRankingAnimatorListener onTeamRankingAnimatorListener;

    public TeamProgressPanelPagerAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not change the
     * count until setData is called again.
     */
    public void setData(List<String> data) {
        myDataList.clear();
        myDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup itemView, int position) {
        View view;
        TeamTreasureBoxProgressView progressView;
        if (position == 0) {
            view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.lele_incentive_team_treasure_box_pager_view, itemView, false);
            progressView = view.findViewById(R.id.team_box_progress_view);
            // A page built while listener is still null keeps no box listener, even if one is set
            // later.
            if (listener != null) {
                progressView.setTeamGetAnfNotGetBoxViewListener(listener);
            }
        } else {
            view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.lele_incentive_team_point_ranking_pager_view, itemView, false);
            // The ranking layout reuses the id team_box_progress_view, but it resolves to a
            // TeamPointRankingView here.
            TeamPointRankingView rankingView = view.findViewById(R.id.team_box_progress_view);
            if (rankingView != null) {
                // Passed even when null, unlike the box listener on page 0.
                rankingView.setOnTeamRankingAnimatorListener(onTeamRankingAnimatorListener);
            }
        }
        // Overwrites any earlier entry for the same position.
        viewMap.put(position, view);
        itemView.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        viewMap.remove(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged. That is how new data and newly set listeners reach existing pages.
        return POSITION_NONE;
    }

    public void setTeamGetAnfNotGetBoxViewListener(TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener viewListener) {
        this.listener = viewListener;
    }

    public void setOnTeamRankingAnimatorListener(TeamRankingAnimator.OnTeamRankingAnimatorListener onTeamRankingAnimatorListener) {
        this.onTeamRankingAnimatorListener = onTeamRankingAnimatorListener;
    }
}
