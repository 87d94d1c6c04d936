/*
 * Holds one file's progress in public fields, with no methods; progress starts at 0 and both flags
 * at false.
 */
package com.garrora.saas.smallteacher.bean;

public class SmallTeacherULProgressModel {

    public String videoUrl;
    public String jsonUrl;
    public int currentProgress = 0;
    public boolean isSuccess = false;
    public boolean isError = false;
    public int fileIndex;


    public String errorMsg;

}
