// Stand-in for com.zhouyou:rxeasyhttp's ApiException, which no registry here serves: only what this app calls.
package com.zhouyou.http.exception;

/** A failed request: network error, bad HTTP status, unreadable answer or a non-zero envelope code. */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
