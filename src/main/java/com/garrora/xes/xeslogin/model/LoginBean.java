package com.garrora.xes.xeslogin.model;

/**
 * Posted on the EventBus when the complete-information flow has fetched the user it is about to sign in.
 */
public class LoginBean {
}
