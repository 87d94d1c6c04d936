/*
 * Fetches the user's audit status and syncs the stored nickname ("user_name") and avatar
 * ("py_avatar") with it. A real-name review status of 2 makes the reviewed nickname replace the
 * stored one; otherwise the nickName argument is stored when non-empty.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AuditStatus;

public class UserInfoAuditManager {

    public static void getAuditStatus(final String nickName) {
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getAuditStatus(), new NetSubscriber<BaseResponse<AuditStatus>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<AuditStatus> baseResponse) {
                super.onDataWithoutView(baseResponse);

                if (baseResponse.getData() == null) {
                    return;
                } else {
                    AuditStatus auditStatus = baseResponse.getData();
                    String local_nickName = PreferenceUtil.getStr("user_name");
                    // With no realname entry the nickname is left alone, and the avatar check
                    // below is skipped too, since it requires status 2.
                    if (auditStatus.getRealname() != null) {
                        if (auditStatus.getRealname().getReviewStatus() == 2) {
                            // Writes only when the value differs, avoiding a redundant preference
                            // write.
                            if (!local_nickName.equals(auditStatus.getRealname().getReviewData())) {
                                PreferenceUtil.put("user_name", auditStatus.getRealname().getReviewData());
                            }
                        } else if (!TextUtils.isEmpty(nickName)) {
                            if (!local_nickName.equals(nickName)) {
                                PreferenceUtil.put("user_name", nickName);
                            }
                        }
                    }

                    // The avatar is adopted only when the realname status is 2, even though it has
                    // its own entry, and only when its reviewData is non-null.
                    if (auditStatus.getAvatar() == null) return;
                    if (auditStatus.getRealname() != null && auditStatus.getRealname().getReviewStatus() == 2) {
                        if (auditStatus.getAvatar().getReviewData() == null) return;
                        String py_avator = PreferenceUtil.getStr("py_avatar");
                        // Equal values leave the stored avatar untouched; TextUtils.equals also
                        // treats two nulls as equal.
                        if (TextUtils.equals(py_avator, auditStatus.getAvatar().getReviewData())) {

                        } else {
                            PreferenceUtil.put("py_avatar", auditStatus.getAvatar().getReviewData());
                        }
                    }
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<AuditStatus> baseResponse) {
                super.onDataFailWithoutView(baseResponse);
            }

        });
    }
}
