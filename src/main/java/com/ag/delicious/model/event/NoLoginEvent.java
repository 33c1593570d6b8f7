/*
 * An empty event object with no fields and no behaviour.
 */
package com.ag.delicious.model.event;

public class NoLoginEvent {

    public NoLoginEvent() {
    }
}
