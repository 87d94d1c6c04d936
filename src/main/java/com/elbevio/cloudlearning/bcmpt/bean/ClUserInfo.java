package com.elbevio.cloudlearning.bcmpt.bean;

/**
 * The signed-in learner as the cloud-learning module knows it, set once at login (BcmptInitor.setUserInfoAndConfig)
 * and read by the modules that send requests or logs on the learner's behalf.
 */
public class ClUserInfo {
    private static volatile ClUserInfo instance;

    private String token;
    private String openToken;
    private String uid;
    private String studentId;
    private String name;
    private String gradeId;
    private String gradeType;
    private String areaCode;
    private String score;
    private QiYiTokenBean qiYiToken;
    // Empty until the sign-in sets it: the class entries copy it into the learner's avatar, which the seats take as
    // non-null.
    private String photoUrl = "";
    // Empty: nothing in the tree hands them over, and the pages' native info (NativeAbilityUtil.getNativeInfo) takes
    // them as non-null.
    private String userSex = "";
    private String grd_name = "";
    private String birthday = "";
    /** the app's global config the learner was given at login (GetGlobalConfigMapListRequest) */
    private java.util.Map<String, Object> configMap;

    private ClUserInfo() {
    }

    public static ClUserInfo getInstance() {
        if (instance == null) {
            synchronized (ClUserInfo.class) {
                if (instance == null) {
                    instance = new ClUserInfo();
                }
            }
        }
        return instance;
    }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public void setOpenToken(String openToken) { this.openToken = openToken; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getStudentId() { return studentId; }
    public void setStudentId(String studentId) { this.studentId = studentId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public String getGradeId() { return gradeId; }
    public void setGradeId(String gradeId) { this.gradeId = gradeId; }
    public void setGradeType(String gradeType) { this.gradeType = gradeType; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public QiYiTokenBean getQiYiToken() { return qiYiToken; }
    public void setQiYiToken(QiYiTokenBean qiYiToken) { this.qiYiToken = qiYiToken; }
    public String getGradeType() { return gradeType; }
    public String getUserSex() { return userSex; }
    public void setUserSex(String userSex) { this.userSex = userSex; }
    public String getGrd_name() { return grd_name; }
    public void setGrd_name(String grd_name) { this.grd_name = grd_name; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public java.util.Map<String, Object> getConfigMap() { return configMap; }
    public void setConfigMap(java.util.Map<String, Object> configMap) { this.configMap = configMap; }
}
