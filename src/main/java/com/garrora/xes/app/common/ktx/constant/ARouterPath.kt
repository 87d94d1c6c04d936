/*
 * Central table of route path strings, grouped into nested objects by module, so callers name a
 * destination by constant instead of repeating the literal. Each value is a slash path whose first
 * segment is a group such as course, xes, search or transf, followed by a page or dialog name.
 * Nothing here checks the strings, so a constant only works while some page is registered under
 * exactly that path. Several constants in different groups share one string, and the comments
 * below note where they do.
 */
package com.garrora.xes.app.common.ktx.constant

/**
 * 统一管理路由
 * 命名规范： 路径路由地址+页面简化描述
 * 内容规范： 下方的内部对象名称根据模块名和页面业务名称区分管理路由
 */
object ARouterPath {

    /**
     * Home routes: three activities and three fragments, all under the course segment rather than
     * a home segment.
     */
    object Home {
        /**
         * 首页测试页
         */
        const val ACTIVITY_HOME_TEST = "/course/HomeTestActivity"

        /**
         * 学科页
         */
        const val ACTIVITY_HOME_SUBJECT = "/course/SubjectActivity"

        /**
         * 学科频道页
         */
        const val ACTIVITY_HOME_SUBJECTS = "/course/SubjectsActivity"

        /**
         * FRAGMENT_HOME_PARENT and FRAGMENT_HOME_PARENT_NEW are distinct paths, so reaching the
         * 3.0 home page requires the _NEW constant.
         */
        const val FRAGMENT_HOME_PARENT = "/course/HomeParentFragment"

        //首页3.0
        const val FRAGMENT_HOME_PARENT_NEW = "/course/HomeParentFragmentNew"

        //学科频道fragment
        const val FRAGMENT_HOME_SUBJECTS = "/course/HomeSubjectsFragment"

    }


    /**
     * Common routes mix two segments: common_ktx for the full-screen photo and video pages, and
     * xes/app for the rest. ACTIVITY_SCHEME holds the same string as
     * OTHERS.ACTIVITY_SCHEME_MANAGER, so both reach the same destination, and changing one does
     * not change the other.
     */
    object Common {
        //通用scheme路由跳转工具类
        const val ACTIVITY_SCHEME = "/xes/app/SchemeManagerActivity"
        //图片全屏页面
        const val ACTIVITY_FULL_PHOTO = "/common_ktx/FullPhotoActivity"
        //视频全屏页面
        const val ACTIVITY_FULL_VIDEO = "/common_ktx/FullVideoActivity"
        //老师主页
        const val FRAGMENT_TEACHER_INFO = "/xes/app/TeacherInfoFragment"
        //老师评论信息
        const val FRAGMENT_TEACHER_COMMENT = "/xes/app/TeacherCommentFragment"

    }

    /**
     * Course routes cover detail, outline, the purchase second-level pages, cart, evaluation,
     * course selection and entrance assessment. The cart path is also held by
     * OTHERS.ACTIVITY_SHOPPING_RECOMMEND.
     */
    object Course {
        /**
         * 课程详情界面
         */
        const val ACTIVITY_DETAIL = "/course/ClassDetailActivity"

        /**
         * 课程大纲界面
         */
        const val ACTIVITY_COURSE_OUTLINE = "/course/CourseOutlineActivity"

        /**
         * 购买课程二级页长期课(弹框)
         */
        const val ACTIVITY_COURSE_LONG_TERM_CLASS_SECOND ="/course/LongTermClassSecondActivity"

        /**
         * 购买课程二级页长期课(底部转场)
         */
        const val ACTIVITY_COURSE_LONG_DIFFICULT_SECOND ="/course/LongDifficultSecondActivity"

        /**
         * 购买课程二级页短期课
         */
        const val ACTIVITY_COURSE_SHORT_SECOND ="/course/ShortTermClassSecondActivity"
        /**
         * 购物车页面
         */
        const val ACTIVITY_COURSE_CART ="/course/CourseCartActivity"

        /**
         * 评价页面
         */
        const val ACTIVITY_COURSE_EVALUATE ="/course/ClassEvaluateActivity"


        /**
         * 选课-难度页
         */
        const val ACTIVITY_SELECT_COURSE_DIFFICULT ="/course/SelectCourseDifficultActivity"

        /**
         * 选课-优惠页
         */
        const val ACTIVITY_SELECT_COURSE_DISCOUNT ="/course/SelectCourseDiscountActivity"

        /**
         * 选课-模式页
         */
        const val ACTIVITY_SELECT_COURSE_PATTERN ="/course/SelectCoursePatternActivity"
        /**
         * 入校测评
         */
        const val ACTIVITY_ENTRANCE_SCHOOL_ASSESS ="/course/EntranceSchoolAssessActivity"
    }

    /**
     * Search routes: the query page and the results page.
     */
    object Search {
        const val ACTIVITY_SEARCH_QUERY = "/search/SearchActivity"
        const val ACTIVITY_SEARCH_RESULT = "/search/SearchResultActivity"
    }


    /**
     * ACTIVITY_CROSS_REPORT_LIST equals OTHERS.ACTIVITY_CROSS_REPORT, so either constant reaches
     * the same page.
     */
    object CrossReport {
        //跨年成绩报告列表页面
        const val ACTIVITY_CROSS_REPORT_LIST = "/crossreport/CrossReportListActivity"
    }

