package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class NewStudentInfoBean implements Serializable {

    /**
     * code : 000
     * sex : 1
     * city_name : 北京
     * phone : null
     * card :
     * gr_name : 初二
     * msg : success
     * gr_id : null
     * user_type : null
     */

    public String sex;
    public String area_code;
    public String city_name;
    /**
     * phone, gr_id and user_type are typed Object, matching the null values in the sample; check
     * the runtime type before casting.
     */
    public Object phone;
    public String card;
    public String gr_name;
    public String name;
    public Object gr_id;
    public Object user_type;
    public String stu_id;
    public String uid;
}
