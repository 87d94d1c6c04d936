package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The entrance assessment offered near the student's place; the home page keeps it as it came.
 */
public class EntranceAssessment implements Serializable {
}
