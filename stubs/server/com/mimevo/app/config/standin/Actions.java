/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * Actions: scenes, timers and linkages share one shape - an owner (scene / timer / linkage) holds
 * "action devices" {device_id, device_type, delay, num}, each holding property values
 * {property_id, value[, compare]}. One generic Set per use; the stand-in also runs them: a scene
 * when activated, a timer at its time (HH:mm, checked every 15 s), a linkage when all of its
 * conditions hold after a property change.
 */
package com.mimevo.app.config.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static com.mimevo.app.config.standin.Backend.Fail;
import static com.mimevo.app.config.standin.Backend.bool;
import static com.mimevo.app.config.standin.Backend.empty;
import static com.mimevo.app.config.standin.Backend.has;
import static com.mimevo.app.config.standin.Backend.num;
import static com.mimevo.app.config.standin.Backend.obj;
import static com.mimevo.app.config.standin.Backend.pub;
import static com.mimevo.app.config.standin.Backend.str;

final class Actions {

    /** One kind of action list: table names and the JSON keys the app's beans use. */
    static final class Set {
        final String ownerTable, ownerKey, deviceTable, propTable, deviceIdKey, deviceKey, propsKey, listKey;
        final boolean conditions;

        Set(String ownerTable, String ownerKey, String deviceTable, String propTable, String deviceIdKey,
            String deviceKey, String propsKey, String listKey, boolean conditions) {
            this.ownerTable = ownerTable;
            this.ownerKey = ownerKey;
            this.deviceTable = deviceTable;
            this.propTable = propTable;
            this.deviceIdKey = deviceIdKey;
            this.deviceKey = deviceKey;
            this.propsKey = propsKey;
            this.listKey = listKey;
            this.conditions = conditions;
        }
    }

    static final Set SCENE = new Set("scenes", "scene_id", "scene_devices", "scene_props", "scene_action_device_id",
            "sceneActionDevice", "sceneActionDevicePropertys", "sceneActionDevices", false);
    static final Set TIMER = new Set("timers", "timer_id", "timer_devices", "timer_props", "timer_action_device_id",
            "timerActionDevice", "timerActionDevicePropertys", "timerActionDevices", false);
    static final Set LINK_ACTION = new Set("linkages", "linkage_id", "linkage_actions", "linkage_action_props",
            "linkage_action_device_id", "linkageActionDevice", "linkageActionDevicePropertys",
            "linkageActionDeviceDetails", false);
    static final Set LINK_CONDITION = new Set("linkages", "linkage_id", "linkage_conditions", "linkage_condition_props",
            "linkage_condition_device_id", "linkageConditionDevice", "linkageConditionDevicePropertys",
            "linkageConditionDeviceDetails", true);
    private static final Set[] ALL = {SCENE, TIMER, LINK_ACTION, LINK_CONDITION};

    private final Backend db;
    private String lastTick = "";

    Actions(Backend db) {
        this.db = db;
    }

    // ---------------------------------------------------------------- generic action lists

    JsonObject addDevice(Set set, JsonObject body) {
        long owner = num(body, set.ownerKey);
        db.need(set.ownerTable, owner);
        long deviceId = num(body, "device_id");
        if (db.devices.anyRecord(deviceId) == null) {
            throw new Fail(7, "设备不存在: " + deviceId);
        }
        JsonObject ad = obj(set.ownerKey, owner, "device_id", deviceId, "device_type", str(body, "device_type"),
                "num", num(body, "num"));
        if (!set.conditions) {
            ad.addProperty("delay", num(body, "delay"));
        }
        return view(set, db.add(set.deviceTable, ad));
    }

    JsonObject view(Set set, JsonObject ad) {
        JsonObject o = pub(ad);
        o.add("device", db.devices.targetInfo(num(ad, "device_id")));
        return o;
    }

