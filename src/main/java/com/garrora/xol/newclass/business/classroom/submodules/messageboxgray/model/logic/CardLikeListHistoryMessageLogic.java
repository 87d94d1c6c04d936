/*
 * Turns one RANK/TOP_LIST history entry into a like-ranking card for the message box.
 * getMessageBundle checks the module and command and parses the nested body string as JSON. It
 * then builds one LikeBundle per upVoteTopList element, each with student info and a like count,
 * and collects them through addBundle. An entry of another kind, a missing or empty list, or a
 * failed lookup or cast yields null instead of a message.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardLikeListMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.LikeBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.StudentInfoDtoBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class   CardLikeListHistoryMessageLogic {

    public static IMessage getMessageBundle(JSONObject contentObj) {
        try {
            if (TextUtils.equals("RANK", contentObj.getString("module"))
                    && TextUtils.equals("TOP_LIST", contentObj.getString("command"))) {
                LogUtil.d("CardLikeListHistoryMessageLogic", () -> " getMessageBundle ");
                // The body is itself a serialized JSON string, so it has to be parsed a second
                // time.
                String body = contentObj.getString("body");

                JSONObject bodyObj = new JSONObject(body);
                String topListId = bodyObj.getString("topListId");

                JSONArray array = null;
                try {
                    // A missing key or a value that is not an array lands in this catch, and the
                    // card is dropped before any bundle is built.
                    array = (JSONArray) bodyObj.get("upVoteTopList");
                } catch (Exception e) {
                    LogUtil.d(()->"CardLikeListException");
                    e.printStackTrace();
                    return null;
                }

                // An empty list means there are no likes to show, so no card is produced.
                if (array.length() <= 0) {
                    return null;
                }

                CardLikeListMessageBundle cardLikeListMessageBundle = new CardLikeListMessageBundle();
                long sendTime = contentObj.getLong("sendTime");
                cardLikeListMessageBundle.sendTime = sendTime;
                cardLikeListMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
                cardLikeListMessageBundle.messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_LIKE_LIST;
                List<LikeBundle> likeList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject likeObj = (JSONObject) array.get(i);

                    LikeBundle likeBundle = new LikeBundle();

                    JSONObject studentInfoDtoObj = (JSONObject) likeObj.get("studentInfoDto");
                    StudentInfoDtoBundle studentInfoDtoBundle = new StudentInfoDtoBundle();
                    // An empty studentInfoDto leaves the StudentInfoDtoBundle at its defaults, but
                    // the like entry is still kept.
                    if (studentInfoDtoObj.length() > 0) {
                        //组装学员信息
                        studentInfoDtoBundle.puUid = "" + studentInfoDtoObj.get("puUid");
                        // isNull is true for both a missing key and a JSON null, so either case
                        // becomes an empty string instead of failing the cast.
                        studentInfoDtoBundle.userName = studentInfoDtoObj.isNull("userName") ? "" : (String) studentInfoDtoObj.get("userName");
                        studentInfoDtoBundle.puPicUrl =  studentInfoDtoObj.isNull("puPicUrl") ? "" : (String) studentInfoDtoObj.get("puPicUrl");
                    }
                    likeBundle.studentInfoDto = studentInfoDtoBundle;

                    // count must parse as a Double, for example 3.0 becomes 3. Any other numeric
                    // type makes the cast throw, and the outer catch returns null for the whole
                    // entry.
                    likeBundle.count = ((Double) likeObj.get("count")).intValue();
                    addBundle(likeList, likeBundle);
                }
                cardLikeListMessageBundle.likeList = likeList;
                cardLikeListMessageBundle.topListId = topListId;
                return cardLikeListMessageBundle;
            }
        } catch (Exception e) {
            // Every parse, lookup or cast failure above ends here, and the method falls through to
            // return null.
            LogUtil.d(()->"CardLikeListException"+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends in arrival order, so the list keeps the order of upVoteTopList. A null list or a
     * null bundle is ignored.
     */
    static void addBundle(List<LikeBundle> likeList, LikeBundle likeBundle) {
        if (null == likeBundle || null == likeList) {
            return;
        }
        int mStuId = AppGlobal.getInstance().getUserInfo().stuId;
        likeList.add(likeBundle);
    }
}
