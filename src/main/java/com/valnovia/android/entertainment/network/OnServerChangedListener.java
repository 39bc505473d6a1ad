package com.valnovia.android.entertainment.network;

/**
 * When there's a server switch e.g unknown to ground this interface is there to be
 * used when information has to be propagated
 */
public interface OnServerChangedListener {

    /**
     * Trigger when there's a switch
     *
     * @param newServer the new server value
     */
    void onServerChanged(String newServer);
}
