/*
 * Orders Speed records ascending by getCount, using that value's compareTo, so the lowest counts
 * come first; the TAG local is never used.
 */
package app.alerts;

import com.branetix.user.repository.model.Speed;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.Comparator;

/** Orders speeds by their occurrence count. */
public final class SpeedCountOrder implements Comparator<Speed> {
        public static final SpeedCountOrder INSTANCE = new SpeedCountOrder();

        @Override
        public int compare(Speed speed1, Speed speed2) {
                String tag = IntentsAnamolyService.TAG;
                // Counts 7 and 2 give a positive value, so the record with count 2 sorts first.
                return speed1.getCount().compareTo(speed2.getCount());
        }
}
