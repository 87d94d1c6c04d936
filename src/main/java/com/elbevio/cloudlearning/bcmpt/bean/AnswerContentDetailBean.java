package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The content of an answer (queryAnswerContentDetail). */
public class AnswerContentDetailBean implements Serializable {
}
