package com.tuya.smart.android.hardware.service;

import com.tuya.smart.android.hardware.bean.HgwBean;

/**
 * Gets each gateway decoded from a UDP broadcast by UDPBroadcastHandler.
 */
public interface IBroadcastMonitor {
    void dataReceived(HgwBean gw);
}
