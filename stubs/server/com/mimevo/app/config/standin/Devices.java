/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * Devices: every device kind in one generic form. A device is a record of table "devices"
 * (DevInfo fields + "_kind" = its REST resource, "_house"); switch buttons, socket slots and
 * AC-module addresses are records of table "units"; IR remotes of table "remotes"; every property
 * (DevProperty) is a record of table "props" whose device_id is its owner. Property changes are
 * published on MQTT in the form a device would send.
 */
package com.mimevo.app.config.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.mimevo.app.config.standin.Backend.Fail;
import static com.mimevo.app.config.standin.Backend.bool;
import static com.mimevo.app.config.standin.Backend.empty;
import static com.mimevo.app.config.standin.Backend.has;
import static com.mimevo.app.config.standin.Backend.now;
import static com.mimevo.app.config.standin.Backend.num;
import static com.mimevo.app.config.standin.Backend.obj;
import static com.mimevo.app.config.standin.Backend.pub;
import static com.mimevo.app.config.standin.Backend.str;

final class Devices {

    /** One device kind: REST resource, key of its record in detail answers, device_type, MQTT function. */
    static final class Kind {
        final String res;
        final String doKey;
        final String type;
        final String mqtt;
        final String[] props;

        Kind(String res, String doKey, String type, String mqtt, String... props) {
            this.res = res;
            this.doKey = doKey;
            this.type = type;
            this.mqtt = mqtt;
            this.props = props;
        }
    }

    private static final String[] SENSOR = {"ALARM", "BATTERY", "START", "STOP"};
    private static final String[] LIGHT = {"POWER", "CCT", "COLOR", "BRIGHTNESS"};

    static final Kind[] KINDS = {
            new Kind("lights", "smartLightDO", "LIGHT", "update_light_status", LIGHT),
            new Kind("lightgroup", "smartLightDO", "LIGHT_GROUP", "update_light_status", LIGHT),
            new Kind("switches", "smartSwitchDO", "SWITCH", null, "ip"),
            new Kind("sockets", "smartSocketDO", "SOCKET", null, "ip"),
            new Kind("motors", "smartMotorDO", "MOTOR", "update_motor_status", "ACTION", "POSITION"),
            new Kind("conditionermodules", "conditionerModuleDO", "CONDITIONER_MODULE", null),
            new Kind("waterairconditioner", "waterAirConditionerDO", "WATER_AIR_CONDITIONER", null,
                    "POWER", "TEMP", "CURRENTTEMP", "WIND", "CHILDLOCK", "MODE", "DEVADDR", "DEVEUI"),
            new Kind("floorheating", "floorHeatingDO", "FLOOR_HEATER", null,
                    "POWER", "TEMP", "CURRENTTEMP", "CHILDLOCK", "DEVADDR", "DEVEUI", "LOWTEMP", "UPTEMP"),
            new Kind("audio", "audioDO", "AUDIO", null, "POWER", "RSSI", "SOURSE", "VOLUME"),
            new Kind("airpurifiers", "airPurifierDO", "AIR_PURIFIER", null, "air_quality", "anion", "countdown",
                    "countdown_left", "filter", "filter_days", "filter_reset", "humidity", "light", "lock", "mode",
                    "pm25", "power", "speed", "temp", "total_pm", "total_time", "uv", "wet"),
            new Kind("sweepingrobots", "sweepingRobotDO", "SWEEPING_ROBOT", null, "direction_control", "clean_time",
                    "clean_area", "clean_record", "electricity_left", "reset_roll_brush", "reset_filter", "suction",
                    "reset_edge_brush", "fault", "volume", "power_go", "seek", "mode", "status", "power"),
            new Kind("infraredgateways", "infraredGatewayDO", "INFRARED_REMOTE", null, "ip"),
            new Kind("humiditysensors", "humiditySensorDO", "HUMIDITY_SENSOR", null, "HUMIDITY", "TEMPERATURE"),
            new Kind("airmonitors", "airMonitorDO", "AIR_MONITOR", null, "HUMIDITY", "PM10", "PM100", "PM25", "TEMPERATURE"),
            new Kind("doorsensors", "doorSensorDO", "DOOR_SENSOR", "update_door_sensor_status", SENSOR),
            new Kind("smokesensors", "smokeSensorDO", "SMOKE_SENSOR", "update_smoke_sensor_status", SENSOR),
            new Kind("gassensors", "gasSensorDO", "GAS_SENSOR", "update_gas_sensor_status", SENSOR),
            new Kind("infraredsensors", "infraredSensorDO", "INFRARED_SENSOR", "update_infrared_sensor_status", SENSOR),
            new Kind("watersensors", "waterSensorDO", "WATER_SENSOR", null, SENSOR),
    };

