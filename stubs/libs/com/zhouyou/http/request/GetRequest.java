// Stand-in for com.zhouyou:rxeasyhttp's GetRequest, which no registry here serves: only what this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

/** A GET of a path under the base URL (or an absolute URL). */
public class GetRequest {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /**
     * Returns nothing here, while the library's execute returns a Disposable for cancelling the
     * request.
     */
    public <T> void execute(SimpleCallBack<T> callback) {
        EasyHttp.getInstance().enqueue("GET", url, null, callback);
    }
}
