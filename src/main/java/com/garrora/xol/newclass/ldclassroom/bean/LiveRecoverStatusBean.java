/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

public class LiveRecoverStatusBean {

}
