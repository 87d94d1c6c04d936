/*
 * Plain holder for a text's content, color string, background resource id and size, all public and
 * filled by the constructor.
 */
package com.tormetra.lele.basic_business.online.ui.prompt.dialog;

public class DialogTextModel {
    public String color;
    public int bgResId;
    public String context;
    public int size;

    public DialogTextModel(String context, String color, int bgResId, int size) {
        this.color = color;
        this.bgResId = bgResId;
        this.context = context;
        this.size = size;
    }
}
