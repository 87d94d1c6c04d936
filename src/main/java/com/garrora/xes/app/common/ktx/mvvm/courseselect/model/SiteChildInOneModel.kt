/*
 * Holds one venue as a child bean for a left-right list. venueId and venueName copy themselves
 * into the base id and name through their setters, while latitude, longitude, address and distance
 * live only in this class. Both the constructor and initData go through those setters, so after
 * either one the base id and name equal the venue values.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

class SiteChildInOneModel @JvmOverloads constructor(
        venueId: String?,
        venueName: String?,
        latitude: String? = null,
        longitude: String? = null,
        address: String? = null,
        venueDistance: Int? = 0,
        parentId: String? = null,
        parentName: String? = null,
        dataType: DataType = DataType.TYPE_NO_TYPE,
        type: Int = -1,
        order: Int = -1,
): DataTypeChildBean(venueId, venueName, parentId, parentName, type, dataType, order = order), Serializable {
    /**
     * A property initializer writes the backing field without calling the setter, so this null
     * does not clear the base id that the constructor passed up. The init block then sets it again
     * through the setter.
     */
    var venueId: String? = null
        set(value) {
            field = value
            id = field
        }
    var venueName: String? = null
        set(value) {
            field = value
            name = field
        }
    var latitude: String? =null
    var longitude: String? =null
    var address: String? =null
    /**
     * Filled from the constructor parameter venueDistance, whose default is 0.
     */
    var distance: Int? =0
    init {
        this.venueId = venueId
        this.venueName = venueName
        this.latitude = latitude
        this.longitude = longitude
        this.address = address
        this.distance = venueDistance
    }
    fun initData(venueId: String?,
                 venueName: String?,
                 latitude: String? = null,
                 longitude: String? = null,
                 address: String? = null,
                 venueDistance: Int? = 0
    ){
        this.venueId = venueId
        this.venueName = venueName
        this.latitude = latitude
        this.longitude = longitude
        this.address = address
        this.distance = venueDistance
    }
}
