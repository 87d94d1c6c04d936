package com.elbevio.business.completeinfo;

/** EventBus event: the user completed the profile (city, grade) asked for. */
public class CompleteInfoSuccSubscriber {
}
