/*
 * Extends the settlement data with two lists of GradedQueEntity.ExtQueIdListDTO that Gson fills
 * from the pageList and extPageList keys. It adds no logic and inherits every other field.
 */
package com.tormetra.lele.enlighten.init.logics.model;

import com.google.gson.annotations.SerializedName;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;

import java.util.List;

public class StageSettlementEntity extends SettlementEntity {

    /**
     * Both lists are null when their keys are absent, and the setters keep the caller's list
     * reference.
     */
    @SerializedName("pageList")
    private List<GradedQueEntity.ExtQueIdListDTO> pageList;
    @SerializedName("extPageList")
    private List<GradedQueEntity.ExtQueIdListDTO> extPageList;


    public List<GradedQueEntity.ExtQueIdListDTO> getPageList() {
        return pageList;
    }

    public void setPageList(List<GradedQueEntity.ExtQueIdListDTO> pageList) {
        this.pageList = pageList;
    }

    public List<GradedQueEntity.ExtQueIdListDTO> getExtPageList() {
        return extPageList;
    }

    public void setExtPageList(List<GradedQueEntity.ExtQueIdListDTO> extPageList) {
        this.extPageList = extPageList;
    }
}
