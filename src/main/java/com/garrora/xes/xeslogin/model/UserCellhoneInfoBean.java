package com.garrora.xes.xeslogin.model;

/**
 * The phone bound to an account (getPhonesByIds).
 */
public class UserCellhoneInfoBean {
}
