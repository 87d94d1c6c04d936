package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The student's points (queryStudentPointsNew, queryStudentTotalScore). */
public class ScorePointBean implements Serializable {
}
