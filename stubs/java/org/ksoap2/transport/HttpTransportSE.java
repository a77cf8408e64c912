/*
 * Stand-in for the ksoap2 SOAP client library: the HTTP transport, which posts the envelope to
 * the service's URL and reads the reply into it.
 */
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Calls the service: posts the envelope with the SOAP action and the given headers, reads the
     * reply into the envelope, and returns the reply's headers.
     */
    public List call(String soapAction, SoapSerializationEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer writer = Xml.newSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();
        byte[] body = request.toByteArray();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
        connection.setRequestProperty("SOAPAction", soapAction);
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        if (headers != null) {
            for (Object header : headers) {
                HeaderProperty property = (HeaderProperty) header;
                connection.setRequestProperty(property.getKey(), property.getValue());
            }
        }
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();

        int status = connection.getResponseCode();
        List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                responseHeaders.add(new HeaderProperty(field.getKey(), value));
            }
        }
        String contentType = connection.getContentType();
        boolean xml = contentType != null && contentType.contains("xml");
        if (status != 200 && status != 202 && !xml) {
            connection.disconnect();
            // This stub throws a plain IOException, whereas ksoap2 throws HttpResponseException,
            // an IOException subclass that also carries the status code and the reply's headers.
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            envelope.parse(parser);
        } finally {
            in.close();
            connection.disconnect();
        }
        return responseHeaders;
    }
}
