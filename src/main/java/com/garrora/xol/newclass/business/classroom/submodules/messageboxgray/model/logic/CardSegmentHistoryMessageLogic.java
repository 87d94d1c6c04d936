/*
 * Builds group-ranking (segment) cards for the message box from RANK history entries.
 * getSegmentBundle reads a TOP_LIST body. getSegmentBundleV2 reads a TWO_IN_ONE_LIST body whose
 * topListDto also carries a Base64, gzip-compressed JSON map of medal counts; uncompress and
 * getPersonalMedal reduce that map to the current student's count. Both parsers turn each stepList
 * element into a SegmentBundle with its member avatars and pass it to addBundle, which drops
 * memberless groups and places the user's own group by score. Both then reject the card through
 * isNoAnswerItem, and any parse or cast failure also yields null.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import android.text.TextUtils;
import android.util.Base64;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.StudentInfoDtoBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardSegmentHistoryMessageLogic {

    /**
     * Legacy parser for the TOP_LIST format, where stepList and stepListMaxMedalCount sit directly
     * in the body; it fills in no personal medal count.
     */
    @Deprecated
    public static IMessage getSegmentBundle(JSONObject contentObj) {
        try {
            if (TextUtils.equals("RANK", contentObj.getString("module"))
                    && TextUtils.equals("TOP_LIST", contentObj.getString("command"))) {
                // The body arrives as a JSON string nested inside the entry and is parsed a second
                // time.
                String body = contentObj.getString("body");
                JSONObject bodyObj = new JSONObject(body);
                String topListId = bodyObj.getString("topListId");
                JSONArray array = null;
                try {
                    // A missing stepList or a non-array value drops the whole card here.
                    array = (JSONArray) bodyObj.get("stepList");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                if (null != array && array.length() > 0) {
                    CardSegmentListMessageBundle cardSegmentListMessageBundle = new CardSegmentListMessageBundle();

                    long sendTime = contentObj.getLong("sendTime");
                    cardSegmentListMessageBundle.sendTime = sendTime;
                    cardSegmentListMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
                    cardSegmentListMessageBundle.messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_SEGMENT_LIST;
                    // The (int) cast unboxes an Integer. A value parsed as a Long or a Double
                    // throws, and the outer catch returns null.
                    cardSegmentListMessageBundle.stepListMaxMedalCount = (int) bodyObj.get("stepListMaxMedalCount");

                    List<SegmentBundle> segmentList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject segmentObj = (JSONObject) array.get(i);
                        SegmentBundle segmentBundle = new SegmentBundle();
                        segmentBundle.groupName = (String) segmentObj.get("groupName");
                        segmentBundle.groupFlag = (int) segmentObj.get("groupFlag");
                        segmentBundle.groupMedalCount = (int) segmentObj.get("groupMedalCount");
                        segmentBundle.groupRank = (int) segmentObj.get("groupRank");
                        // score is cast from Double and truncated, for example 87.6 becomes 87, so
                        // this field must arrive as a Double.
                        segmentBundle.score = ((Double) segmentObj.get("score")).intValue();
                        segmentBundle.groupId = (int) segmentObj.get("groupId");

                        List<StudentInfoDtoBundle> groupMembers = new ArrayList<>();
                        JSONArray groupMemberAvatarArray = (JSONArray) segmentObj.get("groupMemberAvatar");
                        // A group with no avatar array entries keeps an empty groupMembers list,
                        // and addBundle then skips that group.
                        if (null != groupMemberAvatarArray && groupMemberAvatarArray.length() > 0) {
                            for (int j = 0; j < groupMemberAvatarArray.length(); j++) {
                                JSONObject studentInfoDtoObj = (JSONObject) groupMemberAvatarArray.get(j);
                                StudentInfoDtoBundle studentInfoDtoBundle = new StudentInfoDtoBundle();
                                if (null != studentInfoDtoObj) {
                                    studentInfoDtoBundle.puUid = "" + studentInfoDtoObj.get("puUid");
                                    studentInfoDtoBundle.userName = studentInfoDtoObj.isNull("userName") ? "" : (String) studentInfoDtoObj.get("userName");
                                    studentInfoDtoBundle.puPicUrl = studentInfoDtoObj.isNull("puPicUrl") ? "" : (String) studentInfoDtoObj.get("puPicUrl");
                                }
                                groupMembers.add(studentInfoDtoBundle);
                            }
                        }
                        segmentBundle.groupMembers = groupMembers;
                        addBundle(segmentList, segmentBundle);
                    }

                    if (isNoAnswerItem(segmentList)) {
                        return null;
                    }

                    cardSegmentListMessageBundle.segmentList = segmentList;
                    cardSegmentListMessageBundle.topListId = topListId;
                    return cardSegmentListMessageBundle;
                }
            }
        } catch (Exception e) {
            LogUtil.d(()->"CardSegmentListException");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parser for TWO_IN_ONE_LIST. The ranking sits under body.topListDto, and the entry
     * additionally yields the logged-in student's own medal count.
     */
    public static IMessage getSegmentBundleV2(JSONObject contentObj) {
        try {
            if (TextUtils.equals("RANK", contentObj.getString("module"))
                    && TextUtils.equals("TWO_IN_ONE_LIST", contentObj.getString("command"))) {
                String body = contentObj.getString("body");
                JSONObject bodyObj = new JSONObject(body);

                JSONObject topListDto= (JSONObject) bodyObj.get("topListDto");
                // Compressed medal map, decoded later by getPersonalMedal. The key must be
                // present, because get throws when it is missing.
                String  stepListStudentMedalCountZip = (String) topListDto.get("stepListStudentMedalCount");
                String topListId = topListDto.getString("topListId");
                JSONArray array = null;
                try {
                    array = (JSONArray) topListDto.get("stepList");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                if (null != array && array.length() > 0) {
                    CardSegmentListMessageBundle cardSegmentListMessageBundle = new CardSegmentListMessageBundle();

                    long sendTime = contentObj.getLong("sendTime");
                    cardSegmentListMessageBundle.sendTime = sendTime;
                    cardSegmentListMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
                    cardSegmentListMessageBundle.messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_SEGMENT_LIST;
                    cardSegmentListMessageBundle.stepListMaxMedalCount = (int) topListDto.get("stepListMaxMedalCount");
                    // This is 0 when the map cannot be decoded or has no entry for this student.
                    cardSegmentListMessageBundle.myStepListMedalCount = getPersonalMedal(stepListStudentMedalCountZip);
                    List<SegmentBundle> segmentList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject segmentObj = (JSONObject) array.get(i);
                        SegmentBundle segmentBundle = new SegmentBundle();
                        segmentBundle.groupName = (String) segmentObj.get("groupName");
                        segmentBundle.groupFlag = (int) segmentObj.get("groupFlag");
                        segmentBundle.groupMedalCount = (int) segmentObj.get("groupMedalCount");
                        segmentBundle.groupRank = (int) segmentObj.get("groupRank");
                        segmentBundle.score = ((Double) segmentObj.get("score")).intValue();
                        segmentBundle.groupId = (int) segmentObj.get("groupId");

                        List<StudentInfoDtoBundle> groupMembers = new ArrayList<>();
                        // Member parsing matches the legacy path: a numeric or string puUid is
                        // turned into text, and null or missing names and pictures become empty
                        // strings.
                        JSONArray groupMemberAvatarArray = (JSONArray) segmentObj.get("groupMemberAvatar");
                        if (null != groupMemberAvatarArray && groupMemberAvatarArray.length() > 0) {
                            for (int j = 0; j < groupMemberAvatarArray.length(); j++) {
                                JSONObject studentInfoDtoObj = (JSONObject) groupMemberAvatarArray.get(j);
                                StudentInfoDtoBundle studentInfoDtoBundle = new StudentInfoDtoBundle();
                                if (null != studentInfoDtoObj) {
                                    studentInfoDtoBundle.puUid = "" + studentInfoDtoObj.get("puUid");
                                    studentInfoDtoBundle.userName = studentInfoDtoObj.isNull("userName") ? "" : (String) studentInfoDtoObj.get("userName");
                                    studentInfoDtoBundle.puPicUrl = studentInfoDtoObj.isNull("puPicUrl") ? "" : (String) studentInfoDtoObj.get("puPicUrl");
                                }
                                groupMembers.add(studentInfoDtoBundle);
                            }
                        }
                        segmentBundle.groupMembers = groupMembers;
                        addBundle(segmentList, segmentBundle);
                    }

                    if (isNoAnswerItem(segmentList)) {
                        return null;
                    }

                    cardSegmentListMessageBundle.segmentList = segmentList;
                    cardSegmentListMessageBundle.topListId = topListId;
                    return cardSegmentListMessageBundle;
                }
            }
        } catch (Exception e) {
            LogUtil.d(()->"CardSegmentListException");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * uncompress turns rlt into a JSON object keyed by student-id strings, for example {"1024":5}
     * gives 5 when the current stuId is 1024. A null or undecodable input makes the JSON parse
     * throw; the catch handles it and the result is 0.
     */
    public static int getPersonalMedal(String rlt){
        String unzip = null;
        try {
            unzip = uncompress(rlt);
            JSONObject medalObject = new JSONObject(unzip);
            String id=AppGlobal.getInstance().getUserInfo().stuId+"";
            if(medalObject.has(id)){
                // getInt also accepts numeric strings. A value that cannot be converted throws,
                // and the catch returns 0.
                return medalObject.getInt(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Groups without members are skipped. The user's own group is inserted after the last
     * group with a higher score; other groups are appended in order.
     */
    private static void addBundle(List<SegmentBundle> segmentList, SegmentBundle segmentBundle) {
        if (null == segmentBundle || null == segmentList) {
            return;
        }

        if (null == segmentBundle.groupMembers || segmentBundle.groupMembers.size() == 0) {
            return;
        }

        // The own group is found by comparing the global group id string with groupId converted to
        // text.
        String mode = AppGlobal.getInstance().getmGroupInfo().mGroupId;
        if (null != mode && mode.equals(segmentBundle.groupId + "")) {
            // Scanning from the end finds the insertion point. With existing scores [90, 70, 50]
            // and an own score of 60, 50 is not higher but 70 is, so the group goes to index 2 and
            // the list becomes [90, 70, 60, 50]. Equal scores do not count as higher, so the own
            // group sits ahead of ties.
            for (int i = segmentList.size() - 1; i >= 0; i--) {
                if (segmentList.get(i).score > segmentBundle.score) {
                    segmentList.add(i + 1, segmentBundle);
                    return;
                }
            }
            // No existing group scores higher, so the own group goes first. Groups that arrive
            // later are still appended after it whatever their score.
            segmentList.add(0, segmentBundle);
        } else {
            segmentList.add(segmentBundle);
        }
    }

    /**
     * 判断第一条是否无效
     */
    static boolean isNoAnswerItem(List<SegmentBundle> segmentList) {
        // Only the first entry is checked, so a card whose top group scored 0 or less counts as
        // having no answers. If addBundle skipped every group, the list is empty, get(0) throws,
        // and the caller's catch returns null.
        return segmentList.get(0).score <= 0;
    }



    /**
     * Undoes Base64 and then gzip: it decodes str with Base64.DEFAULT, inflates it in 1024-byte
     * chunks into memory, and returns the bytes as text in the platform default charset. Null
     * input returns null. An IOException from a corrupt gzip stream is printed and also yields
     * null, while malformed Base64 throws IllegalArgumentException to the caller.
     */
    public static String uncompress(String  str) {
        if (str == null) {
            return null;
        }
        String outStr=null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream ginzip = null;
        ByteArrayInputStream in = null;
        try {
            byte[] b = Base64.decode(str,Base64.DEFAULT);
            in = new ByteArrayInputStream(b);
            ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = ginzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            outStr = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams are closed in reverse order of creation, each in its own try, so one
            // failing close does not skip the others.
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            try {
                if(out!=null){
                    out.close();
                }

            } catch (IOException e) {
            }
        }
        return outStr;
    }
}
