package com.garrora.xes.xeslogin.model;

/**
 * Posted on the EventBus when the login screen closes (logged in or not).
 */
public class LoginActivityFinishSubscriber {
}
