package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.model.POIWalkthrough;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.MutableLiveData;

import app.arch.ApiRepository;
import app.common.NetworkChecker;
import app.common.PreferenceStore;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small shared helpers for string building, logging and value conversion.
 */
public class Helpers {

    // ------------------------------------------------------------------
    // Strings
    // ------------------------------------------------------------------

    /** Appends the class's simple name twice, each time followed by a suffix. */
    public static String appendClassNames(Class clazz, StringBuilder stringBuilder, String suffix0, String suffix1) {
        // Mutates the caller's builder; the returned text includes whatever the builder already
        // held before these four appends.
        stringBuilder.append(clazz.getSimpleName());
        stringBuilder.append(suffix0);
        stringBuilder.append(clazz.getSimpleName());
        stringBuilder.append(suffix1);
        return stringBuilder.toString();
    }

    /** Logs {@code namePrefix + position} at debug level under {@code tag}. */
    public static void logConcat(String namePrefix, int position, String tag) {
        Log.d(tag, namePrefix + position);
    }

    /** {@code a + suffix + b}. */
    public static String concatThree(String a, String suffix, String b) {
        return a + suffix + b;
    }

    /** {@code a + b + c}, built with a given initial capacity. */
    public static String concatWithCapacity(int capacity, String a, String b, String c) {
        // Capacity is only the starting size and the builder grows past it, but a negative
        // capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /** {@code prefix + fragment + suffix}. */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    // ------------------------------------------------------------------
    // Builders
    // ------------------------------------------------------------------

    /**
     * Builds a {@link StringBuilder} with a known initial capacity holding
     * four strings.
     */
    public static StringBuilder buildFourStrings(int capacity, String x, String y, String z, String v) {
        return new StringBuilder(capacity).append(x).append(y).append(z).append(v);
    }

    /** New builder holding a string, an int and a string. */
    public static StringBuilder newBuilderWithIntAndString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** Appends an int and a string to the builder and returns its text. */
    public static String appendIntAndString(StringBuilder fragment, int mLowestSpeed, String io) {
        fragment.append(mLowestSpeed);
        fragment.append(io);
        return fragment.toString();
    }

    /** Appends two strings to the builder and returns its text. */
    public static String appendTwoStrings(StringBuilder fragment, String typeMileageH, String lowestSpeedFirmware) {
        fragment.append(typeMileageH);
        fragment.append(lowestSpeedFirmware);
        return fragment.toString();
    }

    /** New builder holding three strings. */
    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** New builder holding one string. */
    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    // ------------------------------------------------------------------
    // Other composites
    // ------------------------------------------------------------------

    /** Appends the parser's position description and a suffix, returns the text. */
    public static String appendParserPosition(XmlPullParser pullParser, StringBuilder string, String newline) {
        string.append(pullParser.getPositionDescription());
        string.append(newline);
        return string.toString();
    }

    /** Length of the string form of {@code items} plus {@code position}. */
    public static int lengthPlus(String items, int position) {
        // A null string counts as "null", so it adds 4; the int sum can wrap past
        // Integer.MAX_VALUE.
        return String.valueOf(items).length() + position;
    }

    /** Reads the value and the location's latitude and longitude without using them. */
    public static void logLocation(float bearing, Location location) {
        // Results are discarded; the only observable effect is a NullPointerException when the
        // location is null.
        String.valueOf(bearing);
        location.getLatitude();
        location.getLongitude();
    }

    /** New builder holding two strings. */
    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    // ------------------------------------------------------------------
    // Resources
    // ------------------------------------------------------------------

    /** Dimension from the typed array, falling back to a dimension resource. */
    public static int getDimensionOrDefault(Context context, int fallbackRes, TypedArray roundedImg, int roundedCornerRadius) {
        // The fallback resource is resolved even when the attribute is present, so a missing
        // fallbackRes throws although it goes unused.
        return roundedImg.getDimensionPixelSize(roundedCornerRadius, context.getResources().getDimensionPixelSize(fallbackRes));
    }

    // ------------------------------------------------------------------
    // Concatenation
    // ------------------------------------------------------------------

    /** {@code fragment + uri}. */
    public static String concatUri(String fragment, Uri uri) {
        return fragment + uri;
    }

    /** {@code fragment + type}. */
    public static String concatType(String fragment, Type type) {
        return fragment + type;
    }

    /** {@code a + b}. */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /** {@code lhs + rhs}. */
    public static String concatObject(String lhs, Object rhs) {
        return lhs + rhs;
    }

    /** {@code position + length}. */
    public static String concatWithInt(String position, int length) {
        // String concatenation, not addition: "7" and 3 give "73", never 10.
        return position + length;
    }

    /** {@code mid + length + position}. */
    public static String concatIntBetween(String mid, int length, String position) {
        // Left to right after a String, so "a", 5, "b" give "a5b" with no arithmetic.
        return mid + length + position;
    }

    // ------------------------------------------------------------------
    // Preferences
    // ------------------------------------------------------------------

    /** Boolean preference lookup through {@code getString(resourceId)}. */
    public static boolean readFlag(IntentsAnamolyService service, int preferencesRes, PreferenceStore preferencesStore, boolean defaultValue) {
        // The preference key is the resource's text, not its id; defaultValue is returned when the
        // key is absent.
        return preferencesStore.getBoolean(service.getString(preferencesRes), defaultValue);
    }

    /** Connected, or the check failed; a network still connecting counts as offline. */
    public static boolean hasNetwork(Context context) {
        return new NetworkChecker().isNetworkAvailable(context);
    }

    // ------------------------------------------------------------------
    // Fragments and views
    // ------------------------------------------------------------------

    /** Appends the fragment to the builder and logs the builder's text under {@code tag}. */
    public static void appendFragmentAndLog(StringBuilder fragment, Fragment posterior, String tag) {
        fragment.append(posterior);
        Log.d(tag, fragment.toString());
    }

    /** Appends the recycler view's description to the builder and returns its text. */
    public static String appendViewName(RecyclerView recyclerView, StringBuilder builder) {
        // The appended value uses the builder's usual append rules; a null result becomes "null".
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /** {@code lowestSpeed + abs}. */
    public static String concatLong(String lowestSpeed, long abs) {
        return lowestSpeed + abs;
    }

    // ------------------------------------------------------------------
    // Miscellaneous
    // ------------------------------------------------------------------

    /** Linear map: {@code (lng - aFloat) * cosOfLat + v}. */
    public static float scaleWithOffset(float lng, float aFloat, float cosOfLat, float v) {
        // Offset before scaling: (10 - 4) * 0.5 + 1 = 4.
        return (lng - aFloat) * cosOfLat + v;
    }

    /** Reads the entity's position data, then calls {@code onDataReady()} on the service. */
    public static void logAnomalyEntity(AnomalyAndPoiEntity item, IntentsAnamolyService service) {
        // These getters run only for their side effects; a null item throws here before
        // onDataReady is reached.
        item.getLat();
        item.getLng();
        item.getDir();
        String.valueOf(item.getLowestSpeed());
        new Date();
        service.onDataReady();
    }

    /** Cosine of {@code x / divisor}, boxed. */
    public static Double cosineOfRatio(double x, double divisor) {
        // A zero divisor gives an infinite or NaN ratio, and the cosine is then NaN; cos(PI / 2)
        // yields about 6e-17, not exactly 0.
        return Math.cos(x / divisor);
    }

    /** {@code a + mCbStopAhead + b + d}. */
    public static String concatFour(String a, int mCbStopAhead, String b, int d) {
        // Ints are appended as text because the first operand is a String: "a", 1, "b", 2 give
        // "a1b2".
        return a + mCbStopAhead + b + d;
    }

    /** Fills a {@link POIWalkthrough} with a title from a string resource, an image and a status. */
    public static void fillWalkthrough(Context context, int titleRes, POIWalkthrough walkThrough, int drawableRes, int statusDrawableRes) {
        // An unknown titleRes throws Resources.NotFoundException.
        walkThrough.setTitle(context.getString(titleRes));
        walkThrough.setImage(drawableRes);
        walkThrough.setApproved_status(statusDrawableRes);
    }

    /**
     * Checks the repository for null, then returns a new empty
     * {@link MutableLiveData}.
     */
    public static MutableLiveData createEmptyResult(ApiRepository apiRepository) {
        // Fails fast with NullPointerException before any LiveData is created.
        Objects.requireNonNull(apiRepository);
        return new MutableLiveData<>();
    }

    /** Logs the two strings joined, at warning level. */
    public static void logWarning(int offset, String stringName, String docString, String tag) {
        // Offset only sizes the builder; a negative offset throws before anything is logged.
        Log.w(tag, new StringBuilder(offset).append(stringName).append(docString).toString());
    }

    /** Logs the three strings joined, at warning level. */
    public static void logWarningWithTag(int offset, String stringName, String docString, String errorValueString, String tag) {
        Log.w(tag, new StringBuilder(offset).append(stringName).append(docString).append(errorValueString).toString());
    }
}
