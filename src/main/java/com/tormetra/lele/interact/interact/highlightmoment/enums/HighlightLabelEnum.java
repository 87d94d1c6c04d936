/*
 * Maps label code strings to a fixed set of constants, each pairing its code with a display
 * description. getLabelType resolves a code to its constant, and the stage background view
 * switches on that constant to pick a title-box image.
 */
package com.tormetra.lele.interact.interact.highlightmoment.enums;

public enum HighlightLabelEnum {

    SHUGANXIAODAREN("b_shuGanXiaoDaRen" , "数感能力小达人"),
    KONGJIANXIAODAREN("b_kongJianXiaoDaRen" , "空间能力小达人"),
    LUOJIXIAONENGSHOU("b_luoJiXiaoNengShou" , "逻辑推理小能手"),
    JIYILIXIAONENGSHOU("b_jiYiLiXiaoNengShou" , "记忆力小能手"),
    BIAODAXIAODAREN("b_biaoDaXiaoDaRen" , "表达小达人"),
    ZHUANZHUXIAOBIAOBING("b_zhuanZhuXiaoBiaoBing" , "专注小标兵"),
    ZUOZIXIAOBIAOBING("b_zuoZiXiaoBiaoBing" , "坐姿小标兵"),
    JIJIXIAONENGSHOU("b_jiJiXiaoNengShou" , "积极思考小能手"),
    SUDAXIAONENGSHOU("b_suDaXiaoNengShou" , "速答小能手"),
    BIJIXIAODAREN("b_biJiXiaoDaRen" , "笔记小达人"),
    SHOUSHIXIAODAREN("b_shouShiXiaoDaRen" , "守时小达人"),
    XUEXIJINBUXING("b_xueXiJinBuXing" , "学习进步星"),
    FAYANJINBUXING("b_faYanJinBuXing" , "发言进步星"),
    XIAOXIAOXINSHOU("b_xiaoXiaoXinShou" , "小小新手");

    private final String code;
    private final String description;

    HighlightLabelEnum(String code , String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans every constant in declaration order and compares codes with equals, so matching is
     * case-sensitive. A null type never equals a code, so null and unknown codes both return null.
     * For example, "b_biJiXiaoDaRen" yields BIJIXIAODAREN.
     */
    public static HighlightLabelEnum getLabelType(String type){
        for(HighlightLabelEnum hle : values()){
            if(hle.getCode().equals(type)){
                return hle;
            }
        }
        return null;
    }
}
