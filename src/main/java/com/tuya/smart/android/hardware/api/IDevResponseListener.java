/*
 * Callback interface for device responses and for gateway updates that carry an online flag.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;

public interface IDevResponseListener {
    void onDevResponse(HResponse hResponse);
    void onDevUpdate(HgwBean hgwBean, boolean online);
}
