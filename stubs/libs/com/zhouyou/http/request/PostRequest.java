// Stand-in for com.zhouyou:rxeasyhttp's PostRequest, which no registry here serves: only what this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import okhttp3.RequestBody;

/** A POST to a path under the base URL (or an absolute URL); without a body it sends "{}". */
public class PostRequest {

    private final String url;
    private RequestBody requestBody;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Returns nothing here, while the library's execute returns a Disposable for cancelling the
     * request.
     */
    public <T> void execute(SimpleCallBack<T> callback) {
        EasyHttp.getInstance().enqueue("POST", url, requestBody, callback);
    }
}
