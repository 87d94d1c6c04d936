/*
 * Carries a tapped seat's on-screen position, its view model and the student id.
 */
package com.tormetra.lele.seats.model;

import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;

public class SeatItemClickBean {

    public int viewX;
    public int viewY;
    public SeatItemVM itemVM;
    public String stuId;

}
