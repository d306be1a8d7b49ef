/*
 * Holds the fields of one monitor frame as mutable properties, most of them nullable and null
 * until assigned. The class adds no behavior to MonitorSampleCommon, whose getNameOfFields reports
 * the properties declared here.
 */
package com.dorrodor.installer.commands

class MonitorSample : MonitorSampleCommon() {
    //Clase que define todos lo campos de la trama monitor

    var im1     : Array<Int?>? = null
    var im1ts   : Array<Long?>? = null
    var im1s    : Int? = null
    var im1n    : Int? = null
    var im2     : Array<Int?>? = null
    var im2ts   : Array<Long?>? = null
    var im2s    : Int? = null
    var im2n    : Int? = null
    var imexp   : Int? = null
    var pos1    : Int? = null
    var pos2    : Int? = null
    var outputs : Array<Int?>? = null
    var inputs  : Array<Int?>? = null
    var outputsVisibility: Array<Int?>? = null

    var inputsFunction: Array<Int?>? = null
    var outputsFunction: Array<Int?>? = null

    var bus2easyCom: Array<Int?>? = null
    var bus2easyComVisibility: Array<Int?>? = null
    var bus2easySic: Array<Int?>? = null
    var bus2easySicVisibility: Array<Int?>? = null
    var bus2easyEnc: Array<Int?>? = null
    var bus2easyEncVisibility: Array<Int?>? = null
    var bus2easyVisibility = 0

    var vaccexp: Int? = null
    var vpriexp: Int? = null
    var vbattexp: Int? = null
    /**
     * vaccv, vpriv, vbattv and bus2easyVisibility are non-null and start at 0, unlike the other
     * fields, which start null.
     */
    var vaccv = 0
    var vpriv = 0
    var vbattv = 0
    var vacc: Int? = null
    var vpri: Int? = null
    var vbatt: Int? = null
    var leaf: Int? = null
}