    void addProps(Set set, List<JsonObject> items) {
        for (JsonObject item : items) {
            long adId = num(item, set.deviceIdKey);
            db.need(set.deviceTable, adId);
            JsonObject prop = db.need("props", num(item, "property_id"));
            for (JsonObject old : db.list(set.propTable, p -> num(p, set.deviceIdKey) == adId
                    && num(p, "property_id") == num(prop, "id"))) {
                db.remove(set.propTable, num(old, "id"));
            }
            JsonObject rec = obj(set.deviceIdKey, adId, "property_id", num(prop, "id"), "value", str(item, "value"));
            if (set.conditions) {
                rec.addProperty("compare", str(item, "compare"));
            }
            db.add(set.propTable, rec);
        }
    }

    void updateProps(Set set, List<JsonObject> items) {
        for (JsonObject item : items) {
            JsonObject rec = db.need(set.propTable, num(item, "id"));
            if (num(item, "property_id") != 0) {
                db.need("props", num(item, "property_id"));
                rec.addProperty("property_id", num(item, "property_id"));
            }
            if (has(item, "value")) {
                rec.addProperty("value", str(item, "value"));
            }
            if (set.conditions && has(item, "compare")) {
                rec.addProperty("compare", str(item, "compare"));
            }
        }
    }

    void updateDevice(Set set, long adId, JsonObject body) {
        JsonObject ad = db.need(set.deviceTable, adId);
        if (has(body, "delay")) {
            ad.addProperty("delay", num(body, "delay"));
        }
        if (has(body, "num")) {
            ad.addProperty("num", num(body, "num"));
        }
    }

    void deleteDevice(Set set, long adId) {
        db.need(set.deviceTable, adId);
        for (JsonObject p : db.where(set.propTable, set.deviceIdKey, adId)) {
            db.remove(set.propTable, num(p, "id"));
        }
        db.remove(set.deviceTable, adId);
    }

    void deleteOwner(Set set, long ownerId) {
        for (JsonObject ad : db.where(set.deviceTable, set.ownerKey, ownerId)) {
            deleteDevice(set, num(ad, "id"));
        }
    }

    /** {<deviceKey>: entry + device, <propsKey>: {NAME: {id, <deviceIdKey>, property_id, value, deviceProperty}}}. */
    JsonObject deviceDetail(Set set, JsonObject ad) {
        JsonObject props = new JsonObject();
        for (JsonObject p : db.where(set.propTable, set.deviceIdKey, num(ad, "id"))) {
            JsonObject devProp = db.get("props", num(p, "property_id"));
            if (devProp == null) {
                continue;
            }
            JsonObject o = pub(p);
            if (set == TIMER) {
                o.addProperty("scene_action_device_id", num(p, set.deviceIdKey));
            }
            o.add("deviceProperty", pub(devProp));
            props.add(str(devProp, "name"), o);
        }
        return obj(set.deviceKey, view(set, ad), set.propsKey, props);
    }

