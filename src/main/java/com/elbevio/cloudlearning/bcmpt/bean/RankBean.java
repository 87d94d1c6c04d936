package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The student's exam ranking (queryRanking). */
public class RankBean implements Serializable {
}
