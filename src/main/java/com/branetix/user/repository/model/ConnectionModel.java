package com.branetix.user.repository.model;

/**
 * Plain holder of the network state: type 1 when connected, 0 when not.
 */
public class ConnectionModel {

    public int type;
    public boolean isConnected;

    public ConnectionModel(int type, boolean isConnected) {
        this.type = type;
        this.isConnected = isConnected;
    }

    public boolean getIsConnected() {
        return isConnected;
    }
}
