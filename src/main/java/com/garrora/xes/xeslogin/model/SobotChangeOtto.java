package com.garrora.xes.xeslogin.model;

/**
 * Posted on the EventBus when the customer-service groups of the user's city were fetched anew.
 */
public class SobotChangeOtto {
}
