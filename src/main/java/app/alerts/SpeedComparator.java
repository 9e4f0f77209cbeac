package app.alerts;

import com.branetix.user.repository.model.Speed;

import java.util.Comparator;

/**
 * Orders Speed objects ascending by getSpeed(). A null speed on the left throws.
 */
public final class SpeedComparator implements Comparator {
    public static final SpeedComparator INSTANCE = new SpeedComparator();

    @Override
    public final int compare(Object v1, Object v2) {
        Speed speed = (Speed) v1;
        Speed otherSpeed = (Speed) v2;
        return speed.getSpeed().compareTo(otherSpeed.getSpeed());
    }
}
