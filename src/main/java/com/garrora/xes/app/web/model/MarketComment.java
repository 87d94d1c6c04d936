package com.garrora.xes.app.web.model;

import java.io.Serializable;

/** A page's request to rate the app in the market: where it comes from (op_source). */
public class MarketComment implements Serializable {
    public String op_source;
}
