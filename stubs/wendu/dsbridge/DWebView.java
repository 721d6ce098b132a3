// Stand-in for DSBridge's DWebView: an android.webkit.WebView with a two-way JavaScript bridge.
// Pages (with the DSBridge script) call the @JavascriptInterface methods of the objects given to
// addJavascriptObject through window._dsbridge.call(name, args); a method taking
// (Object, CompletionHandler) answers later through the handler. callHandler runs a JavaScript
// handler of the page and hands its return value to an OnReturnValue.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers object's @JavascriptInterface methods under namespace ("" or null: none). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    /** Unregisters the object of namespace ("" or null: none). */
    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONArray arguments = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                arguments.put(arg == null ? JSONObject.NULL : arg);
            }
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", arguments.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The message goes to the page at once. DSBridge instead holds calls made before the
        // page's bridge script has initialised and sends them afterwards, so a handler called that
        // early is simply missed with this stub.
        runOnMain(() -> evaluateJavascript("window._handleMessageFromNative&&window._handleMessageFromNative("
                + message + ")", null));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // The object the page reaches as window._dsbridge.
    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                String namespace = "";
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    methodName = methodName.substring(dot + 1);
                }
                // No built-in namespace is registered here for the bridge's own internal calls,
                // such as initialisation or checking whether a native method exists. Such calls
                // find no target and get code -1, whereas the library answers them itself.
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                if (target == null) {
                    return ret.toString();
                }
                Method async = find(target, methodName, true);
                if (async != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                    ret.put("code", 0);
                    return ret.toString();
                }
                Method sync = find(target, methodName, false);
                if (sync != null) {
                    Object value = sync.getParameterTypes().length == 0 ? sync.invoke(target) : sync.invoke(target, data);
                    ret.put("code", 0);
                    ret.put("data", value == null ? JSONObject.NULL : value);
                }
            } catch (Exception e) {
                ret = new JSONObject();
                try {
                    ret.put("code", -1);
                    ret.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                    // a string always goes into a JSONObject
                }
            }
            return ret.toString();
        }

        /**
         * In this stub, values returned by page handlers arrive through this separate method. The
         * library's script instead sends them as a call into its built-in namespace, which this
         * stub does not register.
         */
        @JavascriptInterface
        public void returnValue(String message) {
            try {
                JSONObject json = new JSONObject(message);
                OnReturnValue handler = handlerMap.get(json.getInt("id"));
                if (handler == null) {
                    return;
                }
                if (json.optBoolean("complete", true)) {
                    handlerMap.remove(json.getInt("id"));
                }
                Object data = json.opt("data");
                runOnMain(() -> handler.onValue(data == JSONObject.NULL ? null : data));
            } catch (JSONException ignored) {
                // a malformed answer from the page has no handler to go to
            }
        }
    }

    private static Method find(Object target, String name, boolean async) {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (async && p.length == 2 && p[1] == CompletionHandler.class) {
                return m;
            }
            if (!async && p.length <= 1) {
                return m;
            }
        }
        return null;
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            return;
        }
        String js = "try{window." + callback + "(JSON.parse(" + JSONObject.quote(ret.toString())
                + "));delete window." + callback + "}catch(e){}";
        runOnMain(() -> evaluateJavascript(js, null));
    }
}
