package app.alerts;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branetix.user.R;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Speaks the collected alert phrases once a nearby-anomaly query returns, then stores the result
 * and broadcasts the query point. The six alert lists are fixed at construction and are separate
 * from the list delivered to onSuccess().
 */
public class AnomalyAlertSubscriber extends DisposableSingleObserver {

    public final IntentsAnamolyService service;
    public final ArrayList waterloggingAlerts;
    public final ArrayList landslideAlerts;
    public final ArrayList brokenVehicleAlerts;
    public final ArrayList roadConstructionAlerts;
    public final ArrayList roadClosedAlerts;
    public final ArrayList trafficJamAlerts;
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public AnomalyAlertSubscriber(IntentsAnamolyService service, ArrayList waterloggingAlerts, ArrayList landslideAlerts, ArrayList brokenVehicleAlerts, ArrayList roadConstructionAlerts, ArrayList roadClosedAlerts, ArrayList trafficJamAlerts, double latitude, double longitude, float accuracy) {
        this.service = service;
        this.waterloggingAlerts = waterloggingAlerts;
        this.landslideAlerts = landslideAlerts;
        this.brokenVehicleAlerts = brokenVehicleAlerts;
        this.roadConstructionAlerts = roadConstructionAlerts;
        this.roadClosedAlerts = roadClosedAlerts;
        this.trafficJamAlerts = trafficJamAlerts;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public void onError(Throwable e) {
        service.nearbyQueryPending = false;
    }

    @Override
    public void onSuccess(Object o) {
        // An empty result leaves nearbyQueryPending set and skips the alerts, the insert and the
        // broadcast.
        List anomalies = (List) o;
        if (anomalies.size() > 0) {
            service.nearbyQueryPending = false;

            // Each non-empty category is joined into one phrase. ["A","B","C"] becomes "A,B,And C"
            // and ["A","B"] becomes "A,And B". No space follows the comma, and "And " comes just
            // before the last item.
            if (waterloggingAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                // A single item is used as-is, with no separator.
                if (waterloggingAlerts.size() == 1) {
                    stringBuilder.append((String) waterloggingAlerts.get(0));
                } else {
                    for (int i = 0; i < waterloggingAlerts.size(); i++) {
                        if (i != 0 && i == waterloggingAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) waterloggingAlerts.get(i));
                        } else {
                            stringBuilder.append((String) waterloggingAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                // Categories are spoken in a fixed order: waterlogging, landslide, broken vehicle,
                // road construction, road closed, traffic jam. Each call passes its own category
                // key.
                service.speakAlert(null, stringBuilder.toString(), "waterlogging", false);
            }

            if (landslideAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (landslideAlerts.size() == 1) {
                    stringBuilder.append((String) landslideAlerts.get(0));
                } else {
                    for (int i = 0; i < landslideAlerts.size(); i++) {
                        if (i != 0 && i == landslideAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) landslideAlerts.get(i));
                        } else {
                            stringBuilder.append((String) landslideAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                service.speakAlert(null, stringBuilder.toString(), "landslide", false);
            }

            if (brokenVehicleAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (brokenVehicleAlerts.size() == 1) {
                    stringBuilder.append((String) brokenVehicleAlerts.get(0));
                } else {
                    for (int i = 0; i < brokenVehicleAlerts.size(); i++) {
                        if (i != 0 && i == brokenVehicleAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) brokenVehicleAlerts.get(i));
                        } else {
                            stringBuilder.append((String) brokenVehicleAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                service.speakAlert(null, stringBuilder.toString(), "brokenvehicle", false);
            }

            if (roadConstructionAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (roadConstructionAlerts.size() == 1) {
                    stringBuilder.append((String) roadConstructionAlerts.get(0));
                } else {
                    for (int i = 0; i < roadConstructionAlerts.size(); i++) {
                        if (i != 0 && i == roadConstructionAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) roadConstructionAlerts.get(i));
                        } else {
                            stringBuilder.append((String) roadConstructionAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                service.speakAlert(null, stringBuilder.toString(), "roadconstruction", false);
            }

            if (roadClosedAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (roadClosedAlerts.size() == 1) {
                    stringBuilder.append((String) roadClosedAlerts.get(0));
                } else {
                    for (int i = 0; i < roadClosedAlerts.size(); i++) {
                        if (i != 0 && i == roadClosedAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) roadClosedAlerts.get(i));
                        } else {
                            stringBuilder.append((String) roadClosedAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                service.speakAlert(null, stringBuilder.toString(), "roadclosed", false);
            }

            if (trafficJamAlerts.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                if (trafficJamAlerts.size() == 1) {
                    stringBuilder.append((String) trafficJamAlerts.get(0));
                } else {
                    for (int i = 0; i < trafficJamAlerts.size(); i++) {
                        if (i != 0 && i == trafficJamAlerts.size() - 1) {
                            stringBuilder.append("And ");
                            stringBuilder.append((String) trafficJamAlerts.get(i));
                        } else {
                            stringBuilder.append((String) trafficJamAlerts.get(i));
                            stringBuilder.append(",");
                        }
                    }
                }
                String.format(service.getString(R.string.alert_trafffic_jam), stringBuilder.toString());
                service.speakAlert(null, stringBuilder.toString(), "trafficjam", false);

            }

            // The rows are inserted only after every alert has been handed to speakAlert.
            service.dependencies.repository.dao.insertAnomaliesWithPoi(anomalies);

            // The broadcast carries the query position rather than the anomalies. The
            // "updatefromdb" value tells receivers to reload from the database that was just
            // written.
            Intent intent = new Intent("com.branetix.user.broadcast");
            intent.putExtra("type", "anomalypoi");
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("accuracy", accuracy);
            intent.putExtra("data", "updatefromdb");
            LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
        }
    }

}
