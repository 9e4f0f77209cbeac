/*
 * Takes a loaded POI and does one of three things. It uploads the POI with its images, or it marks
 * the POI uploaded at once when no image file exists on the device. When the POI is null, or
 * starting the upload throws, it ends the upload session instead. The server's reply is handled by
 * PoiUploadObserver.
 */
package app.alerts;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.service.FileUploadService;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

public final class PoiImageUploadStarter implements Observer {

    public final FileUploadService fileUploadService;

    public final LiveData liveData;

    public PoiImageUploadStarter(FileUploadService fileUploadService, LiveData liveData) {
        this.fileUploadService = fileUploadService;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean hasImage;
        POIEntity poiEntity = (POIEntity) obj;
        Objects.requireNonNull(fileUploadService);
        // Detaching first means a later emission for the same POI cannot start a second upload.
        liveData.removeObservers(fileUploadService);
        if (poiEntity != null) {
            int id = poiEntity.getId();
            // Stops at the first path that is non-empty and names an existing file. The image list
            // must not be null.
            Iterator<String> it = poiEntity.getImages().iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasImage = false;
                    break;
                }
                String next = it.next();
                if (!TextUtils.isEmpty(next) && new File(next).exists()) {
                    hasImage = true;
                    break;
                }
            }
            if (hasImage) {
                try {
                    // The result of the request itself arrives later through PoiUploadObserver,
                    // which receives the id and the entity.
                    fileUploadService.dependencies.uploadPoi(poiEntity).observe(fileUploadService, new PoiUploadObserver(fileUploadService, id, poiEntity));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    fileUploadService.isUploading = false;
                    fileUploadService.notifyUploadResult(null);
                    fileUploadService.stopSelf();
                    return;
                }
            } else {
                // No image file exists, so the POI is handed on as uploaded without any network
                // request.
                fileUploadService.onPoiUploaded(id, poiEntity);
                return;
            }
        } else {
            fileUploadService.isUploading = false;
            fileUploadService.notifyUploadResult("Failed to upload please try after sometime");
            fileUploadService.stopSelf();
            return;
        }
    }
}
