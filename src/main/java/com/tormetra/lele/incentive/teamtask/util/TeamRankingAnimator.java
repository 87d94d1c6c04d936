package com.tormetra.lele.incentive.teamtask.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item animator of the horizontal ranking lists: items slide to their new rank. An item that moves but
 * keeps its place on screen (it came from or goes to a column out of view) slides by offsetX (one column)
 * per rank. The listener hears when the moves start and when every running animation has ended.
 */
public class TeamRankingAnimator extends DefaultItemAnimator {

    private int offsetX;
    private OnTeamRankingAnimatorListener onTeamRankingAnimatorListener;

    public TeamRankingAnimator setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public TeamRankingAnimator setOnTeamRankingAnimatorListener(OnTeamRankingAnimatorListener listener) {
        this.onTeamRankingAnimatorListener = listener;
        return this;
    }

    @Override
    public boolean animateMove(@NonNull RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        int oldPosition = holder.getOldPosition();
        int newPosition = holder.getLayoutPosition();
        if (fromX == toX && offsetX != 0 && oldPosition != RecyclerView.NO_POSITION && oldPosition != newPosition) {
            fromX = toX - (newPosition - oldPosition) * offsetX;
        }
        if (onTeamRankingAnimatorListener != null) {
            onTeamRankingAnimatorListener.inAnimating = true;
        }
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public void onAnimationFinished(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onAnimationFinished(viewHolder);
        // Called back at once when nothing else runs, else when the last running animation ends.
        isRunning(() -> {
            OnTeamRankingAnimatorListener listener = onTeamRankingAnimatorListener;
            if (listener != null && listener.inAnimating) {
                listener.inAnimating = false;
                listener.onFinish();
            }
        });
    }

    /**
     * Hears the end of a ranking animation; isInAnimating tells whether one is running.
     */
    public static class OnTeamRankingAnimatorListener {

        private boolean inAnimating;

        public boolean isInAnimating() {
            return inAnimating;
        }

        /** All moves of the last update have ended. */
        public void onFinish() {
            inAnimating = false;
        }
    }
}
