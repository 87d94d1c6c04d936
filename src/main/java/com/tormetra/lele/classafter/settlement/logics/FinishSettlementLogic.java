/*
 * Sends the image URLs of a post-class note photo answer to the note settlement endpoint and
 * reports the outcome through a two-method callback. The list goes into the request map under
 * imgList. The subscriber maps a response to onSuccess and an error to onError.
 */
package com.tormetra.lele.classafter.settlement.logics;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课后拍照批改补充
 *
 */
public class FinishSettlementLogic {

    public interface FinishSettlementLogicCallBack {
        void onSuccess();
        void onError();
    }

    public static void noteSealSupplement(List<String> imageUrlsList,
                                          FinishSettlementLogicCallBack acceptFinishSettlementCallBack) {
        try {
            Map paramMap = new HashMap<>();
            paramMap.put("imgList", imageUrlsList);

            AnyNetWorkManager.getInstance().request(
                    AnyNetWorkManager.getInstance().getApi().noteFinishSettlement(paramMap),
                    new CustomResourceSubscriber() {
                        @Override
                        public void onResponse(Object response) {
                            acceptFinishSettlementCallBack.onSuccess();
                        }

                        @Override
                        public void onErr(Throwable e) {
                            acceptFinishSettlementCallBack.onError();
                        }
                    });


        } catch (Exception e) {
            // An exception while building or submitting the request is only printed, and neither
            // callback method runs.
            e.printStackTrace();
        }
    }
}
