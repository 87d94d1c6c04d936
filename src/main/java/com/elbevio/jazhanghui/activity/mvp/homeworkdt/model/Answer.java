package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;


import java.io.Serializable;
import java.util.*;

public class Answer implements Serializable {

    public static class AnswerRequest implements Serializable {

    }

}
