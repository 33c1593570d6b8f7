// Stand-in for the AMap location wrapper (location service not rebuilt): a device stand-in that
// delivers the fix given by a setting, none without it.
// Setting (Java system property):
//   stubs.location   "city,adCode,latitude,longitude", e.g. "杭州市,330100,30.27,120.15".
//                    Unset or malformed: no fix is ever delivered.
package com.ag.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;

/**
 * Location client. startLocation() delivers one AMapLocation built from the setting to the
 * listener, asynchronously on the main thread; stopLocation() cancels a fix not yet delivered.
 */
public class LocationHelper {

    private static final String TAG = "LocationHelper";

    private AMapLocationListener mListener;
    private boolean mNeedAddress = true;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDeliver = this::deliverFix;

    public LocationHelper(Context context, AMapLocationListener listener) {
        this.mListener = listener;
    }

    /**
     * The setting's coordinates are taken to be in this system already; they are not converted.
     */
    public void setmCoordType(CoordinateConverter.CoordType coordType) {
    }

    /**
     * Whether a fix carries its address (city and ad code).
     */
    public void setNeedAddress(boolean needAddress) {
        this.mNeedAddress = needAddress;
    }

    public void startLocation() {
        mMainHandler.removeCallbacks(mDeliver);
        mMainHandler.post(mDeliver);
    }

    public void stopLocation() {
        mMainHandler.removeCallbacks(mDeliver);
    }

    private void deliverFix() {
        AMapLocation location = readFix();
        if (location != null && mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    /**
     * The fix described by the setting, or null when it is unset or malformed.
     */
    private AMapLocation readFix() {
        String value = System.getProperty("stubs.location");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 4) {
            Log.w(TAG, "stubs.location must be city,adCode,latitude,longitude: " + value);
            return null;
        }
        AMapLocation location = new AMapLocation("stub");
        try {
            location.setLatitude(Double.parseDouble(parts[2].trim()));
            location.setLongitude(Double.parseDouble(parts[3].trim()));
        } catch (NumberFormatException e) {
            Log.w(TAG, "stubs.location has bad coordinates: " + value);
            return null;
        }
        if (mNeedAddress) {
            location.setCity(parts[0].trim());
            location.setAdCode(parts[1].trim());
        }
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
