/*
 * Serializable holder of an int loadingSecond and a String queryKey.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.*;

public class ResultBean implements Serializable {
    public int loadingSecond;
    public String queryKey;

}
