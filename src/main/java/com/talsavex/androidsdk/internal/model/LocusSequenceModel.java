/*
 * Holds a sequence as an inclusive range plus an ascending array of entry values, and decides
 * whether one sequence is ahead of, behind, equal to or desynced from another. compareTo first
 * checks the two min/max bounds. It then uses populateUniqueSets to walk both entry arrays
 * together and collect, for each side, the values that are neither in the other's entries nor in
 * its stored range, and classifies the result from those lists. overwriteWith maps that comparison
 * to TRUE, FALSE or DESYNC, can check a base sequence as well, and records each comparison in the
 * instance's LocusSequenceSyncDebugModel, whose build string getSyncDebug returns.
 */
package com.talsavex.androidsdk.internal.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocusSequenceModel implements Cloneable {

    private final long rangeStart;

    private final long rangeEnd;

    /**
     * Expected in ascending order, because getMax takes the last element and populateUniqueSets
     * walks both arrays as sorted lists; never null after construction.
     */
    private final long[] entries;

    private long since;

    private long sequenceHash;

    private String dataCenter;

    private int totalParticipants;

    private int dirtyParticipants;

    /**
     * One debug model per instance; each overwriteWith call overwrites only the fields it sets and
     * keeps the rest from earlier calls.
     */
    private LocusSequenceSyncDebugModel syncDebug = new LocusSequenceSyncDebugModel();

    public LocusSequenceModel(long rangeStart, long rangeEnd, long[] entries, long since, long sequenceHash, String dataCenter) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        // A null array becomes empty so the rest of the class can read entries.length without a
        // null check; a non-null array is stored as given.
        this.entries = entries == null ? new long[0] : entries;
        this.since = since;
        this.sequenceHash = sequenceHash;
        this.dataCenter = dataCenter;
    }

    public LocusSequenceModel() {
        // Resolves to the varargs constructor with no entries, so isEmpty is true for the result.
        this(0L, 0L);
    }

    public LocusSequenceModel(long rangeStart, long rangeEnd, long...entries) {
        this(rangeStart, rangeEnd, entries, 0L, 0L, null);
    }

    /**
     * Determine if setOne is greater than, less than, or equal to setTwo, or if the two have desynced.
     *
     * @param setOne The first sequence set
     * @param setTwo The second sequence set
     * @return The result of the comparison between setOne and setTwo.
     */
    public static CompareResult compareTo(LocusSequenceModel setOne, LocusSequenceModel setTwo) {
        // Disjoint bounds decide the order without walking the arrays, e.g. entries {1,2} against
        // {5,6} gives LESS_THAN.
        if (setOne.getMax() < setTwo.getMin()) {
            return CompareResult.LESS_THAN;
        } else if (setOne.getMin() > setTwo.getMax()) {
            return CompareResult.GREATER_THAN;
        }

        List<Long> uniqueValuesSetOne = new ArrayList<>();
        List<Long> uniqueValuesSetTwo = new ArrayList<>();

        populateUniqueSets(setOne, setTwo, uniqueValuesSetOne, uniqueValuesSetTwo);

        // With no unique values on either side, the side spanning more from its min to rangeEnd
        // wins: range [10,20] against [10,15], both without entries, gives 10 against 5, so
        // GREATER_THAN.
        if (uniqueValuesSetOne.isEmpty() && uniqueValuesSetTwo.isEmpty()) {
            if ((setOne.rangeEnd - setOne.getMin()) > (setTwo.rangeEnd - setTwo.getMin())) {
                return CompareResult.GREATER_THAN;
            } else if((setOne.rangeEnd - setOne.getMin()) < (setTwo.rangeEnd - setTwo.getMin())) {
                return CompareResult.LESS_THAN;
            } else {
                return CompareResult.EQUAL;
            }
        } else if (!uniqueValuesSetOne.isEmpty() && uniqueValuesSetTwo.isEmpty()) {
            return CompareResult.GREATER_THAN;
        } else if (!uniqueValuesSetTwo.isEmpty() && uniqueValuesSetOne.isEmpty()) {
            return CompareResult.LESS_THAN;
        } else if ((setOne.rangeStart == 0 && setTwo.rangeStart == 0) || areNumbersInRange(uniqueValuesSetOne, setTwo) || areNumbersInRange(uniqueValuesSetTwo, setOne)) {
            return CompareResult.DESYNC;
        } else {
            // Here every unique value lies outside the other side's bounds, and the side whose
            // smallest unique value is larger counts as greater.
            if (uniqueValuesSetOne.get(0) > uniqueValuesSetTwo.get(0)) {
                return CompareResult.GREATER_THAN;
            } else {
                return CompareResult.LESS_THAN;
            }
        }
    }

    /**
     * Determine if any of the numbers are within the min/max range of the provided model.
     */
    private static boolean areNumbersInRange(List<Long> numbers, LocusSequenceModel model) {
        // Uses getMin and getMax rather than inRange, so the bounds take the entries into account
        // and not only the stored range.
        final long max = model.getMax();
        final long min = model.getMin();
        for (long n : numbers) {
            if (n >= min && n <= max) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the two ascending entry arrays in step; a value found in only one array goes into that
     * array's list unless it lies within the other model's stored range.
     */
    private static void populateUniqueSets(LocusSequenceModel a, LocusSequenceModel b, List<Long> uniqueValuesSetA, List<Long> uniqueValuesSetB) {
        final int aLength = a.entries.length;
        final int bLength = b.entries.length;
        int i = 0;
        int j = 0;
        // If one array repeats a value more often than the other, the extra copy finds no match
        // and is handled like a value missing from the other array.
        while (i < aLength && j < bLength) {
            final long aValue = a.entries[i];
            final long bValue = b.entries[j];
            if (aValue == bValue) {
                // A match advances i here and j at the bottom of the loop, so both indexes move.
                i++;
            } else if(aValue < bValue) {
                if (!b.inRange(aValue)) {
                    uniqueValuesSetA.add(a.entries[i]);
                }
                i++;
                // Skips the j++ below so only the side with the smaller value advances.
                continue;
            } else {
                if (!a.inRange(bValue)) {
                    uniqueValuesSetB.add(b.entries[j]);
                }
            }
            j++;
        }
        // Leftover values are collected unless they lie inside the other set's
        // range.
        while (i < aLength) {
            if (!b.inRange(a.entries[i])) {
                uniqueValuesSetA.add(a.entries[i]);
            }
            i++;
        }
        while (j < bLength) {
            if (!a.inRange(b.entries[j])) {
                uniqueValuesSetB.add(b.entries[j]);
            }
            j++;
        }
    }

    public Long getSince() {
        // Zero maps to null, so a stored 0 cannot be told apart from an unset value;
        // getSequenceHash does the same.
        return since == 0L ? null : since;
    }

    public Long getSequenceHash() {
        return sequenceHash == 0L ? null : sequenceHash;
    }

    /**
     * Six comma-separated tokens; before any comparison this is "undef,undef,undef,na,na,na".
     */
    public String getSyncDebug() {
        return syncDebug.build();
    }

    public boolean isEmpty() {
        // A sequence with range [0,5] and no entries is not empty; both bounds must be zero.
        return ((entries == null || entries.length == 0) && rangeStart == 0L && rangeEnd == 0L);
    }

    /**
     * seq must not be null, since seq.isEmpty() is called on it. An empty side yields TRUE and
     * leaves the debug model untouched; otherwise only a LESS_THAN comparison yields TRUE.
     */
    public OverwriteWithResult overwriteWith(LocusSequenceModel seq) {
        OverwriteWithResult result;
        if (isEmpty() || seq.isEmpty()) {
            result = OverwriteWithResult.TRUE;
        } else {
            CompareResult compareResult = compareTo(this, seq);
            switch (compareResult) {
                case GREATER_THAN: result = OverwriteWithResult.FALSE; break;
                case EQUAL: result = OverwriteWithResult.FALSE; break;
                case DESYNC: result = OverwriteWithResult.DESYNC; break;
                default: result = OverwriteWithResult.TRUE; break;
            }

            // compareTo runs again inside the debug model rather than reusing compareResult.
            syncDebug.initializeWorkingToTarget(this, seq);
        }

        return result;
    }

    public OverwriteWithResult overwriteWith(LocusSequenceModel base, LocusSequenceModel target) {
        // When TRUE comes from the empty-sequence shortcut, the base check below still runs.
        OverwriteWithResult result = overwriteWith(target);

        // If the target may overwrite the current sequence (TRUE from overwriteWith), check against the base:
        // a working sequence behind the base or desynced from it is reported as DESYNC.
        if (result == OverwriteWithResult.TRUE && base != null) {
            CompareResult baseCompareResult = compareTo(this, base);
            // GREATER_THAN and EQUAL against the base leave TRUE in place.
            switch (baseCompareResult) {
                case LESS_THAN:
                case DESYNC: result = OverwriteWithResult.DESYNC; break;
            }

            // Replaces the working and target states and sets both base comparisons; the
            // working-to-target comparison keeps what the earlier call stored, if any.
            syncDebug.initializeBaseToWorkingAndTarget(base, this, target);
        }

        return result;
    }

    private long getMin() {
        // A range start of 0 is taken as no lower bound, so the first entry is used: range start 0
        // with entries {4,9} gives 4, while range start 3 gives 3 whatever the entries.
        return (this.rangeStart == 0L && this.entries.length > 0) ? this.entries[0] : this.rangeStart;
    }

    private long getMax() {
        // Any entries take priority over rangeEnd: range [1,100] with entries {50,60} gives 60.
        return this.entries.length > 0 ? this.entries[this.entries.length - 1] : this.rangeEnd;
    }

    @Override
    public LocusSequenceModel clone() {
        try {
            // Object.clone copies field references, so the clone shares the entries array and the
            // debug model with this instance.
            return (LocusSequenceModel) super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Compares only the range and the entries, unlike {@link LocusSequenceModel#equals(Object)}.
     */
    public boolean sequenceEqualsExact(LocusSequenceModel other) {
        return this.rangeStart == other.rangeStart &&
                this.rangeEnd == other.rangeEnd &&
                Arrays.equals(this.entries, other.entries);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        // Every field except the debug model takes part, so sequences that differ only in debug
        // history are equal.
        LocusSequenceModel that = (LocusSequenceModel) o;

        if (rangeStart != that.rangeStart)
            return false;
        if (rangeEnd != that.rangeEnd)
            return false;
        if (since != that.since)
            return false;
        if (sequenceHash != that.sequenceHash)
            return false;
        if (totalParticipants != that.totalParticipants)
            return false;
        if (dirtyParticipants != that.dirtyParticipants)
            return false;
        if (!Arrays.equals(entries, that.entries))
            return false;
        return dataCenter != null ? dataCenter.equals(that.dataCenter) : that.dataCenter == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; each long is folded by XORing its high 32 bits into its
        // low 32 bits before mixing with factor 31.
        int result = Arrays.hashCode(entries);
        result = 31 * result + (int) (rangeStart ^ (rangeStart >>> 32));
        result = 31 * result + (int) (rangeEnd ^ (rangeEnd >>> 32));
        result = 31 * result + (int) (since ^ (since >>> 32));
        result = 31 * result + (int) (sequenceHash ^ (sequenceHash >>> 32));
        result = 31 * result + (dataCenter != null ? dataCenter.hashCode() : 0);
        result = 31 * result + totalParticipants;
        result = 31 * result + dirtyParticipants;
        return result;
    }

    private boolean inRange(long value) {
        // Checks the stored range only, bounds included; with range [0,0] only the value 0 is in
        // range.
        return value >= this.rangeStart && value <= this.rangeEnd;
    }

    public String getDataCenter() {
        return dataCenter;
    }

    public int getDirtyParticipants() {
        return dirtyParticipants;
    }

    public int getTotalParticipants() {
        return totalParticipants;
    }

    /**
     * DESYNC means both sides hold unique values and the final checks in compareTo could not order
     * them.
     */
    public enum CompareResult {
        GREATER_THAN,
        LESS_THAN,
        EQUAL,
        DESYNC
    }

    /**
     * TRUE lets the given sequence replace this one, FALSE means this one is greater or equal,
     * DESYNC means the two conflict.
     */
    public enum OverwriteWithResult {
        TRUE,
        FALSE,
        DESYNC
    }

    public static class LocusSequenceSyncDebugModel {
        /**
         * Tokens written by build; each field starts as undef or na until a comparison sets it.
         */
        private static final String UNDEFINED = "undef";
        private static final String EMPTY = "empty";
        private static final String DEFINE = "def";
        private static final String NO_VALUE = "na";
        private static final String GREATER_THAN = "gt";
        private static final String LESS_THAN = "lt";
        private static final String EQUAL = "eq";
        private static final String CONFLICT = "cf";

        private String target = UNDEFINED;
        private String working = UNDEFINED;
        private String base = UNDEFINED;
        private String comparisonBaseTarget = NO_VALUE;
        private String comparisonWorkingTarget = NO_VALUE;
        private String comparisonBaseWorking = NO_VALUE;

        public void initializeWorkingToTarget(LocusSequenceModel working, LocusSequenceModel target) {
            this.working = getSequenceState(working);
            this.target = getSequenceState(target);
            this.comparisonWorkingTarget = getComparisonValue(compareTo(working, target));
        }

        public void initializeBaseToWorkingAndTarget(LocusSequenceModel base, LocusSequenceModel working, LocusSequenceModel target) {
            this.base = getSequenceState(base);
            this.working = getSequenceState(working);
            this.target = getSequenceState(target);
            this.comparisonBaseWorking = getComparisonValue(LocusSequenceModel.compareTo(base, working));
            this.comparisonBaseTarget = getComparisonValue(LocusSequenceModel.compareTo(base, target));
        }

        private String getSequenceState(LocusSequenceModel sequence) {
            if (sequence == null) {
                return UNDEFINED;
            } else if (sequence.isEmpty()) {
                return EMPTY;
            } else {
                return DEFINE;
            }
        }

        /**
         * DESYNC is written as cf; a null result falls through to na.
         */
        private String getComparisonValue(CompareResult result) {
            if (result == CompareResult.GREATER_THAN) {
                return GREATER_THAN;
            } else if (result == CompareResult.LESS_THAN) {
                return LESS_THAN;
            } else if (result == CompareResult.EQUAL) {
                return EQUAL;
            } else if (result == CompareResult.DESYNC) {
                return CONFLICT;
            } else {
                return NO_VALUE;
            }
        }

        public String build() {
            // Order is base, working and target states, then the base-working, working-target and
            // base-target comparisons; after only overwriteWith(seq) on a sequence greater than
            // seq this gives "undef,def,def,na,gt,na".
            return String.format("%s,%s,%s,%s,%s,%s", base, working, target, comparisonBaseWorking, comparisonWorkingTarget, comparisonBaseTarget);
        }
    }
}
