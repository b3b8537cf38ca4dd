/*
 * Generic one-method callback that takes a value of type T and returns a result of type R.
 */
package com.taldetia.chatai.callback;

public interface OneResultListener<T, R> {
    R callBack(T value);
}
