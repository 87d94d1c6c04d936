/*
 * Fetches the current student's playback seat statistics and publishes the title pinyin, energy
 * and coin count through three LiveData fields that the achievement controller observes. The fetch
 * starts in the constructor and runs again whenever getAchievementInfo is called.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic;

public class BasePlaybackMyAchievementViewModel extends BaseViewModel {
    public static final String TAG = "BasePlaybackMyAchievementViewModel";
    /** 个人金币数 */
    public MutableLiveData<String> coinCountEvent = new MutableLiveData<>();
    /** 称号的拼音 */
    public MutableLiveData<String> titleEvent = new MutableLiveData<>();
    /** 当前精力值 */
    public MutableLiveData<EnergyInfo> energyLd = new MutableLiveData<>();

    public BasePlaybackMyAchievementViewModel(Application app) {
        super(app);
        getAchievementInfo();
    }

    /**
     * On success, title and energy are set only when statistics are present, while the coin value
     * is set whenever data is non-null, even if that value is itself null. Errors and network
     * failures leave every LiveData unchanged. setValue requires these callbacks to run on the
     * main thread.
     */
    public void getAchievementInfo() {
        PlaybackNetLogic.getPlaybackClassmateSeatInfo(new PlaybackNetLogic.NetWorkCallBack<PlaybackSeatInfo>() {
            @Override
            public void onSuccess(PlaybackSeatInfo data) {
                if(data != null){
                    if(data.getStatistics() != null){
                        titleEvent.setValue(data.getStatistics().getTotalWinPinYin());
                        EnergyInfo info = new EnergyInfo();
                        info.energy = data.getStatistics().getEnergyValue();
                        info.energyFrom = 0;
                        energyLd.setValue(info);
                    }
                    coinCountEvent.setValue(data.getPoint());
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetErr() {
            }
        });
    }


}
