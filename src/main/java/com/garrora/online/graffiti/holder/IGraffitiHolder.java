/*
 * Controls one canvas from outside: switching pages, visibility and teardown.
 */
package com.garrora.online.graffiti.holder;

/**
 * 一个涂鸦（画布）对外的操作：翻页、显示隐藏、销毁
 */
public interface IGraffitiHolder {

    void turnPage(String pageId);

    void show(boolean isShow);

    void destroy();
}
