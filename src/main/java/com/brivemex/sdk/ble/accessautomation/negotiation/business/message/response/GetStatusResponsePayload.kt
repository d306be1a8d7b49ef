/*
 * Decodes and encodes the base status reply for one access point, on top of the fields handled by
 * AccessPointIdxResponsePayload. parse reads its fields from a shared ByteArrayReader in a fixed
 * order after the parent's part and stops early when isACK() is false; toBytes writes the same
 * fields in the same order, so the two must change together. Subclasses override
 * extendedInputsOutputs to skip the per-byte input and output flags. The maintenance and
 * people-count fields are read inside a try block, and two more fields exist only when
 * isProtocolVersionGreater(6) holds.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response

import com.brivemex.sdk.ble.utils.ByteArray
import com.brivemex.sdk.ble.utils.ByteArrayReader
import java.io.UnsupportedEncodingException

open class GetStatusResponsePayload : AccessPointIdxResponsePayload {
    /**
     * These array sizes set how many boolean bytes parse reads: 20 for inputs, 2 for outputs.
     */
    constructor() {
        inputs = BooleanArray(20)
        outputs = BooleanArray(2)
    }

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
    ) : super(accessIdx) {
        this.logicalStatus = logicalStatus
        this.modfun = modfun
        this.totalCyclesCount = totalCyclesCount
        this.relativeCyclesCount = relativeCyclesCount
        this.isLiveEnabled = liveEnabled

        // Property initializers have already run, so this.inputs has 20 entries here; a 25-entry
        // argument is copied down to its first 20, while a shorter one is stored as is, and parse
        // then reads only that many bytes.
        if (inputs != null) {
            if (inputs.size > this.inputs.size) this.inputs = inputs.copyOfRange(
                0,
                this.inputs.size
            ) else this.inputs = inputs
        }

        if (outputs != null) {
            if (outputs.size > this.outputs.size) this.outputs = outputs.copyOfRange(
                0,
                this.outputs.size
            ) else this.outputs = outputs
        }

        this.hasNetworkConnection = hasNetworkConnection
        this.hasMqttConnection = hasMqttConnection

        this.isInMaintenance = isInMaintenance
        this.maintenanceUuidm = maintenanceUuidm
        this.currentPeople = currentPeople
        this.maxPeople = maxPeople

    }

    var logicalStatus: Int? = null
        private set
    var modfun: Int? = null
        private set
    var totalCyclesCount: Long? = null
        private set
    var relativeCyclesCount: Long? = null
        private set
    var isLiveEnabled: Boolean = false
        private set
    /**
     * The array sizes decide both how many bytes parse reads and how many toBytes writes.
     */
    var inputs: BooleanArray = BooleanArray(20) { false }
    var outputs: BooleanArray = BooleanArray(2) { false }

    /**
     * Kept private and exposed through hasNetworkConnection() and hasMqttConnection().
     */
    private var hasNetworkConnection: Boolean = false
    private var hasMqttConnection: Boolean = false
    var isInMaintenance: Boolean = false
        private set
    var maintenanceUuidm: String? = null
        private set

    /**
     * Stays null when the try block in parse fails before reaching it.
     */
    var currentPeople: Int? = null
        private set
    var maxPeople: Int? = null
        private set
    /**
     * Set only when the protocol version is greater than 6; otherwise it stays null.
     */
    var logic: Int? = null
        private set
    var radioIdx: Int? = null
        private set

    fun hasNetworkConnection(): Boolean = hasNetworkConnection

    fun hasMqttConnection(): Boolean = hasMqttConnection

    /**
     * True means parse reads one boolean byte per entry of inputs and outputs.
     */
    open fun extendedInputsOutputs(): Boolean = true

    override fun parse(byteArrayReader: ByteArrayReader) {
        super.parse(byteArrayReader)

        if (!isACK()) return

        // Unsigned, so 0 to 255.
        logicalStatus = byteArrayReader.readUnsignedByte()
        modfun = byteArrayReader.readUnsignedByte()
        totalCyclesCount = byteArrayReader.readInt().toLong()
        relativeCyclesCount = byteArrayReader.readInt().toLong()
        // Only a positive byte counts as enabled; 0 and 0x80 to 0xFF, which are negative as Byte,
        // give false.
        isLiveEnabled = byteArrayReader.readByte() > 0

        if (extendedInputsOutputs()) {
            // Loop counts come from the current array sizes, not from fixed constants.
            for (i in 0 until inputs.size) {
                inputs[i] = byteArrayReader.readBoolean()
            }
            for (i in 0 until outputs.size) {
                outputs[i] = byteArrayReader.readBoolean()
            }
        }

        hasNetworkConnection = byteArrayReader.readBoolean()
        hasMqttConnection = byteArrayReader.readBoolean()

        // If a read fails partway, earlier values are kept, later fields keep their previous
        // values, and parsing continues at the version check with the reader wherever the failing
        // read left it.
        try {
            isInMaintenance = byteArrayReader.readBoolean()
            maintenanceUuidm = byteArrayReader.readLengthAndString()
            currentPeople = byteArrayReader.readUnsignedShort()
            maxPeople = byteArrayReader.readUnsignedShort()
        }catch (ex: Exception) {
            // these fields may be missing; read failures are ignored
        }

        if(isProtocolVersionGreater(6)) {
            logic = byteArrayReader.readByte().toInt()
            radioIdx = byteArrayReader.readShort().toInt()
        }
    }

    /**
     * ByteArray here is the imported builder, seeded with the parent's bytes, so the return type
     * is written as kotlin.ByteArray.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): kotlin.ByteArray {
        val buffer = ByteArray(super.toBytes())
        // Null values are written as 0; toByte keeps only the low 8 bits, so 300 becomes 44.
        buffer.add(logicalStatus?.toByte() ?: 0)
        buffer.add(modfun?.toByte() ?: 0)
        buffer.addInt(totalCyclesCount ?: 0L)
        buffer.addInt(relativeCyclesCount ?: 0L)
        buffer.addBoolean(isLiveEnabled)
        // Writes one boolean per entry of the current arrays, 20 and 2 by default.
        inputs.forEach { buffer.addBoolean(it) }
        outputs.forEach { buffer.addBoolean(it) }
        buffer.addBoolean(hasNetworkConnection)
        buffer.addBoolean(hasMqttConnection)
        buffer.addBoolean(isInMaintenance)
        // Length-prefixed, matching readLengthAndString in parse.
        buffer.addLengthAndData(maintenanceUuidm)
        buffer.addShort(currentPeople ?: 0)
        buffer.addShort(maxPeople ?: 0)
        // Uses the same version gate as parse, so both sides agree on whether logic and radioIdx
        // are present.
        if (isProtocolVersionGreater(6)) {
            buffer.add(logic?.toByte() ?: 0)
            buffer.addShort(radioIdx ?: 0)
        }
        return buffer.toBytes()
    }
}
