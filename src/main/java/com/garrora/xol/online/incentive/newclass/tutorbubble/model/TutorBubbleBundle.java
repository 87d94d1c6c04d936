package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

/**
 * The input of a tutor bubble: whether it comes from the live class or from playback, which
 * interaction it is about, and the message it answers. Each scene bundle extends it.
 */
public class TutorBubbleBundle {
    public enum ParentInputType {
        LIVE,
        PLAYBACK
    }

    public enum InputType {
        TUTOR_BUBBLE_INPUT_TYPE_CHOICE,//选择题
        TUTOR_BUBBLE_INPUT_TYPE_BLANK_QUASTION,//填空题
        TUTOR_BUBBLE_INPUT_TYPE_CHOICE_QUASTION,//判断题
        TUTOR_BUBBLE_INPUT_TYPE_PHOTOWALL,//照片墙
        TUTOR_BUBBLE_INPUT_TYPE_VOICEBARRAGE,//语音弹幕
        TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_PK,//课堂PK
        TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_QUIZ,//课堂测验
        TUTOR_BUBBLE_INPUT_TYPE_VOICE_QUASTION,
        TUTOR_BUBBLE_INPUT_TYPE_SETTLEACCOUNTS,//结算
        TUTOR_BUBBLE_INPUT_TYPE_FILL_IN,//计分填空
        TUTOR_BUBBLE_INPUT_TYPE_WHETHER_OR_NOT,//对不对
        TUTOR_BUBBLE_INPUT_TYPE_INTERACTIVE_COURSEWARE,//互动课件
        TUTOR_BUBBLE_INPUT_TYPE_PROGRAMMING_INTERACTION,//编程
        TUTOR_BUBBLE_INPUT_TYPE_PRE_TEST,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_UNSUPPORTED_INTERACTION,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_PHOTOWALL,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICEBARRAGE,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_UNSPEEK,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_SPEEK,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHOICE_NEW,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHOICE_BLANK_QUASTION,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICE,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_QUIZ,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_WHETHER_OR_NOT,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_FILL_IN,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_MOCK_EXAMINATION,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_PROGRAMMING_INTERACTION,
        TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_INTERACTIVE_COURSEWARE
    }

    /** The question a playback bubble puts under its text. */
    public enum ContentType {
        PARTICIPATE("是否参与此互动？"),
        SKIP("回放不支持此互动，是否跳过？");

        private final String word;

        ContentType(String word) {
            this.word = word;
        }

        public String getWord() {
            return word;
        }
    }

    public String messageId;
    public ParentInputType mParentInputType;
    public InputType mInputType;

    protected TutorBubbleBundle(ParentInputType parentInputType, InputType inputType) {
        this.mParentInputType = parentInputType;
        this.mInputType = inputType;
    }
}
