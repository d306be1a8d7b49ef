/*
 * Serializable base for monitor samples that carries two nullable status fields.
 */
package com.dorrodor.installer.commands

import java.io.Serializable

open class MonitorSampleCommon : Serializable {

    var functionLogic: Int? = null
    var logicalStauts: Int? = null

    // Nombres de los campos declarados en la clase concreta, separados por ";"
    fun getNameOfFields(): String {
        var result = ""
        var index = 0
        // javaClass is the runtime class and declaredFields excludes inherited ones, so for a
        // MonitorSample only its own fields are joined with ";" (fields a and b give "a;b"), and
        // functionLogic and logicalStauts are left out.
        val fields = this.javaClass.declaredFields
        for (field in fields) {
            index++
            val name = if (index == this.javaClass.declaredFields.size) field.name else field.name + ";"
            result += name
        }
        return result
    }

}
