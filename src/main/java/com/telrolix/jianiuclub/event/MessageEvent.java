/*
 * Carries one unchangeable text message from whoever posts it to its subscribers.
 */
package com.telrolix.jianiuclub.event;

public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
