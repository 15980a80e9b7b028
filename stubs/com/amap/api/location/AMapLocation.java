// Stand-in for the AMap location SDK's AMapLocation (com.amap.api:location; the served jar gives no
// usable fix here, see README): an Android Location fix (WGS84) with the address found for it.
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {
    private String address = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The address Geocoder gave for this fix, "" when none was asked for or found. */
    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    // The app keeps fixes in a SavedStateHandle, so a parcelled fix must come back as an AMapLocation.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(address);
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel parcel) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(parcel));
            location.address = parcel.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
