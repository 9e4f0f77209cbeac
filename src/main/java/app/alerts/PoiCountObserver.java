/*
 * Decides once, from a cached POI count, whether FileUploadService starts uploading or ends its
 * upload session.
 */
package app.alerts;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.service.FileUploadService;

import java.util.Objects;

public final class PoiCountObserver implements Observer {

    public final FileUploadService fileUploadService;

    public final LiveData liveData;

    public PoiCountObserver(FileUploadService fileUploadService, LiveData liveData) {
        this.fileUploadService = fileUploadService;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        Objects.requireNonNull(fileUploadService);
        // Detaches every observer the service holds on this LiveData, so the count is acted on
        // only once.
        liveData.removeObservers(fileUploadService);
        Log.i("POISyncing", "cached POI count result called - " + num);
        // A null or non-positive count ends the session: isUploading is cleared, a null result is
        // reported and the service stops itself.
        if (num == null || num.intValue() <= 0) {
            fileUploadService.isUploading = false;
            fileUploadService.notifyUploadResult(null);
            fileUploadService.stopSelf();
            return;
        }
        Log.i("POISyncing", "calling 2");
        fileUploadService.startUpload();
    }
}
