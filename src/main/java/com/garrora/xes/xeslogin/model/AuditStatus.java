package com.garrora.xes.xeslogin.model;

/**
 * The review state of what the user sent for review (the avatar), as getAuditStatus answers it.
 */
public class AuditStatus {
}
