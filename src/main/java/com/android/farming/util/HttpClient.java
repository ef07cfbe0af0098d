/*
 * Uploads files with blocking HTTP POSTs and reports the outcome as a status code. postHttpImage
 * and postHttpHeadImg build loopj RequestParams and share post, while uploadNomal writes a
 * multipart body by hand. All of them create a fresh SyncHttpClient through newClient and read the
 * code from a StatusHandler once the synchronous post has returned.
 */
package com.android.farming.util;

import com.android.farming.config.Constants;
import com.android.farming.photo.MediaEntity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;

/**
 * 文件上传 to the .ashx handlers. Every call blocks until the server answers, so it must run on a
 * worker thread; the result is the HTTP status code (200 = uploaded), or -1 when the request
 * could not be made.
 */
public class HttpClient {

    /**
     * Two minutes in milliseconds, used both for connecting and for waiting for the answer.
     */
    private static final int TIME_OUT = 2 * 60 * 1000;

    /**
     * Boundary of the multipart body that uploadNomal's callers build.
     */
    private static final String BOUNDARY = "Boundary-b1ed-4060-99b9-fca7ff59c113";

    /**
     * Each call gets a new client, so calls on different threads share no client state.
     */
    private static SyncHttpClient newClient() {
        SyncHttpClient client = new SyncHttpClient();
        client.setConnectTimeout(TIME_OUT);
        client.setResponseTimeout(TIME_OUT);
        return client;
    }

    /**
     * Handler that keeps the status code of the answer.
     */
    private static class StatusHandler extends AsyncHttpResponseHandler {
        /**
         * Stays -1 when neither callback runs.
         */
        int statusCode = -1;

        /** Answers on the calling worker thread, which has no looper. */
        StatusHandler() {
            super(true);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            this.statusCode = statusCode;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A status of 0 means no HTTP answer arrived, as with a refused connection or a
            // timeout, and is mapped to -1; real error codes such as 500 are kept.
            this.statusCode = statusCode == 0 ? -1 : statusCode;
        }
    }

    /**
     * 上传图片: sends the image at path with the media record's fields (as the app names them in
     * JSON) and type. Type 3 (store and expert applications) goes to the farm service's file
     * handler; other types go to the general file handler.
     */
    public static int postHttpImage(String path, int type, MediaEntity entity) {
        String url = type == 3 ? Constants.HTTP_PHOTO_ADDRESS : Constants.HTTP_PHOTO_ADDRESS_monitor;
        try {
            RequestParams params = new RequestParams();
            // Gson turns the entity into JSON, leaving out null fields, and each top-level field
            // becomes one text form field; getString gives numbers and nested objects as their
            // JSON text.
            JSONObject fields = new JSONObject(new Gson().toJson(entity));
            Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, fields.getString(key));
            }
            // Put after the entity fields, so it replaces any field named type.
            params.put("type", String.valueOf(type));
            // put throws when the file does not exist, and the call then returns -1.
            params.put("file", new File(path));
            return post(url, params);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 上传头像 of the user.
     */
    public static int postHttpHeadImg(String path, String userId) {
        try {
            RequestParams params = new RequestParams();
            params.put("UserId", userId);
            params.put("file", new File(path));
            return post(Constants.HTTP_PHOTO_ADDRESS_HEAD, params);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static int post(String url, RequestParams params) {
        StatusHandler handler = new StatusHandler();
        // SyncHttpClient has answered by the time post returns, so statusCode is final here.
        newClient().post(AsyncHttpClientUtil.initUrl(url), params, handler);
        return handler.statusCode;
    }

    /**
     * Sends the file at path as the first part of a multipart body, followed by formText, the
     * caller's already formatted form fields (starting with a line break and the boundary, ending
     * with the closing boundary).
     */
    public static int uploadNomal(String url, String path, String formText) {
        InputStream in = null;
        try {
            File file = new File(path);
            // The whole body, file included, is held in memory before it is sent.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Part header for the file; the filename is the last part of path, for example
            // /x/a.jpg gives a.jpg.
            String head = "--" + BOUNDARY + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            body.write(head.getBytes("UTF-8"));
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            // formText follows the file bytes directly, so it must begin with the line break that
            // ends the file part.
            body.write(formText.getBytes("UTF-8"));
            ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
            StatusHandler handler = new StatusHandler();
            // No context is passed, and the content type carries the boundary that separates the
            // parts.
            newClient().post(null, AsyncHttpClientUtil.initUrl(url), entity,
                    "multipart/form-data; boundary=" + BOUNDARY, handler);
            return handler.statusCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
