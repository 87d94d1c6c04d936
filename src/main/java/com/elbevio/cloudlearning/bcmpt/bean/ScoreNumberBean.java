/*
 * Serializable holder of one int, scoreNumber, which reads 0 until setScoreNumber runs.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The student's honours (queryStudentHonor). */
public class ScoreNumberBean implements Serializable {
    private int scoreNumber;

    public int getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(int scoreNumber) {
        this.scoreNumber = scoreNumber;
    }
}
