/*
 * Tracks entries laid out back to back. The constructor keys each entry by its c value and gives
 * it a record of list index, start offset and size, with starts summed from each entry's d count.
 * updateCount changes one entry's size and shifts the start of every other entry at or after it by
 * the difference.
 */
package runtime.state;

import java.util.ArrayList;

import kotlin.LazyKt;

public final class PendingGroups {
    public final s.w_2 lookup;
    public final ArrayList cache;
    public final ArrayList entries;
    public final kotlin.Lazy lazyOffsets;
    public int cursor;
    public final int startIndex;

    public PendingGroups(int start, ArrayList arrayList) {
        this.entries = arrayList;
        this.startIndex = start;

        // Only negative starts are refused; FocusListener.invalidArgument reports the message.
        if (start < 0) {
            FocusListener.invalidArgument("Invalid start index");
        }

        ArrayList activeEntries = new ArrayList();
        this.cache = activeEntries;

        s.w_2 lookupMap = new s.w_2();
        int size = arrayList.size();
        int currentStart = 0;

        for (int i = 0; i < size; i++) {
            j0.e_2 entry = (j0.e_2)this.entries.get(i);
            int count = entry.d;
            // Example: counts 2, 3 and 1 give starts 0, 2 and 5; each record is built from (index,
            // start, count).
            lookupMap.i(entry.c, new i0.a_2(i, currentStart, count));
            currentStart += count;
        }

        this.lookup = lookupMap;
        this.lazyOffsets = LazyKt.lazy(new player.A0_2(1, this));
    }

    public final boolean updateCount(int index, int val) {
        s.l lookupMap = this.lookup;
        i0.a_2 targetEntry = (i0.a_2)lookupMap.b(index);
        if (targetEntry == null) {
            // An unknown key changes nothing and returns false; a known key returns true even when
            // its count is unchanged.
            return false;
        }

        int lockedValue = targetEntry.b;
        int delta = val - targetEntry.c;
        targetEntry.c = val;

        if (delta != 0) {
            Object[] entries = lookupMap.c;
            long[] metadata = lookupMap.a;
            int limit = metadata.length - 2;

            if (limit < 0) {
                return true;
            }

            int i = 0;
            while (true) {
                long slotWord = metadata[i];

                // skip groups of eight slots that hold no entry
                if ((~slotWord << 7 & slotWord & 0x8080808080808080L) != 0x8080808080808080L) {
                    // bound is 8 for words before limit and 7 at limit, because ~(i - limit) >>>
                    // 31 is 1 only when i equals limit; the scan ends after that word.
                    int bound = 8 - (~(i - limit) >>> 31);

                    for (int j = 0; j < bound; ++j) {
                        // Only slots whose metadata byte is below 128 are read as entries.
                        if ((slotWord & 0xFFL) < 128L) {
                            int slot = (i << 3) + j;
                            i0.a_2 currentEntry = (i0.a_2)entries[slot];

                            // Example: with starts 0, 2, 5 and counts 2, 3, 1, setting the middle
                            // count to 5 gives a delta of 2. The last start moves to 7 while the
                            // first stays 0, and a shift that would go negative is skipped.
                            if (currentEntry.b >= lockedValue && !currentEntry.equals(targetEntry)) {
                                int updatedValue = currentEntry.b + delta;

                                if (updatedValue >= 0) {
                                    currentEntry.b = updatedValue;
                                }
                            }
                        }

                        slotWord >>= 8;
                    }

                    if (bound != 8) {
                        return true;
                    }
                }

                if (i == limit) {
                    return true;
                }

                i += 1;
            }
        }

        return true;
    }
}
