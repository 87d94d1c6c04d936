package com.elbevio.business.checklogin;

/** EventBus event: the phone-binding screen has closed. */
public class BindPhoneSubscriber {
}
