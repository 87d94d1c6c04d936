/*
 * Builds the request parameters for the package detail query, choosing between a class-based
 * lookup and a package (bale) lookup according to which ids are filled. The constructors chain so
 * that every path that takes a class_id passes its area code through CheckNullUtil.checkCityCode
 * before storing it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 套餐详情入参实体
 */

public class PkgDetailParamBean implements Serializable {

    /**
     * Package-only lookup: class_id, class_type and area_code stay null.
     */
    public PkgDetailParamBean(String bale_id) {
        this.bale_id = bale_id;
    }

    /**
     * Passes an empty area code on to the three-argument constructor, so area_code still goes
     * through checkCityCode.
     */
    public PkgDetailParamBean(String class_id, String class_type) {
        this(class_id, class_type, "");
    }

    /**
     * Sets the exchange-code flag and code after the chained constructors finish. Every other
     * constructor leaves the flag at its false initializer.
     */
    public PkgDetailParamBean(String class_id, String class_type, boolean isExChangeCode, String exchangeCode){
        this(class_id, class_type);
        this.isExChangeCode = isExChangeCode;
        this.exchangeCode = exchangeCode;
    }

    public PkgDetailParamBean(String class_id, String class_type, String area_code) {
        super();
        this.class_id = class_id;
        this.class_type = class_type;
        this.area_code = CheckNullUtil.checkCityCode(area_code);
    }

    public PkgDetailParamBean(String bale_id, String class_id, String class_type, String area_code) {
        super();
        this.bale_id = bale_id;
        this.class_id = class_id;
        this.class_type = class_type;
        this.area_code = CheckNullUtil.checkCityCode(area_code);
    }
    /**
     * 所在区域
     */
    public String area;
    /**
     * 用户区域码 --- 非本地用户时必传
     */
    public String area_code;
    /**
     * 班级id --- 班级id不为空 = 套餐详情 ； 班级为空 = 公开课（套餐包详情 + 班级详情）
     */
    public String class_id;
    /**
     * 班级班型 --- 传男用户之前传入的Class_type 多选 将多个班级类型放入数组 如:["1","2"]
     */
    public String class_type;
    /**
     * 套餐包id --- 班级id为空，公开课请求时必传
     */
    public String bale_id;
    /**
     * 请求号 若传入则逻辑侧 则会打入异步数据 在CS侧进行关联
     */
    public String requestId;
    /**
     * 请求策略信息回传 字段名 --> 信息内容
     */
    public HashMap<String, Object> strategyInfo;

    /** 兑换码为专用套餐 */
    public boolean isExChangeCode = false;
    /** 兑换码code */
    public String exchangeCode;

}
