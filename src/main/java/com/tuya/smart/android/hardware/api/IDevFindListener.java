/*
 * Callback interface that receives a list of discovered gateway beans.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface IDevFindListener {
    void onFind(List<HgwBean> dev);
}
