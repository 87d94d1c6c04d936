/*
 * A local media item: its public url and a play flag, read through isplay.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class LocalMedia implements Serializable {
    private boolean play;
    public String url;

    public boolean isplay() {
        return play;
    }

}
