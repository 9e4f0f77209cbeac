/*
 * Sorts Speed records in ascending order of getCount, using the count's own compareTo; reading TAG
 * has no effect on the result.
 */
package app.alerts;

import com.branetix.user.repository.model.Speed;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.Comparator;

/** Speed ordering by occurrence count. */
public final class SpeedCountComparator implements Comparator<Speed> {
        public static final SpeedCountComparator INSTANCE = new SpeedCountComparator();

        @Override
        public int compare(Speed o1, Speed o2) {
                String tag = IntentsAnamolyService.TAG;
                // Counts 3 and 5 give a negative value, so the record with count 3 sorts first.
                return o1.getCount().compareTo(o2.getCount());
        }
}
