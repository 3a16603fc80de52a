/*
 * Holds two strings with getters only. data stays as unparsed JSON text.
 */
package com.syvavel.im.bean.web_socket_bean;

/** A websocket frame: its event and its data (the message as JSON text). */
public class Web_Socket_Bean {
    private String event;
    private String data;

    public String getEvent() {
        return event;
    }

    public String getData() {
        return data;
    }
}
