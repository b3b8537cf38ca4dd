// Stand-in for com.zhouyou:rxeasyhttp's EasyHttp, which no registry here serves: only what this app calls.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Global HTTP settings (base URL, common headers and query params, retries, debug logging) and
 * the engine the requests run on: OkHttp on a background thread, answers of the form
 * {"code":0,"msg":"","data":...} unwrapped with Gson, callbacks on the main thread.
 */
public final class EasyHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile EasyHttp instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EasyHttp");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();

    // Settings; guarded by this.
    private String baseUrl;
    private String debugTag = "EasyHttp";
    private boolean debug;
    /**
     * This stub starts retries at 0, so a failed call is not retried until setRetryCount is
     * called, unlike the library, which starts at three retries 500 ms apart.
     */
    private int retryCount;
    private long retryDelay;
    private long retryIncreaseDelay;
    private final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();

    private EasyHttp() {
    }

    /** Nothing to keep from the Application: this stand-in needs no context. */
    public static void init(Application app) {
        getInstance();
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public synchronized EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag == null ? "EasyHttp" : tag;
        this.debug = isPrintException;
        return this;
    }

    public synchronized EasyHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public synchronized EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = Math.max(0, retryDelay);
        return this;
    }

    public synchronized EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = Math.max(0, retryIncreaseDelay);
        return this;
    }

    /** Kept for the caller's sake; this stand-in caches nothing. */
    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        return this;
    }

    /** Kept for the caller's sake; this stand-in caches nothing. */
    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    /** Kept for the caller's sake; this stand-in caches nothing. */
    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    /** Sent on every request; a header whose name is already set (any case) replaces it. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                Iterator<String> it = commonHeaders.keySet().iterator();
                while (it.hasNext()) {
                    if (it.next().equalsIgnoreCase(e.getKey())) {
                        it.remove();
                    }
                }
                commonHeaders.put(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    /** Added as query parameters to every request; a param of the same name replaces it. */
    public synchronized EasyHttp addCommonParams(HttpParams params) {
        if (params != null) {
            commonParams.putAll(params.urlParamsMap);
        }
        return this;
    }

    /**
     * Plumbing for PostRequest and GetRequest: runs the request in the background and reports
     * to the callback on the main thread.
     */
    public <T> void enqueue(String method, String url, RequestBody body, SimpleCallBack<T> callback) {
        final Settings s;
        synchronized (this) {
            s = new Settings(baseUrl, debugTag, debug, retryCount, retryDelay, retryIncreaseDelay,
                    new LinkedHashMap<>(commonHeaders), new LinkedHashMap<>(commonParams));
        }
        executor.execute(() -> run(s, method, url, body, callback));
    }

    @SuppressWarnings("unchecked")
    private <T> void run(Settings s, String method, String url, RequestBody body, SimpleCallBack<T> callback) {
        Request request;
        try {
            request = buildRequest(s, method, url, body);
        } catch (RuntimeException e) {
            fail(s, callback, new ApiException("Bad request " + url + ": " + e.getMessage(), e));
            return;
        }
        if (s.debug) {
            Log.d(s.tag, "--> " + request.method() + " " + request.url() + describe(request.body()));
        }

        Response response = null;
        IOException lastError = null;
        for (int attempt = 0; ; attempt++) {
            try {
                response = client.newCall(request).execute();
                break;
            } catch (IOException e) {
                lastError = e;
                if (attempt >= s.retryCount) {
                    break;
                }
                long delay = s.retryDelay + attempt * s.retryIncreaseDelay;
                if (s.debug) {
                    Log.d(s.tag, "retry " + (attempt + 1) + "/" + s.retryCount + " in " + delay + " ms after " + e);
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (response == null) {
            String why = lastError == null ? "interrupted" : lastError.toString();
            fail(s, callback, new ApiException("Network error: " + why, lastError));
            return;
        }

        String text;
        int status = response.code();
        try {
            ResponseBody rb = response.body();
            text = rb == null ? "" : rb.string();
        } catch (IOException e) {
            fail(s, callback, new ApiException("Network error: " + e, e));
            return;
        } finally {
            response.close();
        }
        if (s.debug) {
            Log.d(s.tag, "<-- " + status + " " + request.url() + "\n" + text);
        }
        if (status < 200 || status >= 300) {
            fail(s, callback, new ApiException("HTTP " + status + " " + response.message()));
            return;
        }

        Type type = dataType(callback);
        if (type == String.class) {
            succeed(callback, (T) text);
            return;
        }
        T data;
        try {
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject()) {
                throw new IllegalStateException("not a JSON object");
            }
            JsonObject envelope = root.getAsJsonObject();
            JsonElement codeElement = envelope.get("code");
            if (codeElement == null || codeElement.isJsonNull()) {
                throw new IllegalStateException("no code");
            }
            int code = codeElement.getAsInt();
            if (code != 0) {
                JsonElement msg = envelope.get("msg");
                String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                fail(s, callback, new ApiException(message.isEmpty() ? "Error code " + code : message));
                return;
            }
            JsonElement dataElement = envelope.get("data");
            if (dataElement == null || dataElement.isJsonNull()) {
                data = emptyValue(type);
            } else {
                data = gson.fromJson(dataElement, type);
            }
        } catch (RuntimeException e) {
            fail(s, callback, new ApiException("Unreadable answer from " + request.url() + ": " + e.getMessage(), e));
            return;
        }
        succeed(callback, data);
    }

    private static Request buildRequest(Settings s, String method, String url, RequestBody body) {
        HttpUrl httpUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            httpUrl = HttpUrl.get(url);
        } else {
            if (s.baseUrl == null) {
                throw new IllegalStateException("no base URL set");
            }
            httpUrl = HttpUrl.get(s.baseUrl).resolve(url);
            if (httpUrl == null) {
                throw new IllegalArgumentException("cannot join " + s.baseUrl + " and " + url);
            }
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> p : s.params.entrySet()) {
            urlBuilder.setQueryParameter(p.getKey(), p.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> h : s.headers.entrySet()) {
            builder.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
        }
        if ("POST".equals(method)) {
            builder.post(body != null ? body : RequestBody.create(JSON, "{}"));
        } else {
            builder.get();
        }
        return builder.build();
    }

    /** The callback's own type argument, e.g. User2Entity for SimpleCallBack<User2Entity>. */
    private static Type dataType(SimpleCallBack<?> callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != SimpleCallBack.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == SimpleCallBack.class) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    /** What a missing "data" becomes: an empty object ("{}") or list ("[]"), else null. */
    private <T> T emptyValue(Type type) {
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : null;
        boolean list = type instanceof GenericArrayType
                || (raw != null && (raw.isArray() || Collection.class.isAssignableFrom(raw)));
        try {
            return gson.fromJson(list ? new JsonArray() : new JsonObject(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String describe(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return "\n" + buffer.readUtf8();
        } catch (IOException e) {
            return "\n(body not readable: " + e + ")";
        }
    }

    private static <T> void succeed(SimpleCallBack<T> callback, T data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }

    private static void fail(Settings s, SimpleCallBack<?> callback, ApiException e) {
        if (s.debug) {
            Log.d(s.tag, "request failed: " + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
    }

    /** A copy of the settings taken when a request is started. */
    private static final class Settings {
        final String baseUrl;
        final String tag;
        final boolean debug;
        final int retryCount;
        final long retryDelay;
        final long retryIncreaseDelay;
        final Map<String, String> headers;
        final Map<String, String> params;

        Settings(String baseUrl, String tag, boolean debug, int retryCount, long retryDelay,
                 long retryIncreaseDelay, Map<String, String> headers, Map<String, String> params) {
            this.baseUrl = baseUrl;
            this.tag = tag;
            this.debug = debug;
            this.retryCount = retryCount;
            this.retryDelay = retryDelay;
            this.retryIncreaseDelay = retryIncreaseDelay;
            this.headers = headers;
            this.params = params;
        }
    }
}
