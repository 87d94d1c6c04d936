/*
 * Static helpers that send settlement requests through the shared network manager and turn each
 * subscriber outcome into onSuccess or onError on a FinishSettlementLogicCallBack.
 * acceptFinishSettlement picks the request: box items go to the box endpoint with no id, and other
 * items send their eid as settlementId to the live or the playback endpoint. No state is kept
 * between calls.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.logic;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下课结算接口
 */
public class FinishSettlementLogic {

    /**
     * The box check runs first, so isPlayBack only matters for non-box items; dataListItem must be
     * non-null because getType is called on it directly.
     */
    public static void acceptFinishSettlement(boolean isPlayBack, FinishSettlementBean.DataListItem dataListItem, FinishSettlementLogicCallBack acceptFinishSettlementCallBack){
        if (dataListItem.getType() == FinishSettlementConstant.ITEM_TYPE_BOX) {
            acceptFinishSettlementBox(acceptFinishSettlementCallBack);
        } else {
            if (isPlayBack) {
                playBackAcceptFinishSettlement(dataListItem.getEid(), acceptFinishSettlementCallBack);
            } else {
                liveAcceptFinishSettlement(dataListItem.getEid(), acceptFinishSettlementCallBack);
            }
        }
    }

    /**
     * Nothing from the item is sent; the box endpoint is called with no arguments. The callback is
     * invoked without a null check, so it must be non-null.
     */
    public static void acceptFinishSettlementBox(final FinishSettlementLogicCallBack acceptFinishSettlementCallBack){
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().acceptFinishSettlementBox(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                // The response string is ignored; any response the subscriber delivers counts as
                // success.
                acceptFinishSettlementCallBack.onSuccess();
            }

            @Override
            public void onErr(Throwable throwable) {
                acceptFinishSettlementCallBack.onError();
            }
        });
    }

    public static void liveAcceptFinishSettlement(String eid, final FinishSettlementLogicCallBack acceptFinishSettlementCallBack){
        JsonObject jsonObject = new JsonObject();
        // The body is a JSON object with one key, settlementId, holding the eid; the playback
        // request builds the same body.
        jsonObject.addProperty("settlementId", eid);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().acceptLiveSettlement(jsonObject), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                acceptFinishSettlementCallBack.onSuccess();
            }

            @Override
            public void onErr(Throwable throwable) {
                acceptFinishSettlementCallBack.onError();
            }
        });
    }

    /**
     * Differs from the live request only in the endpoint used.
     */
    public static void playBackAcceptFinishSettlement(String eid, final FinishSettlementLogicCallBack acceptFinishSettlementCallBack){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("settlementId", eid);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().acceptPlaybackSettlement(jsonObject),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        acceptFinishSettlementCallBack.onSuccess();
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        acceptFinishSettlementCallBack.onError();
                    }
                });
    }

    /**
     * 发送学员照片
     */
    public static void noteSealSupplement(List<String> uploadImgList, final FinishSettlementLogicCallBack acceptFinishSettlementCallBack) {
        // An exception while building or dispatching the request is only printed, and the callback
        // then gets neither onSuccess nor onError.
        try {
            Map resultMap01 = new HashMap<>();
            // The image list is placed in a raw map under the key imgList, as given, and may be
            // null.
            resultMap01.put("imgList", uploadImgList);
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().noteFinishSettlement(resultMap01), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    acceptFinishSettlementCallBack.onSuccess();
                }

                @Override
                public void onErr(Throwable throwable) {
                    acceptFinishSettlementCallBack.onError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No payload is passed back: callers only learn whether the request succeeded or failed.
     */
    public interface FinishSettlementLogicCallBack {
        void onSuccess();
        void onError();
    }
}
