// Stand-in for the map vendor's SDK (a server): a reverse geocoded address; without the server only the coordinates are
// known, so they stand as the province and the smaller parts are empty (no place names are made up).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return formatAddress;
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getTownship() {
        return "";
    }
}
