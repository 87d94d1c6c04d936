/*
 * Turns a RANK / TWO_IN_ONE_LIST push message into a CardSegmentListMessageBundle for the
 * per-group segment card. getSegmentBundleV2 reads the "topListDto" map, converts each "stepList"
 * entry into a SegmentBundle, and passes each one to addBundle. addBundle places the current
 * user's own group by score and appends the others in arrival order. The user's personal medal
 * count arrives as a Base64-encoded gzip JSON string, which getPersonalMedal decodes through
 * uncompress and then looks up by the current student id.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class CardSegmentMessageLogic {

    /**
     * Returns null when the module/command pair does not match, when "stepList" is absent, or when
     * the first list entry has no positive score; any exception during parsing is logged and also
     * gives null.
     */
    public static CardSegmentListMessageBundle getSegmentBundleV2(TeacherPomeloManager.ChatMessage chatMsg) {
        try {
            if (TextUtils.equals("RANK", chatMsg.module) && TextUtils.equals("TWO_IN_ONE_LIST", chatMsg.command)) {
                Map<String, Object> map = (LinkedTreeMap<String, Object>) chatMsg.body.get("topListDto");

                String topListId = (String) map.get("topListId");
                List<Map<String, Object>> groupList = (List<Map<String, Object>>) map.get("stepList");
                // Compressed per-student medal map; it is only decoded inside getPersonalMedal,
                // which falls back to 0 on any failure.
                String map_64 = (String) map.get("stepListStudentMedalCount");

                if (groupList != null) {

                    CardSegmentListMessageBundle cardSegmentListMessageBundle = new CardSegmentListMessageBundle();
                    //1.成员的个人勋章
                    cardSegmentListMessageBundle.myStepListMedalCount = getPersonalMedal(map_64);

                    //2.本次总计小组最多能获得的勋章
                    cardSegmentListMessageBundle.stepListMaxMedalCount = ((Double) map.get("stepListMaxMedalCount")).intValue();

                    List<SegmentBundle> segmentBundles = new ArrayList<>();
                    for (int i = 0; i < groupList.size(); i++) {
                        Map<String, Object> groupHash = groupList.get(i);

                        SegmentBundle bundle = new SegmentBundle();
                        //3.小组名
                        bundle.groupName = (String) groupHash.get("groupName");
                        //4.是否是王牌小组
                        bundle.groupFlag = ((Double) Objects.requireNonNull(groupHash.get("groupFlag"))).intValue();

                        //5.小组的勋章数量
                        bundle.groupMedalCount = ((Double) Objects.requireNonNull(groupHash.get("groupMedalCount"))).intValue();

                        //6.小组的排名
                        bundle.groupRank = ((Double) Objects.requireNonNull(groupHash.get("groupRank"))).intValue();
                        //7.小组的得分
                        bundle.score = ((Double) Objects.requireNonNull(groupHash.get("score"))).intValue();

                        //8.小组id
                        bundle.groupId = ((Double) Objects.requireNonNull(groupHash.get("groupId"))).intValue();

                        List<StudentInfoDtoBundle> groupMembers = new ArrayList<>();
                        List<Map<String, Object>> memberList = (List<Map<String, Object>>) groupHash.get("groupMemberAvatar");
                        if (memberList != null) {
                            for (int j = 0; j < memberList.size(); j++) {
                                Map<String, Object> item = memberList.get(j);
                                StudentInfoDtoBundle member = new StudentInfoDtoBundle();
                                if (item != null) {
                                    // The id is narrowed through long so that a value such as
                                    // 12345.0 becomes "12345" rather than "12345.0".
                                    member.puUid = "" + (long) ((double) item.get("puUid"));
                                    member.userName = (String) item.get("userName");
                                    member.puPicUrl = (String) item.get("puPicUrl");
                                }
                                // A null member entry still adds an empty StudentInfoDtoBundle, so
                                // the member count matches the avatar list length.
                                groupMembers.add(member);
                            }
                        }
                        bundle.groupMembers = groupMembers;
                        // Groups with no members are silently skipped by addBundle.
                        addBundle(segmentBundles, bundle);
                        // The check runs after every insertion, so as soon as the head of the list
                        // has a score of zero or less the whole card is abandoned.
                        if (!segmentBundles.isEmpty() && isNoAnswerItem(segmentBundles)) return null;
                    }
                    cardSegmentListMessageBundle.segmentList = segmentBundles;
                    cardSegmentListMessageBundle.topListId = topListId;
                    cardSegmentListMessageBundle.isFromHistory = false;
                    return cardSegmentListMessageBundle;
                }
            }
        } catch (Exception e) {
            LogUtil.d(() -> "CardSegmentListExceptionfresh");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Ignores null input and memberless groups; the user's own group is matched by comparing
     * groupId as a string with the global group id.
     */
    static void addBundle(List<SegmentBundle> target, SegmentBundle bundle) {
        if (bundle == null || target == null) {
            return;
        }
        if (bundle.groupMembers == null || bundle.groupMembers.size() == 0) {
            return;
        }
        final String mGroupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
        if (mGroupId != null && mGroupId.equals(bundle.groupId + "")) {
            // Scans from the tail for the last group with a strictly higher score and inserts
            // after it; with scores [90, 70, 50] and own score 60, i=1 hits 70 and inserts at
            // index 2, giving [90, 70, 60, 50]. On a tie (own 70) it goes before the existing 70.
            for (int i = target.size() - 1; i >= 0; i--) {
                //目前按分数倒序排，并没有按排名倒序排。
                if (target.get(i).score > bundle.score) {
                    // 应该插在靠后
                    target.add(i + 1, bundle);
                    return;
                }
            }
            // No group scored higher, so the own group becomes the head of the list.
            target.add(0, bundle);

        } else {
            // Other groups keep arrival order; they are not re-sorted.
            target.add(bundle);
        }

    }

    static boolean isNoAnswerItem(List<SegmentBundle> target) {
        // Looks only at index 0; callers must ensure the list is non-empty.
        return target.get(0).score <= 0;
    }


    /**
     * 在结果中取出自己的勋章数
     */
    public static int getPersonalMedal(String map_64) {
        // Null or undecodable input, invalid JSON, or a missing key all yield 0.
        try {
            String uncompressString = uncompress(map_64);
            JSONObject jsonObject = new JSONObject(uncompressString);
            // Keys in the decoded JSON are student ids as strings, e.g. {"1001": 3} gives 3 for
            // stuId 1001.
            String puUid = AppGlobal.getInstance().getUserInfo().stuId + "";
            if (jsonObject.has(puUid)) {
                return jsonObject.getInt(puUid);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Base64-decodes then gunzips; returns null for null input or an IOException. Base64 format
     * errors are not caught here and propagate to the caller.
     */
    public static String uncompress(String zipText) {
        if (zipText == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        try {
            byte[] compressed = Base64.decode(zipText, Base64.DEFAULT);
            bis = new ByteArrayInputStream(compressed);
            gis = new GZIPInputStream(bis);
            byte[] buf = new byte[1024];
            int rc;
            // Reads in 1 KB chunks until end of stream so output of any length is collected.
            while ((rc = gis.read(buf)) != -1) {
                os.write(buf, 0, rc);
            }
            // toString decodes with the platform default charset.
            return os.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException ignored) {

                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ignored) {

                }
            }
            try {
                os.close();
            } catch (IOException ignored) {

            }
        }
        return null;
    }
}
