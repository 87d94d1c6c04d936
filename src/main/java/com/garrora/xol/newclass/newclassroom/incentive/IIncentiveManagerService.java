package com.garrora.xol.newclass.newclassroom.incentive;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * 激励系统接口类
 */
public interface IIncentiveManagerService extends IProvider {

    /**
     * 初始化
     */
    void init();

    /**
     * 注册激励榜单
     */
    <F2 extends Fragment> void registerRankListFragment(F2 fragment);

    /**
     * 增加积分
     * @param number 积分数量
     * @param interactEventType 互动类型
     */
    void addPoint(int number,InteractEventType interactEventType);

    /**
     * 直接添加积分
     */
    void addIncentiveNumDirect(IncentiveBundle incentiveBundle, InteractEventType type);

    /**
     * 更新本组排名
     */
    void updateGroupRank(int number);

    /**
     * 获取选择题积分
     */
    Result getRightModelResult(boolean isRight,boolean isPersonal);

    /**
     * 获取投票题积分
     */
    Result getFinishModelResult(boolean isFull);

    /**
     * 获取简答题积分
     */
    Result getSetQuestionsPoints(int rightNum,float rightPercent);

    /**
     * 获取语音简单积分
     */
    Result getVoiceSetQuestionsPoints(int excellentNum,int fineNum,int commonNum,int noReplyNum,int noResponseNum);

    /**
     * 关闭榜单
     */
    void destroy();
}
