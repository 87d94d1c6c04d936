package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

/**
 * What the tutor bubble shows: the text (plain and styled), the title, the buttons and how the
 * bubble goes away. The process-data logics fill it; TutorBubbleView reads it.
 */
public class TutorBubbleShowBean {
    /** Plain text of the bubble; an empty text shows no bubble. */
    public String content = "";
    /** Styled form of content; used in place of content when set. */
    public CharSequence contentSpannableString;
    public boolean hasTitle;
    /** 3: the title copy is shown above the content. */
    public int titleStyle;
    public String titleCopy = "";
    /** 0 and 2: the bubble stays until a button is pressed; 1: it goes after bubbleShowTime. */
    public int vanishingStrategy;
    /** Seconds the bubble stays when vanishingStrategy is 1. */
    public float bubbleShowTime;
    /** 1: one button (Button1Text); 2: two buttons (Button1Text, Button2Text). */
    public int buttonStyle;
    public String Button1Text = "";
    public String Button2Text = "";
}
