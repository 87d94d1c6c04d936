package com.elbevio.business.model;

/**
 * EventBus event: the user was moved out of a module (pushed by the server): the module's scene
 * type, the device it came for and the message to show.
 */
public class OttoModuleKick {
    public String type;
    public String devId;
    public String msg;
}
