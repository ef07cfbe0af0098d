// Stands in for ksoap2's HttpTransportSE: posts the SOAP envelope over HttpURLConnection and parses the reply.
package org.ksoap2.transport;

import android.util.Log;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    private static final String TAG = "HttpTransportSE";

    private final String url;
    /** When set, the request and response envelopes are written to the log. */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = envelope.toXml().getBytes("UTF-8");
        // With debug set, the request and response go to the Android log here, whereas ksoap2
        // keeps them in its requestDump and responseDump fields.
        if (debug) {
            Log.d(TAG, new String(request, "UTF-8"));
        }
        // No connect or read timeout is set on this connection, unlike ksoap2's HttpTransportSE,
        // which applies a default timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            if (debug) {
                Log.d(TAG, buffer.toString("UTF-8"));
            }
            try {
                envelope.parse(new ByteArrayInputStream(buffer.toByteArray()));
            } catch (XmlPullParserException e) {
                if (status >= 400) {
                    throw new IOException("HTTP request failed, HTTP status: " + status);
                }
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }
}
