// Stand-in for the map vendor's SDK (a server): a forward geocoding result (the app asks for none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
