/*
 * Pairs a consult ID with a flag saying whether it has an evaluation.
 */
package com.garrora.xes.app.message.session.model;

/**
 * 是否评论状态
 */
public class HasEvalutionBean {

    public String consult_id;

    public boolean has_evaluate;
}