    /** Value a property has until a device reports another (a site device may set "state"). */
    private static final Map<String, String> INITIAL = new HashMap<>();
    /** Chinese names of properties (DevProperty.chs_name). */
    private static final Map<String, String> CHS = new HashMap<>();

    static {
        String[][] initial = {{"POWER", "0"}, {"CCT", "50"}, {"COLOR", "00FF64"}, {"BRIGHTNESS", "100"},
                {"ACTION", "2"}, {"POSITION", "0"}, {"TEMP", "26"}, {"CURRENTTEMP", "26"}, {"WIND", "1"},
                {"MODE", "1"}, {"CHILDLOCK", "0"}, {"LOWTEMP", "5"}, {"UPTEMP", "35"}, {"RSSI", "-60"},
                {"SOURSE", "0"}, {"VOLUME", "50"}, {"HUMIDITY", "50"}, {"TEMPERATURE", "25"}, {"PM10", "20"},
                {"PM100", "30"}, {"PM25", "15"}, {"ALARM", "0"}, {"BATTERY", "100"}, {"START", "00:00"},
                {"STOP", "23:59"}, {"ip", ""}, {"DEVADDR", ""}, {"DEVEUI", ""}, {"electricity_left", "100"}, {"filter_days", "180"}, {"air_quality", "1"},
                {"volume", "50"}, {"temp", "25"}, {"humidity", "50"}, {"pm25", "15"}};
        for (String[] kv : initial) {
            INITIAL.put(kv[0], kv[1]);
        }
        String[][] chs = {{"POWER", "开关"}, {"CCT", "色温"}, {"COLOR", "颜色"}, {"BRIGHTNESS", "亮度"},
                {"ACTION", "动作"}, {"POSITION", "位置"}, {"TEMP", "设定温度"}, {"CURRENTTEMP", "当前温度"},
                {"WIND", "风速"}, {"MODE", "模式"}, {"CHILDLOCK", "童锁"}, {"LOWTEMP", "最低温度"},
                {"UPTEMP", "最高温度"}, {"SOURSE", "音源"}, {"VOLUME", "音量"}, {"HUMIDITY", "湿度"},
                {"TEMPERATURE", "温度"}, {"ALARM", "报警"}, {"BATTERY", "电量"}, {"START", "开始时间"},
                {"STOP", "结束时间"}, {"ip", "IP地址"}, {"GROUP", "灯组"}};
        for (String[] kv : chs) {
            CHS.put(kv[0], kv[1]);
        }
    }

    private final Backend db;

    Devices(Backend db) {
        this.db = db;
    }

    static Kind kind(String res) {
        for (Kind k : KINDS) {
            if (k.res.equals(res)) {
                return k;
            }
        }
        return null;
    }

    static Kind kindOfCatalog(String catalog) {
        for (Kind k : KINDS) {
            if (k.type.equalsIgnoreCase(catalog)) {
                return k;
            }
        }
        return null;
    }

    static Kind kindOf(JsonObject dev) {
        return kind(str(dev, "_kind"));
    }

    // ---------------------------------------------------------------- look-ups

    /** The device of this resource (lights also accepts light groups: the app uses /lights/{groupId}/...). */
    JsonObject need(String res, long id) {
        JsonObject dev = db.get("devices", id);
        String kind = dev == null ? null : str(dev, "_kind");
        if (dev == null || !(res.equals(kind) || ("lights".equals(res) && "lightgroup".equals(kind)))) {
            throw new Fail(7, "设备不存在 (" + res + " " + id + ")");
        }
        return dev;
    }

    JsonObject bySerial(String serial) {
        if (empty(serial)) {
            return null;
        }
        JsonObject last = null;
        for (String table : new String[]{"devices", "gateways"}) {
            for (JsonObject d : db.list(table, r -> serial.equalsIgnoreCase(str(r, "serial")))) {
                last = d;
            }
        }
        return last;
    }

