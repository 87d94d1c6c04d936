/*
 * Declares one abstract hook that receives a practice type string.
 */
package com.synenix.services.api.abs;

/**
 * 私播课相关的接口类
 */
public interface IEnlightenCommon
{
    void handlePracticeType(String practiceType);
}
