/*
 * Holds a list of welfare entries, each with its own detail items and explanation lines, plus an
 * outer list of explanation lines.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its two nested types, this outer class does not implement Serializable.
 */
public class CourseWelfareBean {

    public List<WelfareList> welfareList;
    public List<String> welfareExplainList;

    public static class WelfareList implements Serializable {
         public String iconUrl;
         public String welfareName;
         public String welfarePrice;
         public String welfarePriceDesc;
         public String welfareSubName;
         public String className;
         public List<String> welfareExplainList;
         public List<WelfareDetail> welfareDetailList;
    }

    public static class WelfareDetail implements Serializable{

        public String iconUrl;
        public String welfareDetailName;
    }
}