    JsonArray details(Set set, long ownerId) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : db.where(set.deviceTable, set.ownerKey, ownerId)) {
            out.add(deviceDetail(set, ad));
        }
        return out;
    }

    /** Applies the property values of every entry (delays are not waited for). */
    void run(Set set, long ownerId, int depth) {
        for (JsonObject ad : db.where(set.deviceTable, set.ownerKey, ownerId)) {
            for (JsonObject p : db.where(set.propTable, set.deviceIdKey, num(ad, "id"))) {
                JsonObject devProp = db.get("props", num(p, "property_id"));
                if (devProp != null && str(p, "value") != null) {
                    db.devices.set(devProp, str(p, "value"), depth + 1);
                }
            }
        }
    }

    /** A device (or button/slot/remote) went away: drop the entries that point at it. */
    void forgetTarget(long targetId) {
        for (Set set : ALL) {
            for (JsonObject ad : db.where(set.deviceTable, "device_id", targetId)) {
                deleteDevice(set, num(ad, "id"));
            }
        }
    }

    // ---------------------------------------------------------------- scenes

    long houseOfArea(long areaType, long areaId) {
        return areaType == 1 ? db.houseOfRoom(areaId) : areaId;
    }

    JsonObject createScene(long account, JsonObject body) {
        long areaType = num(body, "area_type");
        long areaId = num(body, "area_id");
        if (empty(str(body, "name"))) {
            throw new Fail(10, "场景名称不能为空");
        }
        long house = houseOfArea(areaType, areaId);
        if (areaType == 1) {
            db.need("rooms", areaId);
        } else {
            db.needHouse(areaId);
        }
        return db.add("scenes", obj("account_id", account, "area_id", areaId, "area_type", areaType,
                "icon", num(body, "icon"), "name", str(body, "name"), "_house", house, "_auto", false));
    }

    JsonObject sceneDetail(long sceneId) {
        return obj("sceneDO", pub(db.need("scenes", sceneId)), "sceneActionDevices", details(SCENE, sceneId));
    }

    void deleteScene(long sceneId) {
        db.need("scenes", sceneId);
        deleteOwner(SCENE, sceneId);
        for (JsonObject b : db.list("units", u -> num(u, "_scene") == sceneId)) {
            b.addProperty("_scene", 0);
        }
        db.remove("scenes", sceneId);
    }

    void activateScene(long sceneId, int depth) {
        db.need("scenes", sceneId);
        run(SCENE, sceneId, depth);
    }

    /** GET /scenes/get_generate_scenes: the site's auto-scene templates for the house and its rooms. */
    JsonArray autoSceneSuggestions(long houseId) {
        JsonObject house = db.needHouse(houseId);
        JsonArray out = new JsonArray();
        for (JsonElement e : db.site.array("auto_scenes")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "area_type") == 0) {
                out.add(obj("area_type", 0, "area_id", num(house, "id"), "name", str(t, "name"),
                        "generate_scene_type", str(t, "generate_scene_type"), "icon", num(t, "icon")));
            } else {
                for (JsonObject room : db.roomsOfHouse(houseId)) {
                    out.add(obj("area_type", 1, "area_id", num(room, "id"),
                            "name", str(t, "name").replace("{room}", str(room, "name")),
                            "generate_scene_type", str(t, "generate_scene_type"), "icon", num(t, "icon")));
                }
            }
        }
        return out;
    }

    /** GET /scenes/get_generate_scene_list: 109 when generated before (unless overlay: then delete them). */
    void checkAutoScenes(long houseId, boolean overlay) {
        JsonObject house = db.needHouse(houseId);
        if (bool(house, "_autoScenes") && !overlay) {
            throw new Fail(109, "已生成过自动场景，是否覆盖？");
        }
        if (overlay) {
            for (JsonObject s : db.list("scenes", s -> num(s, "_house") == houseId && bool(s, "_auto"))) {
                deleteScene(num(s, "id"));
            }
            house.addProperty("_autoScenes", false);
        }
    }

    /** POST /scenes/{house_id}/auto_generate_scenes: one scene per item, POWER of every light, button, slot. */
    void generateScenes(long account, long houseId, List<JsonObject> items) {
        JsonObject house = db.needHouse(houseId);
        for (JsonObject item : items) {
            String power = "1";
            for (JsonElement e : db.site.array("auto_scenes")) {
                if (str(e.getAsJsonObject(), "generate_scene_type").equals(str(item, "generate_scene_type"))) {
                    power = str(e.getAsJsonObject(), "power");
                }
            }
            JsonObject scene = createScene(account, item);
            scene.addProperty("_auto", true);
            long sceneId = num(scene, "id");
            long areaType = num(item, "area_type");
            long areaId = num(item, "area_id");
            for (JsonObject d : db.list("devices", d -> num(d, "_house") == houseId)) {
                String kind = str(d, "_kind");
                if (kind.equals("lights") && (areaType == 0 || num(d, "room_id") == areaId)) {
                    addAuto(sceneId, num(d, "id"), "LIGHT", power);
                } else if (kind.equals("switches")) {
                    for (JsonObject b : db.devices.units(num(d, "id"))) {
                        if (num(b, "type") == 0 && (areaType == 0 || num(b, "room_id") == areaId)) {
                            addAuto(sceneId, num(b, "id"), "SWITCH", power);
                        }
                    }
                } else if (kind.equals("sockets") && (areaType == 0 || num(d, "room_id") == areaId)) {
                    for (JsonObject s : db.devices.units(num(d, "id"))) {
                        addAuto(sceneId, num(s, "id"), "SOCKET", power);
                    }
                }
            }
        }
        house.addProperty("_autoScenes", true);
    }

    private void addAuto(long sceneId, long targetId, String type, String power) {
        JsonObject prop = db.devices.prop(targetId, "POWER");
        if (prop == null) {
            return;
        }
        JsonObject ad = db.add(SCENE.deviceTable, obj("scene_id", sceneId, "device_id", targetId, "device_type", type,
                "num", 0, "delay", 0));
        db.add(SCENE.propTable, obj(SCENE.deviceIdKey, num(ad, "id"), "property_id", num(prop, "id"), "value", power));
    }

    // ---------------------------------------------------------------- timers

    JsonObject timerDetail(long timerId) {
        return obj("timerActionDevices", details(TIMER, timerId), "timerDO", pub(db.need("timers", timerId)));
    }

    /** Runs enabled timers whose time (HH:mm) is now, once per minute. */
    void tick() {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        if (now.equals(lastTick)) {
            return;
        }
        lastTick = now;
        for (JsonObject t : db.list("timers", t -> bool(t, "enable") && now.equals(str(t, "time")))) {
            System.out.println("[stand-in] timer " + num(t, "id") + " (" + str(t, "name") + ") runs");
            run(TIMER, num(t, "id"), 0);
        }
    }

    // ---------------------------------------------------------------- linkages

    JsonObject linkageDetail(long linkageId) {
        return obj("linkageDO", pub(db.need("linkages", linkageId)),
                "linkageActionDeviceDetails", details(LINK_ACTION, linkageId),
                "linkageConditionDeviceDetails", details(LINK_CONDITION, linkageId));
    }

    void deleteLinkage(long linkageId) {
        db.need("linkages", linkageId);
        deleteOwner(LINK_ACTION, linkageId);
        deleteOwner(LINK_CONDITION, linkageId);
        db.remove("linkages", linkageId);
    }

    /** After a property change: run every enabled linkage with a condition on it whose conditions all hold. */
    void propertyChanged(JsonObject owner, JsonObject prop, int depth) {
        long ownerId = num(owner, "id");
        for (JsonObject cd : db.where(LINK_CONDITION.deviceTable, "device_id", ownerId)) {
            JsonObject linkage = db.get("linkages", num(cd, "linkage_id"));
            if (linkage == null || !bool(linkage, "enable") || !inWindow(linkage)) {
                continue;
            }
            boolean mentions = false;
            boolean all = true;
            for (JsonObject c : db.where(LINK_CONDITION.deviceTable, "linkage_id", num(linkage, "id"))) {
                for (JsonObject cp : db.where(LINK_CONDITION.propTable, LINK_CONDITION.deviceIdKey, num(c, "id"))) {
                    JsonObject p = db.get("props", num(cp, "property_id"));
                    mentions |= p == prop;
                    all &= p != null && holds(str(p, "value"), str(cp, "value"), str(cp, "compare"));
                }
            }
            if (mentions && all) {
                System.out.println("[stand-in] linkage " + num(linkage, "id") + " (" + str(linkage, "name") + ") runs");
                run(LINK_ACTION, num(linkage, "id"), depth);
            }
        }
    }

    private static boolean holds(String actual, String wanted, String compare) {
        if (actual == null || wanted == null) {
            return false;
        }
        if ("<".equals(compare) || ">".equals(compare)) {
            try {
                double a = Double.parseDouble(actual);
                double w = Double.parseDouble(wanted);
                return "<".equals(compare) ? a < w : a > w;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return actual.equals(wanted);
    }

    private static boolean inWindow(JsonObject linkage) {
        String start = str(linkage, "start_time");
        String end = str(linkage, "end_time");
        if (empty(start) || empty(end)) {
            return true;
        }
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return start.compareTo(end) <= 0 ? now.compareTo(start) >= 0 && now.compareTo(end) <= 0
                : now.compareTo(start) >= 0 || now.compareTo(end) <= 0;
    }
}
