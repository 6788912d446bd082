/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * Routes: the table of REST routes (verb, path as in the app's Retrofit interfaces, handler).
 * Every handler returns the "data" of the {code, status, data} envelope (null for untyped calls)
 * or throws Backend.Fail(code, status). Device kinds share one generic block.
 */
package com.mimevo.app.config.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.mimevo.app.config.standin.Backend.Fail;
import static com.mimevo.app.config.standin.Backend.Page;
import static com.mimevo.app.config.standin.Backend.bool;
import static com.mimevo.app.config.standin.Backend.empty;
import static com.mimevo.app.config.standin.Backend.has;
import static com.mimevo.app.config.standin.Backend.now;
import static com.mimevo.app.config.standin.Backend.num;
import static com.mimevo.app.config.standin.Backend.obj;
import static com.mimevo.app.config.standin.Backend.pub;
import static com.mimevo.app.config.standin.Backend.pubAll;
import static com.mimevo.app.config.standin.Backend.str;

final class Routes {

    private Routes() {
    }

    static void declare(Backend db) {
        accounts(db);
        projects(db);
        housesFloorsRooms(db);
        people(db);
        gateways(db);
        for (Devices.Kind k : Devices.KINDS) {
            if (!k.res.equals("lightgroup")) {
                deviceKind(db, k);
            }
        }
        lights(db);
        switchesSocketsModules(db);
        infrared(db);
        houseLists(db);
        scenes(db);
        timers(db);
        linkages(db);
        unbuilt(db);
    }

    // ---------------------------------------------------------------- accounts, pages

    private static void accounts(Backend db) {
        db.open("POST", "/accounts/send_verify_code", r -> {
            String mobile = r.q("mobile");
            if (empty(mobile)) {
                throw new Fail(10, "手机号不能为空");
            }
            db.sendCode(mobile);
            return null;
        });
        db.open("POST", "/accounts/login", r -> db.login(str(r.obj(), "mobile"), str(r.obj(), "code")));
        db.open("POST", "/accounts/refresh_token", r -> db.refresh(str(r.obj(), "refresh_token")));
        db.on("POST", "/accounts/logout", r -> {
            db.logout(r.token);
            return null;
        });
        db.on("GET", "/accounts/me", r -> pub(db.need("accounts", r.account)));
        db.on("GET", "/accounts/{account_id}", r -> pub(db.need("accounts", r.id("account_id"))));
        db.on("PUT", "/accounts", r -> {
            long id = r.ql("account_id") != 0 ? r.ql("account_id") : r.account;
            if (id != r.account) {
                throw new Fail(10, "只能修改自己的账户");
            }
            JsonObject account = db.need("accounts", id);
            JsonObject b = r.obj();
            if (has(b, "name")) {
                account.addProperty("name", str(b, "name"));
            }
            if (has(b, "birthday")) {
                account.addProperty("birthday", str(b, "birthday"));
            }
            if (has(b, "sex")) {
                account.addProperty("sex", num(b, "sex"));
            }
            return null;
        });
        db.on("POST", "/file/upload_head", r -> {
            byte[] file = Multipart.part(r.body, r.contentType, "file");
            if (file == null || file.length == 0) {
                throw new Fail(10, "没有图片数据");
            }
            String name = r.account + "_" + now() + ".png";
            db.putUpload(name, file);
            db.need("accounts", r.account).addProperty("head", name);
            return obj("head", name);
        });
        db.open("GET", "/problemFeedback", r -> new Page(page("问题反馈",
                "<p>本页面由本地替身服务提供（stand-in），用于测试。</p><p>如有问题请联系项目负责人。</p>")));
        db.open("GET", "/problemFeedback/getAgreementHtml", r -> new Page(page("用户协议",
                "<p>本协议页面由本地替身服务提供（stand-in），仅用于测试，不是正式的用户协议。</p>"
                        + "<p>1. 使用本应用即表示同意本协议。</p><p>2. 个人信息仅保存在本地测试服务的内存中。</p>")));
        db.open("POST", "/stand-in/report", r -> {
            db.devices.report(r.q("serial"), r.q("property"), r.q("value"));
            return null;
        });
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- projects

    private static JsonObject projectBase(JsonObject p) {
        return obj("house_id", num(p, "_house"), "id", num(p, "id"), "name", str(p, "name"));
    }

    private static JsonObject ownProject(Backend db, Backend.Req r, long id) {
        JsonObject p = db.need("projects", id);
        if (num(p, "_account") != r.account) {
            throw new Fail(11, "项目不存在");
        }
        return p;
    }

    private static void projects(Backend db) {
        db.on("GET", "/projects/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("projects", "_account", r.account)) {
                out.add(obj("description", str(p, "description"), "engineer_id", r.account,
                        "finish_time", num(p, "finish_time"), "house_id", num(p, "_house"), "project_id", num(p, "id"),
                        "project_name", str(p, "name"), "start_time", num(p, "start_time"), "status", num(p, "status")));
            }
            return out;
        });
        db.on("POST", "/projects", r -> {
            JsonObject b = r.obj();
            if (empty(str(b, "project_name"))) {
                throw new Fail(10, "项目名不能为空");
            }
            JsonObject house = db.add("houses", obj("name", str(b, "project_name"), "address", str(b, "address"),
                    "latitude", num(b, "latitude"), "longitude", num(b, "longitude")));
            JsonObject p = db.add("projects", obj("name", str(b, "project_name"), "_house", num(house, "id"),
                    "_account", r.account, "master_name", str(b, "master_name"),
                    "master_mobile", str(b, "master_mobile"), "status", 0, "start_time", now(), "finish_time", 0,
                    "description", ""));
            house.addProperty("_project", num(p, "id"));
            return projectBase(p);
        });
        db.on("GET", "/projects/{project_id}", r -> projectBase(ownProject(db, r, r.id("project_id"))));
        db.on("GET", "/projects/{project_id}/detail", r -> {
            JsonObject p = ownProject(db, r, r.id("project_id"));
            return obj("project", projectBase(p), "houseDetail", houseDetail(db, num(p, "_house")),
                    "master", obj("name", str(p, "master_name"), "mobile", str(p, "master_mobile")));
        });
        db.on("PUT", "/projects", r -> {
            JsonObject p = ownProject(db, r, r.qlNeed("project_id"));
            if (empty(r.q("project_name"))) {
                throw new Fail(10, "项目名不能为空");
            }
            p.addProperty("name", r.q("project_name"));
            return null;
        });
        db.on("PUT", "/projects/{project_id}/accept", r -> {
            ownProject(db, r, r.id("project_id")).addProperty("status", 2);
            return null;
        });
        db.on("PUT", "/projects/{project_id}/handover", r -> {
            JsonObject p = ownProject(db, r, r.id("project_id"));
            p.addProperty("status", 1);
            p.addProperty("finish_time", now());
            return null;
        });
        db.on("DELETE", "/projects/{project_id}", r -> {
            JsonObject p = ownProject(db, r, r.id("project_id"));
            long house = num(p, "_house");
            for (JsonObject f : db.where("floors", "house_id", house)) {
                deleteFloor(db, num(f, "id"));
            }
            for (JsonObject g : db.where("gateways", "house_id", house)) {
                db.devices.deleteGateway(g);
            }
            for (JsonObject d : db.where("devices", "_house", house)) {
                db.devices.delete(d);
            }
            for (JsonObject s : db.where("scenes", "_house", house)) {
                db.actions.deleteScene(num(s, "id"));
            }
            for (JsonObject t : db.where("timers", "house_id", house)) {
                db.actions.deleteOwner(Actions.TIMER, num(t, "id"));
                db.remove("timers", num(t, "id"));
            }
            for (JsonObject l : db.where("linkages", "house_id", house)) {
                db.actions.deleteLinkage(num(l, "id"));
            }
            db.remove("houses", house);
            db.remove("projects", num(p, "id"));
            return null;
        });
    }

    // ---------------------------------------------------------------- houses, floors, rooms

    static JsonObject houseDetail(Backend db, long houseId) {
        JsonArray floors = new JsonArray();
        for (JsonObject f : db.where("floors", "house_id", houseId)) {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : db.where("rooms", "floor_id", num(f, "id"))) {
                rooms.add(roomDetail(db, room));
            }
            floors.add(obj("floor", obj("house_id", houseId, "id", num(f, "id"), "name", str(f, "name")),
                    "roomDetails", rooms));
        }
        return obj("floorDetails", floors, "house", pub(db.needHouse(houseId)));
    }

    static JsonObject roomDetail(Backend db, JsonObject room) {
        long roomId = num(room, "id");
        Devices dv = db.devices;
        JsonArray monitors = new JsonArray();
        for (JsonObject m : dv.ofRoom("airmonitors", roomId)) {
            monitors.add(obj("airMonitor", pub(m), "airMonitorProperties", dv.props(num(m, "id"))));
        }
        JsonArray buttons = new JsonArray();
        for (JsonObject b : db.list("units", u -> "button".equals(str(u, "_unit")) && num(u, "room_id") == roomId
                && bool(u, "enable"))) {
            buttons.add(obj("smartSwitchButton", pub(b), "properties", dv.props(num(b, "id"))));
        }
        JsonArray motors = new JsonArray();
        for (JsonObject m : dv.ofRoom("motors", roomId)) {
            motors.add(obj("smartMotor", pub(m), "smartMotorProperties", dv.props(num(m, "id"))));
        }
        JsonArray slots = new JsonArray();
        for (JsonObject s : dv.ofRoom("sockets", roomId)) {
            for (JsonObject slot : dv.units(num(s, "id"))) {
                slots.add(obj("properties", dv.props(num(slot, "id")), "smartSocketSlot", pub(slot)));
            }
        }
        JsonArray lights = new JsonArray();
        for (String kind : new String[]{"lights", "lightgroup"}) {
            for (JsonObject l : dv.ofRoom(kind, roomId)) {
                lights.add(obj("smartLightProperties", dv.props(num(l, "id")), "smartLight", pub(l)));
            }
        }
        return obj("room", pub(room), "airMonitorDetails", monitors,
                "sceneDetails", pubAll(db.list("scenes", s -> num(s, "area_type") == 1 && num(s, "area_id") == roomId)),
                "smartSwitchButtonDetails", buttons, "smartMotorDetails", motors, "smartSocketDetails", slots,
                "lightDetails", lights, "messageDetails", dv.roomMessages(roomId),
                "airMonitorProperties", monitors.size() > 0
                        ? monitors.get(0).getAsJsonObject().get("airMonitorProperties") : new JsonObject());
    }

    static void deleteFloor(Backend db, long floorId) {
        db.need("floors", floorId);
        for (JsonObject room : db.where("rooms", "floor_id", floorId)) {
            deleteRoom(db, num(room, "id"));
        }
        db.remove("floors", floorId);
    }

    static void deleteRoom(Backend db, long roomId) {
        db.need("rooms", roomId);
        for (String t : new String[]{"devices", "units"}) {
            for (JsonObject d : db.where(t, "room_id", roomId)) {
                d.addProperty("room_id", 0);
            }
        }
        for (JsonObject s : db.list("scenes", s -> num(s, "area_type") == 1 && num(s, "area_id") == roomId)) {
            db.actions.deleteScene(num(s, "id"));
        }
        db.remove("rooms", roomId);
    }

    private static JsonArray names(Backend db, String key) {
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonElement e : db.site.array(key)) {
            out.add(e.isJsonObject() ? e : obj("id", id, "name", e.getAsString()));
            id++;
        }
        return out;
    }

    private static JsonObject addFloor(Backend db, long houseId, String name, long num) {
        if (empty(name)) {
            throw new Fail(10, "名字不能为空");
        }
        return db.add("floors", obj("name", name, "house_id", houseId, "num", num));
    }

    private static JsonObject addRoom(Backend db, long floorId, String name, String background) {
        if (empty(name)) {
            throw new Fail(10, "名字不能为空");
        }
        return db.add("rooms", obj("name", name, "background", background == null ? "" : background,
                "floor_id", floorId, "status", 0));
    }

    private static void housesFloorsRooms(Backend db) {
        db.on("GET", "/houses/templates", r -> {
            JsonArray out = new JsonArray();
            int i = 1;
            for (JsonElement e : db.site.array("house_templates")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!has(t, "id")) {
                    t.addProperty("id", i);
                }
                i++;
                out.add(t);
            }
            return out;
        });
        db.on("GET", "/floors/templates", r -> names(db, "floor_templates"));
        db.on("GET", "/rooms/templates", r -> names(db, "room_templates"));
        db.on("GET", "/houses/my_house_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("projects", "_account", r.account)) {
                out.add(pub(db.get("houses", num(p, "_house"))));
            }
            return out;
        });
        db.on("GET", "/houses/{house_id}", r -> pub(db.needHouse(r.id("house_id"))));
        db.on("GET", "/houses/{house_id}/detail", r -> houseDetail(db, r.id("house_id")));
        db.on("POST", "/houses/{house_id}", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            JsonElement floors = r.obj().get("floors");
            if (floors == null || !floors.isJsonArray()) {
                throw new Fail(10, "参数错误: floors");
            }
            long n = db.where("floors", "house_id", house).size();
            for (JsonElement fe : floors.getAsJsonArray()) {
                JsonObject f = fe.getAsJsonObject();
                JsonObject floor = addFloor(db, house, str(f, "name"), ++n);
                if (f.has("rooms") && f.get("rooms").isJsonArray()) {
                    for (JsonElement re : f.getAsJsonArray("rooms")) {
                        addRoom(db, num(floor, "id"), str(re.getAsJsonObject(), "name"), "");
                    }
                }
            }
            return null;
        });

        db.on("POST", "/floors", r -> {
            JsonObject b = r.obj();
            return pub(addFloor(db, num(db.needHouse(num(b, "house_id")), "id"), str(b, "name"), num(b, "num")));
        });
        db.on("PUT", "/floors/{floor_id}", r -> {
            JsonObject f = db.need("floors", r.id("floor_id"));
            if (!empty(r.q("name"))) {
                f.addProperty("name", r.q("name"));
            }
            if (!empty(r.q("num")) && r.ql("num") != 0) {
                f.addProperty("num", r.ql("num"));
            }
            return null;
        });
        db.on("GET", "/floors/{floor_id}", r -> pub(db.need("floors", r.id("floor_id"))));
        db.on("DELETE", "/floors/{floor_id}", r -> {
            deleteFloor(db, r.id("floor_id"));
            return null;
        });
        db.on("GET", "/floors/by_house", r -> pubAll(db.where("floors", "house_id", r.qlNeed("house_id"))));

        db.on("POST", "/rooms", r -> {
            JsonObject b = r.obj();
            long floor = num(db.need("floors", num(b, "floor_id")), "id");
            return pub(addRoom(db, floor, str(b, "name"), str(b, "background")));
        });
        db.on("PUT", "/rooms/{room_id}", r -> {
            JsonObject room = db.need("rooms", r.id("room_id"));
            if (!empty(r.q("name"))) {
                room.addProperty("name", r.q("name"));
            }
            if (r.q("background") != null) {
                room.addProperty("background", r.q("background"));
            }
            return null;
        });
        db.on("GET", "/rooms/{room_id}", r -> pub(db.need("rooms", r.id("room_id"))));
        db.on("DELETE", "/rooms/{room_id}", r -> {
            deleteRoom(db, r.id("room_id"));
            return null;
        });
        db.on("GET", "/rooms/by_floor", r -> pubAll(db.where("rooms", "floor_id", r.qlNeed("floor_id"))));
        db.on("GET", "/rooms/{room_id}/detail", r -> roomDetail(db, db.need("rooms", r.id("room_id"))));
        db.on("POST", "/rooms/{room_id}/active", r -> {
            db.need("rooms", r.id("room_id")).addProperty("status", r.ql("status"));
            return null;
        });
        db.on("GET", "/rooms/{room_id}/conditioners", r -> {
            long roomId = num(db.need("rooms", r.id("room_id")), "id");
            JsonArray out = new JsonArray();
            for (JsonObject d : db.devices.ofRoom("waterairconditioner", roomId)) {
                out.add(obj("id", num(d, "id"), "name", str(d, "name"), "product_id", str(d, "product_id"),
                        "device_type", "WATER_AIR_CONDITIONER"));
            }
            for (JsonObject a : db.list("units", u -> "address".equals(str(u, "_unit")) && num(u, "room_id") == roomId)) {
                JsonObject module = db.get("devices", num(a, "_owner"));
                out.add(obj("id", num(a, "id"), "name", str(a, "name"), "product_id", str(module, "product_id"),
                        "device_type", "CONDITIONER_MODULE"));
            }
            return out;
        });
        db.on("GET", "/messages/getMessageDetail", r -> db.devices.roomMessages(r.qlNeed("roomid")));
        db.on("GET", "/messages/getMyNotificationList", r -> db.devices.deviceMessages(r.qlNeed("deviceId"),
                r.q("deviceType"), empty(r.q("size")) ? 50 : (int) r.ql("size"), (int) r.ql("page")));
    }

    // ---------------------------------------------------------------- members, invitations, notifications

    private static void people(Backend db) {
        db.on("GET", "/members/by_house", r -> {
            long house = num(db.needHouse(r.qlNeed("house_id")), "id");
            return pubAll(db.where("members", "house_id", house));
        });
        db.on("POST", "/members/add_member", r -> addMember(db, r.qlNeed("house_id"), r.q("member_mobile"), 2));
        db.on("DELETE", "/members/remove_member", r -> {
            long house = r.qlNeed("house_id");
            long account = r.qlNeed("account_id");
            List<JsonObject> found = db.list("members", m -> num(m, "house_id") == house && num(m, "account_id") == account);
            if (found.isEmpty()) {
                throw new Fail(11, "成员不存在");
            }
            for (JsonObject m : found) {
                db.remove("members", num(m, "id"));
            }
            return null;
        });
        db.on("POST", "/invitations/invite", r -> {
            db.needHouse(r.qlNeed("house_id"));
            if (empty(r.q("invitee_mobile"))) {
                throw new Fail(10, "手机号不能为空");
            }
            db.add("invitations", obj("inviter_id", r.account, "invitee_mobile", r.q("invitee_mobile"),
                    "house_id", r.ql("house_id"), "role", r.ql("role"), "status", 0, "create_time", now()));
            return null;
        });
        db.on("PUT", "/invitations/{invitationid}/agree", r -> {
            JsonObject inv = db.need("invitations", r.id("invitationid"));
            inv.addProperty("status", 1);
            addMember(db, num(inv, "house_id"), str(inv, "invitee_mobile"), num(inv, "role"));
            return null;
        });
        db.on("PUT", "/invitations/{invitationid}/denny", r -> {
            db.need("invitations", r.id("invitationid")).addProperty("status", 2);
            return null;
        });
        db.on("GET", "/notifications/my", r -> {
            List<JsonObject> mine = db.where("notifications", "account_id", r.account);
            int size = empty(r.q("size")) ? 20 : (int) r.ql("size");
            int from = (int) r.ql("page") * size;
            return pubAll(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())));
        });
        db.on("PUT", "/notifications/{notificationid}/read", r -> {
            db.need("notifications", r.id("notificationid")).addProperty("read", true);
            return null;
        });
        db.on("GET", "/notifications/notice_enable", r -> {
            JsonObject account = db.need("accounts", r.account);
            return !has(account, "_notice") || bool(account, "_notice");
        });
        db.on("PUT", "/notifications/notice_enable", r -> {
            db.need("accounts", r.account).addProperty("_notice", r.qb("enable"));
            return null;
        });
    }

    private static Object addMember(Backend db, long houseId, String mobile, long role) {
        JsonObject house = db.needHouse(houseId);
        JsonObject account = empty(mobile) ? null : db.accountByMobile(mobile);
        if (account == null) {
            throw new Fail(11, "该手机号尚未注册");
        }
        db.add("members", obj("account_head", str(account, "head"), "account_id", num(account, "id"),
                "account_mobile", mobile, "account_name", str(account, "name"), "house_address", str(house, "address"),
                "house_id", houseId, "house_latitude", num(house, "latitude"), "house_longitude", num(house, "longitude"),
                "house_name", str(house, "name"), "role_chs_name", role == 1 ? "管理员" : "成员", "role_id", role,
                "role_name", role == 1 ? "ADMIN" : "MEMBER", "enable", 1));
        return null;
    }

    // ---------------------------------------------------------------- gateways, discovery

    private static void gateways(Backend db) {
        Devices dv = db.devices;
        db.on("GET", "/gateways/by_house", r -> pubAll(db.where("gateways", "house_id", r.qlNeed("house_id"))));
        db.on("GET", "/gateways/{gateway_id}", r -> pub(db.need("gateways", r.id("gateway_id"))));
        db.on("GET", "/gateways/{gateway_id}/detail", r -> {
            JsonObject gw = db.need("gateways", r.id("gateway_id"));
            JsonArray props = new JsonArray();
            for (String n : new String[]{"SOFTWARE", "HARDWARE"}) {
                props.add(obj("name", n, "chs_name", n.equals("SOFTWARE") ? "软件版本" : "硬件版本", "value_type", 0,
                        "value", str(gw, "_" + n.toLowerCase()), "gateway_id", num(gw, "id")));
            }
            return obj("gateway", pub(gw), "gatewayProperties", props);
        });
        db.on("GET", "/gateways/{gateway_id}/channel", r ->
                pubAll(db.where("channels", "gateway_id", num(db.need("gateways", r.id("gateway_id")), "id"))));
        db.on("POST", "/gateways", r -> dv.createGateway(r.obj()));
        db.on("PUT", "/gateways/{gateway_id}", r -> {
            JsonObject gw = db.need("gateways", r.id("gateway_id"));
            JsonObject b = r.obj();
            if (!empty(str(b, "name"))) {
                gw.addProperty("name", str(b, "name"));
            }
            if (has(b, "enable")) {
                gw.addProperty("enable", bool(b, "enable"));
            }
            return null;
        });
        db.on("DELETE", "/gateways/{gateway_id}", r -> {
            dv.deleteGateway(db.need("gateways", r.id("gateway_id")));
            return null;
        });
        db.on("POST", "/gateways/root_device/start_search", r -> {
            long house = num(db.needHouse(r.qlNeed("house_id")), "id");
            return obj("token", search(db, house, 0, null));
        });
        db.on("GET", "/gateways/root_device/discovery", r -> {
            return dv.discover(new String[]{"lan", "wifi"}, null, num(searchOf(db, r.q("token")), "house_id"));
        });
        db.on("POST", "/gateways/root_device/stop_search", r -> stopSearch(db, r.q("token")));
        db.on("POST", "/gateways/{gateway_id}/sub_device/start_search", r -> {
            JsonObject gw = db.need("gateways", r.id("gateway_id"));
            return obj("token", search(db, num(gw, "house_id"), num(gw, "id"), r.q("channel")));
        });
        db.on("GET", "/gateways/{gateway_id}/sub_device/discovery", r -> {
            JsonObject s = searchOf(db, r.q("token"));
            String channel = !empty(r.q("channel")) ? r.q("channel") : str(s, "channel");
            return dv.discover(new String[]{"gateway"}, channel, num(s, "house_id"));
        });
        db.on("POST", "/gateways/{gateway_id}/sub_device/stop_search", r -> stopSearch(db, r.q("token")));
        db.on("GET", "/gateways/query_serial_device", r -> {
            JsonObject site = db.site.device(r.q("serial"));
            if (site == null) {
                throw new Fail(7, "设备不存在: " + r.q("serial"));
            }
            for (JsonObject p : db.where("projects", "_account", r.account)) {
                if (dv.boundIn(r.q("serial"), num(p, "_house")) != null) {
                    throw new Fail(6, "设备已被绑定: " + r.q("serial"));
                }
            }
            return Devices.catalog(site);
        });
        db.on("PUT", "/devices/replace_device", r -> {
            long house = r.qlNeed("houseId");
            JsonObject old = empty(r.q("old")) ? null : dv.boundIn(r.q("old"), house);
            if (old == null) {
                throw new Fail(7, "老设备不存在: " + r.q("old"));
            }
            if (empty(r.q("n")) || dv.boundIn(r.q("n"), house) != null) {
                throw new Fail(6, "新设备已被绑定或为空: " + r.q("n"));
            }
            old.addProperty("serial", r.q("n"));
            return null;
        });
    }

    private static String search(Backend db, long house, long gateway, String channel) {
        String token = db.randomHex(16);
        db.add("searches", obj("token", token, "house_id", house, "gateway_id", gateway, "channel", channel));
        return token;
    }

    private static JsonObject searchOf(Backend db, String token) {
        for (JsonObject s : db.list("searches", s -> str(s, "token").equals(token))) {
            return s;
        }
        throw new Fail(10, "搜索已结束或令牌无效");
    }

    private static Object stopSearch(Backend db, String token) {
        for (JsonObject s : db.list("searches", s -> str(s, "token").equals(token))) {
            db.remove("searches", num(s, "id"));
        }
        return null;
    }

    // ---------------------------------------------------------------- generic device kinds

    private static void deviceKind(Backend db, Devices.Kind k) {
        Devices dv = db.devices;
        String base = "/" + k.res;
        db.on("POST", base, r -> dv.create(k.res, r.obj()));
        db.on("GET", base + "/{id}/detail", r -> dv.detail(dv.need(k.res, r.id("id"))));
        db.on("GET", base + "/{id}", r -> pub(dv.need(k.res, r.id("id"))));
        db.on("PUT", base + "/{id}", r -> {
            dv.update(dv.need(k.res, r.id("id")), r.obj());
            return null;
        });
        db.on("DELETE", base + "/{id}", r -> {
            dv.delete(dv.need(k.res, r.id("id")));
            return null;
        });
        db.on("GET", base + "/by_house", r -> pubAll(dv.ofHouse(k.res, r.qlNeed("house_id"))));
        db.on("GET", base + "/by_room", r -> pubAll(dv.ofRoom(k.res, r.qlNeed("room_id"))));
        db.on("GET", base + "/by_floor", r -> pubAll(dv.ofFloor(k.res, r.qlNeed("floor_id"))));
        db.on("POST", base + "/{id}/property", r -> {
            dv.control(num(dv.need(k.res, r.id("id")), "id"), r.q("property_name"), r.q("value"));
            return null;
        });
    }

    // ---------------------------------------------------------------- lights and light groups

    private static void lights(Backend db) {
        Devices dv = db.devices;
        db.on("POST", "/lights/{light_id}/Gradient", r -> {
            dv.need("lights", r.id("light_id")).addProperty("_gradient", r.q("value"));
            return null;
        });
        db.on("GET", "/lights/{light_id}/button_detail", r -> {
            long light = num(dv.need("lights", r.id("light_id")), "id");
            for (JsonObject b : db.list("units", u -> num(u, "_light") == light)) {
                return obj("smartSwitchButtonDO", pub(b), "smartSwitchDO", pub(db.get("devices", num(b, "_owner"))));
            }
            return new JsonObject();
        });
        db.on("GET", "/lights/by_group", r -> {
            JsonObject group = dv.need("lights", r.qlNeed("groupId"));
            JsonArray out = new JsonArray();
            for (JsonObject l : dv.lightsOfGroup(str(group, "serial"))) {
                out.add(dv.groupLightInfo(l, str(group, "serial")));
            }
            return out;
        });
        db.on("GET", "/lights/by_type", r -> {
            String group = r.q("groupSerial");
            JsonArray out = new JsonArray();
            for (JsonObject l : dv.ofHouse("lights", r.qlNeed("houseId"))) {
                String in = str(l, "_group");
                if (empty(in) || in.equalsIgnoreCase(group)) {
                    out.add(dv.groupLightInfo(l, group));
                }
            }
            return out;
        });
        db.on("GET", "/lightgroup/by_house", r -> {
            long house = r.qlNeed("house_id");
            return obj("smartLightDTOs", pubAll(dv.ofHouse("lights", house)),
                    "smartLightGroupDTOs", pubAll(dv.ofHouse("lightgroup", house)));
        });
        db.on("POST", "/lightgroup", r -> {
            long house = num(db.needHouse(r.qlNeed("houseId")), "id");
            if (empty(r.q("groupName"))) {
                throw new Fail(10, "灯组名不能为空");
            }
            JsonObject g = db.add("devices", obj("name", r.q("groupName"), "serial", db.randomHex(12),
                    "product_id", "LIGHT_GROUP", "gateway_channel_id", r.ql("channelId"), "room_id", 0, "enable", true,
                    "did", "", "mac", "", "rid", "", "type", r.ql("type"), "rssi", "",
                    "_kind", "lightgroup", "_house", house));
            dv.addProps(num(g, "id"), null, "POWER", "CCT", "COLOR", "BRIGHTNESS");
            return dv.detail(g);
        });
        db.on("POST", "/lightgroup/add_models", r -> {
            for (JsonObject pair : r.arr()) {
                dv.setGroup(str(pair, "serial"), str(pair, "groupSerial"));
            }
            return null;
        });
        db.on("POST", "/lightgroup/add_model_bySerial", r -> {
            dv.setGroup(r.q("serial"), r.q("groupSerial"));
            return null;
        });
        db.on("DELETE", "/lightgroup/remove_model", r -> {
            dv.setGroup(r.q("serial"), "");
            return null;
        });
        db.on("DELETE", "/lightgroup/{lightGroupID}", r -> {
            dv.delete(dv.need("lightgroup", r.id("lightGroupID")));
            return null;
        });
    }

    // ---------------------------------------------------------------- switch buttons, socket slots, AC-module addresses

    private static JsonObject needUnit(Backend db, long id, String unit) {
        JsonObject u = db.get("units", id);
        if (u == null || !unit.equals(str(u, "_unit"))) {
            throw new Fail(11, "资源不存在 (" + unit + " " + id + ")");
        }
        return u;
    }

    private static void updateUnit(Backend db, JsonObject u, Backend.Req r) {
        if (!empty(r.q("name"))) {
            u.addProperty("name", r.q("name"));
        }
        if (r.q("room_id") != null && u.has("room_id")) {
            long room = r.ql("room_id");
            if (room != 0) {
                db.need("rooms", room);
            }
            u.addProperty("room_id", room);
        }
        if (!empty(r.q("enable"))) {
            u.addProperty("enable", r.qb("enable"));
        }
    }

    private static void switchesSocketsModules(Backend db) {
        Devices dv = db.devices;
        db.on("GET", "/switches/{switch_id}/normal_detail", r -> {
            JsonObject sw = dv.need("switches", r.id("switch_id"));
            JsonObject d = dv.detail(sw);
            d.add("switchButtons", dv.buttons(sw, true));
            return d;
        });
        db.on("PUT", "/switches/button/{button_id}", r -> {
            updateUnit(db, needUnit(db, r.id("button_id"), "button"), r);
            return null;
        });
        db.on("PUT", "/switches/{button_id}/button_light", r -> {
            JsonObject b = needUnit(db, r.id("button_id"), "button");
            long light = num(dv.need("lights", r.qlNeed("light_id")), "id");
            for (JsonObject other : db.list("units", u -> num(u, "_light") == light)) {
                other.addProperty("_light", 0);
            }
            b.addProperty("_light", light);
            return null;
        });
        db.on("DELETE", "/switches/{light_id}/button_light", r -> {
            long light = r.id("light_id");
            for (JsonObject b : db.list("units", u -> num(u, "_light") == light)) {
                b.addProperty("_light", 0);
            }
            return null;
        });
        db.on("PUT", "/switches/{button_id}/button_scene", r -> {
            JsonObject b = needUnit(db, r.id("button_id"), "button");
            long scene = r.ql("scene_id");
            if (scene != 0) {
                db.need("scenes", scene);
            }
            b.addProperty("_scene", scene);
            return null;
        });
        db.on("POST", "/switches/{switch_id}/button/{endpoint}/property", r -> {
            JsonObject sw = dv.need("switches", r.id("switch_id"));
            dv.control(num(dv.unit(num(sw, "id"), r.var("endpoint")), "id"), r.q("property_name"), r.q("value"));
            return null;
        });
        db.on("PUT", "/sockets/slot/{slot_id}", r -> {
            updateUnit(db, needUnit(db, r.id("slot_id"), "slot"), r);
            return null;
        });
        db.on("POST", "/sockets/{socket_id}/slot/{endpoint}/property", r -> {
            JsonObject s = dv.need("sockets", r.id("socket_id"));
            dv.control(num(dv.unit(num(s, "id"), r.var("endpoint")), "id"), r.q("property_name"), r.q("value"));
            return null;
        });
        db.on("POST", "/conditionermodules/{device_id}/address/{endpoint}/property", r -> {
            JsonObject m = dv.need("conditionermodules", r.id("device_id"));
            dv.control(num(dv.unit(num(m, "id"), r.var("endpoint")), "id"), r.q("property_name"), r.q("value"));
            return null;
        });
        db.on("PUT", "/conditionermodules/refresh/{device_id}", r -> {
            dv.need("conditionermodules", r.id("device_id"));
            return null;
        });
        db.on("GET", "/conditionermodules/address/{address_id}/detail", r ->
                dv.addressDetail(needUnit(db, r.id("address_id"), "address")));
        db.on("PUT", "/conditionermodules/address/{address_id}", r -> {
            updateUnit(db, needUnit(db, r.id("address_id"), "address"), r);
            return null;
        });
        db.on("PUT", "/doorsensors/work_time/{type}", r -> {
            JsonObject s = dv.need("doorsensors", r.qlNeed("sensor_id"));
            JsonObject prop = dv.prop(num(s, "id"), r.var("type"));
            if (prop == null || empty(r.q("time"))) {
                throw new Fail(4, "不支持的属性: " + r.var("type"));
            }
            prop.addProperty("value", r.q("time"));
            prop.addProperty("update_time", now());
            return null;
        });
        db.on("GET", "/infraredsensors/by_gateway", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("projects", "_account", r.account)) {
                out.addAll(pubAll(dv.ofHouse("infraredsensors", num(p, "_house"))));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- IR gateways, remotes (YkDevice)

    private static void infrared(Backend db) {
        Devices dv = db.devices;
        String ir = "/infraredgateways/{infrared_id}";
        db.on("GET", ir + "/categories", r -> {
            dv.need("infraredgateways", r.id("infrared_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : db.site.object("ir").getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("category_id", str(c, "category_id"), "category_name", str(c, "category_name")));
            }
            return out;
        });
        db.on("GET", ir + "/categories/{category_id}/brands", r -> {
            dv.need("infraredgateways", r.id("infrared_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : dv.category(r.var("category_id")).getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                out.add(obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name")));
            }
            return out;
        });
        db.on("GET", ir + "/categories/{category_id}/brands/{brand_id}/indexes", r -> {
            dv.need("infraredgateways", r.id("infrared_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : dv.brand(r.var("category_id"), r.var("brand_id")).getAsJsonArray("indexes")) {
                out.add(obj("remote_index", e.getAsString()));
            }
            return out;
        });
        db.on("GET", ir + "/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules", r -> {
            dv.need("infraredgateways", r.id("infrared_id"));
            dv.brand(r.var("category_id"), r.var("brand_id"));
            JsonObject keys = db.site.object("ir").getAsJsonObject("keys");
            JsonElement list = keys == null ? null : keys.get(r.var("category_id"));
            return list == null ? new JsonArray() : list.deepCopy();
        });
        db.on("POST", ir + "/remotes", r -> {
            dv.addRemote(dv.need("infraredgateways", r.id("infrared_id")), r);
            return null;
        });
        db.on("GET", ir + "/remotes", r -> {
            long gw = num(dv.need("infraredgateways", r.id("infrared_id")), "id");
            JsonArray out = new JsonArray();
            for (JsonObject remote : db.where("remotes", "_gateway", gw)) {
                out.add(Devices.remoteBean(remote));
            }
            return out;
        });
        db.on("PUT", ir + "/remotes/{remote_id}", r -> {
            JsonObject remote = dv.needRemote(r.id("infrared_id"), r.var("remote_id"));
            if (empty(r.q("name"))) {
                throw new Fail(10, "名字不能为空");
            }
            remote.addProperty("remote_name", r.q("name"));
            remote.addProperty("name", r.q("name"));
            return null;
        });
        db.on("DELETE", ir + "/remotes/{remote_id}", r -> {
            JsonObject remote = dv.needRemote(r.id("infrared_id"), r.var("remote_id"));
            deleteRemote(db, remote);
            return null;
        });
        db.on("POST", ir + "/send_key", r -> {
            dv.need("infraredgateways", r.id("infrared_id")).addProperty("_sent", "remote_index=" + r.q("remote_index") + "&key=" + r.q("key"));
            System.out.println("[stand-in] IR gateway " + r.id("infrared_id") + " sends key " + r.q("key")
                    + " of remote index " + r.q("remote_index"));
            return null;
        });
        db.on("POST", ir + "/send_ac_codes", r -> {
            dv.need("infraredgateways", r.id("infrared_id")).addProperty("_sent", "remote_index=" + r.q("remote_index")
                    + "&power=" + r.q("power") + "&temp=" + r.q("temp") + "&mode=" + r.q("mode") + "&wind=" + r.q("wind"));
            System.out.println("[stand-in] IR gateway " + r.id("infrared_id") + " sends AC codes power=" + r.q("power")
                    + " temp=" + r.q("temp") + " mode=" + r.q("mode") + " wind=" + r.q("wind")
                    + " (remote index " + r.q("remote_index") + ")");
            return null;
        });

        db.on("GET", "/YkDevice/{device_id}/detail", r -> {
            JsonObject remote = dv.needRemote(0, r.var("device_id"));
            return obj("properties", dv.props(num(remote, "id")), "remoteCtrlDTO", Devices.remoteCtrl(remote));
        });
        db.on("GET", "/YkDevice/handset/by_id", r -> {
            JsonArray out = new JsonArray();
            out.add(Devices.remoteCtrl(dv.needRemote(0, r.q("id"))));
            return out;
        });
        db.on("GET", "/YkDevice/handset/by_did", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject remote : db.list("remotes", x -> str(x, "did") != null && str(x, "did").equals(r.q("did")))) {
                out.add(Devices.remoteCtrl(remote));
            }
            return out;
        });
        db.on("POST", "/YkDevice/handset", r -> {
            JsonObject b = r.obj();
            JsonObject remote = db.add("remotes", obj("category_id", "", "brand_id", "", "remote_index", str(b, "rid"),
                    "remote_name", str(b, "name"), "name", str(b, "name"), "type", num(b, "type"), "did", str(b, "did"),
                    "rid", str(b, "rid"), "mac", str(b, "mac"), "_gateway", 0, "_house", 0));
            remote.addProperty("remote_id", String.valueOf(num(remote, "id")));
            dv.addProps(num(remote, "id"), null, "POWER");
            return Devices.remoteCtrl(remote);
        });
        db.on("PUT", "/YkDevice/handset/{device_id}", r -> {
            JsonObject remote = dv.needRemote(0, r.var("device_id"));
            if (!empty(r.q("name"))) {
                remote.addProperty("remote_name", r.q("name"));
            }
            return null;
        });
        db.on("DELETE", "/YkDevice/handset/{device_id}", r -> {
            deleteRemote(db, dv.needRemote(0, r.var("device_id")));
            return null;
        });
        db.on("GET", "/YkDevice/by_house", r -> pubAll(db.where("ykdevices", "house_id", r.qlNeed("house_id"))));
        db.on("POST", "/YkDevice", r -> {
            JsonObject b = r.obj();
            db.needHouse(num(b, "houseId"));
            return pub(db.add("ykdevices", obj("did", str(b, "did"), "house_id", num(b, "houseId"), "mac", str(b, "mac"),
                    "model", str(b, "model"), "name", str(b, "name"), "enable", true)));
        });
        db.on("PUT", "/YkDevice/{device_id}", r -> {
            JsonObject y = db.need("ykdevices", r.id("device_id"));
            JsonObject b = r.obj();
            if (!empty(str(b, "name"))) {
                y.addProperty("name", str(b, "name"));
            }
            y.addProperty("enable", bool(b, "enable"));
            return null;
        });
        db.on("DELETE", "/YkDevice/{device_id}", r -> {
            db.need("ykdevices", r.id("device_id"));
            db.remove("ykdevices", r.id("device_id"));
            return null;
        });
    }

    private static void deleteRemote(Backend db, JsonObject remote) {
        long id = num(remote, "id");
        for (JsonObject p : db.devices.propList(id)) {
            db.remove("props", num(p, "id"));
        }
        db.actions.forgetTarget(id);
        db.remove("remotes", id);
    }

    // ---------------------------------------------------------------- per-house device lists

    private static void houseLists(Backend db) {
        Devices dv = db.devices;
        String h = "/houses/{house_id}";
        db.on("GET", h + "/conditioners", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            return obj("conditionerModules", pubAll(dv.ofHouse("conditionermodules", house)),
                    "waterAirConditioners", pubAll(dv.ofHouse("waterairconditioner", house)));
        });
        db.on("GET", h + "/security", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            return obj("doorSensorList", pubAll(dv.ofHouse("doorsensors", house)),
                    "gasSensorList", pubAll(dv.ofHouse("gassensors", house)),
                    "infraredSensorList", pubAll(dv.ofHouse("infraredsensors", house)),
                    "smokeSensorList", pubAll(dv.ofHouse("smokesensors", house)),
                    "waterSensorList", pubAll(dv.ofHouse("watersensors", house)));
        });
        db.on("GET", h + "/environment", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            return obj("airMonitorList", pubAll(dv.ofHouse("airmonitors", house)),
                    "humiditySensorList", pubAll(dv.ofHouse("humiditysensors", house)));
        });
        db.on("GET", h + "/other", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            return obj("infraredGatewayList", pubAll(dv.ofHouse("infraredgateways", house)),
                    "airPurifierList", pubAll(dv.ofHouse("airpurifiers", house)),
                    "sweepingRobotList", pubAll(dv.ofHouse("sweepingrobots", house)));
        });
        db.on("GET", h + "/remote_ctrl", r -> {
            long house = num(db.needHouse(r.id("house_id")), "id");
            JsonObject out = obj("airConditioningRemoteCtrlDTO", new JsonArray(), "tvboxRemoteCtrlDTO", new JsonArray(),
                    "tvremoteCtrlDTO", new JsonArray());
            for (JsonObject remote : db.where("remotes", "_house", house)) {
                String group = str(remote, "_group");
                String key = "airConditioning".equals(group) ? "airConditioningRemoteCtrlDTO"
                        : "tvbox".equals(group) ? "tvboxRemoteCtrlDTO" : "tvremoteCtrlDTO";
                out.getAsJsonArray(key).add(dv.remoteInfo(remote));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- scenes

    private static void scenes(Backend db) {
        Actions ac = db.actions;
        Actions.Set set = Actions.SCENE;
        db.on("GET", "/scenes/by_house_all", r -> {
            long house = r.qlNeed("house_id");
            return pubAll(db.where("scenes", "_house", house));
        });
        db.on("GET", "/scenes/by_house", r -> {
            long house = r.qlNeed("house_id");
            return pubAll(db.list("scenes", s -> num(s, "_house") == house && num(s, "area_type") == 0));
        });
        db.on("GET", "/scenes/by_room", r -> {
            long room = r.qlNeed("room_id");
            return pubAll(db.list("scenes", s -> num(s, "area_type") == 1 && num(s, "area_id") == room));
        });
        db.on("GET", "/scenes/{scene_id}/detail", r -> ac.sceneDetail(r.id("scene_id")));
        db.on("POST", "/scenes", r -> pub(ac.createScene(r.account, r.obj())));
        db.on("PUT", "/scenes/{scene_id}", r -> {
            JsonObject s = db.need("scenes", r.id("scene_id"));
            JsonObject b = r.obj();
            if (!empty(str(b, "name"))) {
                s.addProperty("name", str(b, "name"));
            }
            if (has(b, "icon")) {
                s.addProperty("icon", num(b, "icon"));
            }
            return null;
        });
        db.on("DELETE", "/scenes/{scene_id}", r -> {
            ac.deleteScene(r.id("scene_id"));
            return null;
        });
        db.on("POST", "/scenes/devices", r -> ac.addDevice(set, r.obj()));
        db.on("POST", "/scenes/actions", r -> {
            ac.addProps(set, r.arr());
            return null;
        });
        db.on("GET", "/scenes/{scene_action_id}/devices", r ->
                ac.deviceDetail(set, db.need(set.deviceTable, r.id("scene_action_id"))));
        db.on("POST", "/scenes/{scene_id}/active", r -> {
            ac.activateScene(r.id("scene_id"), 0);
            return null;
        });
        db.on("DELETE", "/scenes/{scene_action_id}/devices", r -> {
            ac.deleteDevice(set, r.id("scene_action_id"));
            return null;
        });
        db.on("PUT", "/scenes/{scene_device_id}/devices", r -> {
            ac.updateDevice(set, r.id("scene_device_id"), r.obj());
            return null;
        });
        db.on("PUT", "/scenes/scene_device_actions", r -> {
            ac.updateProps(set, r.arr());
            return null;
        });
        db.on("POST", "/scenes/{house_id}/auto_generate_scenes", r -> {
            ac.generateScenes(r.account, r.id("house_id"), r.arr());
            return null;
        });
        db.on("GET", "/scenes/get_generate_scene_list", r -> {
            ac.checkAutoScenes(r.qlNeed("houseId"), r.qb("isOverlay"));
            return null;
        });
        db.on("GET", "/scenes/get_generate_scenes", r -> ac.autoSceneSuggestions(r.qlNeed("houseId")));
    }

    // ---------------------------------------------------------------- timers

    private static void timers(Backend db) {
        Actions ac = db.actions;
        Actions.Set set = Actions.TIMER;
        db.on("GET", "/timer/by_house", r -> pubAll(db.where("timers", "house_id", r.qlNeed("house_id"))));
        db.on("GET", "/timer/{timer_id}/detail", r -> ac.timerDetail(r.id("timer_id")));
        db.on("POST", "/timer", r -> {
            JsonObject b = r.obj();
            if (empty(str(b, "name"))) {
                throw new Fail(10, "定时名称不能为空");
            }
            long house = num(db.needHouse(num(b, "house_id")), "id");
            return pub(db.add("timers", obj("enable", false, "house_id", house, "name", str(b, "name"), "num", 0)));
        });
        db.on("PUT", "/timer/{timer_id}", r -> {
            JsonObject t = db.need("timers", r.id("timer_id"));
            JsonObject b = r.obj();
            if (has(b, "enable")) {
                t.addProperty("enable", bool(b, "enable"));
            }
            if (!empty(str(b, "name"))) {
                t.addProperty("name", str(b, "name"));
            }
            if (!empty(str(b, "time"))) {
                t.addProperty("time", str(b, "time"));
                t.addProperty("num", num(b, "num"));
            }
            return null;
        });
        db.on("DELETE", "/timer/{timer_id}", r -> {
            db.need("timers", r.id("timer_id"));
            ac.deleteOwner(set, r.id("timer_id"));
            db.remove("timers", r.id("timer_id"));
            return null;
        });
        db.on("POST", "/timer/devices", r -> ac.addDevice(set, r.obj()));
        db.on("POST", "/timer/actions", r -> {
            ac.addProps(set, r.arr());
            return null;
        });
        db.on("PUT", "/timer/timer_device_actions", r -> {
            ac.updateProps(set, r.arr());
            return null;
        });
        db.on("DELETE", "/timer/{timer_action_id}/devices", r -> {
            ac.deleteDevice(set, r.id("timer_action_id"));
            return null;
        });
        db.on("PUT", "/timer/{timer_device_id}/devices", r -> {
            ac.updateDevice(set, r.id("timer_device_id"), r.obj());
            return null;
        });
    }

    // ---------------------------------------------------------------- linkages

    private static void linkages(Backend db) {
        Actions ac = db.actions;
        db.on("GET", "/linkages/by_house", r -> pubAll(db.where("linkages", "house_id", r.qlNeed("house_id"))));
        db.on("GET", "/linkages/{linkage_id}/detail", r -> ac.linkageDetail(r.id("linkage_id")));
        db.on("DELETE", "/linkages/{linkage_id}", r -> {
            ac.deleteLinkage(r.id("linkage_id"));
            return null;
        });
        db.on("POST", "/linkages", r -> {
            JsonObject b = r.obj();
            if (empty(str(b, "name"))) {
                throw new Fail(10, "联动名称不能为空");
            }
            long house = num(db.needHouse(num(b, "house_id")), "id");
            return pub(db.add("linkages", obj("house_id", house, "name", str(b, "name"),
                    "enable", !has(b, "enable") || bool(b, "enable"))));
        });
        db.on("PUT", "/linkages/{linkage_id}", r -> {
            JsonObject l = db.need("linkages", r.id("linkage_id"));
            JsonObject b = r.obj();
            if (has(b, "enable")) {
                l.addProperty("enable", bool(b, "enable"));
            }
            if (!empty(str(b, "name"))) {
                l.addProperty("name", str(b, "name"));
            }
            for (String k : new String[]{"start_time", "end_time"}) {
                if (has(b, k)) {
                    l.addProperty(k, str(b, k));
                }
            }
            return null;
        });
        db.on("POST", "/linkages/actions", r -> ac.addDevice(Actions.LINK_ACTION, r.obj()));
        db.on("POST", "/linkages/actions_property", r -> {
            ac.addProps(Actions.LINK_ACTION, r.arr());
            return null;
        });
        db.on("PUT", "/linkages/linkage_actions_property", r -> {
            ac.updateProps(Actions.LINK_ACTION, r.arr());
            return null;
        });
        db.on("PUT", "/linkages/{linkage_action_id}/actions", r -> {
            ac.updateDevice(Actions.LINK_ACTION, r.id("linkage_action_id"), r.obj());
            return null;
        });
        db.on("DELETE", "/linkages/{linkage_action_id}/actions", r -> {
            ac.deleteDevice(Actions.LINK_ACTION, r.id("linkage_action_id"));
            return null;
        });
        db.on("POST", "/linkages/conditions", r -> ac.addDevice(Actions.LINK_CONDITION, r.obj()));
        db.on("POST", "/linkages/conditions_property", r -> {
            ac.addProps(Actions.LINK_CONDITION, r.arr());
            return null;
        });
        db.on("PUT", "/linkages/linkage_conditions_property", r -> {
            ac.updateProps(Actions.LINK_CONDITION, r.arr());
            return null;
        });
        db.on("DELETE", "/linkages/{linkage_condition_id}/conditions", r -> {
            ac.deleteDevice(Actions.LINK_CONDITION, r.id("linkage_condition_id"));
            return null;
        });
    }

    // ---------------------------------------------------------------- kinds nothing in the app can create

    /** Air switches and AC handlers: the app can read/operate them but nothing creates one. */
    private static void unbuilt(Backend db) {
        db.on("GET", "/airswitches/list", r -> pubAll(db.where("airswitches", "room_id", r.qlNeed("roomid"))));
        db.on("GET", "/airswitches/{airswitchesid}/detail", r -> pub(db.need("airswitches", r.id("airswitchesid"))));
        db.on("PUT", "/airswitches/{airswitchesid}/power", r -> pub(db.need("airswitches", r.id("airswitchesid"))));
        for (String verb : new String[]{"GET", "PUT", "POST", "DELETE"}) {
            db.on(verb, "/achandlers/{handlerid}", r -> pub(db.need("achandlers", r.id("handlerid"))));
            db.on(verb, "/achandlers/{handlerid}/{what}", r -> pub(db.need("achandlers", r.id("handlerid"))));
        }
    }
}
