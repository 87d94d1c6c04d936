package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The result of adding score (addScore). */
public class AddScoreBean implements Serializable {
}
