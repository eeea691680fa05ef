// Stand-in for play-services-location (com.google.android.gms.location): what the settings check
// asks for; every request needs the same GPS provider here.
package com.google.android.gms.location;

public class LocationSettingsRequest {
    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
