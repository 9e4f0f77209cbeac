package app.data.remote.api;

import com.branetix.user.repository.model.AddAnomalyResponse;
import com.branetix.user.repository.model.AddPOIResponse;
import com.branetix.user.repository.model.DeviceRegsiterResponse;
import com.branetix.user.repository.model.EarningsDashboardResponse;
import com.branetix.user.repository.model.GenericResponseAccessToken;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.repository.model.NearestAnomalyPoiResponse;
import com.branetix.user.repository.model.POIListResponse;
import com.branetix.user.repository.model.POISearchResponse;
import com.branetix.user.repository.model.ProfileDetailsResponse;
import com.branetix.user.repository.model.RedeemDetailsResponse;
import com.branetix.user.repository.model.RefreshTokenResponse;
import com.branetix.user.repository.model.SearchAnomalyResponse;
import com.branetix.user.repository.model.StoreVechicleTypeResponse;
import com.branetix.user.repository.model.SyncResponse;
import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.repository.model.TripDetailsResponse;
import com.branetix.user.repository.model.ValidatePhoneResponse;
import com.branetix.user.repository.model.VehicleListResponse;

import java.util.ArrayList;

import l.a.j_2;

import p.c0;
import p.j0;

import s.i0.i_2;
import s.i0.l_2;
import s.i0.o_2;
import s.i0.q_2;
import s.i0.t_2;
import s.i0.y;

/**
 * Operations sharing one php file differ only in the method query value, so each path string must
 * match the server exactly.
 */
public interface ApiService {

    @s.i0.e
    @o_2("device_register.php?method=REGISTEROTP")
    j_2<ValidatePhoneResponse> validatePhone(@s.i0.c("phone_number") String phoneNumber, @s.i0.c("app_type") String appType, @s.i0.c("response") String response);

    @s.i0.e
    @o_2("device_register.php?method=VERIFYOTP")
    j_2<GenericResponseAccessToken> verifyOtp(@s.i0.c("phone_number") String phoneNumber, @s.i0.c("app_type") String appType, @s.i0.c("verification_id") String verificationId, @s.i0.c("otp_code") String otpCode);

    /**
     * Unlike the others, this returns s.d, not j_2. TokenAuthenticator calls it directly with b()
     * inside its lock and reads the status and body itself.
     */
    @s.i0.e
    @o_2("device_register.php?method=TOKENUPDATE")
    s.d<RefreshTokenResponse> refreshToken(@s.i0.c("device_id") String deviceId, @s.i0.c("app_type") String appType);

    /**
     * os_version is sent as an int, while the other fields here are strings.
     */
    @s.i0.e
    @o_2("device_register.php?method=DEVICEREGISTER")
    j_2<DeviceRegsiterResponse> registerDevice(@s.i0.c("device_id") String deviceId, @s.i0.c("platform") String platform, @s.i0.c("app_type") String appType, @s.i0.c("app_version") String appVersion, @s.i0.c("push_token") String pushToken, @s.i0.c("device_name") String deviceName, @s.i0.c("language") String language, @s.i0.c("os_version") int osVersion);

    @s.i0.e
    @o_2("device_register.php?method=UPDATEDRIVERLOCATION")
    j_2<GenericResponseNew> updateDriverLocation(@s.i0.c("latitude") double latitude, @s.i0.c("longitude") double longitude);

    @s.i0.e
    @o_2("rewards_status.php?method=REWARDSMAINT")
    j_2<GenericResponseNew> setRewardsStatus(@s.i0.c("status") int status);

    @s.i0.e
    @o_2("device_register.php?method=UPDATEPUSHTOKEN")
    j_2<GenericResponseNew> updatePushToken(@s.i0.c("device_id") String deviceId, @s.i0.c("push_token") String pushToken, @s.i0.c("app_type") String appType);

    @o_2("profile_details.php?method=GETPROFILEDETAILS")
    j_2<ProfileDetailsResponse> getProfileDetails();

    /**
     * updateProfile and updateProfileWithImage post to the same path. The second only adds
     * profileImage ahead of the same sixteen fields, so a field change must be made in both.
     */
    @l_2
    @o_2("profile_details.php?method=UPDATEPROFILE")
    j_2<GenericResponseAccessToken> updateProfile(@q_2("name") j0 name, @q_2("paytm_mobile_number") j0 paytmMobileNumber, @q_2("gender") j0 gender, @q_2("age") j0 age, @q_2("vehicle_drive_type") j0 vehicleDriveType, @q_2("make_id") j0 makeId, @q_2("model_id") j0 modelId, @q_2("vehicle_registration_number") j0 vehicleRegistrationNumber, @q_2("temp_owner_company_name") j0 tempOwnerCompanyName, @q_2("temp_owner_mobile_number") j0 tempOwnerMobileNumber, @q_2("profile_type") j0 profileType, @q_2("profile_image_flag") j0 profileImageFlag, @q_2("axle_type") j0 axleType, @q_2("bed_type") j0 bedType, @q_2("size_of_truck") j0 sizeOfTruck, @q_2("tonnage") j0 tonnage);

