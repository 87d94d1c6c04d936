package com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch;

/**
 * Dispatches the messages of the classroom's pomelo channels (lecturer, tutor) to one action
 * (IChannelDispatchPomeloAction); T is the channel's message type.
 */
public interface IChannelPomeloDispatch<T> {

    /**
     * Registers the dispatch's callbacks with the pomelo managers.
     */
    void registerPomelo();

    /**
     * Removes what registerPomelo added.
     */
    void release();
}
