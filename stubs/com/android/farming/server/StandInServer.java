/*
 * Stand-in for the app's backend (REST, SOAP, uploads, OSS, update check, media), written from the
 * app's callers: the real server is not available. It is not part of the app; the README's start
 * and the tests run it on a free loopback port and point the app at it through the system property
 * "farming.server" (see config/ServiceConst.local).
 *
 * It answers each REST path and SOAP method with what it holds for it: a record a test put, or a
 * file in the data folder (stubs/server-data, see its README.md), else the empty success envelope
 * the callers parse ({"Code":"0","Desc":"","Data":[]}; "[]" for a SOAP method). Every request it
 * receives is kept (method, path, fields, uploaded files, JSON body, SOAP method and parameters).
 */
package com.android.farming.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {

    /** The setting read by config.ServiceConst.local; start() sets it to this server's base. */
    public static final String SERVER_PROPERTY = "farming.server";
    public static final String EMPTY_ENVELOPE = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[]}";
    /** A 1x1 PNG, served for image GETs the server holds no file for. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPo39MPAAO4AdtlaxvwAAAAAElFTkSuQmCC");

    /** One request as the server received it. */
    public static class Request {
        public String method;
        /** Path with "//" folded, e.g. "/ntb/mainController/getMobileKey". */
        public String path;
        public String query;
        public String contentType;
        /** Form, query and multipart text fields (a repeated name keeps its last value). */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Multipart file parts: field name, file name and size. */
        public final List<UploadedFile> files = new ArrayList<>();
        /** The body as text for JSON, XML and other non-form bodies. */
        public String body = "";
        /** For a SOAP call: the method from the envelope and its parameters. */
        public String soapMethod, soapNamespace;
        public final Map<String, String> soapParams = new LinkedHashMap<>();

        /** True when key is this request's SOAP method, its path, or a tail of its path. */
        public boolean matches(String key) {
            if (soapMethod != null && (key.equals(soapMethod) || key.equals("soap/" + soapMethod))) {
                return true;
            }
            String k = normalize(key);
            return path.equals(k) || path.endsWith(k) && k.startsWith("/");
        }

        @Override
        public String toString() {
            return method + " " + path + (soapMethod != null ? " soap " + soapMethod + soapParams : " " + fields)
                    + (files.isEmpty() ? "" : " files " + files);
        }
    }

    public static class UploadedFile {
        public final String field, name;
        public final int size;

        UploadedFile(String field, String name, int size) {
            this.field = field;
            this.name = name;
            this.size = size;
        }

        @Override
        public String toString() {
            return field + "=" + name + "(" + size + " bytes)";
        }
    }

    private final File dataDir;
    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer http;
    private final java.util.concurrent.ExecutorService workers = java.util.concurrent.Executors.newCachedThreadPool();
    private ProxySelector previousProxy;

    public StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts a server on the default data folder (stubs/server-data from the project folder). */
    public static StandInServer start() throws IOException {
        return start(new File(System.getProperty("farming.server.data", "stubs/server-data")));
    }

    /**
     * Starts on a free loopback port and points the app at it: sets "farming.server", and routes
     * plain HTTP(S) that does not go through the app's request code (image loads of fixed
     * addresses, ...) to this server too, so nothing reaches the code's fixed addresses.
     */
    public static StandInServer start(File dataDir) throws IOException {
        StandInServer server = new StandInServer(dataDir);
        server.listen(0);
        System.setProperty(SERVER_PROPERTY, server.baseUrl());
        server.previousProxy = ProxySelector.getDefault();
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, server.http.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost() == null ? "" : uri.getHost();
                boolean web = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
                boolean loopback = host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]");
                return Collections.singletonList(web && !loopback ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Requests are answered side by side, as a real server does: a slow one holds up no other.
        http.setExecutor(workers);
        http.start();
    }

    public void stop() {
        http.stop(0);
        workers.shutdown();
        if (baseUrl().equals(System.getProperty(SERVER_PROPERTY))) {
            System.clearProperty(SERVER_PROPERTY);
            ProxySelector.setDefault(previousProxy);
        }
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Holds body as the answer for key, ahead of the data folder. key is a caller's path
     * ("/mainController/getArticleNew"), optionally narrowed to one field value
     * ("/mainController/getFunctionMenu[functionName=首页]"), or "soap/MethodName" (body = the method's result).
     */
    public void put(String key, String body) {
        records.put(key.startsWith("soap/") ? key : normalize(key), body);
    }

    /** All requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests to a path (or tail of a path) or SOAP method. */
    public List<Request> requests(String key) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.matches(key)) found.add(r);
        }
        return found;
    }

    /** Waits up to timeoutMs for a request to key; returns the latest one, or null. */
    public Request awaitRequest(String key, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            List<Request> found = requests(key);
            if (!found.isEmpty()) return found.get(found.size() - 1);
            if (System.currentTimeMillis() > end) return null;
            Thread.sleep(20);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = read(ex);
            requests.add(req);
            answer(ex, req);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Request read(HttpExchange ex) throws Exception {
        Request req = new Request();
        URI uri = ex.getRequestURI();
        req.method = ex.getRequestMethod();
        req.path = normalize(uri.getRawPath() == null ? "/" : URLDecoder.decode(uri.getRawPath().replace("+", "%2B"), "UTF-8"));
        req.query = uri.getRawQuery();
        req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        parseForm(req.query, req.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.contentType == null ? "" : req.contentType.toLowerCase();
        if (req.method.equals("PUT")) {
            // An OSS object upload: the body is the file.
            req.files.add(new UploadedFile("", req.path.substring(req.path.lastIndexOf('/') + 1), body.length));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, req.contentType.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (type.contains("xml") && new String(body, StandardCharsets.UTF_8).contains("Envelope")) {
            req.body = new String(body, StandardCharsets.UTF_8);
            parseSoap(req, ex.getRequestHeaders().getFirst("SOAPAction"));
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
        }
        return req;
    }

    private void answer(HttpExchange ex, Request req) throws IOException {
        if (req.soapMethod != null) {
            String result = held("soap/" + req.soapMethod, null);
            sendText(ex, "text/xml; charset=utf-8", soapResponse(req, result == null ? "[]" : result));
            return;
        }
        // Nothing of an uploaded body is kept. A later GET of that path gets the placeholder image
        // or the empty envelope, unlike OSS, which returns the stored object.
        if (req.method.equals("PUT")) {
            // This ETag is the hex hash code of the path, not of the content, unlike OSS, whose
            // ETag for a simple upload is the MD5 of the object's bytes.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(req.path.hashCode()) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        // "/ntb/mainController/x" is held under "/mainController/x" (the caller's path) too.
        String tail = req.path.indexOf('/', 1) > 0 ? req.path.substring(req.path.indexOf('/', 1)) : null;
        for (String key : tail == null ? new String[]{req.path} : new String[]{req.path, tail}) {
            String body = held(key, req.fields);
            if (body != null) {
                sendText(ex, contentType(key), body);
                return;
            }
        }
        String ext = req.path.substring(req.path.lastIndexOf('/') + 1);
        ext = ext.contains(".") ? ext.substring(ext.lastIndexOf('.') + 1).toLowerCase() : "";
        if (ext.matches("png|jpg|jpeg|gif|webp|bmp")) {
            send(ex, 200, "image/png", PNG);
        } else if (!req.files.isEmpty()) {
            // An upload: Data lists where each received file is kept ({filepath}), one entry per file.
            StringBuilder data = new StringBuilder();
            for (UploadedFile f : req.files) {
                data.append(data.length() == 0 ? "" : ",").append("{\"filepath\":\"").append(baseUrl()).append("upload/").append(f.name).append("\"}");
            }
            sendText(ex, "application/json; charset=utf-8", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[" + data + "]}");
        } else {
            sendText(ex, "application/json; charset=utf-8", EMPTY_ENVELOPE);
        }
    }

    /** The record for key: narrowed by one of the fields first, a test's put before a data file. */
    private String held(String key, Map<String, String> fields) throws IOException {
        List<String> names = new ArrayList<>();
        if (fields != null) {
            for (Map.Entry<String, String> f : fields.entrySet()) names.add(key + "[" + f.getKey() + "=" + f.getValue() + "]");
        }
        names.add(key);
        for (String name : names) {
            if (records.containsKey(name)) return withBase(records.get(name));
        }
        for (String name : names) {
            File json = new File(dataDir, name + (name.startsWith("soap/") ? ".txt" : ".json"));
            File raw = new File(dataDir, name);
            File file = json.isFile() ? json : raw.isFile() && name.matches(".*\\.(xml|html|json|txt)") ? raw : null;
            if (file != null) {
                return withBase(stripComment(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        return null;
    }

    /** Data files start with "//" comment lines saying what reads them; the callers get none. */
    private static String stripComment(String text) {
        while (text.startsWith("//")) {
            int nl = text.indexOf('\n');
            text = nl < 0 ? "" : text.substring(nl + 1);
        }
        return text;
    }

    /** Records name "${server}" for this server's address, e.g. "${server}/media/a.png". */
    private String withBase(String text) {
        return text.replace("${server}", baseUrl().substring(0, baseUrl().length() - 1));
    }

    private static String contentType(String key) {
        if (key.endsWith(".xml")) return "text/xml; charset=utf-8";
        if (key.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/json; charset=utf-8";
    }

    private static String soapResponse(Request req, String result) {
        String m = req.soapMethod;
        String ns = req.soapNamespace;
        String text = result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + m + "Response xmlns=\"" + (ns == null ? "http://tempuri.org/" : ns) + "\">"
                + "<" + m + "Result>" + text + "</" + m + "Result></" + m + "Response></soap:Body></soap:Envelope>";
    }

    private static void parseSoap(Request req, String action) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(req.body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element call = null;
        for (Node n = root.getFirstChild(); n != null && call == null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(n.getLocalName())) call = firstElement(n);
        }
        if (call != null) {
            req.soapMethod = call.getLocalName();
            for (Node p = call.getFirstChild(); p != null; p = p.getNextSibling()) {
                if (p instanceof Element) req.soapParams.put(p.getLocalName(), p.getTextContent());
            }
            req.soapNamespace = call.getNamespaceURI();
        } else if (action != null) {
            String a = action.replace("\"", "");
            req.soapMethod = a.substring(a.lastIndexOf('/') + 1);
        }
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body into text fields and file parts (bytes kept as ISO-8859-1 chars). */
    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) continue;
            if (fileName != null) {
                req.files.add(new UploadedFile(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content.length()));
            } else {
                req.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendText(HttpExchange ex, String type, String text) throws IOException {
        send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Each answer ends its connection: no client reuses a connection that the server has let go.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Runs the stand-in alone and prints its base URL: java ... StandInServer [dataDir] */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(new File(args.length > 0 ? args[0] : "stubs/server-data"));
        System.out.println(server.baseUrl());
    }
}
