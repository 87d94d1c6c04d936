/*
 * Turns a RANK/TOP_LIST history entry into a winning-streak card for the message box.
 * getWinListBundle parses serialWinStuList into one SeriesWinBundle per student. parseSerialList
 * then buckets the students by streak length, and dealMap2List copies at most three of those
 * buckets, longest streak first, into serialWinBeanList. The card is returned only when that list
 * ends up non-empty; an entry of another kind, an empty list, or any failed lookup or cast gives
 * null.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardWinListMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SerialWinBean;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SeriesWinBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SubSeriesWinBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardWinListHistoryMessageLogic {

    public static IMessage getWinListBundle(JSONObject contentObj) {
    	 try {
             if (TextUtils.equals("RANK", contentObj.getString("module"))
                     && TextUtils.equals("TOP_LIST", contentObj.getString("command"))) {
                 String body = contentObj.getString("body");
                 JSONObject bodyObj = new JSONObject(body);
                 String topListId = bodyObj.getString("topListId");
                 JSONArray array = null;
                 try {
                	 // A missing key or a non-array value returns null before anything is built.
                	 array = (JSONArray) bodyObj.get("serialWinStuList");
                 } catch (Exception e) {
                	 e.printStackTrace();
                     return null;
                 }

                 if (null != array && array.length() > 0) {
                 	CardWinListMessageBundle cardWinListMessageBundle = new CardWinListMessageBundle();
                 	long sendTime = contentObj.getLong("sendTime");
                 	cardWinListMessageBundle.sendTime = sendTime;
                 	cardWinListMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
                 	cardWinListMessageBundle.messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_WIN_LIST;
                 	List<SeriesWinBundle> seriesWinList = new ArrayList<>();
                     for (int i = 0; i < array.length(); i++) {
                         JSONObject seriesWinObj = (JSONObject) array.get(i);
                         SeriesWinBundle seriesWinBundle = new SeriesWinBundle();
                         //组装学员信息
                         seriesWinBundle.puUid = seriesWinObj.get("puUid") + "";
                         // userName and puPicUrl must be strings here. A JSON null fails the cast,
                         // and the outer catch drops the whole card.
                         seriesWinBundle.userName =  (String) seriesWinObj.get("userName") ;
                         seriesWinBundle.puPicUrl = (String) seriesWinObj.get("puPicUrl") ;
                         // The (int) cast needs serialWinCount to be parsed as an Integer.
                         seriesWinBundle.seriesWinCount = (int) seriesWinObj.get("serialWinCount");
                         seriesWinList.add(seriesWinBundle);
                     }
                     cardWinListMessageBundle.seriesWinList = seriesWinList;
                     cardWinListMessageBundle.topListId = topListId;
                     // This must run after seriesWinList is set, because parseSerialList reads the
                     // list from the bundle.
                     parseSerialList(cardWinListMessageBundle);
                     // If no student has a streak of 2 or more, no bucket exists,
                     // serialWinBeanList stays null, and no card is returned.
                     if (cardWinListMessageBundle.serialWinBeanList == null || cardWinListMessageBundle.serialWinBeanList.size() == 0) {
                    	return null;
                     }
                     return cardWinListMessageBundle;
                 }
             }
         } catch (Exception e) {
             LogUtil.d(()->"CardWinListException");
             e.printStackTrace();
         }
        return null;
    }
    /**
     * 解析seriesWinList数据，数据结构：valueList 显示最大三块数据，valueList里面存放name,headurl的元数据
     * key: 连续胜利次数
     * value 存放 连续胜利次数为key 的用户元数据列表
     */
    private static void parseSerialList(CardWinListMessageBundle cardWinListMessageBundle) {
        // The map keys are streak lengths 2 to 7, where key 7 gathers every streak of 7 or more.
        ArrayMap<Integer, List<SubSeriesWinBundle>> dataMap = new ArrayMap<>();
        List<SeriesWinBundle> seriesList = cardWinListMessageBundle.seriesWinList;
        if (null == seriesList || seriesList.size() == 0) {
            return;
        }
        for (int i = 0; i < seriesList.size(); i++) {
            int seriesWinCount = seriesList.get(i).seriesWinCount;
            SubSeriesWinBundle subSeriesWinBundle = new SubSeriesWinBundle();
            // Streaks of 7 or more share one bucket, for example counts 7 and 12 both land under
            // key 7.
            if (seriesWinCount >= 7) {
                subSeriesWinBundle.puPicUrl = seriesList.get(i).puPicUrl;
                subSeriesWinBundle.userName = seriesList.get(i).userName;
                subSeriesWinBundle.puUid = seriesList.get(i).puUid;
                if (dataMap.get(7) == null) {
                    List<SubSeriesWinBundle> subSeriesWinBundleList = new ArrayList<>();
                    dataMap.put(7, subSeriesWinBundleList);
                }
                List<SubSeriesWinBundle> arrayList = dataMap.get(7);
                if (arrayList != null) {
                    arrayList.add(subSeriesWinBundle);
                }
                dataMap.put(7, arrayList);
            } else {
                // Counts 2 through 6 each go to their own key. A count of 1 or less matches no j,
                // so that student is left out.
                for (int j = 6; j > 1; j --) {
                    if (seriesWinCount == j) {
                        subSeriesWinBundle.puPicUrl = seriesList.get(i).puPicUrl;
                        subSeriesWinBundle.userName = seriesList.get(i).userName;
                        subSeriesWinBundle.puUid = seriesList.get(i).puUid;
                        if (dataMap.get(j) == null) {
                            List<SubSeriesWinBundle> subSeriesWinBundleList = new ArrayList<>();
                            dataMap.put(j, subSeriesWinBundleList);
                        }
                        List<SubSeriesWinBundle> arrayList = dataMap.get(j);
                        if (arrayList != null) {
                            arrayList.add(subSeriesWinBundle);
                        }
                        dataMap.put(j, arrayList);
                    }
                }
            }
        }
        dealMap2List(cardWinListMessageBundle, dataMap);
    }

    /**
     * Walks the keys from 7 down to 2 and keeps the first three that are present. For counts 9, 5,
     * 3, 3 and 2 the buckets are 7:[9], 5:[5], 3:[3,3] and 2:[2]; the result holds the beans for
     * 7, 5 and 3, and bucket 2 is cut.
     */
    private static void dealMap2List(CardWinListMessageBundle cardWinListMessageBundle, ArrayMap<Integer, List<SubSeriesWinBundle>> dataMap) {
        int showBeanSize = 3;
        for (int i = 7; i > 1; i --) {
            if (dataMap.get(i) != null) {
                SerialWinBean serialWinBean = new SerialWinBean();
                serialWinBean.winCount = i;
                serialWinBean.subSeriesWinBundleList = dataMap.get(i);
                // The list is created only when a bucket exists, so it stays null when there are
                // none, which getWinListBundle treats as no card.
                if (cardWinListMessageBundle.serialWinBeanList == null) {
                    cardWinListMessageBundle.serialWinBeanList = new ArrayList<>();
                }
                cardWinListMessageBundle.serialWinBeanList.add(serialWinBean);
                if (cardWinListMessageBundle.serialWinBeanList.size() >= showBeanSize) {
                    break;
                }
            }
        }
    }
}
