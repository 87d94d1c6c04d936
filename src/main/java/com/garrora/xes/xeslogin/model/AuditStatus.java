package com.garrora.xes.xeslogin.model;

/**
 * The review state of what the user sent for review, as getAuditStatus answers it: the avatar (the picture under
 * review and its state, 1 while under review).
 */
public class AuditStatus {
    private Review avatar;

    public Review getAvatar() {
        return avatar;
    }

    public static class Review {
        private String reviewData;
        private int reviewStatus;

        public String getReviewData() {
            return reviewData;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }
    }
}