    object XesScan{
        //拍照页面
        const val ACTIVITY_RICHSCAN = "/xesscan/RichScanActivity"
    }

    /**
     * AICorrect holds two photo pages and a result WebView page, and the AI and WQB photo pages
     * use separate paths.
     */
    object AICorrect {
        //AI拍照
        const val ACTIVITY_AI_TAKE_PHOTO = "/aicorrect/AITakePhotoActivity"
        //结果WebView页面
        const val ACTIVITY_WQB_RESULT_WEBVIEW = "/aicorrect/WQBResultWebViewActivity"
        //拍照页面
        const val ACTIVITY_WQB_TAKE_PHOTO = "/aicorrect/WQBTakePhotoActivity"
    }

    //暂时没有归类的路由
    object OTHERS {

        /**
         * Besides activities, this group also names two dialogs and a mine tab by path.
         */
        const val ACTIVITY_LIVE = "/liveStudio_c/livedetail"


        //跨年报告成功页
        const val ACTIVITY_CROSS_SUCCESS_PATH = "/xes/app/CrossReportSuccessActivity"
        //首页
        const val ACTIVITY_NEW_HOME_PATH = "/xes/app/HomeActivity"
        /**
         * Same string as CrossReport.ACTIVITY_CROSS_REPORT_LIST.
         */
        const val ACTIVITY_CROSS_REPORT = "/crossreport/CrossReportListActivity"
        /**
         * ACTIVITY_GRAD lives under the xeslogin segment, unlike the xes/app paths around it.
         */
        const val ACTIVITY_GRAD = "/xeslogin/GradActivity"

        //支付成功
        const val ACTIVITY_PAY_SUCCESS = "/xes/app/PaySuccessActivity"
        const val ACTIVITY_PAYHISTORY = "/xes/app/PayHistoryActivity"

        //老师详情
        const val ACTIVITY_TEACHER_DETAIL = "/xes/app/TeacherDetailActivity"

        //课程包列表
        const val ACTIVITY_COURCE_PACKAGELIST = "/xes/app/CourcePackageListActivity"

        //优惠券选择列表
        const val DIALOG_COUPON_SELECT_LIST_DIALOG = "/xes/app/CouponSelectListDialog"

        //订单详情福利提示
        const val DIALOG_ORDER_WELFARE_DIALOG = "/xes/app/OrderWelfareDialog"
        //scheme路由跳转
        const val ACTIVITY_SCHEME_MANAGER = "/xes/app/SchemeManagerActivity"
        //学生信息变更
        const val CHANGE_STUDENT = "/xes/app/StudentChange"
        //订单支付
        const val ACTIVITY_ORDER_PAY = "/xes/app/OrderPayActivity"
        //注册
        const val ACTIVITY_REGIST_PLUGIN = "/xes/app/RegistPluginActivity"
        //确认订单
        const val ACTIVITY_PY_CONFIRM_ORDER = "/xes/app/PYConfirmOrderActivity"

        //权限设置
        const val ACTIVITY_PERMISSION_SETTING_PATH = "/xes/app/MyPermissionSettingActivity"

        //WebView
        const val ACTIVITY_APP_WEBVIEW = "/xes/app/AppWebViewActivity"

        //学员证
        const val ACTIVITY_STUDENT_CARD = "/xes/app/StudentCardActivity"

        //地址
        const val ACTIVITY_SELECT_ADR = "/xes/app/AddressSelectActivity"

        //推荐购课
        const val ACTIVITY_SHOPPING_RECOMMEND = "/course/CourseCartActivity"

        //我的标记的tab
        const val HOME_MINE_TAB ="/mine/selectedTab"

    }


    /**
     * Course-adjustment routes under the adjust segment: the adjustment page plus pages for
     * choosing a target course and a target lesson.
     */
    object AdjustCourse{

        /**
         * 调课页面
         */
        const val ACTIVITY_ADJUST_COURSE ="/adjust/AdjustCourseActivity"

        /**
         * 选择目标课程页
         */
        const val ACTIVITY_ADJUST_CHOOSE_COURSE ="/adjust/CourseChooseActivity"

        /**
         * 选择目标课节页
         */
        const val ACTIVITY_ADJUST_SELECT_LESSON ="/adjust/AdjustSelectLessonActivity"

    }


    /**
     * Class-transfer routes under the transf segment: the transfer home page, new-class choice,
     * confirmation, success, and a single history detail.
     */
    object TransfClass {

        /**
         * 转班首页
         */
        const val ACTIVITY_TRANSF_CLASSES = "/transf/TransfClassActivity"

        /**
         * 选择新课页
         */
        const val ACTIVITY_TRANSF_CHOOSE_CLASSES = "/transf/ChooseNewClassActivity"

        /**
         * 确认转班或插班页
         */
        const val ACTIVITY_TRANSF_CONFIRM_CLASSES = "/transf/TransferClassConfirmActivity"

        /**
         * 转班成功页
         */
        const val ACTIVITY_TRANSF_SUCC = "/transf/TransfSuccActivity"

        /**
         * 转班历史-单个页
         */
        const val ACTIVITY_TRANSF_HISTORY = "/transf/TransfClassDetailActivity"
    }

}
