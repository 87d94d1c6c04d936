package com.garrora.xes.app.trackersdk.database.inter;

/** The outcome of handing a batch of rows on: on success the rows are deleted. */
public interface IUpdate {
    void success();

    void failed();
}
