/*
 * Exposes one shared service implementation, created by the JVM when the nested holder class is
 * first loaded.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.model.TuyaHardwareServiceImpl;

public class TuyaHardwareService {

    public static ITuyaHardwareService getInstance(){
        return Holder.instance;
    }

    public static class Holder{
        public static final TuyaHardwareServiceImpl instance = new TuyaHardwareServiceImpl();
    }
}
