package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;

/** The answer sheet the homework page hands to the answer-sheet screen. The app reads none of its content, so it keeps none. */
public class AnswerSheet implements Serializable {
}
