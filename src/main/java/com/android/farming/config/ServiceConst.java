/*
 * Holds the server base addresses that request URLs are built from, plus local(), which moves an
 * absolute address onto the base given by a system property.
 */
package com.android.farming.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务器地址
 *
 * hostList holds the REST base addresses; AsyncHttpClientUtil.initUrl picks one of them at random
 * and appends the caller's path ("/mainController/..."). The app's own host is not in the code:
 * the default is the RFC 5737 placeholder that the code's OSS token address is built on
 * ("http://203.0.113.1:9000/ntb/" + "/get_sts_token_for_oss_upload").
 *
 * The system property "farming.server" (e.g. "http://127.0.0.1:8080/") points every fixed server
 * address at that base: local(url) keeps the path and replaces "http://host:port/". It is read
 * each time a request is made, so the code's own addresses stay the defaults when it is unset.
 */
public class ServiceConst {

    public static final String SERVER_PROPERTY = "farming.server";

    /**
     * Copied into an ArrayList rather than kept as the fixed-size Arrays.asList view, so hosts can
     * be added or removed at runtime.
     */
    public static List<String> hostList = new ArrayList<>(Arrays.asList(
            "http://203.0.113.1:9000/ntb/"));

    /**
     * Returns url with its "scheme://host[:port]/" replaced by the "farming.server" base, or url
     * as it is when the property is unset or url is not an absolute http(s) address.
     */
    public static String local(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.equals("") || url == null || !url.startsWith("http")) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        // Defaults to the end of the url, so an address with nothing after the host yields just
        // the base with a slash.
        int pathStart = url.length();
        for (int i = hostStart + 3; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        String rest = url.substring(pathStart);
        // The leading slash is dropped and one is added to the base only when it lacks one, so
        // exactly one slash joins base and path.
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return (server.endsWith("/") ? server : server + "/") + rest;
    }
}
