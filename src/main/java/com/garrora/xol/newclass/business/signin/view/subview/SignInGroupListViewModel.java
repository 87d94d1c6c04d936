package com.garrora.xol.newclass.business.signin.view.subview;

import java.util.List;
import java.util.Map;

/**
 * The sign-in page's groups as the page shows them (SignInPresenter builds them from SignInGroupListModel): whether
 * the learner is in the group, which student is the learner, and the partnered students by their partner id.
 */
public class SignInGroupListViewModel {

    public static class GroupInfoViewModel {
        public int groupId;
        public String groupName;
        public String groupMotto;
        public int teamFlag;
        //自己是否在这个组
        public boolean selfIsIn;
        public List<StudentInfoViewModel> stuList;
        public Map<String, List<StudentInfoViewModel>> partnersInfo;
    }

    public static class StudentInfoViewModel {
        public String terminal;
        public String stuName;
        public String arriveStatus;
        public String partnerId;
        public String avatar;
        public int stuId;
        public boolean isSelf;
    }
}
