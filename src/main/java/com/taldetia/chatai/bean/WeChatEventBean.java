/*
 * Holds a single public, mutable string field named code, with no behavior.
 */
package com.taldetia.chatai.bean;

public class WeChatEventBean {

    public String  code;
}
