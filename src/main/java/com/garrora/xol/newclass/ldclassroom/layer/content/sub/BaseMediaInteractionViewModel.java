/*
 * Prepares the audio-video grid for a live class. It orders online students from the seat loader,
 * reads the grid's recovered on/off state, and drives a periodic refresh.
 * setLiveLayerContentCellLoader must run before getStuLiveDataList or dealSeatCellIsOpen, since
 * both read through the loader. A single CountDownTimer calls the listener's cellRefreshData until
 * releaseTimer cancels it.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.ldclassroom.bean.LiveCellMessageBean;
import com.garrora.xol.newclass.ldclassroom.model.LiveRecoverResLogic;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.view.split.LiveLayerContentSeatLoader;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description： 音视频业务实现
 **/
public class BaseMediaInteractionViewModel extends BaseViewModel {
    //计时器总时长
    private long timeLong = 1000000000L;
    //计时器间隔
    private long timeInterval = 1000 * 30L;
    //音视频网格
    private LiveLayerContentSeatLoader liveLayerContentSeatLoader;
    /**
     * Cleared and refilled from the loader's map on each call, and the LinkedHashMap keeps the
     * order in which putAll iterated it.
     */
    private LinkedHashMap<String, SeatItemVM> stuLiveDataList = new LinkedHashMap<>();
    /**
     * Every getStuLiveDataList call returns this same instance after clearing it, so a caller
     * holding it sees it change on the next call.
     */
    List<SeatItemVM> seatItemVMList = new ArrayList<>();
    //重连后音视频网格展示隐藏
    private MutableLiveData<Boolean> cellGridIsOpen = new MutableLiveData<>();
    //更多页展示隐藏
    private MutableLiveData<Boolean> cellViewGridIsOpen = new MutableLiveData<>();
    //计时器功能
    private CountDownTimer mCountDownTimer;

    public BaseMedalCellListener baseMedalCellListener;


    public BaseMediaInteractionViewModel(Application application) {
        super(application);
    }

    public void setLiveLayerContentCellLoader(LiveLayerContentSeatLoader loader) {
        liveLayerContentSeatLoader = loader;
    }

    public List<SeatItemVM> getStuLiveDataList() {


        /**
         * 音视频数据排序规则：只取在线学生，按屏蔽学生、普通学生、其他学生分组，组内按进班时间排列
         */
        //=====================数据排序===========================
        stuLiveDataList.clear();
        stuLiveDataList.putAll(liveLayerContentSeatLoader.getSeatViewModel().getVmHelper().getStuLiveDataList());

        seatItemVMList.clear();


        List<SeatItemVM> list = new ArrayList<>();
        List<SeatItemVM> list2 = new ArrayList<>();
        List<SeatItemVM> list3 = new ArrayList<>();


        // Offline students are skipped, and each online one lands in exactly one group, with the
        // conditions checked in order.
        for (Map.Entry<String, SeatItemVM> entry : stuLiveDataList.entrySet()) {
            SeatItemVM vm = entry.getValue();
            SeatItemInfo seatItemInfo = vm.seatItemState.getItemInfo();
            if (seatItemInfo.online.isOnline()) {//过滤在线
                // Shielded students are shielded, not one-shielded and have camera permission.
                // Normal students fail that test but are not one-shielded and have permission.
                // Anyone one-shielded or without permission falls to the third group.
                if (seatItemInfo.cameraStatus.isShied() && !seatItemInfo.cameraStatus.isOneShied() && seatItemInfo.cameraStatus.hasCameraPermissison()) {//屏蔽学生
                    list.add(vm);
                } else if (!seatItemInfo.cameraStatus.isOneShied() && seatItemInfo.cameraStatus.hasCameraPermissison()) {//普通学生
                    list2.add(vm);
                } else {//其他学生
                    list3.add(vm);
                }
            }
        }

        //将用户按照时间排序
        if (list.size() > 0) {
            if (list.size() > 1) {
                // Arrive times are compared as longs. For example, arrive times 1000 and 4000 give
                // a negative result, which puts the earlier arrival first.
                Collections.sort(list, (o1, o2) -> Long.compare(o1.getSeatItemInfo().arriveTime, o2.getSeatItemInfo().arriveTime));//时间正序排列
            }
            seatItemVMList.addAll(list);
        }
        if (list2.size() > 0) {
            if (list2.size() > 1) {
                // Collections.sort is stable, so students with equal arrive times keep their map
                // order.
                Collections.sort(list2, (o1, o2) -> Long.compare(o1.getSeatItemInfo().arriveTime, o2.getSeatItemInfo().arriveTime));//时间正序排列
            }
            seatItemVMList.addAll(list2);
        }
        if (list3.size() > 0) {
            if (list3.size() > 1) {
                Collections.sort(list3, (o1, o2) -> Long.compare(o1.getSeatItemInfo().arriveTime, o2.getSeatItemInfo().arriveTime));//时间正序排列
            }
            seatItemVMList.addAll(list3);
        }

        // Example: online A (shielded, arrived 5000), B (normal, 1000) and C (no permission, 2000)
        // give A, B, C, because group order outranks arrive time.
        return seatItemVMList;
    }

