package com.tormetra.lele.enlighten.init.logics.model;

import com.google.gson.annotations.SerializedName;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;

import java.util.List;

/**
 * Gson model of a graded practice's settlement: the settlement (level, counts, coins, next practice) and the
 * practice's pages with the student's answer state on each, for the answer history.
 */
public class GradedSettlementEntity extends SettlementEntity {

    @SerializedName("pageList")
    private List<PageListDTO> pageList;

    public List<PageListDTO> getPageList() {
        return pageList;
    }

    /**
     * A page of the practice as the settlement lists it; the answer history sets the fields it shows for it
     * (status icon, right or not, corrected, index colour, index).
     */
    public static class PageListDTO extends LevelPracticeQueEntity.PageListDTO {
        public transient int answerStatusIcon;
        public transient boolean answerStatus;
        public transient boolean isCorrected;
        public transient int indexColor;
        public transient int index;
    }
}
