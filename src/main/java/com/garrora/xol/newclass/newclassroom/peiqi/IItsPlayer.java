package com.garrora.xol.newclass.newclassroom.peiqi;

/**
 * The Y player: the interactive courseware shown page by page.
 */
public interface IItsPlayer {
    void load();

    void unload();

    boolean isLoad();

    void show();

    void hide();

    boolean isShow();

    void release();

    void loadPage(String pageId);

    void preLoadPage(String pageId);

    void startPlay(String pageId);

    void setEventCallBack(IItsEventCallBack iItsEventCallBack);
}
