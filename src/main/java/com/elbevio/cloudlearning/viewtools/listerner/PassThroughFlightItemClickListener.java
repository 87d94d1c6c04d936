package com.elbevio.cloudlearning.viewtools.listerner;

/** A tapped level of a pass-through game's result list: its place in the list and its result. */
public interface PassThroughFlightItemClickListener {
    void onItemClick(int pos, String id, int correctNum, int sumNum, String title);
}
