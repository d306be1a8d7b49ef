/*
 * Provides comparison operators over nullable strings, each constant holding its textual symbol
 * and its own apply rule. parse maps a symbol back to a constant, and apply tests left against
 * right. The four ordering operators parse both sides as Int and yield false if either side is
 * null or not an integer. EQUAL and INCLUDE_IN also yield false on null, while NOT_EQUAL compares
 * nulls directly.
 */
package com.dorrodor.utils

import java.io.Serializable

enum class Operator(private val operator: String) : Serializable {
    MORE(">") {
        // The comparison is numeric, not lexical, so MORE.apply("10", "9") is true while
        // MORE.apply("10", "abc") is false.
        override fun apply(left: String?, right: String?): Boolean {
            if (left == null) return false
            val leftInt = left.toIntOrNull() ?: return false
            if (right == null) return false
            val rightInt = right.toIntOrNull() ?: return false
            return leftInt > rightInt
        }
    },
    LESS("<") {
        override fun apply(left: String?, right: String?): Boolean {
            if (left == null) return false
            val leftInt = left.toIntOrNull() ?: return false
            if (right == null) return false
            val rightInt = right.toIntOrNull() ?: return false
            return leftInt < rightInt
        }
    },
    MORE_EQUALS(">=") {
        override fun apply(left: String?, right: String?): Boolean {
            if (left == null) return false
            val leftInt = left.toIntOrNull() ?: return false
            if (right == null) return false
            val rightInt = right.toIntOrNull() ?: return false
            return leftInt >= rightInt
        }
    },
    LESS_EQUALS("<=") {
        override fun apply(left: String?, right: String?): Boolean {
            if (left == null) return false
            val leftInt = left.toIntOrNull() ?: return false
            if (right == null) return false
            val rightInt = right.toIntOrNull() ?: return false
            return leftInt <= rightInt
        }
    },
    /**
     * The comparison is exact text, so EQUAL.apply("5", "05") is false even though MORE_EQUALS
     * treats the same pair as 5 >= 5.
     */
    EQUAL("==") {
        override fun apply(left: String?, right: String?): Boolean {
            if (left == null) return false
            if (right == null) return false
            return left == right
        }
    },
    NOT_EQUAL("!=") {
        // This is not the negation of EQUAL for nulls: (null, null) gives false here and false in
        // EQUAL, while (null, "a") gives true.
        override fun apply(left: String?, right: String?): Boolean = left != right
    },
    INCLUDE_IN("included in") {
        override fun apply(left: String?, right: String?): Boolean {
            if (right == null) return false
            // The list is split on single spaces into whole tokens, so ("b", "a b c") is true but
            // ("ab", "a b c") is false.
            val values = right.split(" ")
            if (left == null) return false
            return values.contains(left)
        }
    };

    val string get() = operator

    abstract fun apply(left: String?, right: String?): Boolean

    companion object {
        /**
         * The match is an exact, case-sensitive linear scan, and an unknown or null symbol gives
         * null.
         */
        fun parse(operator: String?): Operator? {
            Operator.values().forEach {
                if (it.operator == operator) return it
            }
            return null
        }
    }
}
