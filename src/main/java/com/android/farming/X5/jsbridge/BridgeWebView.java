/*
 * Native side of a two-way message bridge over JavaScript URLs and a JavascriptInterface. Messages
 * to the page are JSON objects passed to _handleMessageFromNative; the page reaches native code
 * through send and respond on the AndroidX5Bridge object. Requests carry a callbackId (java_n from
 * here, js_n from the page), and answers carry it back as responseId. BridgeWebViewClient must
 * call onPageStarting and onPageLoaded, which decide whether messages are sent now or queued.
 */
package com.android.farming.X5.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 web view with a JavaScript bridge. When a page has loaded (see BridgeWebViewClient) it gets
 * window.WebViewJavascriptBridge with registerHandler(name, fn) and callHandler(name, data, cb).
 * The page calls the handlers registered here by name, and callHandler here calls the page's
 * handlers; messages sent before the page has the bridge wait for it.
 */
public class BridgeWebView extends WebView {

    private static final String INTERFACE = "AndroidX5Bridge";
    /**
     * Injected after every load; the early return keeps a second injection in the same page from
     * replacing its handlers. str sends null as an empty string and objects as JSON text, so
     * native code always receives strings.
     */
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=null;}"
            + "var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}" + INTERFACE + ".send(name,str(data),id);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(!h)return;"
            + "h(m.data,function(d){if(m.callbackId)" + INTERFACE + ".respond(m.callbackId,str(d));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * Registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Entries are removed when the page answers; a call the page never answers stays here.
     */
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    /**
     * Messages queued, in call order, while no page has the bridge.
     */
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean pageReady;
    private long seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler with data; callBack (may be null) gets its answer.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                // Ids count up per view, e.g. java_1, java_2, and do not repeat while it lives.
                String id = "java_" + (++seq);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Before the bridge script has run, the message would find no WebViewJavascriptBridge, so
        // it waits in pending.
        if (pageReady) {
            dispatch(message);
        } else {
            pending.add(message);
        }
    }

    void onPageStarting() {
        // A new page has no bridge yet, so calls from now on are queued.
        pageReady = false;
    }

    void onPageLoaded() {
        // The script is loaded ahead of the queued messages so they reach a page that already has
        // the bridge.
        loadUrl(BRIDGE_JS);
        pageReady = true;
        for (JSONObject message : pending) {
            dispatch(message);
        }
        pending.clear();
    }

    private void dispatch(JSONObject message) {
        // The JSON object is written straight into the script as an object literal.
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
    }

    private class JsInterface {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // post moves the work onto the view's UI thread, where the handler and callback maps
            // are used.
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    // An unknown handler name is dropped silently, and the page's callback is then
                    // never called.
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String responseData) {
                            // The page sent no callback (empty id), so the answer is discarded.
                            if (callbackId == null || callbackId.isEmpty()) {
                                return;
                            }
                            JSONObject response = new JSONObject();
                            try {
                                response.put("responseId", callbackId);
                                response.put("responseData", responseData);
                            } catch (JSONException e) {
                                throw new IllegalStateException(e);
                            }
                            dispatch(response);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Removed before use, so each id answers at most once; an unknown or repeated
                    // id is ignored.
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
