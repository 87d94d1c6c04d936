/*
 * Holds an answer with its index; answer and score can be reassigned after construction.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class Extra(
    var answer:String,
     val index:Int,
   //0错，1对
    var score:Int,
)
