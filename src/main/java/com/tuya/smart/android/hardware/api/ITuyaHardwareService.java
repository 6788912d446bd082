package com.tuya.smart.android.hardware.api;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

/**
 * 硬件网关服务接口，客户端可通过该接口实现和硬件设备的通信
 */

public interface ITuyaHardwareService {
    /**
     * 通过网关id查询设备
     */
    HgwBean getDevId(String gwId);

    /**
     * 添加网关
     *
     * @param dev 添加设备
     */
    void addHgw(final HgwBean dev);

    /**
     * 开启服务
     */
    void startService(Context context);

    /**
     * 关闭服务
     */
    void stopService(Context context);

    /**
     * 注册监听器
     */
    void registerDevResponseListener(IDevResponseListener listener);

    /**
     * 取消注册监听器
     */
    void unRegisterDevResponseListener(IDevResponseListener listener);

    /**
     * 注册监听器
     */
    void registerDevFindListener(IDevFindListener listener);

    /**
     * 取消注册监听器
     */
    void unRegisterDevFindListener(IDevFindListener listener);

    /**
     * 列出所有设备
     */
    List<HgwBean> queryDev();

    /**
     * 控制设备
     *
     * @param gwId         设备标识
     */
    void control(String gwId, int command, byte[] data, ITransferResultCallback successCallback);

    /**
     * 删除设备
     */
    void deleteDev(String gwId);
}
