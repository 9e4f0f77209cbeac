/*
 * Handles the server reply to one POI upload. On success it adds the reward to the service's
 * running earnInfo total and hands the POI on; otherwise it ends the upload session.
 */
package app.alerts;

import androidx.lifecycle.Observer;

import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.repository.model.AddPOIResponse;
import com.branetix.user.service.FileUploadService;

import java.util.Objects;

public final class PoiUploadObserver implements Observer {

    public final FileUploadService fileUploadService;

    public final int id;

    public final POIEntity poiEntity;

    public PoiUploadObserver(FileUploadService fileUploadService, int id, POIEntity poiEntity) {
        this.fileUploadService = fileUploadService;
        this.id = id;
        this.poiEntity = poiEntity;
    }

    @Override
    public final void onChanged(Object obj) {
        int id = this.id;
        AddPOIResponse addPOIResponse = (AddPOIResponse) obj;
        Objects.requireNonNull(fileUploadService);
        if (addPOIResponse != null) {
            // Success needs a success code of exactly 1 and a data payload. Any other reply ends
            // the session with the server's info text.
            if (addPOIResponse.getSuccess().intValue() != 1 || addPOIResponse.getData() == null) {
                fileUploadService.isUploading = false;
                fileUploadService.notifyUploadResult(addPOIResponse.getInfo());
                fileUploadService.stopSelf();
                return;
            }
            // The redemption rate arrives as text and is parsed, so a non-numeric value throws
            // NumberFormatException. For example, earnInfo 10 plus "5" gives 15.
            int updatedTotal = fileUploadService.earnInfo + Integer.parseInt(addPOIResponse.getData().getRedemptionrate());
            fileUploadService.earnInfo = updatedTotal;
            fileUploadService.onPoiUploaded(id, poiEntity);
            return;
        }
        // A null reply ends the session with a generic failure message.
        fileUploadService.isUploading = false;
        fileUploadService.notifyUploadResult("Failed to upload please try after sometime");
        fileUploadService.stopSelf();
    }
}
