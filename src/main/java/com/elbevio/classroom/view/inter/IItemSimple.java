/*
 * A one-method callback that carries the tapped lesson's child model to its handler.
 */
package com.elbevio.classroom.view.inter;

import com.elbevio.classroom.view.model.ClassSimpleChildModel;

/**
 * 课表中一节课被点击
 */
public interface IItemSimple {
    void click(ClassSimpleChildModel model);
}
