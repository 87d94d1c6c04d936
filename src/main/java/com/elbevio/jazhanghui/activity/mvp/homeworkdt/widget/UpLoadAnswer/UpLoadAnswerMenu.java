package com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.UpLoadAnswer;

/**
 * One entry of the answer-upload menu: the text shown and what it does (the homework page: 1 takes
 * a photo, 2 opens the album).
 */
public class UpLoadAnswerMenu {
    public String name;
    public int type;

    public UpLoadAnswerMenu(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
