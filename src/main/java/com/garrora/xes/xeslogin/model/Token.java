package com.garrora.xes.xeslogin.model;

/**
 * The answer of the student-number lookup (getTalidByCardNum): the account's talId, empty when the
 * number belongs to no account of the account center.
 */
public class Token {
    public String talId;
}
