/*
 * Hosts the end-of-class settlement screen and forwards data, the provider and success updates to
 * a FinishSettlementInf, built with 1 for pad or 2 for phone. Creation sets
 * NetReportCloudControlManager's liveClassIsOver flag to true, and removeSettleFragment sets it
 * back to false. Both creation and removal hide the device network view. When Android rebuilds the
 * fragment from saved state, no new impl is built, and the fragment removes itself on resume
 * instead of showing the screen.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement;

import android.os.Bundle;
import android.util.Log;

import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenterable;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;

public class FinishSettlementFragment extends BaseMvpAdapterFragment<PersonSettlementPresenterable> {

    private FinishSettlementInf mFragmentImpl;

    private boolean isStateRestored = false;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Each forwarder does nothing until getFragmentPhoneImpl or getFragmentPadImpl has built the
     * impl.
     */
    public void setFinishSettlementProvider(AbstractFinishSettlementView.FinishSettlementProvider finishSettlementProvider){
        if(mFragmentImpl!=null){
            mFragmentImpl.setFinishSettlementProvider(finishSettlementProvider);
        }
    }

    public void  setData(FinishSettlementBean finishSettlementBean){
        if(mFragmentImpl!=null){
            mFragmentImpl.setData(finishSettlementBean);
        }

    }

    public void  setCurrentData(FinishCurrentTitleBean finishCurrentTitleBean){
        if(mFragmentImpl!=null){
            mFragmentImpl.setCurrentTitleData(finishCurrentTitleBean);
        }
    }

    public void removeSettleFragment(){
        removeFragment();
        // Reverts the flag that onCreate set.
        NetReportCloudControlManager.getInstance().liveClassIsOver = false;
        DeviceAlertManager.Companion.getInstance().hideNetWorkView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means Android rebuilt this fragment after reclaiming it.
        if (savedInstanceState != null) {
            Log.e("FragmentTagManager", "Fragment onCreate" + savedInstanceState);
            isStateRestored = true;
        }
        NetReportCloudControlManager.getInstance().liveClassIsOver = true;
        DeviceAlertManager.Companion.getInstance().hideNetWorkView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Fragment回收时保存状态的时候，会发生Fragment重建的问题
        //所以对应操作也需要隐藏
        if(isStateRestored){
            // A rebuilt instance has no impl, so it is removed through the tag manager rather than
            // left on screen.
            FragmentTagManager.getInstance().removeFragment(FragmentTag.FinishSettlement,this);
        }
        Log.e("FragmentTagManager", "Fragment onStart");
    }

    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {

        // On a rebuilt instance no impl is created here, so the new fragment's mFragmentImpl stays
        // null.
        if(!isStateRestored){
            mFragmentImpl = new FinishSettlementInf(2);
        }

        return mFragmentImpl;
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        Log.e("FragmentTagManager", "getFragmentPadImpl");
        if(!isStateRestored){
            mFragmentImpl = new FinishSettlementInf(1);
        }

        return mFragmentImpl;
    }


    public void changeSuc(String totalWinPinYin,String name,String mainName){
        if(mFragmentImpl!=null){
            mFragmentImpl.changeSuc(totalWinPinYin,name,mainName);
        }

    }
}
