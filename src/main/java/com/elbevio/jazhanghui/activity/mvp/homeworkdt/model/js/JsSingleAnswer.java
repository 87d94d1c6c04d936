/*
 * A single answer as text, with only a getter to read it.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class JsSingleAnswer implements Serializable {
    private String answer;

    public String getAnswer() {
        return answer;
    }

}
