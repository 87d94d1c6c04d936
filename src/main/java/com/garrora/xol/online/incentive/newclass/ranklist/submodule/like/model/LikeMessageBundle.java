package com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model;

/**
 * A like sent to the learner in class: who sent it. The rank list plays the lecturer's like full-screen and queues
 * a tutor's like as a card (EncourageCardFragment).
 */
public class LikeMessageBundle {
    public UserBundle userBundle;

    /** The sender of the like. */
    public static class UserBundle {
        /** "lecturer" or "tutor". */
        public String role;

        @Override
        public String toString() {
            return "UserBundle{role='" + role + "'}";
        }
    }

    @Override
    public String toString() {
        return "LikeMessageBundle{userBundle=" + userBundle + '}';
    }
}