    public MutableLiveData<Boolean> getCellGridIsOpen() {
        return cellGridIsOpen;
    }

    public MutableLiveData<Boolean> getCellViewGridIsOpen() {
        return cellViewGridIsOpen;
    }

    /**
     * Results that are null, not of type grid, or without a status are ignored, as are errors.
     * Status on sets the flag true, status off clears it and hides the listener's group, and any
     * other status changes nothing.
     */
    public void optionCellRecoverInfo() {
        //音视频服务状态获取
        LiveRecoverResLogic.liveRecoverStatusList(new LiveRecoverResLogic.LiveRecoverLogicCallBack() {
            @Override
            public void onSuccess(LiveCellMessageBean recoverListModel) {
                if (recoverListModel == null) {
                    return;
                }
                if (recoverListModel.getType().equals("grid")) {
                    if (recoverListModel.getStatus() == null) {//过滤status不存在的
                        return;
                    }
                    if (recoverListModel.getStatus().equals("on")) {//开启
                        getCellGridIsOpen().setValue(true);
                    } else if (recoverListModel.getStatus().equals("off")) {//关闭
                        // Writing false only when the flag is true avoids notifying observers when
                        // it is already false or unset.
                        if (Boolean.TRUE.equals(getCellGridIsOpen().getValue())) {
                            getCellGridIsOpen().setValue(false);
                        }

                        // hideViewGroup runs on every off status, even when the flag was already
                        // false.
                        if (baseMedalCellListener != null) {
                            baseMedalCellListener.hideViewGroup();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    //开启计时器
    public void startTimer() {
        if (mCountDownTimer == null) {
            // The timer runs 1,000,000,000 ms, about 11.6 days, ticking every 30,000 ms, which
            // gives about 33,333 refreshes. A start while a timer is held does nothing.
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {//数据更新刷新
                    if (baseMedalCellListener != null) {
                        baseMedalCellListener.cellRefreshData();
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    public void setBaseMedalCellListener(BaseMedalCellListener baseMedalCellListener) {
        this.baseMedalCellListener = baseMedalCellListener;
    }

    //释放计时器
    public void releaseTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulling the field lets a later startTimer create a fresh timer.
            mCountDownTimer = null;
        }
    }

    /**
     * 通知坐席更新音视频网格展示状态
     * **/
    public void dealSeatCellIsOpen(boolean isOpen) {
        // Writes the seat view model's own grid flag, which is a separate holder from
        // cellGridIsOpen here.
        liveLayerContentSeatLoader.getSeatViewModel().liveDatas().getCellGridIsOpen().setValue(isOpen);
    }


    //每30秒刷新一次音视频网格数据
    public interface BaseMedalCellListener {

        void cellRefreshData();

        /**
         * Called when a recovered grid status is off.
         */
        void hideViewGroup();
    }

}
