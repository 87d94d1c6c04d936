/*
 * Contract between the user-center page and its presenter. The Prenster methods start requests for
 * unread counts, base status, payment and lesson counts, flow cards, bubble content and reminders.
 * The View methods receive their results, and getStr lets the presenter ask the view for text.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CertificateUserCountBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PointAndAgioBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Points;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterBubbleContentBean;

import java.util.List;

public interface MyContract {
    interface View extends BaseView {

        void getUnReadCountSucc(String unReadCount);

        void getReportUnReadCountSucc(String unReadCount);

        void getMyBaseStatusSuccess(MyBaseConfigBean data);

        /**
         * One callback carries four values together: the unpaid count, remaining lessons, a pay
         * time string and whether paying is allowed.
         */
        void shoppingNumAndLeftPayNumInfoSuccess(int unPayCount, int leftLessonCount, String payTime, boolean isCanPay);

        void getUserCenterFlowSucc(List<UserCardFlowBean> beans);

        void showRemind(String remind);

        /**
         * Lets the presenter read a string resource by id through the view.
         */
        String getStr(int id);

        void getBubbleContentSuccess(UserCenterBubbleContentBean data);

        void getClassRemindTipsSuccess(MyBaseConfigBean data);

        // The presenter's points/discount, honour and certificate-count requests (an older user center's; this one's
        // page has no place for them and nothing asks for them): a view shows nothing unless it overrides these.
        default void getPointAndAgio(PointAndAgioBean data) {
        }

        default void getUserHonorSucc(Points data) {
        }

        default void getCertificateCountSucc(CertificateUserCountBean data) {
        }

    }

    interface Prenster extends BasePresenter<MyContract.View> {
        void getUnReadCount();

        void getReportUnReadCount();

        void getMyBaseStatus();

        /**
         * One of two requests here keyed by studentId; the other is getCertificateCount.
         */
        void getShoppingNumAndLeftPayNumInfoSuccess(String studentId);

        void getUserCenterFlowInfo();

        void recordUserCheckStatus();

        void getPreselectedRemind();

        void getBubbleContent();

        void getClassRemindTips();

        void getUnreadImportantMessage(boolean isQuanbu);

        /**
         * These three requests pair with the default View callbacks declared above.
         */
        void getPointAndAgio();

        void getUserHonorSucc();

        void getCertificateCount(String studentId);
    }
}
