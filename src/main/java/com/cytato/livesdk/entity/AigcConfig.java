package com.cytato.livesdk.entity;

/**
 * What an engine needs to start an AI task on the stream: the task kind, its user data, extra parameters (JSON) and
 * the robot that answers.
 */
public class AigcConfig {
    public AigcTaskType mTaskType;
    public String mUserData;
    public String mExtendParams;
    public String mRobotId;

    public AigcConfig(AigcTaskType taskType, String userData, String extendParams) {
        this.mTaskType = taskType;
        this.mUserData = userData;
        this.mExtendParams = extendParams;
    }
}
