/*
 * Declares no fields or methods; it only marks itself Serializable.
 */
package com.garrora.xol.base.business.classdispatch.model;

import java.io.Serializable;

public class GrayConfigByDevice implements Serializable{
}