    /**
     * The device or gateway with this serial bound in the house, or null. Every house is a site of
     * its own that holds the site's devices, so a serial bound in one house stays free in another
     * (bySerial then finds the latest binding).
     */
    JsonObject boundIn(String serial, long house) {
        for (String table : new String[]{"devices", "gateways"}) {
            for (JsonObject d : db.list(table, r -> serial.equalsIgnoreCase(str(r, "serial")) && houseOf(r) == house)) {
                return d;
            }
        }
        return null;
    }

    List<JsonObject> ofHouse(String res, long houseId) {
        return db.list("devices", d -> res.equals(str(d, "_kind")) && num(d, "_house") == houseId);
    }

    List<JsonObject> ofRoom(String res, long roomId) {
        return db.list("devices", d -> res.equals(str(d, "_kind")) && num(d, "room_id") == roomId && roomId != 0);
    }

    List<JsonObject> ofFloor(String res, long floorId) {
        return db.list("devices", d -> {
            JsonObject room = db.room(num(d, "room_id"));
            return res.equals(str(d, "_kind")) && room != null && num(room, "floor_id") == floorId;
        });
    }

    List<JsonObject> units(long ownerId) {
        return db.list("units", u -> num(u, "_owner") == ownerId);
    }

    JsonObject unit(long ownerId, String endpoint) {
        for (JsonObject u : units(ownerId)) {
            if (endpoint.equals(str(u, "endpoint"))) {
                return u;
            }
        }
        throw new Fail(7, "设备端点不存在: " + endpoint);
    }

