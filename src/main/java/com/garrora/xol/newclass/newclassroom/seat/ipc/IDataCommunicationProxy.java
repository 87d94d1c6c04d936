package com.garrora.xol.newclass.newclassroom.seat.ipc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.util.List;

/**
 * 座位数据通信接口
 */

public interface IDataCommunicationProxy extends IProvider {

    /**
     * 初始化
     */
    void init(@NonNull FragmentActivity context);

    /**
     * 数据销毁
     */
    void release();

    /**
     *  bindMyItemViewModel
     * @param frameMyItemView
     */
    void bindMyItemViewModel(LifecycleOwner lifecycleOwner,View frameMyItemView , IStreamLiveManager.PlayViewKey playViewKey);


    /**
     * 获取本人的座位数据
     * @return
     */
    SeatItemInfo getMySeatItemInfo();

    /**
     * 获取学生列表的数据
     * @return
     */
    List<SeatItemInfo> getStuLiveDataList();

}
