/*
 * Combines two boolean results with AND or OR; each constant supplies its own apply, and parse
 * turns stored text back into a constant.
 */
package com.dorrodor.utils

import java.io.Serializable

enum class ConcatOperator(private val operator: String): Serializable {
	AND("AND") {
		override fun apply(left: Boolean, right: Boolean): Boolean {
			return left && right
		}
	},
	OR("OR") {
		override fun apply(left: Boolean, right: Boolean): Boolean {
			return left || right
		}
	};

	abstract fun apply(left: Boolean, right: Boolean): Boolean

	val string: String
		get() = operator

	companion object {
		fun parse(operator: String?): ConcatOperator {
			for (concatOperator in values()) {
				if (concatOperator.operator == operator) return concatOperator
			}
			// Matching is exact, so null, "and" or unknown text all become OR.
			return OR
		}
	}
}
