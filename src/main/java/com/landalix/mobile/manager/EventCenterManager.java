/*
 * Works as a static event bus: listeners register under an int event id, and synSendEvent calls
 * every listener registered for the message's id, on the caller's thread and before it returns.
 * Registration, removal and the lookup in synSendEvent all hold the class lock, but the listeners
 * themselves run outside it.
 */
package com.landalix.mobile.manager;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process events: listeners register for an event id and hear every message sent with it,
 * on the sender's thread.
 */
public class EventCenterManager {

    /**
     * Maps each event id to its listeners in the order they registered. Removing a listener can
     * leave an empty list behind.
     */
    private static final SparseArray<List<OnHandleEventListener>> listeners = new SparseArray<>();

    public static synchronized void addEventListener(int event, OnHandleEventListener listener) {
        List<OnHandleEventListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        // Registering the same listener twice for one event has no effect, so it is only called
        // once per message.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void deleteEventListener(int event, OnHandleEventListener listener) {
        List<OnHandleEventListener> list = listeners.get(event);
        if (list != null) {
            // Removing a listener that was never registered does nothing.
            list.remove(listener);
        }
    }

    /**
     * Delivers the message to the listeners of its event before returning.
     */
    public static void synSendEvent(EventMessage message) {
        List<OnHandleEventListener> targets;
        synchronized (EventCenterManager.class) {
            List<OnHandleEventListener> list = listeners.get(message.mEvent);
            if (list == null) {
                return;
            }
            // The listeners are copied and then called outside the lock. This lets a listener add
            // or remove listeners, or send other events, during delivery without a
            // concurrent-modification error. Those changes take effect from the next message on.
            targets = new ArrayList<>(list);
        }
        for (OnHandleEventListener listener : targets) {
            listener.onHandleEvent(message);
        }
    }

    public interface OnHandleEventListener {
        void onHandleEvent(EventMessage eventMessage);
    }

    public static class EventMessage {
        public int mEvent;
        public Object mObject;

        public EventMessage(int event) {
            mEvent = event;
        }

        public EventMessage(int event, Object object) {
            mEvent = event;
            mObject = object;
        }
    }
}
