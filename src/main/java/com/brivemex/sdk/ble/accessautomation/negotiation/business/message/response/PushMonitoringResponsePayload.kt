/*
 * Decodes a monitoring response that follows the parent's access-point fields. It reads two status
 * bytes and two cycle counters, then a page number and two graph positions. Four count-prefixed
 * sections follow: flags, value and enable pairs, values, and time-stamped graph samples. parse
 * reads strictly in wire order, so each section's count is taken before its items. toBytes writes
 * only the first four fields after the parent's bytes, with 0 for any null.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response

import com.brivemex.sdk.ble.utils.ByteArray
import com.brivemex.sdk.ble.utils.ByteArrayReader
import java.io.UnsupportedEncodingException

open class PushMonitoringResponsePayload : AccessPointIdxResponsePayload() {

    var logicalStatus: Int? = null
        private set
    var modfun: Int? = null
        private set
    var totalCyclesCount: Long? = null
        private set
    var relativeCyclesCount: Long? = null
        private set

    var page: Int = 0
        private set

    var pos1: Int? = null
    var pos2: Int? = null
    var bool: List<Boolean>? = null
    var struct: List<Int>? = null
    var structEn: List<Boolean>? = null
    var value: List<Int>? = null
    var graph: List<List<Int>>? = null
    var time: List<Long>? = null

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): kotlin.ByteArray {
        return ByteArray(super.toBytes()).apply {
            add(logicalStatus?.toByte() ?: 0)
            add(modfun?.toByte() ?: 0)
            addInt(totalCyclesCount ?: 0)
            addInt(relativeCyclesCount ?: 0)
        }.toBytes()
    }

    override fun parse(byteArrayReader: ByteArrayReader) {
        super.parse(byteArrayReader)

        // On a non-ACK reply nothing more is read, so the lists stay null and page stays 0.
        if (!isACK()) return

        logicalStatus = byteArrayReader.readUnsignedByte()
        modfun = byteArrayReader.readUnsignedByte()
        totalCyclesCount = byteArrayReader.readInt()
        relativeCyclesCount = byteArrayReader.readInt()

        // Page
        page = byteArrayReader.readUnsignedByte()

        // Pos graph
        pos1 = byteArrayReader.readUnsignedByte()
        pos2 = byteArrayReader.readUnsignedByte()

        // Bool values
        val listBool = mutableListOf<Boolean>()
        repeat(byteArrayReader.readUnsignedByte()) {
            // Only a byte equal to 1 counts as true; 2 or any other nonzero value gives false,
            // unlike the enable bytes below.
            listBool.add(byteArrayReader.readUnsignedByte() == 1)
        }
        bool = listBool

        // Struct values
        val struct = byteArrayReader.readUnsignedByte()
        val listStruct = mutableListOf<Int>()
        val listStructEnable = mutableListOf<Boolean>()
        // Each entry is a value byte followed by its enable byte, so struct and structEn always
        // end up the same length.
        repeat(struct) {
            val v = byteArrayReader.readUnsignedByte()
            val enable = byteArrayReader.readUnsignedByte() != 0
            listStruct.add(v)
            listStructEnable.add(enable)
        }
        this.struct = listStruct
        this.structEn = listStructEnable

        // Int values
        val listValues = mutableListOf<Int>()
        repeat(byteArrayReader.readUnsignedByte()) {
            listValues.add(byteArrayReader.readUnsignedShort())
        }
        this.value = listValues

        // Graph values
        val cycles = byteArrayReader.readUnsignedByte()
        val graphs = byteArrayReader.readUnsignedByte()
        val listGraph: MutableList<MutableList<Int>> = MutableList(graphs) { mutableListOf() }
        val listTime = mutableListOf<Long>()

        // Samples are interleaved per cycle: with cycles=2 and graphs=3 the reader takes three
        // shorts then a time, twice, giving three graph lists of two values each and two times.
        for (i in 0 until cycles) {
            for (g in 0 until graphs) {
                val v = byteArrayReader.readUnsignedShort()
                listGraph[g].add(v)
            }

            val t = byteArrayReader.readUnsignedInt()
            listTime.add(t)
        }

        this.graph = listGraph
        this.time = listTime
    }
}
