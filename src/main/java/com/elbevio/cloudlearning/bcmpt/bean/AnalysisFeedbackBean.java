package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A reason a student can give for an analysis error (queryAnalysisFeedbackList). */
public class AnalysisFeedbackBean implements Serializable {
}
