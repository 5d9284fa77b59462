package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns an XML document into a JSONObject holding its root element under the root's name.
 * An element with text only becomes its text (a string, numbers included); a text-only element
 * that repeats becomes an array of its texts. An element holding other elements is a record:
 * it becomes an object, and below the root records always go into an array under their name,
 * so a single record reads the same as many (e.g. one geonames "geoname"). Attributes are not
 * read.
 */
public class ParserOfXmlToJson {

    private final String xml;

    private ParserOfXmlToJson(Builder builder) {
        this.xml = builder.xml;
    }

    /**
     * The document as JSON, or null when the text is not XML.
     */
    public JSONObject toJson() {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Skips any text before the root; a document without any element gives null.
            int event = parser.next();
            while (event != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
                event = parser.next();
            }
            JSONObject json = new JSONObject();
            String rootName = parser.getName();
            // Only the root is read; anything after its end tag is ignored.
            json.put(rootName, readElement(parser));
            return json;
        } catch (XmlPullParserException | IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Reads from the element's start tag to its end tag and returns its text (a String) or, when
     * it holds elements, a JSONObject of them.
     */
    private Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject children = null;
        StringBuilder text = new StringBuilder();
        // Starts just after the start tag. Nested end tags are consumed by the recursive calls, so
        // the first END_TAG seen here is this element's own.
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                // Truncated input; toJson() catches this and returns null.
                throw new XmlPullParserException("Unexpected end of document");
            }
            if (event == XmlPullParser.START_TAG) {
                if (children == null) {
                    children = new JSONObject();
                }
                String name = parser.getName();
                Object child = readElement(parser);
                // Records always go into an array, even the first one.
                // <geonames><geoname><name>x</name></geoname></geonames> gives
                // {"geonames":{"geoname":[{"name":"x"}]}}.
                if (child instanceof JSONObject) {
                    JSONArray records = children.optJSONArray(name);
                    if (records == null) {
                        records = new JSONArray();
                        children.put(name, records);
                    }
                    records.put(child);
                } else if (!children.has(name)) {
                    children.put(name, child);
                } else if (children.get(name) instanceof JSONArray) {
                    children.getJSONArray(name).put(child);
                } else {
                    // A second text child with the same name turns the string into an array, e.g.
                    // <a>1</a><a>2</a> gives "a":["1","2"].
                    children.put(name, new JSONArray().put(children.get(name)).put(child));
                }
            } else if (event == XmlPullParser.TEXT) {
                // Appended, so all the text events of the element join into one string.
                text.append(parser.getText());
            }
            event = parser.next();
        }
        // Text between child elements is only layout whitespace, so an element with children
        // keeps just them.
        if (children != null) {
            return children;
        }
        // An element with neither text nor children gives an empty string.
        return text.toString();
    }

    /**
     * Only carries the XML text; build() may be called more than once.
     */
    public static class Builder {

        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public ParserOfXmlToJson build() {
            return new ParserOfXmlToJson(this);
        }
    }
}
