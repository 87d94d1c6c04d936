package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * The "leduProductionConfig" block of the class's server config. The client keeps it with the
 * config and reads none of its fields.
 */
public class LeduProductionConfig implements Serializable {
}
