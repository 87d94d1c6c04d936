/*
 * Drives a subjective-answer list screen through the ISubjectBoxView it is given.
 * requestSubjectBoxDatas fetches the list over HTTP and switches the view between loading, empty,
 * error and data states. notifyItem merges a pomelo message into the view's current items by
 * interaction id, or inserts it as a new row. The remaining helpers parse and filter pomelo chat
 * messages and turn an Excitation into an incentive grant.
 */
package com.garrora.xol.newclass.newclassroom.subjectbox.view;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.interact.subjective.model.Excitation;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.cytato.commonutils.json.JSONUtils;

import java.util.List;

public class SubjectBoxViewHelper {
    private final String TAG = "subjective";
    /**
     * Every callback, including the asynchronous HTTP ones, reports to this view; the helper keeps
     * no list of its own and reads items back from it.
     */
    private final ISubjectBoxView mISubjectBoxView;

    public SubjectBoxViewHelper(ISubjectBoxView iSubjectBoxView) {
        this.mISubjectBoxView = iSubjectBoxView;
    }

    /**
     * 请求题目列表
     */
    public void requestSubjectBoxDatas() {
        // A closed box makes no request and shows no loading state.
        if (!mISubjectBoxView.isOpen()) {
            return;
        }
        mISubjectBoxView.showLoading(true);
        //http请求
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getSubjectiveBoxList(),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String responseData) {
                        SubjectLog.aliLog(TAG, "subject list = " + responseData);
                        mISubjectBoxView.showLoading(false);
                        // Gson maps the JSON array straight to SubjectItem objects, and a null
                        // list and an empty array both lead to the empty view.
                        List<SubjectItem> list = new Gson().fromJson(responseData, new TypeToken<List<SubjectItem>>() {
                        }.getType());
                        if (list == null || list.size() == 0) {
                            mISubjectBoxView.showEmptyView();
                        } else {
                            mISubjectBoxView.setSubjectBoxDatas(list);
                        }
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        mISubjectBoxView.showLoading(false);
                        mISubjectBoxView.showErrorView();
                    }
                });
    }

    public ISubjectBoxView getISubjectBoxView() {
        return mISubjectBoxView;
    }

    /**
     * @param subjectItem pomelo回来的消息体
     */
    public void notifyItem(SubjectItem subjectItem) {
        // A found row has already been updated in place by getSubjectPosition, so only a redraw of
        // that index is asked for; -1 means no row has this interaction id.
        int position = getSubjectPosition(subjectItem);
        if (position == -1) {
            mISubjectBoxView.insertNewItem(subjectItem);
        } else {
            mISubjectBoxView.notifyItem(position);
        }
    }

    /**
     * 获取该题目在列表中的位置
     *
     * @param subjectItem pomelo的新数据
     */
    private int getSubjectPosition(SubjectItem subjectItem) {
        List<SubjectItem> list = mISubjectBoxView.getSubjectItems();
        // Linear scan in list order, where the first row with an equal interaction id wins; equals
        // is called on the existing row's id.
        for (int i = 0; i < list.size(); i++) {
            SubjectItem temp = list.get(i);
            if (temp.getInteractionId().equals(subjectItem.getInteractionId())) {
                //拷贝数据
                updateItem(temp, subjectItem);
                return i;
            }
        }
        return -1;
    }

    /**
     * 更新item的ui数据
     */
    private void updateItem(SubjectItem aimItem, SubjectItem sourceItem) {
        // Only status, image url and image list are copied; every other field of the existing row
        // keeps its old value.
        aimItem.setStatus(sourceItem.getStatus());
        aimItem.setImgUrl(sourceItem.getImgUrl());
        aimItem.setImgList(sourceItem.getImgList());
    }

    public SubjectItem parsePomeloAnswer(String data) {
        return JSONUtils.toObject(data, SubjectItem.class);
    }

    public boolean isSubjectiveAnswer(TeacherPomeloManager.ChatMessage chatMessage) {
        // All three fields must match exactly, and constant-first equals makes a null field give
        // false rather than throw.
        return "subjective".equals(chatMessage.type) &&
                "ANSWER".equals(chatMessage.module) &&
                "IDENTIFY".equals(chatMessage.command);
    }

    public void addIncentive(Excitation excitation) {
        // A missing excitation, or a value of zero or less, grants nothing.
        if (excitation == null || excitation.excitationValue <= 0)
            return;
        IncentiveBundle bundle = new IncentiveBundle();
        // Any type other than "point" counts as likes; for example, type "like" with value 3 sets
        // likeNum to 3 and awardType to Like.
        if ("point".equals(excitation.excitationType)) {
            bundle.awardType = IncentiveBundle.AwardType.Points;
            bundle.pointNum = excitation.excitationValue;
        } else {
            bundle.awardType = IncentiveBundle.AwardType.Like;
            bundle.likeNum = excitation.excitationValue;
        }
        IncentiveStrategiesSmallClassManager.getInstance().addIncentiveNumDirect(bundle, InteractEventType.SUBJECTIVE);
    }
}
