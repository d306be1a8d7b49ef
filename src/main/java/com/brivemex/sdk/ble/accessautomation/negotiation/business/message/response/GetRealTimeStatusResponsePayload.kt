/*
 * Decodes the real-time status reply for an access point, adding I/O function codes, several
 * groups of 16-bit readings each followed by two single-byte values, bit-flag groups and two
 * variable-length sample series to the fields the parent decodes. parse first lets the parent read
 * its part; because extendedInputsOutputs returns false, the parent skips its per-byte input and
 * output flags, and this class reads inputs and outputs later as 32-bit masks. Every read after
 * the acknowledgement check advances one shared ByteArrayReader, so the order of statements is the
 * wire layout. Bit masks are expanded by the private fromBitsToBooleans and fromBitsToInts
 * helpers.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response

import com.brivemex.sdk.ble.utils.ByteArrayReader
import com.brivemex.sdk.ble.utils.Utils

class GetRealTimeStatusResponsePayload : GetStatusResponsePayload {

    var advanced: Int = 0
    var log: Int = 0
    /**
     * Sets how many bytes parse reads into inputsFunction, one per input.
     */
    private val INPUTS_NUMBER = 20
    private val OUTPUTS_NUMBER = 5
    var inputsFunction = arrayOf<Int>() // 20 inputs function
    /**
     * Holds 32 entries of 0 or 1 after parse, one per bit of a 4-byte mask.
     */
    var outputsVisibility =  arrayOf<Int>()
    var outputsFunction =  arrayOf<Int>() // 5 outputs function
    var pos1 = 0 // position sensor
    var pos2 = 0 // position sensor
    var vpri = 0
    var vpriv = 0
    var vpriexp = 0
    var vbatt = 0
    var vbattv = 0
    var vbattexp = 0
    var vacc = 0
    var vaccv = 0
    var vaccexp = 0
    var b2ev = 0
    // one bit for each S(ic) or C(omm) or E(nc)
    private val SIC_NUMBER = 16
    /**
     * COMM_NUMBER plus ENC_NUMBER is 16, exactly the bits of the two bytes that the comm and enc
     * groups share.
     */
    private val COMM_NUMBER = 14
    private val ENC_NUMBER = 2
    /**
     * Each of these six arrays holds only 0 or 1 values, indexed by bit as fromBitsToInts orders
     * them.
     */
    var b2esic =  arrayOf<Int>()
    var b2ecom =  arrayOf<Int>()
    var b2eenc = arrayOf<Int>()
    var b2esicv =  arrayOf<Int>()
    var b2ecomv =  arrayOf<Int>()
    var b2eencv =  arrayOf<Int>()
    var leaf = 0 // leaf position sensor level
    var imexp = 0 // working curve exponential (m1exp)
    var im1s = 0 // current m1 sign (can be positive or negative number)
    var im2s = 0 // current m2 sign (can be positive or negative number)
    var im1n = 0 // current m1 pulses number
    var im1 =  arrayOf<Int>() // current m1 sampling
    var im1ts =  arrayOf<Long>() // current m1 pulse timestamp
    var im2n = 0 // current m2 pulses number
    var im2 =  arrayOf<Int>() // current m2 sampling
    var im2ts =  arrayOf<Long>() // current m2 pulse timestamp

    /**
     * Leaves every array empty until parse fills it.
     */
    constructor() {

    }

    /**
     * Forwards everything unchanged, so the parent cuts inputs to at most 20 and outputs to at
     * most 2 entries, while parse later replaces both with 32-entry arrays.
     */
    constructor(
        accessIdx: Int,
        logicalStatus: Int?,
        modfun: Int?,
        totalCyclesCount: Long?,
        relativeCyclesCount: Long?,
        liveEnabled: Boolean,
        inputs: BooleanArray?,
        outputs: BooleanArray?,
        isInMaintenance: Boolean,
        maintenanceUuidm: String?,
        currentPeople: Int,
        maxPeople: Int,
        hasNetworkConnection: Boolean,
        hasMqttConnection: Boolean
    ) : super(accessIdx, logicalStatus, modfun, totalCyclesCount, relativeCyclesCount, liveEnabled,
        inputs, outputs, isInMaintenance, maintenanceUuidm, currentPeople, maxPeople,
        hasNetworkConnection, hasMqttConnection)

    /**
     * Returning false stops the parent from reading its one-byte-per-flag inputs and outputs,
     * which here arrive as bit masks further on.
     */
    override fun extendedInputsOutputs(): Boolean = false

    override fun parse(byteArrayReader: ByteArrayReader) {
        super.parse(byteArrayReader)

        // When isACK() is false, nothing past the parent's fields is read and every field here
        // keeps its previous value.
        if (!isACK()) return

        // Signed bytes widened with toInt, so wire values 0x80 to 0xFF become -128 to -1, unlike
        // the masked counts below.
        log = byteArrayReader.readByte().toInt()
        inputsFunction =
            byteArrayReader.readBytes(INPUTS_NUMBER).map { it.toInt() }.toTypedArray()
        outputsFunction = byteArrayReader.readBytes(OUTPUTS_NUMBER).map { it.toInt() }.toTypedArray()
        // Four bytes become 32 flags; index 0 holds the position-0 result of the last byte, index
        // 31 the position-7 result of the first.
        inputs = byteArrayReader.readBytes(4).fromBitsToBooleans(size = 32).toBooleanArray()
        outputs = byteArrayReader.readBytes(4).fromBitsToBooleans(size = 32).toBooleanArray()
        outputsVisibility =
            byteArrayReader.readBytes(4).fromBitsToInts(size = 32)
        pos1 = byteArrayReader.readByte().toInt()
        pos2 = byteArrayReader.readByte().toInt()
        // Each of the three groups is an unsigned 16-bit value (0 to 65535) followed by two signed
        // bytes.
        vpri = byteArrayReader.readUnsignedShort()
        vpriv = byteArrayReader.readByte().toInt()
        vpriexp = byteArrayReader.readByte().toInt()
        vbatt = byteArrayReader.readUnsignedShort()
        vbattv = byteArrayReader.readByte().toInt()
        vbattexp = byteArrayReader.readByte().toInt()
        vacc = byteArrayReader.readUnsignedShort()
        vaccv = byteArrayReader.readByte().toInt()
        vaccexp = byteArrayReader.readByte().toInt()
        b2ev = byteArrayReader.readByte().toInt()
        b2esic =
            byteArrayReader.readBytes(2).fromBitsToInts(size = SIC_NUMBER)
        // comm and enc bits share the same 2 bytes
        val comBytes = byteArrayReader.readBytes(2)
        // With bytes [0xC0, 0x01], the position-7 and position-6 results of the first byte land at
        // indices 15 and 14, which are the two b2eenc entries, and the position-0 result of the
        // second byte lands at index 0, which is b2ecom[0].
        b2ecom =
            comBytes.fromBitsToInts(size = COMM_NUMBER)
        b2eenc =
            comBytes.fromBitsToInts(from = COMM_NUMBER, size = ENC_NUMBER)
        b2esicv =
            byteArrayReader.readBytes(2).fromBitsToInts(size = SIC_NUMBER)
        // The second pair is split the same way, 14 bits to b2ecomv and the top 2 to b2eencv.
        val comvBytes = byteArrayReader.readBytes(2)
        b2ecomv =
            comvBytes.fromBitsToInts(size = COMM_NUMBER)
        b2eencv =
            comvBytes.fromBitsToInts(from = COMM_NUMBER, size = ENC_NUMBER)
        leaf = byteArrayReader.readByte().toInt()
        imexp = byteArrayReader.readByte().toInt()
        // Signed shorts, so negative values are kept.
        im1s = byteArrayReader.readShort().toInt()
        im2s = byteArrayReader.readShort().toInt()
        // Masking with 0xFF makes the count 0 to 255; a count of 0 leaves both arrays empty and
        // reads no samples.
        im1n = byteArrayReader.readByte().toInt() and 0xFF
        im1 = Array(im1n) { 0 }
        im1ts = Array(im1n) { 0L }
        // Each sample consumes a 2-byte short and then a 4-byte int, interleaved, so 3 samples
        // take 18 bytes.
        for (i in 0 until im1n) {
            im1[i] = byteArrayReader.readShort().toInt()
            im1ts[i] = byteArrayReader.readInt().toLong()
        }
        // The m2 count byte follows directly after the last m1 sample.
        im2n = byteArrayReader.readByte().toInt() and 0xFF
        im2 = Array(im2n) { 0 }
        im2ts = Array(im2n) { 0L }
        for (i in 0 until im2n) {
            im2[i] = byteArrayReader.readShort().toInt()
            im2ts[i] = byteArrayReader.readInt().toLong()
        }
    }

    // bits are collected most significant first per byte, then the whole list is reversed
    private fun ByteArray.fromBitsToBooleans(from: Int = 0, size: Int) = let { bytes ->
        val bools = arrayListOf<Boolean>()
        // Walks every bit position of every byte, calling isBitSet with positions 7 down to 0
        // within each byte.
        for (i in 0 until bytes.size * 8) {
            val bitValue = Utils.isBitSet(bytes[i / 8], 7 - i % 8)
            bools.add(bitValue)
        }
        // After reversal, index 0 holds the position-0 result of the last byte; subList throws
        // IndexOutOfBoundsException when from + size exceeds bytes.size * 8, and with 4 bytes and
        // size 32 the whole list is kept.
        return@let bools.toTypedArray().reversed().subList(from, from + size)
            .toTypedArray()
    }

    /**
     * Keeps the same indices as fromBitsToBooleans, mapping true to 1 and false to 0.
     */
    private fun ByteArray.fromBitsToInts(from: Int = 0, size: Int) =
        fromBitsToBooleans(from, size).map { if (it) 1 else 0 }.toTypedArray()


}
