package com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice;

/**
 * @Description: Js常量
 */
public class ExpressionJsConstant {
    // web 与 Native 交互
    public static final String LELE_AFTERCLASS_BACK = "lele_afterClass_back";//返回
    /**
     * Both actions are handled the same way. The target is chosen from content.practiceType.
     */
    public static final String EXPRESSION_PRACTICE_NEXT = "expression_practice_settlement_next";//下一题
    public static final String EXPRESSION_PRACTICE_SETTLEMENT_TO_EXPRESSION = "expression_practice_settlement_to_expression";//去表达练一练
}
