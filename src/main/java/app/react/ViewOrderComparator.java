/*
 * Bundles several orderings into one Comparator, with kind fixed at construction choosing which
 * one compare applies. Most cases sort ascending by a single number. The prefetch case chains
 * several keys, and the default case sorts views by descending elevation.
 */
package app.react;

import android.view.View;

import androidx.core.view.ViewCompat;

import entries.TimedEntry;

import java.io.File;
import java.util.Comparator;

import ranking.RankedItem;

import recycler.PrefetchTask;

import sorting.IndexedItem;

public final class ViewOrderComparator implements Comparator {
    // Selects which of the bundled orderings this instance applies.
    public final int kind;

    public ViewOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 orders files by last-modified time, oldest first.
            case 0:
                File file = (File) obj;
                File file2 = (File) obj2;
                Long firstModified = Long.valueOf(file.lastModified());
                Long secondModified = Long.valueOf(file2.lastModified());
                if (firstModified == secondModified) {
                    return 0;
                }
                return firstModified.compareTo(secondModified);
            case 1:
                TimedEntry firstEntry = (TimedEntry) obj;
                TimedEntry secondEntry = (TimedEntry) obj2;
                long firstTimestamp = firstEntry.getTimestamp();
                long secondTimestamp = secondEntry.getTimestamp();
                // Kind 1 puts the earlier timestamp first: 5 against 9 gives -1, 9 against 5 gives
                // 1, and equal times give 0.
                if (firstTimestamp >= secondTimestamp) {
                    return secondTimestamp == firstTimestamp ? 0 : 1;
                }
                return -1;
            case 2:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 3:
                IndexedItem firstItem = (IndexedItem) obj;
                IndexedItem secondItem = (IndexedItem) obj2;
                // Ascending by index: 3 against 7 returns -4.
                return firstItem.index - secondItem.index;
            case 4:
                RankedItem firstRanked = (RankedItem) obj;
                RankedItem secondRanked = (RankedItem) obj2;
                int firstRank = firstRanked.rank;
                int secondRank = secondRanked.rank;
                if (firstRank == secondRank) {
                    return 0;
                }
                return firstRank > secondRank ? 1 : -1;
            case 5:
                PrefetchTask firstTask = (PrefetchTask) obj;
                PrefetchTask secondTask = (PrefetchTask) obj2;
                // Kind 5 orders prefetch work by four keys in turn. Tasks with a RecyclerView come
                // before those without, then urgent before non-urgent, then higher weight first,
                // then smaller distance first. For example, with equal urgency, weights 4 and 2
                // give 2 - 4 = -2, so the weight-4 task sorts first.
                if ((firstTask.recyclerView == null) != (secondTask.recyclerView == null)) {
                    return firstTask.recyclerView == null ? 1 : -1;
                }
                boolean urgent = firstTask.urgent;
                if (urgent != secondTask.urgent) {
                    return urgent ? -1 : 1;
                }
                int weightDifference = secondTask.weight - firstTask.weight;
                if (weightDifference != 0) {
                    return weightDifference;
                }
                int distanceDifference = firstTask.distance - secondTask.distance;
                if (distanceDifference != 0) {
                    return distanceDifference;
                }
                return 0;
            default:
                View view = (View) obj;
                View view2 = (View) obj2;
                float firstZ = ViewCompat.getZ(view);
                float secondZ = ViewCompat.getZ(view2);
                // The default kind sorts views by elevation, highest Z first, so a Z of 8 comes
                // before a Z of 2.
                if (firstZ > secondZ) {
                    return -1;
                }
                return firstZ < secondZ ? 1 : 0;
        }
    }
}
