package com.garrora.xes.app.netbusiness;

/** The business API the helper's Retrofit serves (its services are declared by each module). */
public interface API {
}
