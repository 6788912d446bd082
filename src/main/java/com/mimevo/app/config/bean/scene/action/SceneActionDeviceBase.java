/*
 * Describes one device action inside a scene, with its own id, the scene it belongs to, the device
 * id and type, and two ints, num and delay. It can also hold a nested DeviceBean with the device's
 * fields. SceneActionDeviceDetail pairs an instance of this class with its property values. Every
 * field is reached through plain getters and setters, with no checks.
 */
package com.mimevo.app.config.bean.scene.action;

public class SceneActionDeviceBase {
    /**
     * Its own id, next to scene_id and device_id. Those three, with num, device_type and delay,
     * are the fields of CreateSceneActionDeviceDTO plus this id.
     */
    public long id;
    public long scene_id;
    public int num;
    public long device_id;
    public String device_type;
    public int delay;
    /**
     * Null unless it is set, so any caller reading its fields must check for null first.
     */
    public DeviceBean device;

    public int getDelay() {
        return delay;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public long getScene_id() {
        return scene_id;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScene_id(long scene_id) {
        this.scene_id = scene_id;
    }

    @Override
    public String toString() {
        // Appends the text of device, which is either DeviceBean's toString output or the word
        // null.
        return "SceneActionDeviceBase{" +
                "id=" + id +
                ", scene_id=" + scene_id +
                ", num=" + num +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", delay=" + delay +
                ", device=" + device +
                '}';
    }

    /**
     * Static, so it can be created without an outer SceneActionDeviceBase. It holds device fields,
     * and the numbers default to 0 and enable to false.
     */
    public static class DeviceBean {
        public long id;
        public String name;
        public int type;
        public String endpoint;
        /**
         * A long id, which reads as 0 when it was never set.
         */
        public long socket_id;
        public boolean enable;

        public String getEndpoint() {
            return endpoint;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getSocket_id() {
            return socket_id;
        }

        public int getType() {
            return type;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSocket_id(long socket_id) {
            this.socket_id = socket_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Quotes the string fields, so a missing name or endpoint prints as 'null'.
            return "DeviceBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", endpoint='" + endpoint + '\'' +
                    ", socket_id=" + socket_id +
                    ", enable=" + enable +
                    '}';
        }
    }
}
