/*
 * Stand-in for the ksoap2 SOAP client library: the marshal of xsd:dateTime values as
 * java.util.Date.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalDate implements Marshal {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        String text = parser.nextText().trim();
        // yyyy-MM-ddTHH:mm:ss, an optional fraction, then Z or +hh:mm / -hh:mm
        String zone = "GMT";
        int zoneAt = Math.max(text.indexOf('Z', 19), Math.max(text.indexOf('+', 19), text.indexOf('-', 19)));
        if (zoneAt > 0) {
            zone = text.charAt(zoneAt) == 'Z' ? "GMT" : "GMT" + text.substring(zoneAt);
            text = text.substring(0, zoneAt);
        }
        int millis = 0;
        int fraction = text.indexOf('.');
        if (fraction > 0) {
            String digits = (text.substring(fraction + 1) + "000").substring(0, 3);
            millis = Integer.parseInt(digits);
            text = text.substring(0, fraction);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        try {
            return new Date(format.parse(text).getTime() + millis);
        } catch (ParseException e) {
            throw new XmlPullParserException("bad dateTime: " + text, parser, e);
        }
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object value) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        writer.text(format.format((Date) value));
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        // The namespace is fixed here, whereas ksoap2 registers under the envelope's xsd field,
        // which follows the envelope's version.
        envelope.addMapping(XSD, "dateTime", Date.class, this);
    }
}
