/*
 * Builds the settlement view for the device type, a pad view for 1 and a phone view for any other
 * value, and passes provider, data, title and success calls on to it. The view exists only after
 * onCreateView, so each of these calls checks for null and drops anything that arrives earlier. On
 * every resume it logs the view's laid-out size locally and to the Aliyun log.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.PadFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.PhoneFinishSettlementView;

public class FinishSettlementInf extends AbstractFragmentInf {
    private static final String TAG = "FinishSettlementInf";

    protected AbstractFinishSettlementView mFinishSettlementView;

    /**
     * Set once in the constructor; FinishSettlementFragment passes 1 for pad and 2 for phone.
     */
    private int devicesType;

    public FinishSettlementInf(int deviceType) {
        devicesType = deviceType;
    }

    public void setFinishSettlementProvider(AbstractFinishSettlementView.FinishSettlementProvider finishSettlementProvider){
        if(mFinishSettlementView!=null){
            mFinishSettlementView.setFinishSettlementProvider(finishSettlementProvider);
        }

    }





    @Override
    public void onCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (devicesType == 1) {
            mFinishSettlementView = new PadFinishSettlementView(getContext());
        } else {
            mFinishSettlementView = new PhoneFinishSettlementView(getContext());
        }
        mFinishSettlementView.setActivity(getActivity(),true);
        return mFinishSettlementView;

    }

    public void  setData(FinishSettlementBean finishSettlementBean){
        Log.e("FinishSettlement","Fragment setData");
      if(mFinishSettlementView!=null){
          mFinishSettlementView.setData(finishSettlementBean);
      }

    }


    public void setCurrentTitleData(FinishCurrentTitleBean finishCurrentTitleBean) {

        Log.e("finishCurrentTitleBean","Fragment setData");
        if(mFinishSettlementView!=null){
            mFinishSettlementView.setCurrentTitleData(finishCurrentTitleBean);
        }
    }


    @Override
    public void onResume() {

        Log.e("FinishSettlement","Fragment Resume");
        if(mFinishSettlementView!=null){
            // Posting waits until the view has been laid out. getWidth and getHeight then report
            // real sizes instead of the 0 they return before layout.
            mFinishSettlementView.post(()->{
                try {
                    // Built once outside the lambda so the lazy log supplier and the Aliyun record
                    // carry the same text.
                    String content = "width "+mFinishSettlementView.getWidth()+" height "+mFinishSettlementView.getHeight();
                    LogUtil.d(TAG,()->content);
                    // Each resume sends one record tagged with the view module name and this
                    // class's TAG.
                    AliyunLogModel logModel = new AliyunLogModel();
                    logModel.mainModule = "FinishSettlementView";
                    logModel.subModule = TAG;
                    logModel.content = content;
                    AliyunLogManager.log(logModel);
                }catch (Exception e){

                }
            });


        }

    }

    @Override
    public void onDestroy() {


    }

    /**
     * masterContext is passed as the third argument to the view's chargeSuccess. A call made
     * before the view exists is ignored.
     */
    public void changeSuc(String totalWinPinYin,String name,String masterContext){

        if(mFinishSettlementView!=null){
            mFinishSettlementView.chargeSuccess(totalWinPinYin,name,masterContext);
        }

    }

}
