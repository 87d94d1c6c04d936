/*
 * Minimal user contract exposing a head icon and a user id.
 */
package com.tormetra.lele.seats.messagebox.model;

public interface IUser {
    String getHeadIcon();
    String getUserId();
}
