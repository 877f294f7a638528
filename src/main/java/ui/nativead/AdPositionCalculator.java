/*
 * Maps between item indices and display positions of a list with interleaved ad slots: the first
 * slot sits at initialIndex (negatives count as 0), then one follows every dataBetweenAds items,
 * up to amountOfAds slots. All three values start at 0 and come only from the setters, and
 * getAdCount returns 0 while either the ad amount or the spacing is 0.
 */
package ui.nativead;

import kotlin.ranges.RangesKt;

public final class AdPositionCalculator {

    private int initialIndex;
    private int amountOfAds;
    private int dataBetweenAds;

    // index of the ad group the position falls into, -1 before the first ad
    private final int getAdIndex(int position) {
        int adIndex = -1;
        if (position >= getInitialIndex()) {
            adIndex = (position - getInitialIndex()) / (dataBetweenAds + 1);
        }
        return adIndex;
    }

    private final int getInitialIndex() {
        return RangesKt.coerceAtLeast(initialIndex, 0);
    }

    public final int getAdCount(int size) {
        if (amountOfAds != 0 && dataBetweenAds != 0) {
            // Counts the slots that size items reach: with initial index 2, spacing 3 and 10
            // items, (10 - 2) / 3 + 1 = 3, which is then capped by amountOfAds.
            int adCount = RangesKt.coerceAtLeast(0, size > 0
                    && size >= getInitialIndex() + 1
                    ? (size - getInitialIndex()) / dataBetweenAds + 1
                    : 0);
            return RangesKt.coerceAtMost(
                    RangesKt.coerceAtMost(amountOfAds, adCount),
                    amountOfAds
            );
        }
        return 0;
    }

    private final boolean isValidAdPosition(int position, int size) {
        if (size == 0) {
            return false;
        }
        int adIndex = getAdIndex(position);
        return position >= getInitialIndex()
                && adIndex >= 0
                && adIndex < amountOfAds
                && adIndex < size;
    }

    public final boolean isAdAt(int position) {
        // isValidAdPosition rejects positions before the initial index, which isAdGroupStart alone
        // accepts when the gap is a multiple of the period; passing amountOfAds as size ties the
        // limit to the slot cap, not the list length.
        return isAdGroupStart(position)
                && isValidAdPosition(position, amountOfAds);
    }

    public final int toOriginalPosition(int position, int size) {
        int adCount = getAdCount(size);
        int adIndex = getAdIndex(position);
        // Subtracts the slots at or before this position: with the settings above, display 7 has
        // adIndex 1, so 2 slots are removed and item 5 results.
        int displacedCount = RangesKt.coerceAtMost(adIndex + 1, adCount);
        return position - displacedCount;
    }

    public final boolean isAdGroupStart(int position) {
        return (position - getInitialIndex()) % (dataBetweenAds + 1) == 0;
    }

    public final void setInitialIndex(int initialIndex) {
        this.initialIndex = initialIndex;
    }

    public final void setAmountOfAds(int amountOfAds) {
        this.amountOfAds = amountOfAds;
    }

    public final void setDataBetweenAds(int dataBetweenAds) {
        this.dataBetweenAds = dataBetweenAds;
    }

    public final int toDisplayPosition(int position) {
        // Reverse mapping: item 5 has 1 + (5 - 2) / 3 = 2 slots before it, giving display 7.
        int adIndex = position >= getInitialIndex() && dataBetweenAds > 0
                ? 1 + (position - getInitialIndex()) / dataBetweenAds
                : 0;
        return position + RangesKt.coerceAtMost(
                RangesKt.coerceAtLeast(0, RangesKt.coerceAtMost(amountOfAds, adIndex)),
                amountOfAds
        );
    }

}