    @l_2
    @o_2("profile_details.php?method=UPDATEPROFILE")
    j_2<GenericResponseAccessToken> updateProfileWithImage(@q_2 c0.c profileImage, @q_2("name") j0 name, @q_2("paytm_mobile_number") j0 paytmMobileNumber, @q_2("gender") j0 gender, @q_2("age") j0 age, @q_2("vehicle_drive_type") j0 vehicleDriveType, @q_2("make_id") j0 makeId, @q_2("model_id") j0 modelId, @q_2("vehicle_registration_number") j0 vehicleRegistrationNumber, @q_2("temp_owner_company_name") j0 tempOwnerCompanyName, @q_2("temp_owner_mobile_number") j0 tempOwnerMobileNumber, @q_2("profile_type") j0 profileType, @q_2("profile_image_flag") j0 profileImageFlag, @q_2("axle_type") j0 axleType, @q_2("bed_type") j0 bedType, @q_2("size_of_truck") j0 sizeOfTruck, @q_2("tonnage") j0 tonnage);

    @s.i0.e
    @o_2("profile_details.php?method=STOREVEHICLETYPE")
    j_2<StoreVechicleTypeResponse> storeVehicleType(@s.i0.c("vehicle_type_id") String vehicleTypeId);

    /**
     * The trip-token value is passed per call through i_2. submitAnomalyReport,
     * uploadTripAnomalies and syncTripData do the same.
     */
    @s.i0.e
    @o_2("trips.php?method=ENDTRIPS")
    j_2<GenericResponseNew> endTrips(@s.i0.c("distance") double distance, @i_2("trip-token") String tripToken);

    @o_2("trips.php?method=ADDTRIPS")
    j_2<TripDetailsResponse> startTrip();

    @s.i0.f
    j_2<SearchAnomalyResponse> searchAnomalies(@y String url, @t_2("lat") double lat, @t_2("lng") double lng, @t_2("radius") int radius, @t_2("resp_skip") String respSkip, @t_2("statuses") String statuses);

    @o_2
    j_2<ArrayList<AddAnomalyResponse>> submitAnomalyReport(@y String url, @t_2("_id") String id, @t_2("type") String type, @t_2("vehicle") String vehicle, @i_2("trip-token") String tripToken);

    @o_2
    j_2<ArrayList<AddAnomalyResponse>> uploadTripAnomalies(@y String url, @s.i0.a j0 body, @i_2("trip-token") String tripToken);

    @o_2
    j_2<SyncResponse> syncTripData(@y String url, @s.i0.a j0 body, @i_2("trip-token") String tripToken);

    @s.i0.f
    j_2<ArrayList<TransportNews>> getTransportNews(@y String url);

    @s.i0.e
    @o_2("poi_details.php?method=GETPOIV2LIST")
    j_2<POIListResponse> getPoiList(@s.i0.c("language_code") String languageCode, @s.i0.c("category_type") String categoryType, @s.i0.c("latitude") double latitude, @s.i0.c("longitude") double longitude);

    @o_2("redeem_details.php?method=REDEEMDETAILS")
    j_2<RedeemDetailsResponse> getRedeemDetails();

    @s.i0.e
    @o_2("scratch_driving_amount.php?method=SCRATCHREQDRIVING")
    j_2<GenericResponseNew> redeemScratchDriving(@s.i0.c("scratch_id") String scratchId);

    /**
     * images is an array, so several images can be sent with one POI.
     */
    @l_2
    @o_2("poi_details.php?method=POIIMAGESTORE")
    j_2<AddPOIResponse> addPoi(@q_2("vehicle_id") j0 vehicleId, @q_2("poi_type_id") j0 poiTypeId, @q_2("latitude") j0 latitude, @q_2("longitude") j0 longitude, @q_2("location_accuracy") j0 locationAccuracy, @q_2("key") j0 key, @q_2("value") j0 value, @q_2 c0.c[] images, @q_2("wifidata") j0 wifiData);

    @s.i0.e
    @o_2("poi_details.php?method=POISEARCH")
    j_2<POISearchResponse> searchPoi(@s.i0.c("lat") double lat, @s.i0.c("lon") double lon, @s.i0.c("key") String key, @s.i0.c("value") String value, @s.i0.c("radius") int radius);

    @s.i0.e
    @o_2("intents_go_poi.php?method=POIANOMALYSEARCH")
    j_2<NearestAnomalyPoiResponse> searchNearestAnomalyPoi(@s.i0.c("lat") double lat, @s.i0.c("lon") double lon, @s.i0.c("key") String key, @s.i0.c("value") String value, @s.i0.c("radius") int radius, @s.i0.c("resp_skip") String respSkip, @s.i0.c("statuses") String statuses, @s.i0.c("type") String type);

    @s.i0.e
    @o_2("device_register.php?method=GETVEHICLETYPE")
    j_2<VehicleListResponse> getVehicleTypes(@s.i0.c("language_code") String languageCode);

    /**
     * This is the only s.i0.f method with a fixed path. The other two take their url as an
     * argument.
     */
    @s.i0.f("dashboard.php?method=DASHBOARDDETAILS")
    j_2<EarningsDashboardResponse> getEarningsDashboard();
}
