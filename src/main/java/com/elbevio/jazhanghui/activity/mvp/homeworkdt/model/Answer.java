package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;
import java.util.*;

/** A homework answer; its request, which the homework page submits. The app sets none of the request's fields. */
public class Answer implements Serializable {

    public static class AnswerRequest implements Serializable {
    }

}
