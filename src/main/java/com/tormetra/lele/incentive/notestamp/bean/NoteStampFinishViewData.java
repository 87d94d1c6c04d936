package com.tormetra.lele.incentive.notestamp.bean;

/**
 * The logged-in student's note-stamp result: the xol incentive's NoteStampFinishViewData (this package's
 * DealMessageLogic names it so).
 */
public class NoteStampFinishViewData extends com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData {
}
