package com.elbevio.business.model;

/** EventBus event: whether the floating audio player should show (false while a page scrolls up). */
public class AudioPlayControllerShow {
    public boolean isShow;
}
