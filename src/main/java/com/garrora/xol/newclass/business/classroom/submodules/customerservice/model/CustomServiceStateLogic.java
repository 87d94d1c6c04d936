/*
 * Queries and reports the state of the human customer service through the shared network manager,
 * writing each step to the Aliyun logger. getCustomServiceStatus sends the area code, parses the
 * response and tells the callback whether the service is open; a failed request reports closed.
 * reportCustomService fires a report request and only logs the outcome. Both methods are static
 * and keep no state between calls.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.Map;

/**
 * 人工客服接口状态
 */

public class CustomServiceStateLogic {

   /**
    * Failures of the Aliyun logger are swallowed so they never block the request. A null or empty
    * area code is sent as an empty string.
    */
   public static void getCustomServiceStatus(String areaCode, final StatusChangedCallBack callBack){
       try {
           AliyunLogManager.logger().addMainModule("CustomServiceStateLogic")
                   .addSubModule("getCustomServiceStatus")
                   .addObjContent("areaCode",areaCode)
                   .log();
       }catch (Exception ex){

       }
       if(TextUtils.isEmpty(areaCode)) {
           areaCode = "";
       }
       CustomResourceSubscriber<String> subscriber=new CustomResourceSubscriber<String>() {

               @Override
               public void onResponse(String string) {
                   try {
                       AliyunLogManager.logger().addMainModule("CustomServiceStateLogic")
                               .addSubModule("getCustomServiceStatus")
                               .addObjContent("string",string)
                               .log();
                   }catch (Exception ex){

                   }
                   // The status is read from the "1" value of the "604" entry in the parsed gray
                   // map. The service counts as open only for status 1 or 2. A response that cannot
                   // be read counts as closed.
                   int status=0;
                   try {
                       // For example, a gray map of {"604": {"1": "2"}} gives status 2 and reports
                       // open, while a value of "3" reports closed. A missing map or entry throws,
                       // is caught, and leaves status at 0.
                       CustomerServiceStatusModel model=GsonUtils.parseJsonWithGson(string, CustomerServiceStatusModel.class);
                       Map<String,String> map=model.getGray().get("604");
                       status=CommonUtils.parseInt(map.get("1"));
                   }catch (Exception ex){

                   }
                   // The callback may be null. When it is not, onResponse and onErr each call it
                   // once.
                   if(callBack!=null){
                       callBack.onStatusChanged(status == 1 || status == 2);
                   }
               }

               @Override
               public void onErr(Throwable throwable) {
                   // A failed request is logged both locally and to Aliyun, then reported as
                   // closed.
                   LogUtil.e("caopan---CustomServiceStateLogic--onErr",()->"--"+throwable.toString());
                   try {

                       AliyunLogManager.logger().addMainModule("CustomServiceStateLogic")
                               .addSubModule("onErr")
                               .addObjContent(throwable.toString())
                               .log();
                   }catch (Exception ex){

                   }
                   if(callBack != null){
                       callBack.onStatusChanged(false);
                   }
               }

       };
       // The subscriber must be built before the request is sent. Results arrive through its
       // onResponse or onErr.
       AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCustomServiceStatus(areaCode),subscriber);
    }

   /**
    * The Aliyun entry is written right after the request is issued, without waiting for the
    * response. Only a NullPointerException is caught here, and in that case an error entry
    * replaces the normal one.
    */
   public static void reportCustomService(){
       try {
           AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportCustomService(), new CustomResourceSubscriber<String>() {

               @Override
               public void onResponse(String string) {
                   LogUtil.d(()->"reportCustomService "+string);

               }

               @Override
               public void onErr(Throwable throwable) {
                   LogUtil.d(()->"reportCustomService onErr"+throwable.getMessage());
               }
           });
           AliyunLogManager.logger().addMainModule("CustomServiceStateLogic")
                   .addSubModule("reportCustomService")
                   .addObjContent("")
                   .log();
       }catch (NullPointerException e){
           AliyunLogManager.logger().addMainModule("CustomServiceStateLogic")
                   .addSubModule("reportCustomService")
                   .addObjContent("error NullPointerException")
                   .log();
       }

    }

    /**
     * Receives true when the service is open, and false when it is closed or the query failed.
     */
    public interface StatusChangedCallBack {
       void onStatusChanged(boolean isOpen);
    }

}
