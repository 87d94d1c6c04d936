/*
 * Plain holder for a clicked seat item: its view model, the student id and the click's x and y
 * coordinates.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;

public class SeatItemClickBean {
    public SeatItemVM itemVM;
    public String stuId;
    public int viewY;
    public int viewX;
}
