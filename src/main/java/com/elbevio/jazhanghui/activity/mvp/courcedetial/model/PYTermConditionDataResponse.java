/*
 * Holds a list of terms, each pairing an id with a name. getTerms returns the stored list, which
 * is null if never set.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学期的数据类
 */
public class PYTermConditionDataResponse implements Serializable {


    private List<TermCondition> terms;

    public List<TermCondition> getTerms() {
        return terms;
    }

    public void setTerms(List<TermCondition> terms) {
        this.terms = terms;
    }

    public static class TermCondition implements Serializable {
        public String termId;
        public String termName;
    }

}
