package com.dorrodor.installer.commands

import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetRealTimeStatusResponsePayload

/**
 * A real-time status read over Bluetooth as a monitor sample: inputs and outputs become 1/0, the
 * Bus2Easy blocks keep their visibility beside them, and the function logic is the status's logic
 * (its log field when the status carries none).
 */
fun GetRealTimeStatusResponsePayload.toMonitorSample(): MonitorSample {
    val payload = this
    return MonitorSample().apply {
        functionLogic = payload.logic ?: payload.log
        logicalStauts = payload.logicalStatus
        inputs = payload.inputs.map<Int?> { if (it) 1 else 0 }.toTypedArray()
        outputs = payload.outputs.map<Int?> { if (it) 1 else 0 }.toTypedArray()
        inputsFunction = payload.inputsFunction.toNullableArray()
        outputsFunction = payload.outputsFunction.toNullableArray()
        outputsVisibility = payload.outputsVisibility.toNullableArray()
        pos1 = payload.pos1
        pos2 = payload.pos2
        vpri = payload.vpri
        vpriv = payload.vpriv
        vpriexp = payload.vpriexp
        vbatt = payload.vbatt
        vbattv = payload.vbattv
        vbattexp = payload.vbattexp
        vacc = payload.vacc
        vaccv = payload.vaccv
        vaccexp = payload.vaccexp
        bus2easySic = payload.b2esic.toNullableArray()
        bus2easySicVisibility = payload.b2esicv.toNullableArray()
        bus2easyCom = payload.b2ecom.toNullableArray()
        bus2easyComVisibility = payload.b2ecomv.toNullableArray()
        bus2easyEnc = payload.b2eenc.toNullableArray()
        bus2easyEncVisibility = payload.b2eencv.toNullableArray()
        bus2easyVisibility = payload.b2ev
        leaf = payload.leaf
        imexp = payload.imexp
        im1 = payload.im1.toNullableArray()
        im1ts = payload.im1ts.map<Long, Long?> { it }.toTypedArray()
        im1s = payload.im1s
        im1n = payload.im1n
        im2 = payload.im2.toNullableArray()
        im2ts = payload.im2ts.map<Long, Long?> { it }.toTypedArray()
        im2s = payload.im2s
        im2n = payload.im2n
    }
}

/**
 * The cloud's status push (sent when the access point is in advanced live mode) as a monitor
 * sample. Pulse timestamps come as text; one that is not a number is kept as null.
 */
fun AccessPointStatusChangedData.toMonitorSample(): MonitorSample {
    val data = this
    return MonitorSample().apply {
        functionLogic = data.log
        logicalStauts = data.logicalStatus
        inputs = data.inputs
        outputs = data.outputs
        inputsFunction = data.inputsFunction
        outputsFunction = data.outputsFunction
        outputsVisibility = data.outputsVisibility
        pos1 = data.pos1
        pos2 = data.pos2
        vpri = data.vpri
        vpriv = data.vpriv
        vpriexp = data.vpriexp
        vbatt = data.vbatt
        vbattv = data.vbattv
        vbattexp = data.vbattexp
        vacc = data.vacc
        vaccv = data.vaccv
        vaccexp = data.vaccexp
        bus2easySic = data.b2esic
        bus2easySicVisibility = data.b2esicv
        bus2easyCom = data.b2ecom
        bus2easyComVisibility = data.b2ecomv
        bus2easyEnc = data.b2eenc
        bus2easyEncVisibility = data.b2eencv
        bus2easyVisibility = data.b2ev
        leaf = data.leaf
        imexp = data.imexp
        im1 = data.im1
        im1ts = data.im1ts?.map { it?.toLongOrNull() }?.toTypedArray()
        im1s = data.im1s
        im1n = data.im1n
        im2 = data.im2
        im2ts = data.im2ts?.map { it?.toLongOrNull() }?.toTypedArray()
        im2s = data.im2s
        im2n = data.im2n
    }
}

private fun Array<Int>.toNullableArray(): Array<Int?> = map<Int, Int?> { it }.toTypedArray()
