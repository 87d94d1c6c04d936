/*
 * Reports either the written JSON file path or a failure message.
 */
package com.tormetra.lele.ai.expression.record.manager;

public interface ICreateJsonFileCallBack {
    void createJsonFileSuccess(String path);
    void createJsonFileFailed(String message);
}
