/*
 * Carries one arrival status as a string and can be serialized.
 */
package com.garrora.xol.base.business.classdispatch.model;

import java.io.Serializable;

public class ArriveModel implements Serializable{

    public String arriveStatus;
}
