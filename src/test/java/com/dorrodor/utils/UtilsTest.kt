/*
 * Tests three helpers against fixed inputs. NumbersPaginator serves the numbers 0 to total−1 in
 * pages of four, records each page it is asked for, and can fail on one page. The paging tests
 * check which pages load() requests and what its completion callback receives last. The checksum
 * test works out byte sums by hand. The last test parses condition operators and applies them to
 * strings.
 */
package com.dorrodor.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The helpers behind the lists and the parameter screens: paging through a server list, the
 * checksums sent with a parameter's value, and the conditions that show or hide a parameter.
 */
class UtilsTest {

    /** A server list of `total` numbers served `pageSize` at a time; fails on page `failOn`. */
    private class NumbersPaginator(
        private val total: Int,
        private val failOn: Int? = null,
        completion: (List<Int>, Boolean, Throwable?) -> Unit
    ) : Paginator<Int>(completion) {
        /**
         * With four per page, ten numbers come back as pages of 4, 4 and 2, so page 3 is the short
         * page that ends loading.
         */
        override val pageSize = 4
        /**
         * Page numbers in the order loadPage received them, which the tests compare with the
         * expected sequence.
         */
        val requested = mutableListOf<Int>()

        override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<Int>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
            requested.add(page)
            // Returning right after the error callback means a failing page delivers no items.
            if (page == failOn) return onErrorLoadingPage(IllegalStateException("offline"))
            // Pages count from 1, and minOf caps the end at total. For total 10, page 3 starts at
            // 8 and gives 8 and 9. For total 8, page 3 gives an empty range.
            val from = (page - 1) * pageSize
            onPageLoaded((from until minOf(from + pageSize, total)).toList())
        }
    }

    @Test
    fun pagesAreLoadedUntilAShortOne() {
        var result: List<Int>? = null
        var loading: Boolean? = null
        // The callback keeps only the values from its latest call, so the asserts see the final
        // completion.
        val paginator = NumbersPaginator(total = 10) { items, isLoading, error ->
            result = items; loading = isLoading; assertNull(error)
        }
        paginator.load()

        assertEquals(listOf(1, 2, 3), paginator.requested)
        assertEquals((0 until 10).toList(), result)
        assertEquals(false, loading)
    }

    @Test
    fun aFullLastPageIsFollowedByAnEmptyOne() {
        var result: List<Int>? = null
        val paginator = NumbersPaginator(total = 8) { items, _, _ -> result = items }
        paginator.load()

        // Page 2 is full, so page 3 is still requested, and it comes back empty. All 8 numbers are
        // still reported.
        assertEquals(listOf(1, 2, 3), paginator.requested)
        assertEquals(8, result?.size)
    }

    @Test
    fun aFailedPageReportsTheErrorAndNoItems() {
        var result: List<Int>? = null
        var failure: Throwable? = null
        val paginator = NumbersPaginator(total = 10, failOn = 2) { items, _, error -> result = items; failure = error }
        paginator.load()

        // No page after the failing page 2 is requested. The completion gets an empty list, not
        // the four numbers from page 1.
        assertEquals(listOf(1, 2), paginator.requested)
        assertEquals(emptyList<Int>(), result)
        assertEquals("offline", failure?.message)
    }

    @Test
    fun parameterChecksumsAreTheByteSumModulo256() {
        // idx 5, value 0x0102 -> 5 + 1 + 2
        assertEquals(8, ChecksumEngine.calculateParameterChecksum(5, 0x0102))
        // 0xFF + 0xFF + 3 = 0x201 -> 0x01
        assertEquals(1, ChecksumEngine.calculateParameterChecksum(3, 0xFFFF))
        // The command checksum adds the two bytes of the 16-bit value: 0x12 + 0x34 = 0x46.
        assertEquals(0x12 + 0x34, ChecksumEngine.calculateCommandChecksum(0x1234))

        assertTrue(ChecksumEngine.checkParameterChecksum(5, 0x0102, 8))
        assertFalse(ChecksumEngine.checkParameterChecksum(5, 0x0102, 9))
        // A missing value or a missing checksum makes the check false.
        assertFalse(ChecksumEngine.checkParameterChecksum(5, null, 8))
        assertFalse(ChecksumEngine.checkParameterChecksum(5, 0x0102, null))
    }

    @Test
    fun conditionsCompareNumbersAndLists() {
        assertEquals(Operator.MORE, Operator.parse(">"))
        assertEquals(Operator.INCLUDE_IN, Operator.parse("included in"))
        // "=>" is not a recognised spelling, so parse gives null.
        assertNull(Operator.parse("=>"))

        // Numbers, not text: 10 > 9.
        assertTrue(Operator.MORE.apply("10", "9"))
        assertFalse(Operator.LESS.apply("10", "9"))
        assertTrue(Operator.MORE_EQUALS.apply("3", "3"))
        // A value that is not a number on the left makes LESS_EQUALS false.
        assertFalse(Operator.LESS_EQUALS.apply("x", "3"))
        // EQUAL is false for "01" and "1", so it does not compare them as numbers.
        assertFalse(Operator.EQUAL.apply("01", "1"))
        // A null value counts as not equal to "1".
        assertTrue(Operator.NOT_EQUAL.apply(null, "1"))
        assertTrue(Operator.INCLUDE_IN.apply("b", "a b c"))
        assertFalse(Operator.INCLUDE_IN.apply("d", "a b c"))

        assertEquals(ConcatOperator.AND, ConcatOperator.parse("AND"))
        // Anything else joins with OR.
        assertEquals(ConcatOperator.OR, ConcatOperator.parse("and"))
        assertFalse(ConcatOperator.AND.apply(true, false))
        assertTrue(ConcatOperator.OR.apply(true, false))
    }
}
