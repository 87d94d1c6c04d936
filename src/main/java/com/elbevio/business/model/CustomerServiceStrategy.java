package com.elbevio.business.model;

/**
 * The customer-service strategy of the app config, kept by SobotGroup as the server sent it.
 */
public class CustomerServiceStrategy {
}
