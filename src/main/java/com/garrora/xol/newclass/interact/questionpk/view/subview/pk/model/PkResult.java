package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model;

/**
 * The outcome of a PK round, seen from this student: won, lost to the rival, or a draw (平局).
 */
public enum PkResult {
    MyWin,
    RivalWin,
    Pingju
}
