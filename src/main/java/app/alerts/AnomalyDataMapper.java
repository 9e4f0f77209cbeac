/*
 * Converts a downloaded AnomalyData record into an AnomalyAndPoiEntity, deriving three speed
 * values from its speed list and storing precomputed sines and cosines of its coordinates. As an
 * RxJava Function, apply runs once for each mapped item.
 */
package app.alerts;

import android.os.Build;

import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.model.AnomalyData;
import com.branetix.user.repository.model.Speed;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;

public final class AnomalyDataMapper implements Function {

    public final IntentsAnamolyService intentsAnamolyService;

    public AnomalyDataMapper(IntentsAnamolyService intentsAnamolyService) {
        this.intentsAnamolyService = intentsAnamolyService;
    }

    @Override
    public final Object apply(Object obj) {
        int size;
        int lastSpeed;
        int firstByValue;
        int firstByCount;
        AnomalyData anomalyData = (AnomalyData) obj;
        Objects.requireNonNull(intentsAnamolyService);
        List<Speed> speeds = anomalyData.getSpeeds();
        // A null or empty speed list gives 0 for all three speed values. Otherwise size is
        // captured for the lookup of the last index.
        if (speeds == null || (size = speeds.size()) <= 0) {
            lastSpeed = 0;
            firstByValue = 0;
            firstByCount = 0;
        } else {
            // List.sort exists only from API 24, so older devices use Collections.sort. The count
            // sort supplies firstByCount; the value sort then supplies the first and last entries.
            if (Build.VERSION.SDK_INT >= 24) {
                speeds.sort(SpeedCountComparator.INSTANCE);
                firstByCount = speeds.get(0).getSpeed();
                speeds.sort(SpeedValueComparator.INSTANCE);
                firstByValue = speeds.get(0).getSpeed();
                // With one entry, both arms of the ternary read index 0, so firstByValue and
                // lastSpeed are equal.
                lastSpeed = speeds.size() > 1 ? speeds.get(size - 1).getSpeed().intValue() : speeds.get(0).getSpeed().intValue();
            } else {
                Collections.sort(speeds, SpeedCountComparator.INSTANCE);
                firstByCount = speeds.get(0).getSpeed();
                Collections.sort(speeds, SpeedComparator.INSTANCE);
                firstByValue = speeds.get(0).getSpeed();
                lastSpeed = speeds.size() > 1 ? speeds.get(size - 1).getSpeed().intValue() : speeds.get(0).getSpeed().intValue();
            }
        }
        // Coordinate index 1 is taken as latitude and index 0 as longitude, and their cosines and
        // sines in radians are stored too; latitude 60, for example, gives cos 0.5. The street is
        // also stored with everything except ASCII letters, digits and whitespace removed, so
        // "Main St." becomes "Main St"; a null street throws here.
        return new AnomalyAndPoiEntity(anomalyData.getId(), ((Double) anomalyData.getL().getCoordinates().get(1)).doubleValue(), ((Double) anomalyData.getL().getCoordinates().get(0)).doubleValue(), Math.cos(Math.toRadians(((Double) anomalyData.getL().getCoordinates().get(1)).doubleValue())), Math.cos(Math.toRadians(((Double) anomalyData.getL().getCoordinates().get(0)).doubleValue())), Math.sin(Math.toRadians(((Double) anomalyData.getL().getCoordinates().get(1)).doubleValue())), Math.sin(Math.toRadians(((Double) anomalyData.getL().getCoordinates().get(0)).doubleValue())), anomalyData.getType(), "", "", anomalyData.getStreet(), anomalyData.getStreet().replaceAll("[^a-zA-Z0-9\\s]", ""), anomalyData.getType(), anomalyData.getDir(), firstByCount, firstByValue, lastSpeed, anomalyData.getIntensity());
    }
}
