// Stand-in for the platform's geocoding service, which has no backend under Robolectric (a blocking
// Geocoder call would time out). This host-side shadow of android.location.Geocoder resolves a place
// name through the geonames path of the flight-data replacement (stubs/server), reached at
// api.geonames.org via the test JVM's hosts file: GET /search?name_equals=NAME&maxRows=N (XML), each
// <geoname> becoming an Address (feature name, latitude, longitude, country). Registered for all tests
// in src/test/resources/robolectric.properties (shadows=stubs.ShadowGeocoder).
package stubs;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Implements(Geocoder.class)
public class ShadowGeocoder {
    static final String SEARCH_URL = "http://api.geonames.org/search?name_equals=%s&maxRows=%d";

    /** The places named exactly locationName (case ignored), at most maxResults; IOException when the service fails. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (locationName == null) throw new IllegalArgumentException("locationName == null");
        URL url = new URL(String.format(Locale.ROOT, SEARCH_URL,
                URLEncoder.encode(locationName, StandardCharsets.UTF_8), maxResults));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        List<Address> result = new ArrayList<>();
        try (InputStream in = c.getInputStream()) {
            NodeList places = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("geoname");
            for (int i = 0; i < places.getLength() && result.size() < maxResults; i++) {
                Element place = (Element) places.item(i);
                // Each Address takes the default locale, ignoring the locale the Geocoder was
                // constructed with, which the real Geocoder applies to its results.
                Address address = new Address(Locale.getDefault());
                address.setFeatureName(text(place, "name"));
                address.setLatitude(Double.parseDouble(text(place, "lat")));
                address.setLongitude(Double.parseDouble(text(place, "lng")));
                address.setCountryName(text(place, "countryName"));
                result.add(address);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("geocoding answer unreadable: " + url, e);
        } finally {
            c.disconnect();
        }
        return result;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
