package com.garrora.xes.xeslogin.model;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user (student) as the login and user-info requests answer it, handed between the login
 * screens as an Intent extra. Keys chosen: the JSON names are the field names (tal_token and the others
 * the callers read directly); LOCAL_* fields are filled on the device and never sent.
 */
public class UserBean implements Serializable {
    /** The account center's token of this user: it signs the session in. */
    public String tal_token;
    public String token;
    /** 1 when the account was created by this login. */
    public int isNew;
    /** Set when the login signed the account out on another device: the message to show. */
    public String kickOutHint;
    /** Whether this student is the pinned one of the account's students. */
    public boolean istop;
    public String local_city;
    public String local_city_name;
    public String provinceId;
    public String cityId;
    public String districtId;
    public String nick;
    /** Set when the student number signs in as another account (its name and password). */
    public String targetLoginName;
    public String targetPass;

    public transient int LOCAL_loginWay;
    public transient String LOCAL_Account;
    public transient WeixinInfoBean LOCAL_WeixinInfoBean;

    private String uid;
    private String stu_id;
    private String username;
    private String avatar;
    private String card;
    private String phone;
    private String sex;
    private String age;
    private String sign;
    private String city;
    private String city_name;
    private List<String> city_list;
    private String gradeID;
    private String grd_name;
    private String gradeRealID;
    private String grdRealName;
    /** "1" once the student's information is complete. */
    private String info;
    /** The id of the city the student's card is kept in (with stu_id the key of its unread messages). */
    private String city_id;
    /** Filled on the device by the student cards: "stu_id-city_id" and whether that card has unread messages. */
    public String stu_city;
    public boolean unread_flag;

    public String getCity_id() {
        return city_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStu_id() {
        return stu_id;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    /** The city code of the student. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public List<String> getCity_list() {
        return city_list;
    }

    public String getGradeID() {
        return gradeID;
    }

    public void setGradeID(String gradeID) {
        this.gradeID = gradeID;
    }

    public String getGrd_name() {
        return grd_name;
    }

    public void setGrd_name(String grd_name) {
        this.grd_name = grd_name;
    }

    public String getGradeRealID() {
        return gradeRealID;
    }

    public String getGrdRealName() {
        return grdRealName;
    }

    public void setGrdRealName(String grdRealName) {
        this.grdRealName = grdRealName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
