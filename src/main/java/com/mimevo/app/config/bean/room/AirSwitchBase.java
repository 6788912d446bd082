package com.mimevo.app.config.bean.room;

/**
 * Plain holder for one air switch, with no Parcel support, unlike AirMonitor.
 */
public class AirSwitchBase {
    /**
     * 空气开关 Id
     */
    public long id;
    /**
     * 空气开关名称
     */
    public String name;
    /**
     * 空气开关序列号 ， 用于网络通信
     */
    public String serial;
    /**
     * 控制面板数据库 Id
     */
    public long gateway_id;
    /**
     * 空气开关产品 Id
     */
    public String product_id;
    /**
     * 房间数据库 Id
     */
    public long room_id;

    /**
     * Get 空气开关 Id
     * @return 空气开关 Id
     */
    public long getId() {
        return id;
    }

    /**
     * Get 空气开关名称
     * @return 空气开关名称
     */
    public String getName() {
        return name;
    }

    /**
     * Get 空气开关序列号
     * @return 空气开关序列号
     */
    public String getSerial() {
        return serial;
    }

    /**
     * Get 空气开关所属控制面板数据库 Id
     * @return 控制面板数据库 Id
     */
    public long getGateway_id() {
        return gateway_id;
    }

    /**
     * Get 空气开关产品 Id
     * @return 空气开关产品 Id
     */
    public String getProduct_id() {
        return product_id;
    }

    /**
     *  Get 空气开关所在房间数据库 Id
     * @return 空气开关所在房间数据库 Id
     */
    public long getRoom_id() {
        return room_id;
    }

    /**
     * Set 设置空气开关 Id
     * @param id 空气开关 Id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 设置空气开关名称
     * @param name 空气开关名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set 设置空气开关序列号
     * @param serial 空气开关序列号
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Set 设置空气开关所属控制面板数据库 Id
     * @param gateway_id 控制面板数据库 Id
     */
    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    /**
     * Set 设置空气开关产品 Id
     * @param product_id 空气开关产品 Id
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Set 设置空气开关所在房间数据库 Id
     * @param room_id 房间数据库 Id
     */
    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }
}
