/*
 * Serializable permission listing with two parts: grouped entries, each group with a title and its
 * own list, and a flat entry list. Nothing here keeps the flat list in step with the groups.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class PermissionListBean implements Serializable{

    public List<PermissionGroupBean> powerGroupInfoList;
    public List<PermissionBean> powerInfoList;

    public static class PermissionGroupBean implements Serializable{
        /**
         * title :
         * powerInfoList : [{"status":0,"comment":"权限未开启","type":3},{"status":0,"comment":"权限未开启","type":5},{"status":0,"comment":"权限未开启","type":6}]
         */

        public String title;
        public List<PermissionBean> powerInfoList;
    }

}
