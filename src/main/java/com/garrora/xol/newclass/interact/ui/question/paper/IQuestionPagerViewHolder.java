package com.garrora.xol.newclass.interact.ui.question.paper;

import android.content.Context;

import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

/**
 * desc   : 展现questionBundle
 */

public interface IQuestionPagerViewHolder {

    /**
     * @return 题目最多数
     */
    int getPaperSize();
    /**
     * 手动切换题目
     */
    void setPosition(int position);

    /**
     * @return 最新题目所处位置
     */
    int getCurrentPosition();

    /**
     * 监听Pager
     */
    void setQuestionPagerListener(QuestionPaperViewHolder.QuestionPagerListener pagerListener);

    /**
     * @return 得到处理过的最新数据
     */
    List<BaseQuestionBundle> getPagerData();

    /**
     * 初始化Pagers
     */
    void setData(List<BaseQuestionBundle> data, Context context,
                 String btnTitle, boolean isEnable);

    /**
     * 显示加载
     */
    void showPaperLoading(int paperPosition);

    /**
     * 隐藏加载
     */
    void hidePaperLoading(int paperPosition);

    /**
     * 显示试题分析
     */
    void showPaperAnalysis(int paperPosition);

    /**
     * 设置作答内容
     */
    void setPaperUserData(int paperPosition);

    /**
     * 重置QuestionPaperView状态
     */
    void resetPaper(int paperPosition);

    /**
     *
     * @param isHide 控制按钮是否隐藏
     */
    void processBtnStatus(boolean isHide, int paperPosition);

    /**
     * 答题卡
     */
    void getUserData(int paperPosition, GetUserDataCallBack getUserDataCallBack);

    /**
     * 更新数据
     * @param data
     */
    default void updateData(List<BaseQuestionBundle> data, boolean isEnable) {};

    /**
     * 清空缓存
     */
    void destroy(Context context);
}
