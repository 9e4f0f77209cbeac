package app.alerts;

import android.content.Context;
import android.view.OrientationEventListener;

import com.branetix.user.service.IntentsAnamolyService;

/**
 * Each reading overwrites service.speedAverage, which SensorSampleObserver rounds into the o
 * field.
 */
public class ServiceOrientationListener extends OrientationEventListener {

    public final IntentsAnamolyService service;

    public ServiceOrientationListener(IntentsAnamolyService service, Context context, int samplingPeriodUs) {
        super(context, samplingPeriodUs);
        this.service = service;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The value is 0 to 359 degrees, or ORIENTATION_UNKNOWN (-1) when the device is near flat.
        // Both are stored unchanged.
        service.speedAverage = orientation;
    }

}
