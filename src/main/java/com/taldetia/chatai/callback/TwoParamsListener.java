/*
 * Generic one-method callback that receives two values of independent types and returns nothing.
 */
package com.taldetia.chatai.callback;

public interface TwoParamsListener<T1, T2> {
    void callBack(T1 first, T2 second);
}
