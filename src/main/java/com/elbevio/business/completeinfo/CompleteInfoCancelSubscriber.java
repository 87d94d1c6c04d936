package com.elbevio.business.completeinfo;

/** EventBus event: the user left the profile completion without finishing it. */
public class CompleteInfoCancelSubscriber {
}
