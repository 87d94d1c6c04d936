/*
 * Plain data holder pairing a coin count with an answered flag.
 */
package com.tormetra.lele.interact.base.model.logic;

/**
 * 回传互动作答返回体
 */
public class BackInteractAnswerModel {

    public int coin;
    public boolean answered;
}
