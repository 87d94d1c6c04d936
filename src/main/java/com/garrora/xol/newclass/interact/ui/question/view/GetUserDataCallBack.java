/*
 * Lets a question view hand the user's updated bundle and its position to a listener, with an
 * optional error hook.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

public interface GetUserDataCallBack {
    /**
     * 用户操作数据回调
     * @param questionBundle
     */
    void userData(BaseQuestionBundle questionBundle,int position);

    default  void onError(String s){ }
}
