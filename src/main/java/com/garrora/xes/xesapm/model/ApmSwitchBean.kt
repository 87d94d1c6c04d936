/*
 * Holds a parsed switch response whose data carries an enable flag and a closed-types string.
 */
package com.garrora.xes.xesapm.model

class ApmSwitchBean(var status: Int = 0,
                    var msg: String? = null,
                    var data: SwitchData? = null) {

    class SwitchData(var enable: String = "0",
                     var closedTypes: String = "")
}
