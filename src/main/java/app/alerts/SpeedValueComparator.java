/*
 * Orders Speed records ascending by getSpeed, using that value's compareTo, so the slowest come
 * first; the TAG local never affects the result.
 */
package app.alerts;

import com.branetix.user.repository.model.Speed;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.Comparator;

/** Speed ordering by raw speed value. */
public final class SpeedValueComparator implements Comparator<Speed> {
        public static final SpeedValueComparator INSTANCE = new SpeedValueComparator();

        @Override
        public int compare(Speed o1, Speed o2) {
                String tag = IntentsAnamolyService.TAG;
                // Speeds 40 and 25 give a positive value, so the record with speed 25 sorts first.
                return o1.getSpeed().compareTo(o2.getSpeed());
        }
}
