package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class JSDialog implements Serializable {
    /** The dialog's title and text as the page sends them (keys chosen). */
    public String title;
    public String content;
    /** The first button is ok, the second (if any) cancel; each tells the page its type when tapped. */
    public List<Button> button;

    public static class Button implements Serializable {
        public String text;
        public String type;
    }
}
