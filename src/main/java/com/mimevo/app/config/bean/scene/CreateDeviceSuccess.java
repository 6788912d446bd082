package com.mimevo.app.config.bean.scene;

/**
 * The id of a newly created scene action device (POST /scenes/devices).
 */
public class CreateDeviceSuccess {
    /**
     * 场景设备 Id
     */
    public long id;

    public CreateDeviceSuccess() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CreateDeviceSuccess{" +
                "id=" + id +
                '}';
    }
}
