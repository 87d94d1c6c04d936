package com.elbevio.business.model;

/**
 * The server's customer-service settings for the user's city; hkShowCs says whether the online
 * customer service is offered.
 */
public class CityGroupIdsModel {
    public boolean hkShowCs;
}
