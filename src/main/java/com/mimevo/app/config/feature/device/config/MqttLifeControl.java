/*
 * Declares two no-argument hooks, startMqtt and stopMqtt, for implementers.
 */
package com.mimevo.app.config.feature.device.config;

public interface MqttLifeControl {

    void startMqtt();

    void stopMqtt();
}
