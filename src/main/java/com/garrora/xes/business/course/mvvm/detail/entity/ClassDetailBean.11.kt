package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The Parcelable code for this class is generated from the constructor properties in declaration
 * order. The nested beans write their own fields by hand. The class is also Serializable and
 * declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
@Parcelize
data class ClassDetailBean(

        val storeName: String? = null,
        val storeAddress:String? = null,
        val longitude:Double? = null,
        val latitude:Double? = null,
        val transferCourseDTO: TransferCourseDTO? = null,
        /**
         * 转班列表
         */
        val transferCourseList: MutableList<TransferLessonBean>? = null,

        /****************转班首页下为头部数据********************/
        val nameStudentInfoList:List<StudentBean>? = null,//学生名单列表
        val termList:List<TermList> ? = null,//拼班只需要首节课时信息
        val productCourseType:String ? = null,
        val myClassUnHelpCourseDTO: TransferCourseItemBean? = null,//转班老师助教信息
        val processStatus:Int ? = null,//拼班进度


        /**************班型改版新增字段**********/
        val periodFrequency : String? =null,//  频率
        val classHoursRules : MutableList<ClassHourRules>? = null,//  规则
        val groupManagement : Boolean = false,
        val parentGroupDetail : ParentGroupInfoBean?=null,//  家长群Code
        val automaticallyEnter : Boolean = false,
        /*******    新增字段结束    *****/

        //课程老师信息
        val teacherDTOList: List<LessonTeacherBean>? = null,
        //课程进度老师信息
        val teachers:List<notice_teacherbean>?=null,
        //在读班型信息，包含学生信息
        val readClassList: MutableList<ReadClassItemBean>? = null,
        //拼班课程信息
        val piecedClassCourseDTO: MutableList<ClassCourseBean>? =null,
        //课程目录分类
        val classCourseCategoryList: MutableList<ClassCourseCategoryBean>? = null,
        //课程名
        val classCourseName: String? = null,
        //班课名
        val classesName: String? = null,
        //班型名
        val className: String? = null,
        //状态名称
        val dictName: String? = null,
        //状态是否开启
        val isDictStatus:Boolean?=null,
        //课程学期
        val term: String? =null,
        //下次上课
        val nextTime: String? = null,
        //成分集合，透传字段
        val compositionDTO: MutableList<LavingClassPartBean?>? = null,
        //已修+未修课时个数
        val classHoursRemain: String? = null,
        //是否被抢报
        val grabApply: Boolean? =null,
        //是否已拼班
        val hasCombineClass:Boolean?=null,
        //限购码
        val saleCode:String?=null,
        //是否转班
        val hasTransfer: Boolean? = null,
        //是否已过期
        val hasOverdue: Boolean? = null,
        //可用次数
        val time: String? =null,
        //限购次数
        val purchaseLimitTime: String? =null,
        //当前节数倒计时 (仅自主课:用于点击按钮,节次不一致弹窗)
        val nodeCount: String? =null,
        // 是否显示上课公告
        val isShowClassNotice: Boolean? = null,
        //是否显示退费
        val showAdvanceRefund: Boolean? = null,
        val courseSeries: String? = null,
        //0:未开营，1：开营中，2：以结营，3：为答疑。只有开营中才有课时深度等参数主要用于前端判断可加载数据
        val openStatus: Int? = null,
        //是否有权听课
        val hasDuration: Double? = null,
        //是否已过期
        val hasOverdueClass: Boolean? = null,
        //上课形式
        val classroomForm: String?=null,
        //是否开通条件地图
        val graphic: Boolean? = null,
        //课程包含老师
        val teacherName: String? = null,
        //第一个老师
        val firstTeacherName: String? =null,
        //如果不是题目使用这个
        val courseSeriesName: String? =null,
        //课程开课结束时间
        val openTime: Long? =null,
        val endTime: Long? =null,
        //开营状态
        val openingStatus: String? =null,
        //资产id
        val assetId: Long? =null,
        //学生Id
        val studentId: Long? =null,
        //老师信息
        val teacher: Teacher? =null,
        //学习任务排序
        val sortNum: Int? =null,
        //学习任务id
        val foreMainId: String? =null,
        //进度 - groupId-课程组ID（也是 courseGroupId）,groupTypeCode= RequiredCourses 必修课，groupTypeCode = ElectiveCourses 选修课，没有默认课程组 courseId 为0
        val groupId: Int =0,
        //进度 - groupTypeCode 课程分组（方案） 枚举：RequiredCourses 必修课，ElectiveCourses 选修课
        val groupTypeCode: String? = null,
        //进度 -isModel 是否可以直接进入（false=否，true=是）
        val isModel: Boolean =false,
        //进度 - isSchedule 是否签到（false=否，true=是）
        val isSchedule: Boolean = false,
        //课程列表数量
        val contentSize: Int? =null,
        //当前上课节次
        val currentClassIndex: Int? =null,
        //视频默认显示用的视频
        val defaultShowBean: DefaultShowVideoBean? = null,
        val isQuizzing : Boolean?=null,//是否正在答题(平台做的标识,下载页面用)
        //声网展示插槽使用
        val adsType : String? =null,
        val publishId : Int? =null,
        val classId : Long? =null,//h5课表跳过来的，清掉对应的大图片，上课公告数据等
        val surplusDay:String?=null,//自主课会用到,提示剩余XX天
        val isQuizzing2 : Boolean?=null,

        val hasSupplementCourse:Boolean?=null,//是否展示补一补,false则不展示 车销直播

        val attentionBean: AttentionBean? =null,

        val isShowClassLink:Boolean?=null,//是否显示课程链接入口（用于判断课程表跳转展示）

        val isShowReservation:Boolean?=null,//是否展示预习入口（用于判断课程表跳转展示）

        val isClassCurrent:Boolean?=null,//是否当前课程（用于判断课程表跳转展示）

        val isPreview:Boolean?=null,//是否预习入口（用于判断课程表跳转展示）

        val isReservationLessonId:Long?=null,//预习课lessonId

        val countdown:Int=0,//sdk课程进入的倒计时

        val isEnterCourse: Boolean?=null,//上课公告页面入口，课程窗口期开始前60分钟内，课程窗口期结束前60分钟外，并且课程正式内容时间，如果这里的值为true，当前只要屏幕不是课堂，就展示入口
        /*****************自提直播新增字段**********************/
        val isFollow : Boolean?=null, //是否已关注
        val hasTakeClass : Boolean?=null, //扫码表单填写
        val isShowReservationActivity : Boolean?=null, //是否展示预约活动


        /**
         * 计算达到条件
         * 付费课程无论什么状态都是true,只有免费课程涉及到才可能为false
         */
        val freeClassCondition: FreeClassCondition? = null,
        /**
         * 规格列表，价格相关
         */
        val subCommoditiesList: MutableList<SubCommoditiesBean?>? = null,
        /**
         * 轮播图列表
         */
        val loopImgBackgroundList: MutableList<LoopImgBean>? = null,
        /**
         * 讲师介绍wap
         */
        val teacherInfoUrlList: MutableList<String>? = null,
        /**
         * 课程详情分享随机码
         */
        val courseDetailShareCode: String? = null,
        /**
         * 服务维度解份标题
         */
        val serviceDesc: String? = null,
        /**
         * 服务维度分数
         */
        val serviceScoring: String? = null,
        /**
         * 内容维度分数
         */
        val contentScoring: String? = null,
        /**
         * 听完老师课的效果分数
         */
        val teacherEffectScoring: String? = null,
        /**
         * 学生上台率分数
         */
        val platformRate: String? = null,
        /**
         * 平台维度标题
         */
        val overallDesc: String? = null,
        /**
         * 课堂学习效果重点划线
         */
        val subtitle: String? = null,
        /**
         * 课堂学习效果
         */
        val teacherEffectDesc: String? = null,
        /**
         * 课堂品质 重点划线
         */
        val onLineSubtitle: String? = null,
        /**
         * 课堂品质
         */
        val onLineScoring: String? = null,
        /**
         * 课堂品质描述
         */
        val onLineDesc: String? = null,
        /**
         * 内容支持
         */
        val contentDesc: String? = null,
        /**
         * 随堂作业价格,扩展字段
         */
        val interactingHomework: String? = null,
        /**
         * 直播回放价格,扩展字段
         */
        val livePlayback: String? = null,
        /**
         * 多项选择题的限选数量
         */
        val maxSelectedNum: Int? = null,
        /**
         * 随堂学 课程列表
         */
        val tutorialLessonList: List<TutorialLesson>? = null,
        /**
         * 是否需要限制时间,免费课程限制
         */
        val needRestrictTime: Boolean?= null,
        /**
         * 是否需要限制权益
         */
        val needRestrictEquity : Boolean?= null,
        /**
         * 是否需要限制归属
         */
        val needRestrictBelong: Boolean?= null,
        /**
         * 是否缺少优惠券,使用优惠券，未领取改数据为false，此时在底部按钮应展示弹框
         */
        val shortAccessCoupon : Boolean?= null,
        //转班已完成展示数据
        val finishedTransferCourseBean: MutableList<TransferCourseItemBean>?=null,

        /*******拼班时已买相关课 列表********/
          val relatedList: MutableList<HasoldListBean>?=null,
          val isMAction:Boolean?=null,//是否为M活动
          val advancedMoreWindow:Boolean?=null, //提前报名更多弹窗
          val classTranPurCodeList: MutableList<ProcessClassListBean>? =null,//转班list
          val classTranPurCode:String?=null,//转班code


        /*******************体验课新增字段**************/
        // 基础
        val directBroadcastMoreDetailUrl: String?=null, //根据这个url判断base_info_url是否显示横幅
        val useStatus:Int?=null,
        val serviceValidDate:String?=null, //授权截止时间


        /*********导学学习详情********/
        val learnInstructDetail : LearnInstructDetailBean?=null,

         /***********************通用部分******/
        val bookValidDate: String? = null,
        val bookServiceValidDate: String? = null,
        val bookIsGiveOut: Boolean?=null,

        /**************思维课新增字段**********/
        val grade:String?= null,           // 年级
        val subject:String?= null,         // 科目
        val letvRoomId:String?= null,      // html5进入房间时对应的id,
        val unitPackage:String?= null,     //单元实验包
        val videoUrl:String?= null,        //视频链接


        /*************自导课新增字段**************/
        val selfLearnStatus : Int?=null, // 自导课是否完成
        val selfLearnVideoCount : Int?=null,//自导課視頻章节数量
        val selfLearnFinishedCount : Int?=null, //自导课已完成数量
        val planCode : String? =null, //planSeriesCode
        val attendNum: Int?=null, //课次
       val isPreRead: Boolean? = null,//是否有预习内容

) : Parcelable, Serializable {

}
