/*
 * Handles the messaging and parsing for a card-draw interaction. It sends the pre-draw and answer
 * messages over the Pomelo channel, posts the answer result to answerMessageLiveData, and adds
 * points through the incentive service. It also turns map-shaped payloads into card beans, reading
 * the draw result either from pre-request data or from a replayed message. Rare-card answers are
 * merged into one list that lasts as long as the view model, so repeated calls add members to
 * cards already seen.
 */
package com.garrora.xol.newclass.interact.epointcard.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAdapterBean;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAnswerMessage;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardBean;
import com.garrora.xol.newclass.interact.epointcard.model.RareCardBean;
import com.garrora.xol.newclass.interact.epointcard.util.EPointCardReport;
import com.garrora.xol.newclass.interact.epointcard.util.EPointDataHandler;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.cytato.commonutils.json.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EPointCardVM extends BaseInteractFragmentVM {

    private static final String TAG = "EPointCardVM";

    /**
     * Each sendAnswerMessage call posts CODE_SUCCESS, CODE_ERROR or NET_ERROR here; a null bean
     * posts CODE_ERROR at once and sends nothing.
     */
    public MutableLiveData<EPointCardAnswerMessage> answerMessageLiveData = new MutableLiveData<>();
    //稀有卡奖励列表
    private List<EPointCardAdapterBean> mPointRareCardList;

    public EPointCardVM(Application application) {
        super(application);
    }

    /**
     * 抽卡预请求
     */
    public void sendPreMsg(String actionId,String actTempId){
        // Besides the action and template ids, only the class id from the global class info goes
        // into the message.
        Map<String,String> map = new HashMap<>();
        map.put("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        JsonObject jsonObject = EPointDataHandler.getPreJsonMessage(map,actionId,actTempId);
        EPointCardReport.log("sendPreMsg->"+jsonObject.toString());
        // The response and connection errors are only logged, and nothing is posted to LiveData,
        // so callers get no result from this request.
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.EPOINTCARD.getType(), "PRE", "FETCH_DATA", "PRE", new PomeloConnectManager.IPostMessageCallback() {
            @Override  
            public void haveResponseMessage(PomeloMessage.Message postMessage) {
                LogUtil.d(TAG,() -> postMessage.toString());
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                LogUtil.d(TAG,() -> error.toString());
            }
        });
    }

    /**
     * 添加激励积分
     */
    public void addIncentive(int num){
        // Builds a points award and hands it to the service found at the ARouter path; the cast
        // needs that path to resolve to an IIncentiveManagerService.
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
        incentiveBundle.pointNum = num;
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager")
                .navigation()).addIncentiveNumDirect(incentiveBundle, InteractEventType.EPOINTCARD);
    }

    /**
     * 发送抽卡回答消息
     */
    public void sendAnswerMessage(EPointCardBean ePointCardBean, String queId) {
        if(ePointCardBean == null){
            answerMessageLiveData.setValue(new EPointCardAnswerMessage(EPointCardAnswerMessage.CODE_ERROR));
            return;
        }
        JsonObject jsonObject = EPointDataHandler.getAnswerJsonMessage(ePointCardBean, queId);
        EPointCardReport.log("sendAnswerMessage->"+jsonObject.toString());
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.EPOINTCARD.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message postMessage) {
                try {
                    // Only a body code of 200 counts as success; a null message, any other code,
                    // or a body without an integer code (the JSONException branch) posts
                    // CODE_ERROR.
                    if (postMessage != null && postMessage.getBodyJson().getInt("code") == 200) {
                        answerMessageLiveData.setValue(new EPointCardAnswerMessage(EPointCardAnswerMessage.CODE_SUCCESS));
                    } else {
                        answerMessageLiveData.setValue(new EPointCardAnswerMessage(EPointCardAnswerMessage.CODE_ERROR));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    answerMessageLiveData.setValue(new EPointCardAnswerMessage(EPointCardAnswerMessage.CODE_ERROR));
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                // A transport failure is reported as NET_ERROR, kept separate from CODE_ERROR for
                // a server reply that is not 200.
                answerMessageLiveData.setValue(new EPointCardAnswerMessage(EPointCardAnswerMessage.NET_ERROR));

            }
        });
    }

    /**
     * 按大小图命名规则，在扩展名前拼接后缀
     */
    public String getRealImgUrl(String cardUrl,String suffix){
        // Inserts the suffix before the last dot: "a/b.png" with "_2x" gives "a/b_2x.png"; a null
        // or empty url returns an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(cardUrl)) {
            int index = cardUrl.lastIndexOf(".");
            String realCardUrl = cardUrl.substring(0, index);
            String formatStr = cardUrl.substring(index);
            sb.append(realCardUrl);
            sb.append(suffix);
            sb.append(formatStr);
            LogUtil.d(TAG,() -> "RealImgUrl="+sb.toString());
        }
        return sb.toString();
    }

    /**
     * 判断是否已参与互动
     */
    public boolean isAnswer(RevertInteractMessage revertInteractMessage){
        try {
            Map<String, Object> upMessageObj;
            // The replayed upMessage must map "ANSWER" to a map whose own "ANSWER" entry is the
            // list; any cast or lookup exception is caught and read as not answered.
            if (revertInteractMessage.upMessage != null && (upMessageObj =  (Map<String, Object>) revertInteractMessage.upMessage.get("ANSWER")) != null){
                List<Map<String, Object>> answerList = (List<Map<String, Object>>) upMessageObj.get("ANSWER");
                // A list that is present but empty still counts as not answered.
                if(answerList != null && answerList.size() > 0){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从预请求返回码中拿到抽卡信息
     */
    public EPointCardBean getEPointCardDataByPre(Map dataObject){
        try {
            EPointCardBean ePointCardBean = new EPointCardBean();
            // Numeric fields are cast to Double and cut down with intValue; a missing key or any
            // other type throws, and the method returns null.
            Map<String,Object> gachaResultObj = (Map<String, Object>) dataObject.get("gachaResult");
            ePointCardBean.actId = (String) dataObject.get("actId");
            ePointCardBean.cardName = (String) gachaResultObj.get("cardName");
            ePointCardBean.seriesName = (String) gachaResultObj.get("seriesName");
            ePointCardBean.cardId = ((Double) gachaResultObj.get("cardId")).intValue();
            ePointCardBean.cardRareType = (String) gachaResultObj.get("cardRareType");
            ePointCardBean.point = ((Double) gachaResultObj.get("point")).intValue();
            ePointCardBean.seriesId = ((Double) gachaResultObj.get("seriesId")).intValue();
            ePointCardBean.frontPicUrl = (String)gachaResultObj.get("frontPicUrl");
            return ePointCardBean;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从回复消息中拿到抽卡信息
     */
    public EPointCardBean getEPointCardDataByRevert(Map dataObject){
        try {
            Map<String, Object> ePreObj = (Map<String, Object>) dataObject.get("PRE");
            // The first PRE.DATA entry carries a "body" JSON string with gachaResult and actId,
            // the same keys getEPointCardDataByPre reads from its map, but here gachaResult is
            // converted to the bean as a whole.
            ArrayList<Map<String,Object>> ePreDataArray = (ArrayList<Map<String,Object>>) ePreObj.get("DATA");
            Map<String,Object> ePreData = ePreDataArray.get(0);
            String ePreBody = (String) ePreData.get("body");
            JSONObject ePreBodyObj = new JSONObject(ePreBody);
            EPointCardBean ePointCardBean = JSONUtils.toObject(ePreBodyObj.get("gachaResult").toString(), EPointCardBean.class);
            // actId is set after conversion, so it replaces any actId the gachaResult object might
            // hold.
            ePointCardBean.actId = ePreBodyObj.get("actId").toString();
            return ePointCardBean;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析稀有卡回答，更新稀有卡列表
     */
    public List<EPointCardAdapterBean> getRareCardDatas(Map<String, Object> revertAnswerMap) {
        // Created lazily on the first call and then kept, so every later call adds to the same
        // list.
        if(mPointRareCardList == null){
            mPointRareCardList = new ArrayList<>();
        }
        try {
            List<Map<String, Object>> answer = (List<Map<String, Object>>) revertAnswerMap.get("answer");
            // Only the first answer entry is used; it goes through JSON to become a RareCardBean,
            // and its ext "ePointCard" entry goes through JSON again to become the card.
            RareCardBean rareCardBean = GsonUtils.parseJsonWithGson(GsonUtils.toJsonWithSerializeNulls(answer.get(0)), RareCardBean.class);
            EPointCardBean ePointCardBean = GsonUtils.parseJsonWithGson(GsonUtils.toJsonWithSerializeNulls(rareCardBean.ext.get("ePointCard")), EPointCardBean.class);
            EPointCardAdapterBean adapterBean = new EPointCardAdapterBean();
            adapterBean.cardId = ePointCardBean.cardId;
            adapterBean.seriesName = ePointCardBean.seriesName;
            // The list image is the "_2x" variant of the card's front picture url.
            adapterBean.cardImgUrl = getRealImgUrl(ePointCardBean.frontPicUrl, "_2x");
            // Cards are matched by cardId; a card already listed only gains this answerer's
            // picture url, and the newly built adapterBean is dropped.
            if(mPointRareCardList.size() > 0){
                boolean found = false;
                for (EPointCardAdapterBean bean: mPointRareCardList) {
                    if(bean.cardId == adapterBean.cardId){
                        // Members are capped at five; further pictures are ignored, but the card
                        // still counts as found, so it is not added twice.
                        if(bean.members.size() < 5){
                            bean.members.add(rareCardBean.puPicUrl);
                        }
                        found = true;
                        break;
                    }
                }
                if(!found){
                    //如果本地的稀有卡列表里没有这个稀有卡，说明这张稀有卡是新的稀有卡
                    adapterBean.members.add(rareCardBean.puPicUrl);
                    mPointRareCardList.add(adapterBean);
                }
            }else{
                // An empty list needs no search, so the new card goes straight in with its first
                // member.
                adapterBean.members.add(rareCardBean.puPicUrl);
                mPointRareCardList.add(adapterBean);
            }
            return mPointRareCardList;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Any exception, such as an empty answer list or a missing ePointCard entry, leaves the
        // list unchanged because every add comes after all parsing, and the same list instance is
        // still returned.
        return mPointRareCardList;
    }

}
