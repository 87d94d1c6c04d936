/*
 * Declares an empty class whose companion object has no members.
 */
package com.garrora.xol.peiqi.api.utils

class MapperBeanUtils{
    companion object{
    }
}
