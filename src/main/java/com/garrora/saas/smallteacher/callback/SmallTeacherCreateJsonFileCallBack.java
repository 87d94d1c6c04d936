/*
 * Callback reporting how creating a JSON file ended: a file path on success, a message on failure.
 */
package com.garrora.saas.smallteacher.callback;

public interface SmallTeacherCreateJsonFileCallBack {

    void createJsonFileSuccess(String filePath);

    void createJsonFileFailed(String failMsg);
}
