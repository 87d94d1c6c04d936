package com.garrora.xol.newclass.newclassroom.seat.itemcard.model;

/**
 * The answer to a shield request from a seat's card: the student shielded or let through
 * (shieldId), the request's type ("shield" or the reverse) and whether the request went through.
 */
public class ShiedStuBean {
    public String shieldId;
    public String shiedType;
    public boolean requestState;
}
