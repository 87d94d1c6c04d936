package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The student's honours (queryStudentHonor). */
public class ScoreNumberBean implements Serializable {
}
