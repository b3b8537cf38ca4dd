// Stand-in for com.zhouyou:rxeasyhttp's SimpleCallBack, which no registry here serves: only what this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Receives the result of a request on the main thread. Subclass it with a concrete type
 * argument: the envelope's "data" is parsed into that type (String gets the raw body).
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
