package com.garrora.xes.app.trackersdk.database.inter;

import com.garrora.xes.app.trackersdk.database.model.DbMessage;

import java.util.List;

/** Receives a batch of queued rows (to upload them) and reports through update. */
public interface IBaseData {
    void success(List<DbMessage> data, IUpdate update);
}
