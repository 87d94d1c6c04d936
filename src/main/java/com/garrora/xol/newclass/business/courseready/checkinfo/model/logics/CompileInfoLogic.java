/*
 * Sends two student-profile requests through the shared network manager and hands results back by
 * callback, toast or log. getStudentInfoUsing fetches the current student's info, identified by
 * the stuId in the global user info, parses it into CompileInfoModel and reports to a
 * CompileInfoNetWorkCallBack. reportStudentInfoChange posts which fields changed and, when the
 * response carries a positive excitationIncrement, shows a reward toast. Both methods are static
 * and keep no state; results arrive in the subscriber callbacks, not as return values.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.model.logics;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.courseready.checkinfo.model.CompileInfoModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CompileInfoLogic {

    public static void getStudentInfoUsing(CompileInfoNetWorkCallBack callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getStudentInfoUsing(String.valueOf(AppGlobal.getInstance().getUserInfo().stuId)),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Gson maps the raw JSON string onto the model by field name; keys with no
                        // matching field are ignored.
                        CompileInfoModel model = GsonUtils.parseJsonWithGson(response, CompileInfoModel.class);
                        callBack.onSuccess(model);
                    }

                    @Override
                    public void onErr(Throwable err) {
                        // The throwable's message is passed on as is and may be null.
                        callBack.onError(err.getMessage());
                    }
                });
    }

    public interface CompileInfoNetWorkCallBack {
        void onSuccess(CompileInfoModel compileInfoModel);

        void onError(String err);
    }

    /**
     * The two flags go to the server as a map; on failure only a log line is written, so the
     * caller gets no feedback either way.
     */
    public static void reportStudentInfoChange(boolean updateAvatar, boolean updateStuName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("updateAvatar", updateAvatar);
        params.put("updateStuName", updateStuName);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportStudentInfoChange(params),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("devname", () -> "学生用户信息变更上报success:" + updateAvatar + "=====" + updateStuName);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when the key is absent, which the
                            // catch below turns into a printed stack trace with no toast.
                            String excitationIncrement = jsonObject.getString("excitationIncrement");
                            if (!TextUtils.isEmpty(excitationIncrement)) {
                                int excitation = Integer.parseInt(excitationIncrement);
                                // Only a positive reward shows a toast; "0" or a negative number
                                // stays silent.
                                if (excitation > 0) {
                                    // The toast names the avatar whenever updateAvatar is true,
                                    // even if the nickname changed too; for example flags (true,
                                    // true) with "5" read as a first avatar change rewarded with 5
                                    // coins.
                                    ToastUtil.show(OnlineApplication.APPLICATION, "首次修改" + (updateAvatar ? "头像" : "昵称") + ",奖励" + excitation + "金币");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErr(Throwable err) {
                        LogUtil.e("devname", () -> "学生用户信息变更上报error:" + err.getMessage());
                    }
                });
    }

    public interface ReportStudentInfoCallBack {
        void onSuccess(int excitationIncrement);
    }


}
