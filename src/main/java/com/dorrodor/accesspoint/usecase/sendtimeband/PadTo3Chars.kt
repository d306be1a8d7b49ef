/*
 * Left-pads a string with zeros to three characters: "7" becomes "007", while "1234" stays
 * unchanged.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

private object PadTo3Chars : (String) -> String {
    override fun invoke(it: String): String {
        return it.padStart(3, '0')
    }
}
