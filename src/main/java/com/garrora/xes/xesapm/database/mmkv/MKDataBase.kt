/*
 * Stores string packets for each table in an MMKV instance, grouped into batches. Each batch is a
 * string set under a random UUID key, and ORIGIN_KEY holds every batch key joined by "#" in
 * creation order. insertMessage fills the last batch or opens a new one, and queryMessage reads
 * batches from the first key onward. deleteMessage drops one batch and its key, and
 * getMessageCount estimates the total from the chain. All four methods are synchronized on the
 * object, so reads and rewrites of the chain do not interleave.
 */
package com.garrora.xes.xesapm.database.mmkv

import android.text.TextUtils
import com.garrora.xes.xesapm.database.model.MKMessage
import com.garrora.xes.xesapm.database.model.MKObject
import com.tencent.mmkv.MMKV
import java.util.UUID

object MKDataBase {

    const val MESSAGE_SIZE = 64 // 每批次数据量
    const val ORIGIN_KEY = "origin_key" // key串 维护所有SetKey

    /**
     * 插入数据
     * @param table 表名
     * @param packet 数据
     */
    @Synchronized
    fun insertMessage(table: String, packet: String) {
        val mmkv = MMKV.mmkvWithID(table)
        val originKey = mmkv.getString(ORIGIN_KEY, "")
        // An empty chain means the table has no batches, so a new UUID becomes both the whole
        // chain and the key of a one-element set.
        if (TextUtils.isEmpty(originKey)) {//如果是第一个,初始化到mmkv
            val key = UUID.randomUUID().toString()
            mmkv.putString(ORIGIN_KEY, key)
            val set = HashSet<String>()
            set.add(packet)

            mmkv.putStringSet(key, set)//添加第一条数据,key是随机出来的
        } else {
            val keys: List<String> = originKey!!.split("#")
            if (keys.isNotEmpty()) {
                val key = keys[keys.size - 1]
                var set = mmkv.getStringSet(key, HashSet<String>())
                if (set != null && set.isNotEmpty()) {//第一个Set已存在
                    // A batch holds at most MESSAGE_SIZE packets. With 63 stored, the packet
                    // becomes the 64th; with 64, a new key is appended as "old#new" and gets its
                    // own set. A packet equal to one already in the HashSet is kept only once.
                    if (set.size < MESSAGE_SIZE) {
                        set.add(packet)
                        mmkv.putStringSet(key, set)//在原有Set上新增数据
                    } else {//维护一个最大数量添加进MMKV
                        val key = UUID.randomUUID().toString()
                        mmkv.putString(ORIGIN_KEY, "$originKey#$key")
                        set = HashSet()
                        set.add(packet)

                        mmkv.putStringSet(key, set)//Set内数量超过MESSAGE_SIZE,新建一个Set

                    }
                } else {//Set没有,异或key被清空
                    // A missing or empty set under the last key is recreated under that same key,
                    // and the chain stays unchanged.
                    val set = HashSet<String>()
                    set.add(packet)

                    mmkv.putStringSet(key, set)
                }
            }
        }
    }

    /**
     * 查询数据
     * @param table 表名
     * @param size 数量
     */
    @Synchronized
    fun queryMessage(table: String, size: Int, priority: Int): List<MKObject> {
        // size counts batches, not packets, and every packet gets the same priority. The limit is
        // checked after a batch is added, so size 0 still returns the first batch. Each MKObject
        // keeps its batch key so that deleteMessage can remove it.
        val mMMKV = MMKV.mmkvWithID(table)
        val originKey = mMMKV.getString(ORIGIN_KEY, "")//取出所有批次key串
        val allMessageList: MutableList<MKObject> = ArrayList()
        if (!TextUtils.isEmpty(originKey)) {
            val keys = originKey!!.split("#")
            var i = 0
            for (key in keys) {//遍历批次key,并根据key读取当前批次数据
                val currentMessageList = mMMKV.getStringSet(key, HashSet())
                val currentAllMessageList: MutableList<MKMessage> = ArrayList()
                if (currentMessageList != null) {
                    for (log in currentMessageList) {
                        currentAllMessageList.add(
                            MKMessage(
                                log,
                                priority
                            )
                        )
                    }
                }
                i++
                allMessageList.add(MKObject(key, table, currentAllMessageList))
                if (i >= size) break
            }
        }
        return allMessageList
    }

    /**
     * 删除数据
     * @param key SetKey
     * @param table 表名
     */
    @Synchronized
    fun deleteMessage(key: String, table: String) {
        val mmkv = MMKV.mmkvWithID(table)
        val originKey = mmkv.getString(ORIGIN_KEY, "")//取出所有批次key串
        if (!TextUtils.isEmpty(originKey)) {
            val keys = originKey!!.split("#")
            // Building with a leading "#" and then dropping it turns "a#b#c" into "a#c" when b is
            // deleted. Removing the only key leaves an empty chain, so the next insert starts a
            // new one.
            val stringBuilder = StringBuilder()
            for (s in keys) {//重新遍历批次key,去掉待删除的key
                if (s != key) {
                    stringBuilder.append("#").append(s)
                }
            }
            val newOriginKey: String =
                if (!TextUtils.isEmpty(stringBuilder.toString())) stringBuilder.toString().substring(1) else ""
            mmkv.putString(ORIGIN_KEY, newOriginKey)//更新originkey
            mmkv.removeValueForKey(key)//删除key
        }
    }

    @Synchronized
    fun getMessageCount(table: String): Int {
        val mmkv = MMKV.mmkvWithID(table)
        val originKey = mmkv.getString(ORIGIN_KEY, "")//取出所有批次key串
        val dataIsEmpty = TextUtils.isEmpty(originKey)
        if (dataIsEmpty) {
            return 0
        } else {
            val keys = originKey!!.split("#")
            val messageKey = keys[keys.size - 1]
            // Every batch before the last counts as full: three keys with 10 packets in the last
            // give 2 * 64 + 10 = 138.
            return (mmkv.getStringSet(messageKey, HashSet())?.size ?: 0) + (keys.size - 1) * MESSAGE_SIZE
        }
    }

}
