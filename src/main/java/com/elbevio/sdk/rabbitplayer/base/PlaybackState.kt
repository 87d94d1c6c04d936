/*
 * Lists player states, each with a numeric id and a label that toString returns. valueOf maps an
 * id back to a state, and equalToAny tests membership in a set of states.
 */
package com.elbevio.sdk.rabbitplayer.base

enum class PlaybackState(val id: Int, val desc: String){

    STATE_IDLE(1,"idle"),
    STATE_BUFFERING(2,"buffering"),
    STATE_READY(3,"ready"),
    STATE_ENDED(4,"ended");

    override fun toString(): String {
        return desc
    }


    companion object {
        /**
         * This overload takes an Int, unlike the built-in valueOf(String); valueOf(3) gives
         * STATE_READY, while an unknown id such as 9 gives STATE_IDLE.
         */
        fun valueOf(id: Int): PlaybackState {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return STATE_IDLE
        }
    }

    /**
     * With no arguments this returns false.
     */
    fun equalToAny(vararg states: PlaybackState): Boolean {
        states.forEach{
            if (it==this){
                return true
            }
        }
        return false
    }
}