    /** The record (device, unit, gateway or remote) that owns properties or is an action target. */
    JsonObject anyRecord(long id) {
        for (String t : new String[]{"devices", "units", "remotes", "gateways"}) {
            JsonObject r = db.get(t, id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    long houseOf(JsonObject rec) {
        if (rec == null) {
            return 0;
        }
        if (has(rec, "_house")) {
            return num(rec, "_house");
        }
        if (has(rec, "house_id")) {
            return num(rec, "house_id");
        }
        return houseOf(db.get("devices", num(rec, "_owner")));
    }

    // ---------------------------------------------------------------- properties

    List<JsonObject> propList(long ownerId) {
        return db.where("props", "device_id", ownerId);
    }

    JsonObject props(long ownerId) {
        JsonObject o = new JsonObject();
        for (JsonObject p : propList(ownerId)) {
            o.add(str(p, "name"), pub(p));
        }
        return o;
    }

    JsonObject prop(long ownerId, String name) {
        for (JsonObject p : propList(ownerId)) {
            if (str(p, "name").equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    void addProps(long ownerId, JsonObject state, String... names) {
        for (String n : names) {
            String v = state != null && has(state, n) ? str(state, n) : INITIAL.getOrDefault(n, "0");
            boolean control = !(n.equals("ip") || n.equals("BATTERY") || n.equals("CURRENTTEMP")
                    || n.equals("DEVADDR") || n.equals("DEVEUI") || n.equals("RSSI"));
            db.add("props", obj("name", n, "chs_name", CHS.getOrDefault(n, n), "controllable", control,
                    "value", v, "value_type", isNumber(v) ? 1 : 0, "update_time", now(), "device_id", ownerId));
        }
    }

    private static boolean isNumber(String v) {
        return v != null && v.matches("-?\\d+(\\.\\d+)?");
    }

    // ---------------------------------------------------------------- create / detail / delete

    JsonObject create(String res, JsonObject body) {
        Kind k = kind(res);
        String serial = str(body, "serial");
        long house = num(body, "house_id");
        db.needHouse(house);
        if (empty(serial)) {
            throw new Fail(10, "序列号不能为空");
        }
        if (boundIn(serial, house) != null) {
            throw new Fail(6, "设备已被绑定: " + serial);
        }
        JsonObject site = db.site.device(serial);
        String model = str(body, "model");
        String name = str(body, "name");
        JsonObject dev = obj("name", !empty(name) ? name : site != null ? str(site, "name") : k.type,
                "serial", serial,
                "product_id", !empty(model) ? model : site != null ? str(site, "product_id") : "",
                "gateway_channel_id", num(body, "channel_id"), "room_id", 0, "enable", true,
                "did", "", "mac", site != null && has(site, "mac") ? str(site, "mac") : "", "rid", "", "type", 0,
                "rssi", site != null && has(site, "rssi") ? str(site, "rssi") : "-60",
                "_kind", res, "_house", house);
        if (has(body, "imei")) {
            dev.addProperty("_imei", str(body, "imei"));
        }
        db.add("devices", dev);
        JsonObject state = site != null && has(site, "state") ? site.getAsJsonObject("state") : null;
        addProps(num(dev, "id"), state, k.props);
        int units = site != null && has(site, "units") ? (int) num(site, "units") : 1;
        int sceneUnits = site != null ? (int) num(site, "scene_units") : 0;
        if (res.equals("switches")) {
            for (int i = 1; i <= units; i++) {
                boolean scene = i > units - sceneUnits;
                JsonObject b = db.add("units", obj("name", (scene ? "场景键" : "按键") + i, "endpoint", String.valueOf(i),
                        "switch_id", num(dev, "id"), "room_id", 0, "type", scene ? 1 : 0, "enable", true,
                        "_owner", num(dev, "id"), "_unit", "button", "_light", 0, "_scene", 0));
                addProps(num(b, "id"), state, scene ? "ACTION" : "POWER");
            }
        } else if (res.equals("sockets")) {
            for (int i = 1; i <= units; i++) {
                JsonObject s = db.add("units", obj("name", "插孔" + i, "endpoint", String.valueOf(i), "type", 0,
                        "socket_id", num(dev, "id"), "enable", true, "_owner", num(dev, "id"), "_unit", "slot"));
                addProps(num(s, "id"), state, "POWER");
            }
        } else if (res.equals("conditionermodules")) {
            for (int i = 1; i <= units; i++) {
                JsonObject a = db.add("units", obj("name", "空调" + i, "endpoint", String.valueOf(i), "type", 0,
                        "device_id", num(dev, "id"), "room_id", 0, "enable", true, "_owner", num(dev, "id"),
                        "_unit", "address"));
                addProps(num(a, "id"), state, "POWER", "TEMP", "CURRENTTEMP", "WIND", "MODE");
            }
        }
        seedMessages(dev);
        return detail(dev);
    }

    JsonObject detail(JsonObject dev) {
        Kind k = kindOf(dev);
        long id = num(dev, "id");
        JsonObject room = db.room(num(dev, "room_id"));
        JsonObject o = new JsonObject();
        switch (k.res) {
            case "switches":
                o.add("smartSwitchDO", pub(dev));
                o.add("properties", props(id));
                o.add("switchButtons", buttons(dev, false));
                return o;
            case "sockets": {
                o.add("smartSocketDO", pub(dev));
                o.add("floorDO", pub(db.floorOfRoom(room)));
                o.add("roomDO", pub(room));
                List<JsonObject> own = propList(id);
                o.add("properties", own.isEmpty() ? new JsonObject() : pub(own.get(0)));
                JsonArray slots = new JsonArray();
                for (JsonObject s : units(id)) {
                    slots.add(obj("properties", props(num(s, "id")), "smartSocketSlot", pub(s)));
                }
                o.add("socketSlotDetails", slots);
                return o;
            }
            case "conditionermodules": {
                o.add("conditionerModuleDO", pub(dev));
                o.add("properties", props(id));
                JsonArray addresses = new JsonArray();
                for (JsonObject a : units(id)) {
                    addresses.add(addressDetail(a));
                }
                o.add("conditionerModuleAddresses", addresses);
                return o;
            }
            default:
                o.add(k.doKey, pub(dev));
                o.add("floorDO", pub(db.floorOfRoom(room)));
                o.add("roomDO", pub(room));
                o.add("properties", props(id));
                return o;
        }
    }

    JsonObject addressDetail(JsonObject a) {
        JsonObject room = db.room(num(a, "room_id"));
        return obj("floorDO", pub(db.floorOfRoom(room)), "roomDO", pub(room), "properties", props(num(a, "id")),
                "conditionerModuleAddress", pub(a));
    }

    /** SwitchButtonsDetail list; free = only normal buttons bound to no light (normal_detail). */
    JsonArray buttons(JsonObject sw, boolean free) {
        JsonArray out = new JsonArray();
        for (JsonObject b : units(num(sw, "id"))) {
            if (free && (num(b, "type") != 0 || num(b, "_light") != 0)) {
                continue;
            }
            JsonObject room = db.room(num(b, "room_id"));
            out.add(obj("floorDO", pub(db.floorOfRoom(room)), "roomDO", pub(room), "properties", props(num(b, "id")),
                    "sceneDO", pub(db.get("scenes", num(b, "_scene"))), "smartSwitchButtonDO", pub(b)));
        }
        return out;
    }

    /** DevUpdateDTO {enable, room_id, name}: room_id 0 means "rename only" (switch panels, AC modules). */
    void update(JsonObject dev, JsonObject body) {
        if (!empty(str(body, "name"))) {
            dev.addProperty("name", str(body, "name"));
        }
        long roomId = num(body, "room_id");
        if (roomId != 0) {
            db.need("rooms", roomId);
            dev.addProperty("room_id", roomId);
            dev.addProperty("enable", bool(body, "enable"));
        }
    }

    void delete(JsonObject dev) {
        long id = num(dev, "id");
        List<Long> gone = new ArrayList<>();
        gone.add(id);
        for (JsonObject u : units(id)) {
            gone.add(num(u, "id"));
        }
        for (JsonObject r : db.where("remotes", "_gateway", id)) {
            gone.add(num(r, "id"));
        }
        for (long g : gone) {
            for (JsonObject p : propList(g)) {
                db.remove("props", num(p, "id"));
            }
            db.remove("units", g);
            db.remove("remotes", g);
            db.actions.forgetTarget(g);
        }
        for (JsonObject b : db.list("units", u -> num(u, "_light") == id)) {
            b.addProperty("_light", 0);
        }
        if ("lightgroup".equals(str(dev, "_kind"))) {
            for (JsonObject l : lightsOfGroup(str(dev, "serial"))) {
                l.addProperty("_group", "");
            }
        }
        for (JsonObject m : db.where("messages", "deviceId", id)) {
            db.remove("messages", num(m, "id"));
        }
        db.remove("devices", id);
    }

    // ---------------------------------------------------------------- property changes + MQTT

    /** Sets a property from the app (control, scene, timer, linkage) or from a device report. */
    void set(JsonObject prop, String value, int depth) {
        if (depth > 4) {
            return;
        }
        prop.addProperty("value", value);
        prop.addProperty("update_time", now());
        String name = str(prop, "name");
        JsonObject owner = anyRecord(num(prop, "device_id"));
        if (owner == null) {
            return;
        }
        long house = houseOf(owner);
        String unit = str(owner, "_unit");
        if ("button".equals(unit)) {
            JsonObject sw = db.get("devices", num(owner, "_owner"));
            if ("POWER".equals(name)) {
                db.publish(house, "update_switch_status", obj("device", pub(sw),
                        "deviceProperty", obj("POWER", pub(prop)), "endpoint", pub(owner)));
                JsonObject light = db.get("devices", num(owner, "_light"));
                JsonObject lightPower = light == null ? null : prop(num(light, "id"), "POWER");
                if (lightPower != null && !value.equals(str(lightPower, "value"))) {
                    set(lightPower, value, depth + 1);
                }
            } else if ("ACTION".equals(name) && num(owner, "_scene") != 0 && db.get("scenes", num(owner, "_scene")) != null) {
                db.actions.activateScene(num(owner, "_scene"), depth + 1);
            }
        } else if ("slot".equals(unit)) {
            JsonObject socket = db.get("devices", num(owner, "_owner"));
            db.publish(house, "update_socket_status", obj("device", pub(socket),
                    "deviceProperty", obj(name, pub(prop)), "endpoint", pub(owner)));
        } else if (has(owner, "_kind")) {
            Kind k = kindOf(owner);
            if (k.res.equals("motors") && name.equals("ACTION") && !value.equals("2")) {
                JsonObject position = prop(num(owner, "id"), "POSITION");
                position.addProperty("value", value.equals("1") ? "100" : "0");
                position.addProperty("update_time", now());
            }
            if (k.mqtt != null) {
                JsonObject changed = k.res.equals("motors") ? props(num(owner, "id")) : obj(name, pub(prop));
                db.publish(house, k.mqtt, obj("device", pub(owner), "deviceProperty", changed));
            }
            if (k.res.equals("lightgroup")) {
                for (JsonObject light : lightsOfGroup(str(owner, "serial"))) {
                    JsonObject lp = prop(num(light, "id"), name);
                    if (lp != null) {
                        set(lp, value, depth + 1);
                    }
                }
            }
            if (k.props == SENSOR && name.equals("ALARM")) {
                logMessage(owner, name, value, now());
            }
        }
        db.actions.propertyChanged(owner, prop, depth);
    }

    /** POST /{res}/{id}/property?property_name=&value= */
    void control(long ownerId, String name, String value) {
        if (empty(name) || value == null) {
            throw new Fail(10, "参数错误: property_name/value");
        }
        JsonObject prop = prop(ownerId, name);
        if (prop == null) {
            throw new Fail(4, "不支持的属性: " + name);
        }
        set(prop, value, 0);
    }

    void report(String serial, String property, String value) {
        JsonObject dev = bySerial(serial);
        if (dev == null) {
            throw new Fail(7, "设备不存在: " + serial);
        }
        JsonObject prop = prop(num(dev, "id"), property);
        if (prop == null) {
            for (JsonObject u : units(num(dev, "id"))) {
                if (prop == null) {
                    prop = prop(num(u, "id"), property);
                }
            }
        }
        if (prop == null) {
            throw new Fail(4, "不支持的属性: " + property);
        }
        set(prop, value, 0);
    }

    // ---------------------------------------------------------------- sensor messages

    private void seedMessages(JsonObject dev) {
        for (JsonElement e : db.site.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(dev, "serial").equalsIgnoreCase(str(m, "serial"))) {
                logMessage(dev, str(m, "property"), str(m, "value"), now() - num(m, "minutes_ago") * 60_000L);
            }
        }
    }

    private void logMessage(JsonObject dev, String property, String value, long time) {
        db.add("messages", obj("deviceId", num(dev, "id"), "deviceName", str(dev, "name"),
                "deviceType", kindOf(dev).type, "deviceProperty", property, "deviceValue", value, "time", time,
                "_house", num(dev, "_house")));
    }

    /** The latest message of every sensor in the room (RoomSensor / SensorMsg). */
    JsonArray roomMessages(long roomId) {
        JsonArray out = new JsonArray();
        for (JsonObject dev : db.list("devices", d -> num(d, "room_id") == roomId && roomId != 0)) {
            JsonObject last = null;
            for (JsonObject m : db.where("messages", "deviceId", num(dev, "id"))) {
                if (last == null || num(m, "time") >= num(last, "time")) {
                    last = m;
                }
            }
            if (last != null) {
                JsonObject o = pub(last);
                o.remove("id");
                o.addProperty("deviceName", str(dev, "name"));
                out.add(o);
            }
        }
        return out;
    }

    JsonArray deviceMessages(long deviceId, String type, int size, int page) {
        List<JsonObject> all = db.list("messages", m -> num(m, "deviceId") == deviceId
                && (empty(type) || type.equalsIgnoreCase(str(m, "deviceType"))));
        all.sort((a, b) -> Long.compare(num(b, "time"), num(a, "time")));
        JsonArray out = new JsonArray();
        int from = Math.max(0, page) * Math.max(1, size);
        for (int i = from; i < all.size() && i < from + Math.max(1, size); i++) {
            JsonObject o = pub(all.get(i));
            o.remove("id");
            JsonObject dev = db.get("devices", deviceId);
            if (dev != null) {
                o.addProperty("deviceName", str(dev, "name"));
            }
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- light groups

    List<JsonObject> lightsOfGroup(String groupSerial) {
        return db.list("devices", d -> "lights".equals(str(d, "_kind")) && !empty(groupSerial)
                && groupSerial.equalsIgnoreCase(str(d, "_group")));
    }

    JsonObject groupBySerial(String serial) {
        for (JsonObject g : db.list("devices", d -> "lightgroup".equals(str(d, "_kind"))
                && str(d, "serial").equalsIgnoreCase(serial))) {
            return g;
        }
        return null;
    }

    /** Moves a light into a group ("" or FFFFFFFFFFFF = out of any group); the group reports it. */
    void setGroup(String lightSerial, String groupSerial) {
        JsonObject light = bySerial(lightSerial);
        if (light == null || !"lights".equals(str(light, "_kind"))) {
            throw new Fail(7, "灯具不存在: " + lightSerial);
        }
        String target = empty(groupSerial) || groupSerial.equalsIgnoreCase("FFFFFFFFFFFF") ? "" : groupSerial;
        if (!target.isEmpty() && groupBySerial(target) == null) {
            throw new Fail(11, "灯组不存在: " + groupSerial);
        }
        String old = str(light, "_group") == null ? "" : str(light, "_group");
        if (old.equalsIgnoreCase(target)) {
            return;
        }
        light.addProperty("_group", target);
        for (String g : new String[]{old, target}) {
            JsonObject group = g.isEmpty() ? null : groupBySerial(g);
            if (group != null) {
                JsonObject device = obj("enable", bool(group, "enable"), "gateway_channel_id", num(group, "gateway_channel_id"),
                        "id", num(group, "id"), "name", str(group, "name"), "product_id", str(group, "product_id"),
                        "room_id", num(group, "room_id"), "serial", str(group, "serial"));
                JsonObject groupProp = obj("chs_name", "灯组", "controllable", false, "device_id", num(group, "id"),
                        "id", num(group, "id"), "name", "GROUP", "update_time", now(), "value", str(light, "serial"),
                        "value_type", 0);
                db.publish(houseOf(group), "update_light_group_status",
                        obj("device", device, "deviceProperty", obj("GROUP", groupProp)));
            }
        }
    }

    JsonObject groupLightInfo(JsonObject light, String groupSerial) {
        JsonObject o = obj("enable", bool(light, "enable"), "gateway_channel_id", num(light, "gateway_channel_id"),
                "id", num(light, "id"), "name", str(light, "name"), "product_id", str(light, "product_id"),
                "room_id", num(light, "room_id"), "serial", str(light, "serial"), "rssi", str(light, "rssi"));
        o.addProperty("groupSuccess", !empty(groupSerial) && groupSerial.equalsIgnoreCase(str(light, "_group")));
        return o;
    }

    // ---------------------------------------------------------------- gateways and discovery

    JsonObject createGateway(JsonObject body) {
        long house = num(body, "house_id");
        db.needHouse(house);
        String serial = str(body, "serial");
        if (empty(serial)) {
            throw new Fail(10, "序列号不能为空");
        }
        if (boundIn(serial, house) != null) {
            throw new Fail(6, "设备已被绑定: " + serial);
        }
        JsonObject site = db.site.device(serial);
        String model = str(body, "model");
        JsonObject gw = db.add("gateways", obj("name", !empty(str(body, "name")) ? str(body, "name")
                        : site != null ? str(site, "name") : "网关", "serial", serial, "house_id", house, "enable", true,
                "product_id", !empty(model) ? model : site != null ? str(site, "product_id") : "",
                "room_id", 0, "rssi", site != null && has(site, "rssi") ? str(site, "rssi") : "-60",
                "_software", site != null && has(site, "software") ? str(site, "software") : "1.0.0",
                "_hardware", site != null && has(site, "hardware") ? str(site, "hardware") : "1.0"));
        JsonArray channels = site != null && has(site, "channels") ? site.getAsJsonArray("channels") : null;
        if (channels == null) {
            channels = new JsonArray();
            channels.add("ZIGBEE");
        }
        for (JsonElement c : channels) {
            db.add("channels", obj("endpoint", c.getAsString(), "gateway_id", num(gw, "id")));
        }
        return gatewayDetail(gw);
    }

    /** SmartGatewayDetail {gateway, properties{SOFTWARE,HARDWARE}, channels{LORA?, ZIGBEE?}}. */
    JsonObject gatewayDetail(JsonObject gw) {
        JsonObject channels = new JsonObject();
        JsonObject radio = db.site.device(str(gw, "serial"));
        JsonObject radioProps = radio != null && has(radio, "radio") ? radio.getAsJsonObject("radio") : new JsonObject();
        for (JsonObject c : db.where("channels", "gateway_id", num(gw, "id"))) {
            channels.add(str(c, "endpoint"), obj("channel", pub(c), "properties", radioProps.deepCopy()));
        }
        return obj("gateway", pub(gw), "properties", obj("SOFTWARE", str(gw, "_software"), "HARDWARE", str(gw, "_hardware")),
                "channels", channels);
    }

    void deleteGateway(JsonObject gw) {
        for (JsonObject c : db.where("channels", "gateway_id", num(gw, "id"))) {
            for (JsonObject d : db.where("devices", "gateway_channel_id", num(c, "id"))) {
                delete(d);
            }
            db.remove("channels", num(c, "id"));
        }
        db.remove("gateways", num(gw, "id"));
    }

    /** Site devices a search may find: found_by in the set, not bound in the house yet, on the channel if given. */
    JsonArray discover(String[] foundBy, String channel, long house) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.site.array("devices")) {
            JsonObject d = e.getAsJsonObject();
            boolean found = false;
            for (String f : foundBy) {
                found |= f.equalsIgnoreCase(str(d, "found_by"));
            }
            if (found && boundIn(str(d, "serial"), house) == null
                    && (empty(channel) || channel.equalsIgnoreCase(str(d, "channel")))) {
                out.add(catalog(d));
            }
        }
        return out;
    }

    static JsonObject catalog(JsonObject siteDevice) {
        return obj("catalog", str(siteDevice, "kind"), "model", str(siteDevice, "product_id"),
                "name", str(siteDevice, "name"), "serial", str(siteDevice, "serial"),
                "logo", has(siteDevice, "logo") ? str(siteDevice, "logo") : "");
    }

    // ---------------------------------------------------------------- IR remotes

    JsonObject category(String categoryId) {
        for (JsonElement e : db.site.object("ir").getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "category_id").equals(categoryId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(11, "遥控类型不存在: " + categoryId);
    }

    JsonObject brand(String categoryId, String brandId) {
        for (JsonElement e : category(categoryId).getAsJsonArray("brands")) {
            if (str(e.getAsJsonObject(), "brand_id").equals(brandId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(11, "品牌不存在: " + brandId);
    }

    JsonObject addRemote(JsonObject irGateway, Backend.Req r) {
        String categoryId = r.q("category_id");
        JsonObject cat = category(categoryId);
        brand(categoryId, r.q("brand_id"));
        String name = !empty(r.q("remote_name")) ? r.q("remote_name") : str(cat, "category_name");
        JsonObject remote = db.add("remotes", obj("category_id", categoryId, "brand_id", r.q("brand_id"),
                "remote_index", r.q("remote_index"), "remote_name", name, "operator_id", r.q("operator_id"),
                "name", name, "type", num(cat, "remote_type"), "did", str(irGateway, "serial"),
                "rid", r.q("remote_index"), "mac", str(irGateway, "mac"),
                "_gateway", num(irGateway, "id"), "_house", num(irGateway, "_house"), "_group", str(cat, "group")));
        remote.addProperty("remote_id", String.valueOf(num(remote, "id")));
        addProps(num(remote, "id"), null, "POWER");
        return remote;
    }

    static JsonObject remoteBean(JsonObject remote) {
        return obj("category_id", str(remote, "category_id"), "brand_id", str(remote, "brand_id"),
                "remote_id", str(remote, "remote_id"), "remote_name", str(remote, "remote_name"),
                "remote_index", str(remote, "remote_index"), "operator_id", str(remote, "operator_id"));
    }

    /** YkRemoteCtrl {did, id, mac, name, rid, type}. */
    static JsonObject remoteCtrl(JsonObject remote) {
        return obj("did", str(remote, "did"), "id", num(remote, "id"), "mac", str(remote, "mac"),
                "name", str(remote, "remote_name"), "rid", str(remote, "rid"), "type", num(remote, "type"));
    }

    /** A remote as DevInfo (house remote_ctrl lists, action targets). */
    JsonObject remoteInfo(JsonObject remote) {
        JsonObject gw = db.get("devices", num(remote, "_gateway"));
        return obj("id", num(remote, "id"), "name", str(remote, "remote_name"), "serial", str(remote, "did"),
                "product_id", str(remote, "category_id"), "gateway_channel_id", 0,
                "room_id", gw == null ? 0 : num(gw, "room_id"), "enable", true, "did", str(remote, "did"),
                "mac", str(remote, "mac"), "rid", str(remote, "rid"), "type", num(remote, "type"), "rssi", "");
    }

    JsonObject needRemote(long irGatewayId, String remoteId) {
        JsonObject remote;
        try {
            remote = db.get("remotes", Long.parseLong(remoteId));
        } catch (NumberFormatException e) {
            remote = null;
        }
        if (remote == null || (irGatewayId != 0 && num(remote, "_gateway") != irGatewayId)) {
            throw new Fail(11, "遥控器不存在: " + remoteId);
        }
        return remote;
    }

    // ---------------------------------------------------------------- action targets

    /** What a scene/timer/linkage device entry points at, shown as its "device". */
    JsonObject targetInfo(long id) {
        JsonObject rec = anyRecord(id);
        if (rec == null) {
            return null;
        }
        if (db.get("remotes", id) != null) {
            return remoteInfo(rec);
        }
        JsonObject o = pub(rec);
        if (has(rec, "_unit")) {
            JsonObject owner = db.get("devices", num(rec, "_owner"));
            if (owner != null) {
                o.addProperty("name", str(owner, "name") + "-" + str(rec, "name"));
                o.addProperty("serial", str(owner, "serial"));
                o.addProperty("product_id", str(owner, "product_id"));
            }
        }
        return o;
    }
}
