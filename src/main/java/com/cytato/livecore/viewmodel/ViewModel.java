package com.cytato.livecore.viewmodel;

/**
 * A part of the live room the app asks the room for by type (WcrLiveRoom.getViewModel).
 */
public interface ViewModel {
}
