package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** One page of a question's subjective answers (querySubjectiveAnswerDetailPageResultByQuestion). */
public class SubjectiveAnswerDetailBean implements Serializable {
}
