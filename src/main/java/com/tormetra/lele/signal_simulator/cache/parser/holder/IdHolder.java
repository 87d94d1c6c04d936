/*
 * Pairs a status string with an int count; both fields are public and mutable.
 */
package com.tormetra.lele.signal_simulator.cache.parser.holder;

public class IdHolder {

    public String status;
    public int num;

    public IdHolder(String status, int num) {
        this.status = status;
        this.num = num;
    }
}
