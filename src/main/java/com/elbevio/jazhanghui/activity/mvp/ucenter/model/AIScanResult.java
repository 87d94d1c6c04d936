/*
 * Serializable data holder for one image scan result: a topic record with image size, counts and a
 * list of question boxes, an award record with three text parts and a point value, and an is_aware
 * flag. All fields are public and the class has no logic.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class AIScanResult implements Serializable {

    public JudgeTopicDtoBean judge_topic_dto;
    public JudgeTopicAwardDtoBean judge_topic_award_dto;
    public int is_aware;

    public static class JudgeTopicDtoBean implements Serializable {

        public double accuracy;
        public Object direction;
        public int id;
        public double img_height;
        public String img_id;
        public String img_url;
        public double img_width;
        public int impeach_num;
        public int state;
        public int total_num;
        public List<QuestionsBean> questions;

        public static class QuestionsBean implements Serializable {

            /**
             * The initializer runs at construction, so a question keeps ans_result 1 unless
             * something assigns another value.
             */
            public int ans_result = 1;
            public double left_x;
            public String question_context;
            public double question_height;
            public double question_width;
            public String ques_id;
            public double top_y;
        }
    }

    public static class JudgeTopicAwardDtoBean implements Serializable {

        public String body;
        public String foot;
        public String head;
        public int point;
    }
}
