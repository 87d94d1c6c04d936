/*
 * Serializable wrapper around a single MuBean, which holds three play URL strings, one for each
 * quality.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The play URLs of an iQIYI video. */
public class IQYIVideoFormat implements Serializable {
    /**
     * mu stays null until setMu runs, so a caller must check getMu() before reading any URL from
     * it.
     */
    private MuBean mu;

    public MuBean getMu() {
        return mu;
    }

    public void setMu(MuBean mu) {
        this.mu = mu;
    }

    /** The play URL of each quality. */
    public static class MuBean implements Serializable {
        /**
         * Each quality is an independent String that may be null, and nothing here chooses or
         * falls back between them.
         */
        private String highDefinition;
        private String fluency;
        private String speed;

        public String getHighDefinition() {
            return highDefinition;
        }

        public void setHighDefinition(String highDefinition) {
            this.highDefinition = highDefinition;
        }

        public String getFluency() {
            return fluency;
        }

        public void setFluency(String fluency) {
            this.fluency = fluency;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
