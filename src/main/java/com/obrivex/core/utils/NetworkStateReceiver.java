/*
 * Turns each connectivity broadcast into a call on every registered listener. Each listener gets
 * networkAvailable or networkUnavailable, based on the connection state read when the broadcast
 * arrives.
 */
package com.obrivex.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION: tells its listeners whether the network
 * is up after each change.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Never cleared, and duplicates are kept: a listener added twice is called twice per
     * broadcast.
     */
    private final List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once per broadcast, so every listener gets the same answer.
        boolean available = UtilClass.isNetworkAvailable(context);
        for (NetworkStateReceiverListener listener : listeners) {
            if (available)
                listener.networkAvailable();
            else
                listener.networkUnavailable();
        }
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
