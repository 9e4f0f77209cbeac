/*
 * Declares the Retrofit endpoints the app calls. Each method becomes one HTTP request, and each
 * Single emits the parsed response once or signals an error. Fixed paths such as
 * device_register.php are resolved against the client's base url, and the method query parameter
 * selects the server operation. Methods with an @Url argument take their address from the caller
 * instead. @FormUrlEncoded methods send their @Field values as a form body, and @Multipart methods
 * send each @Part as its own body part.
 */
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

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * verifyOtp follows this call: it sends the same phone_number and app_type, plus the
     * verification_id and otp_code.
     */
    @FormUrlEncoded
    @POST("device_register.php?method=REGISTEROTP")
    Single<ValidatePhoneResponse> validatePhone(@Field("phone_number") String phoneNumber, @Field("app_type") String appType, @Field("response") String response);

    /**
     * Returns GenericResponseAccessToken, the same response type that both profile-update variants
     * return.
     */
    @FormUrlEncoded
    @POST("device_register.php?method=VERIFYOTP")
    Single<GenericResponseAccessToken> verifyOtp(@Field("phone_number") String phoneNumber, @Field("app_type") String appType, @Field("verification_id") String verificationId, @Field("otp_code") String otpCode);

    /**
     * Unlike the others, this returns a Call, not a Single. TokenAuthenticator calls it directly with execute()
     * inside its lock and reads the status and body itself.
     */
    @FormUrlEncoded
    @POST("device_register.php?method=TOKENUPDATE")
    Call<RefreshTokenResponse> refreshToken(@Field("device_id") String deviceId, @Field("app_type") String appType);

    /**
     * osVersion is an int, and Retrofit writes it into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("device_register.php?method=DEVICEREGISTER")
    Single<DeviceRegsiterResponse> registerDevice(@Field("device_id") String deviceId, @Field("platform") String platform, @Field("app_type") String appType, @Field("app_version") String appVersion, @Field("push_token") String pushToken, @Field("device_name") String deviceName, @Field("language") String language, @Field("os_version") int osVersion);

    /**
     * Field values are converted with toString, so a latitude of 12.5 is sent as the text "12.5".
     */
    @FormUrlEncoded
    @POST("device_register.php?method=UPDATEDRIVERLOCATION")
    Single<GenericResponseNew> updateDriverLocation(@Field("latitude") double latitude, @Field("longitude") double longitude);

    @FormUrlEncoded
    @POST("rewards_status.php?method=REWARDSMAINT")
    Single<GenericResponseNew> setRewardsStatus(@Field("status") int status);

    /**
     * Sends the same device_id and app_type fields as registerDevice; only the push token is new.
     */
    @FormUrlEncoded
    @POST("device_register.php?method=UPDATEPUSHTOKEN")
    Single<GenericResponseNew> updatePushToken(@Field("device_id") String deviceId, @Field("push_token") String pushToken, @Field("app_type") String appType);

    /**
     * A POST with no parameters and no body, so the request carries nothing but its headers, such
     * as the Authorization header that AuthHeaderInterceptor adds.
     */
    @POST("profile_details.php?method=GETPROFILEDETAILS")
    Single<ProfileDetailsResponse> getProfileDetails();

    /**
     * Each text value is a RequestBody so that it can travel as a named multipart part. A null
     * RequestBody argument is left out of the request.
     */
    @Multipart
    @POST("profile_details.php?method=UPDATEPROFILE")
    Single<GenericResponseAccessToken> updateProfile(@Part("name") RequestBody name, @Part("paytm_mobile_number") RequestBody paytmMobileNumber, @Part("gender") RequestBody gender, @Part("age") RequestBody age, @Part("vehicle_drive_type") RequestBody vehicleDriveType, @Part("make_id") RequestBody makeId, @Part("model_id") RequestBody modelId, @Part("vehicle_registration_number") RequestBody vehicleRegistrationNumber, @Part("temp_owner_company_name") RequestBody tempOwnerCompanyName, @Part("temp_owner_mobile_number") RequestBody tempOwnerMobileNumber, @Part("profile_type") RequestBody profileType, @Part("profile_image_flag") RequestBody profileImageFlag, @Part("axle_type") RequestBody axleType, @Part("bed_type") RequestBody bedType, @Part("size_of_truck") RequestBody sizeOfTruck, @Part("tonnage") RequestBody tonnage);

    /**
     * Same endpoint and named parts as updateProfile, plus one unnamed MultipartBody.Part that
     * carries its own part name and file name.
     */
    @Multipart
    @POST("profile_details.php?method=UPDATEPROFILE")
    Single<GenericResponseAccessToken> updateProfileWithImage(@Part MultipartBody.Part profileImage, @Part("name") RequestBody name, @Part("paytm_mobile_number") RequestBody paytmMobileNumber, @Part("gender") RequestBody gender, @Part("age") RequestBody age, @Part("vehicle_drive_type") RequestBody vehicleDriveType, @Part("make_id") RequestBody makeId, @Part("model_id") RequestBody modelId, @Part("vehicle_registration_number") RequestBody vehicleRegistrationNumber, @Part("temp_owner_company_name") RequestBody tempOwnerCompanyName, @Part("temp_owner_mobile_number") RequestBody tempOwnerMobileNumber, @Part("profile_type") RequestBody profileType, @Part("profile_image_flag") RequestBody profileImageFlag, @Part("axle_type") RequestBody axleType, @Part("bed_type") RequestBody bedType, @Part("size_of_truck") RequestBody sizeOfTruck, @Part("tonnage") RequestBody tonnage);

    @FormUrlEncoded
    @POST("profile_details.php?method=STOREVEHICLETYPE")
    Single<StoreVechicleTypeResponse> storeVehicleType(@Field("vehicle_type_id") String vehicleTypeId);

    /**
     * The trip-token value is passed per call through @Header. submitAnomalyReport,
     * uploadTripAnomalies and syncTripData do the same.
     */
    @FormUrlEncoded
    @POST("trips.php?method=ENDTRIPS")
    Single<GenericResponseNew> endTrips(@Field("distance") double distance, @Header("trip-token") String tripToken);

    @POST("trips.php?method=ADDTRIPS")
    Single<TripDetailsResponse> startTrip();

    @GET
    Single<SearchAnomalyResponse> searchAnomalies(@Url String url, @Query("lat") double lat, @Query("lng") double lng, @Query("radius") int radius, @Query("resp_skip") String respSkip, @Query("statuses") String statuses);

    /**
     * A POST with no body: the report travels only as the _id, type and vehicle query parameters,
     * and the reply is a list of AddAnomalyResponse.
     */
    @POST
    Single<ArrayList<AddAnomalyResponse>> submitAnomalyReport(@Url String url, @Query("_id") String id, @Query("type") String type, @Query("vehicle") String vehicle, @Header("trip-token") String tripToken);

    /**
     * The caller prepares the whole body as a RequestBody, so its content type and encoding are
     * set at the call site.
     */
    @POST
    Single<ArrayList<AddAnomalyResponse>> uploadTripAnomalies(@Url String url, @Body RequestBody body, @Header("trip-token") String tripToken);

    /**
     * Same shape as uploadTripAnomalies, but the reply is parsed into a single SyncResponse rather
     * than a list.
     */
    @POST
    Single<SyncResponse> syncTripData(@Url String url, @Body RequestBody body, @Header("trip-token") String tripToken);

    /**
     * A plain GET on an address supplied by the caller, with the reply parsed into an ArrayList of
     * TransportNews.
     */
    @GET
    Single<ArrayList<TransportNews>> getTransportNews(@Url String url);

    /**
     * latitude and longitude go into the form as decimal text, next to the language and category
     * codes.
     */
    @FormUrlEncoded
    @POST("poi_details.php?method=GETPOIV2LIST")
    Single<POIListResponse> getPoiList(@Field("language_code") String languageCode, @Field("category_type") String categoryType, @Field("latitude") double latitude, @Field("longitude") double longitude);

    @POST("redeem_details.php?method=REDEEMDETAILS")
    Single<RedeemDetailsResponse> getRedeemDetails();

    @FormUrlEncoded
    @POST("scratch_driving_amount.php?method=SCRATCHREQDRIVING")
    Single<GenericResponseNew> redeemScratchDriving(@Field("scratch_id") String scratchId);

    /**
     * Each element of images becomes its own part. The other values are RequestBody parts named by
     * their annotations.
     */
    @Multipart
    @POST("poi_details.php?method=POIIMAGESTORE")
    Single<AddPOIResponse> addPoi(@Part("vehicle_id") RequestBody vehicleId, @Part("poi_type_id") RequestBody poiTypeId, @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude, @Part("location_accuracy") RequestBody locationAccuracy, @Part("key") RequestBody key, @Part("value") RequestBody value, @Part MultipartBody.Part[] images, @Part("wifidata") RequestBody wifiData);

    /**
     * searchNearestAnomalyPoi sends these same lat, lon, key, value and radius fields, and adds
     * resp_skip, statuses and type.
     */
    @FormUrlEncoded
    @POST("poi_details.php?method=POISEARCH")
    Single<POISearchResponse> searchPoi(@Field("lat") double lat, @Field("lon") double lon, @Field("key") String key, @Field("value") String value, @Field("radius") int radius);

    @FormUrlEncoded
    @POST("intents_go_poi.php?method=POIANOMALYSEARCH")
    Single<NearestAnomalyPoiResponse> searchNearestAnomalyPoi(@Field("lat") double lat, @Field("lon") double lon, @Field("key") String key, @Field("value") String value, @Field("radius") int radius, @Field("resp_skip") String respSkip, @Field("statuses") String statuses, @Field("type") String type);

    @FormUrlEncoded
    @POST("device_register.php?method=GETVEHICLETYPE")
    Single<VehicleListResponse> getVehicleTypes(@Field("language_code") String languageCode);

    /**
     * The only GET with a fixed path. It takes no parameters, so only headers go with it.
     */
    @GET("dashboard.php?method=DASHBOARDDETAILS")
    Single<EarningsDashboardResponse> getEarningsDashboard();
}
