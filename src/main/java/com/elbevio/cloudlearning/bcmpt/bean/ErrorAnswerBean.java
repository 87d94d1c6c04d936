package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A wrongly answered question of a level (getErrorAnswerListByLevel). */
public class ErrorAnswerBean implements Serializable {
}
