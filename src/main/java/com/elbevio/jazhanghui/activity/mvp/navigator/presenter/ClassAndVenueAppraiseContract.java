/*
 * Declares the contract between the class-and-venue appraisal screen and its presenter. The
 * presenter loads course info, tags and the venue list, and submits either a lesson or a venue
 * appraisal; the view receives each result through a matching success callback. Submission results
 * carry a duplicate flag, so the view can tell a repeated appraisal from a new one. The
 * request-type codes 1, 4, 8 and 16 are distinct powers of two, so each occupies its own bit. Most
 * string keys hold their own constant name as their value, but the curriculum id key holds
 * "curriculumId".
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueAppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;

import java.util.List;
import java.util.Map;

/**
 * 课程及场馆评价
 */
public interface ClassAndVenueAppraiseContract {
    /*-----CONSTANT------*/
    int NONE_STATE= 0;
    // 课程评价tag查询
    int GET_CLASS_TAG_INFO = 1;
    // tag查询
    int GET_TAG_INFO = 4;
    // 课程评价信息查询
    int GET_CLASS_INFO = 8;
    // 获取校区列表数据
    int GET_VENUE_LIST_DATA = 16;
    //服务id key
    String CLASS_VENUE_APPRAISE_SERVICEID = "CLASS_VENUE_APPRAISE_SERVICEID";
    //服务名称 key
    String CLASS_VENUE_APPRAISE_SERVICENAME = "CLASS_VENUE_APPRAISE_SERVICENAME";
    //课程appraise key
    String CLASS_APPRAISE_SUCCESS_ACTIVITY_RESULT_KEY = "CLASS_APPRAISE_SUCCESS_ACTIVITY_RESULT_KEY";
    /*-----PRESENTER------*/
    interface Presenter extends BasePresenter<View> {
        // 查询评价准备数据
        void queryClassInfo(String curriculumId);
        // tag查询
        void queryTagInfo(String tagId, String service_id);

        //查询校区
        void queryVenue(String service_id);

        /**
         * 提交评价
         * @param appraiseBean
         */
        void sendAction(AppraiseBean appraiseBean, VenueAppraiseBean appraiseVenueBean);

        /**
         * 通过CardNotice提交
         * @param map
         * @param studentId
         * @param card_id
         * @param actions
         * @param pos
         */
        void sendActionNotify(Map<String, String> map, String studentId, String card_id, CardNotices.Actions actions, int pos);
    }
    /*-----VIEW------*/
    interface View extends BaseView {
        /** 查询tag信息 */
        void queryTagInfoSuccess(AppraiseTagInfoBean info);

        /** 查询课程信息 */
        void queryClassInfoSuccess(AppraiseClassInfoBean info);

        /** 查询校区数据 */
        void queryVenueSuccess(List<AppraiseVenueListBean> info);

        /**
         * 提交评价
         * @param leaveId 返回的data（课程评价时为null）
         * @param isDuplicated true 重复，false 非重复
         */
        void sendActionSuccess(String leaveId, String Msg, boolean isDuplicated);

        /**
         * 提交评价 (通过Notify)
         */
        void sendActionNotifySuccess();
    }
    /*-----CONSTANT------*/
    String CLASS_VENUE_APPRAISE_TYPE_KEY = "CLASS_VENUE_APPRAISE_TYPE_KEY";
    /**
     * Type value 2 marks a venue appraisal and pairs with the type key declared just above; it is
     * the only type value declared in this contract.
     */
    int VENUE_APPRAISE_TYPE = 2;
    /**
     * Key for the venue information value; its string is the constant's own name.
     */
    String CLASS_VENUE_APPRAISE_VENUEINFO = "CLASS_VENUE_APPRAISE_VENUEINFO";
    /**
     * Key named for push; like the others, its value repeats the constant name.
     */
    String CLASS_VENUE_APPRAISE_PUSH = "CLASS_VENUE_APPRAISE_PUSH";

    /** curriculumId(课程评价使用) */
    String CLASS_APPRAISE_CURRICULUMID = "curriculumId";

    /** 选中的校区的集合  */
    String AL_SELECTED_VENUE_KEY = "AL_SELECTED_VENUE_KEY";

    /** 当前所选校区的Bean  */
    String SELECT_VENUE_DATA_KEY = "SELECT_VENUE_DATA_KEY";
}
