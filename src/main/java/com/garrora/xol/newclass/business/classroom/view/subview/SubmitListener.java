package com.garrora.xol.newclass.business.classroom.view.subview;

/**
 * The submit record list's callbacks ({@link MyAdapter}): the list ran empty, or an entry was handed in.
 */
public interface SubmitListener {
    //没有提交记录了
    void onDismiss();

    //点击了提交
    void onSubmitClick();
}
