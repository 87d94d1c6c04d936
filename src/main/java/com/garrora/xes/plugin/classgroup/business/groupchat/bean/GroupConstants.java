/*
 * Shared string keys and int codes for the group chat screens: a preferences file name, intent
 * extra keys, a request code, and the codes stored under the FROM key. Sender and receiver must
 * use the same constant, because only the string value is matched.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

/**
 * 群成员用的常量
 */
public class GroupConstants {
    
    /**
     * sp文件名
     */
    public static final String PREFERENCE_FILE_NAME = "user";
    
    /**
     * These key strings are lower-case, and key lookups are case-sensitive, so any code that
     * retypes a key instead of using the constant must copy it exactly.
     */
    public static final String FILECODE = "filecode";
    public static final String FILELIST = "filelist";
    public static final String TEACHERID = "teacherid";

    /**
     * 群通讯录
     */
    public static final String GROUPIDLIST = "groupIdList"; //群聊成员id
    public static final String CONTAIN_SELF = "containSelf"; //是否包含自己  为true表示群聊中是还有自己

    //用在上传文件的标示
    public static final String GROUPID = "groupId";
    /**
     * Carries one of the three int codes below. A value outside 1 to 3 matches none of them.
     */
    public static final String FROM  = "from";       //判断点击控件是 1：作业练习模块的提交作业(isConfirm) 2：云盘模块 (isCloud)  3:群聊页面 (isGroupFile)
    public static final int FROMCONFIRM = 1;         //作业练习模块
    public static final int FROMYUNPAN = 2;          //云盘
    public static final int FROMGROUPFILE = 3;         //群文件
    
    public static final String GROUPSELECTCLASS = "groupSelectClass";//首页讨论组列表显示的课ID

    // 点击(@)选择该讨论组的某个联系人(是否选择全部(即@所有人))后的回调 以intent传递的key
    public static final int FROM_GROUP_DETAIL = 10000;  // 群详情 intent Request Code
    /**
     * Readers must use this constant rather than retype the key, because the stored string, not
     * the constant name, is what has to match.
     */
    public static final String RESULT_EXTRA_DATA = "RESULET_EXTRA_DATA";  // 存储已选择联系人数据
    public static final String RESULT_EXTRA_HEAD_AIT = "RESULT_EXTRA_HEAD_AIT"; // 存储head String 字符串的Key (群详情 @ 包含@所有人 )

    /**
     * P2P消息   为true 代表从P2P消息跳转到上传文件页面
     */

    public static final String FROM_P2P_MSG = "from_P2P_msg";

    /**
     * 区分上传文件方法的标示、从消息过来的跳转上传文件页面（true） 从群文件中过来的跳转上传文件页面（false）
     */
    public static final String FROM_MSG = "from_msg";
    public static final String FROM_GROUP_FILE = "from_group_file";

    /**
     * 从云盘跳转到群文件列表的数据源
     */
    public static final String FROM_CLOULD_DISK = "from_clould_disk";

    /**
     * 选择的群文件
     */
    public static final String FILEID = "fileid";

    /**
     * 群结构图当前选中的班级的组id
     */
    public static final String GROUP_ID = "groupId";

    /**
     * 选择的群文件 文件中转站路径
     */
    public static final String FILE_DETAILS_PATH = "file_details_path";

    /**
     * 群结构点击跳转到群简介传递的数据
     */
    public static final String GROUP_INFO = "groupInfo";
    /**
     * Unlike the other keys here, this one ends with an underscore. When a suffix such as group id
     * 42 is appended, the key becomes team_message_group_intro_42.
     */
    public static final String TEAM_MESSAGE_GROUP_INTRO = "team_message_group_intro_";
}
