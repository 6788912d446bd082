package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.DeviceListActivity;
import com.mimevo.app.config.feature.device.light.LightAndGroupListActivity;
import com.mimevo.app.config.feature.device.EnvironmentListActivity;
import com.mimevo.app.config.feature.device.OtherListActivity;
import com.mimevo.app.config.feature.device.SecurityListActivity;
import com.mimevo.app.config.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.config.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.config.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.config.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.config.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.config.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.config.feature.device.config.LightConfigActivity;
import com.mimevo.app.config.feature.device.config.MotorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorDoorConfigTimeActivity;
import com.mimevo.app.config.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.config.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.config.feature.device.config.SocketConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchSceneConfigActivity;
import com.mimevo.app.config.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.config.feature.room.RoomDetailActivity;
import com.mimevo.app.config.feature.room.bottom.AirConditionerListActivity;
import com.mimevo.app.config.feature.room.bottom.ConditionerModuleItemActivity;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J24-J33: configuring installed devices (name, floor, room, own settings, delete) and light groups. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigJobsTest {

    /** The provider a merged manifest would start, which Picasso.get() needs for its context. */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "picasso");
    }

    // ------------------------------------------------------------------ J24

    @Test
    public void switchPanelButtonsAreNamedPlacedSwitchedAndGivenAScene() {
        Session s = house();
        scene(s, "回家");
        long id = device(s, "switches", "SW0000000002");
        SwitchConfigActivity screen = fromList(s, "SWITCH", SwitchConfigActivity.class);
        RecyclerView buttons = screen.findViewById(R.id.rv_button);
        RecyclerView scenes = screen.findViewById(R.id.rv_scene);
        waitUntil("two power buttons, one scene key", () -> buttons.getAdapter().getItemCount() == 2
                && scenes.getAdapter().getItemCount() == 1);
        assertEquals("二键一场景开关", text(screen, R.id.tv_name));

        rename(screen, R.id.tv_name, "客厅面板");
        for (int i = 0; i < 2; i++) {
            tap(buttons, i, R.id.cl_floor);
            choose(i);
            tap(buttons, i, R.id.cl_room);
            choose(0);
            final int b = i;
            waitUntil("button room saved", () -> button(s, id, b).get("room_id").getAsLong() != 0);
            tap(buttons, i, R.id.cl_name);
            Dialog d = dialog(null);
            ((EditText) d.findViewById(R.id.et_input)).setText(i == 0 ? "吊灯" : "筒灯");
            positive(d);
        }
        waitUntil("names saved", () -> "筒灯".equals(button(s, id, 1).get("name").getAsString()));

        press(row(buttons, 0).findViewById(R.id.switch_loop));
        toastSays("操作成功");
        assertEquals("1", buttonProp(s, id, 0, "POWER"));
        // the second button is switched elsewhere: the screen follows the update over MQTT
        untilShown("MQTT update shown", () -> call(s, "POST", "/switches/" + id + "/button/2/property?property_name=POWER&value=1", null),
                () -> ((Switch) row(buttons, 1).findViewById(R.id.switch_loop)).isChecked());

        tap(scenes, 0, 0);
        choose(0);
        waitUntil("scene shown on the key", () -> rowsText(scenes).contains("回家"));

        SwitchConfigActivity again = reopen(screen, SwitchConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_button);
        waitUntil("read back", () -> "客厅面板".equals(text(again, R.id.tv_name)) && shown.getAdapter().getItemCount() == 2);
        assertEquals("回路1\n名称\n吊灯\n楼层\n一楼\n房间\n客厅\n|回路2\n名称\n筒灯\n楼层\n二楼\n房间\n主卧\n|",
                rowsText(shown));
        delete(again);
        assertEquals(0, call(s, "GET", "/switches/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    @Test
    public void sceneSwitchKeysAreGivenScenes() {
        Session s = house();
        scene(s, "回家");
        scene(s, "离家");
        long id = device(s, "switches", "SC0000000001");
        SwitchSceneConfigActivity screen = fromList(s, "SWITCH", SwitchSceneConfigActivity.class);
        RecyclerView keys = screen.findViewById(R.id.rv_scene);
        waitUntil("four scene keys", () -> keys.getAdapter().getItemCount() == 4);
        assertTrue(rowsText(keys), rowsText(keys).startsWith("场景键1\n请选择场景\n|"));
        rename(screen, R.id.tv_name, "玄关场景面板");
        tap(keys, 0, 0);
        choose(0);
        waitUntil("first key bound", () -> rowsText(keys).startsWith("场景键1\n回家\n|"));
        tap(keys, 1, 0);
        choose(1);
        waitUntil("second key bound", () -> rowsText(keys).startsWith("场景键1\n回家\n|场景键2\n离家\n|"));

        SwitchSceneConfigActivity again = reopen(screen, SwitchSceneConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_scene);
        waitUntil("read back", () -> "玄关场景面板".equals(text(again, R.id.tv_name)) && rowsText(shown).contains("离家"));
        delete(again);
        assertEquals(0, call(s, "GET", "/switches/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ J25

    @Test
    public void lightIsPlacedSwitchedBoundToASwitchButtonAndDeleted() {
        Session s = house();
        device(s, "switches", "SW0000000001");
        long id = device(s, "lights", "LT0000000001");
        LightConfigActivity screen = fromList(tile(s, "LIGHT", LightAndGroupListActivity.class), R.id.rv_light, 0,
                LightConfigActivity.class);
        waitUntil("light detail", () -> "客厅吸顶灯".equals(text(screen, R.id.tv_name))
                && "请点击绑定".equals(text(screen, R.id.tv_bind_switch)));
        placeAndRename(s, screen, "lights", id, 0, 1, "厨房灯");

        Switch power = screen.findViewById(R.id.switch_loop);
        press(power);
        toastSays("操作成功");
        assertEquals("1", prop(s, "lights", id, "POWER"));
        untilShown("MQTT update shown", () -> call(s, "POST", "/lights/" + id + "/property?property_name=POWER&value=0", null),
                () -> !power.isChecked());

        click(screen, R.id.cl_bind_switch);
        Dialog sheet = dialog(null);
        NumberPicker buttons = sheet.findViewById(R.id.picker_button);
        waitUntil("free buttons of the switch", () -> buttons.getMaxValue() == 2 && buttons.getDisplayedValues() != null);
        pickValue(buttons, 1);
        sheet.findViewById(R.id.tv_confirm).performClick();
        waitUntil("bound", () -> "三键开关 按键2".equals(text(screen, R.id.tv_bind_switch)));

        LightConfigActivity again = reopen(screen, LightConfigActivity.class);
        waitUntil("read back", () -> "厨房灯".equals(text(again, R.id.tv_name))
                && "三键开关 按键2".equals(text(again, R.id.tv_bind_switch)));
        assertEquals("一楼", text(again, R.id.tv_floor));
        assertEquals("厨房", text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/lights/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    @Test
    public void lightScreenRefusesWhatItCannotDoYet() {
        Session s = house();
        long id = device(s, "lights", "LT0000000002");
        LightConfigActivity screen = fromList(tile(s, "LIGHT", LightAndGroupListActivity.class), R.id.rv_light, 0,
                LightConfigActivity.class);
        waitUntil("light detail", () -> "卧室筒灯".equals(text(screen, R.id.tv_name)));
        click(screen, R.id.cl_name);
        toastSays("请先配置楼层和房间");
        click(screen, R.id.cl_room);
        toastSays("请先选择楼层");
        click(screen, R.id.cl_bind_switch);
        toastSays("暂无可配置开关");

        // a one-button switch whose button already drives another light: nothing left to bind
        long other = device(s, "lights", "LT0000000003");
        long sw = device(s, "switches", "SW" + s.phone.substring(1));
        long button = button(s, sw, 0).get("id").getAsLong();
        call(s, "PUT", "/switches/" + button + "/button_light?light_id=" + other, null);
        click(screen, R.id.cl_bind_switch);
        Dialog sheet = dialog(null);
        NumberPicker buttons = sheet.findViewById(R.id.picker_button);
        waitUntil("no free button", () -> buttons.getDisplayedValues() != null && "无可绑定回路".equals(buttons.getDisplayedValues()[0]));
        sheet.findViewById(R.id.tv_confirm).performClick();
        toastSays("请先选择要绑定的回路");
        assertEquals("请点击绑定", text(screen, R.id.tv_bind_switch));
        assertEquals(0, call(s, "GET", "/lights/" + id + "/button_detail", null).getAsJsonObject().size());
    }

    // ------------------------------------------------------------------ J26

    @Test
    public void curtainMotorIsPlacedRenamedDrivenAndDeleted() {
        Session s = house();
        long id = device(s, "motors", "MT0000000001");
        MotorConfigActivity screen = fromList(s, "MOTOR", MotorConfigActivity.class);
        waitUntil("motor detail", () -> "MT0000000001".equals(text(screen, R.id.tv_serial)));
        assertEquals("客厅窗帘", text(screen, R.id.tv_name));

        placeAndRename(s, screen, "motors", id, 1, 0, "主卧窗帘");
        click(screen, R.id.tv_open);
        waitUntil("motor opened", () -> "1".equals(prop(s, "motors", id, "ACTION")));
        assertEquals("100", prop(s, "motors", id, "POSITION"));
        toastSays("操作成功");
        click(screen, R.id.tv_close);
        waitUntil("motor closed", () -> "0".equals(prop(s, "motors", id, "POSITION")));

        MotorConfigActivity again = reopen(screen, MotorConfigActivity.class);
        waitUntil("motor read back", () -> "主卧窗帘".equals(text(again, R.id.tv_name)));
        assertEquals("二楼", text(again, R.id.tv_floor));
        assertEquals("主卧", text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/motors/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ J27

    @Test
    public void socketAndItsSlotsAreNamedSwitchedAndFollowed() {
        Session s = house();
        long id = device(s, "sockets", "SK0000000001");
        SocketConfigActivity screen = fromList(s, "SOCKET", SocketConfigActivity.class);
        RecyclerView slots = screen.findViewById(R.id.rv_slot);
        waitUntil("two slots", () -> slots.getAdapter().getItemCount() == 2 && "双孔插座".equals(text(screen, R.id.tv_name)));
        placeAndRename(s, screen, "sockets", id, 0, 0, "沙发插座");

        tap(slots, 1, R.id.cl_name);
        Dialog d = dialog(null);
        ((EditText) d.findViewById(R.id.et_input)).setText("电视");
        positive(d);
        press(row(slots, 0).findViewById(R.id.switch_loop));
        toastSays("操作成功");
        assertEquals("1", slotProp(s, id, 0));
        untilShown("MQTT update shown", () -> call(s, "POST", "/sockets/" + id + "/slot/2/property?property_name=POWER&value=1", null),
                () -> ((Switch) row(slots, 1).findViewById(R.id.switch_loop)).isChecked());

        SocketConfigActivity again = reopen(screen, SocketConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_slot);
        waitUntil("read back", () -> "沙发插座".equals(text(again, R.id.tv_name)) && shown.getAdapter().getItemCount() == 2);
        assertEquals("电视", ((TextView) row(shown, 1).findViewById(R.id.tv_slot_name)).getText().toString());
        assertTrue(((Switch) row(shown, 0).findViewById(R.id.switch_loop)).isChecked());
        assertEquals("一楼 客厅", text(again, R.id.tv_floor) + " " + text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/sockets/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ J28

    @Test
    public void doorSensorIsPlacedAndGivenItsAlarmHours() {
        Session s = house();
        long id = device(s, "doorsensors", "DS0000000001");
        SensorDoorConfigActivity screen = fromList(tile(s, "SECURITY", SecurityListActivity.class), R.id.rv_door, 0,
                SensorDoorConfigActivity.class);
        waitUntil("door detail", () -> "00:00-23:59".equals(text(screen, R.id.tv_time)));
        placeAndRename(s, screen, "doorsensors", id, 1, 0, "阳台门磁");

        click(screen, R.id.cl_time);
        SensorDoorConfigTimeActivity hours = follow(SensorDoorConfigTimeActivity.class);
        assertEquals("00:00", text(hours, R.id.tv_interval_start));
        setTime(hours, R.id.cl_interval_start, 22, 30);
        setTime(hours, R.id.cl_interval_end, 7, 0);
        assertTrue(shadowOf(hours).clickMenuItem(R.id.action_finish));
        toastSays("结束时间须大于开始时间");
        setTime(hours, R.id.cl_interval_end, 23, 45);
        assertTrue(shadowOf(hours).clickMenuItem(R.id.action_finish));
        toastSays("保存成功");
        assertTrue(hours.isFinishing());
        waitUntil("both hours saved", () -> "23:45".equals(prop(s, "doorsensors", id, "STOP")));
        assertEquals("22:30", prop(s, "doorsensors", id, "START"));

        SensorDoorConfigActivity again = reopen(screen, SensorDoorConfigActivity.class);
        waitUntil("read back", () -> "22:30-23:45".equals(text(again, R.id.tv_time)));
        assertEquals("阳台门磁 二楼 主卧", text(again, R.id.tv_name) + " " + text(again, R.id.tv_floor) + " " + text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/doorsensors/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ J29

    @Test
    public void otherSensorsArePlacedRenamedAndDeleted() {
        Session s = house();
        long gas = device(s, "gassensors", "330000000001");
        long smoke = device(s, "smokesensors", "C19000000001");
        long infrared = device(s, "infraredsensors", "IS0000000001");
        long humiture = device(s, "humiditysensors", "HS0000000001");
        long monitor = device(s, "airmonitors", "AM0000000001");
        Activity security = tile(s, "SECURITY", SecurityListActivity.class);
        roundTrip(s, security, R.id.rv_gas, SensorGasConfigActivity.class, "gassensors", gas, "可燃气体报警器", "厨房燃气");
        roundTrip(s, security, R.id.rv_smoke, SensorSmokeConfigActivity.class, "smokesensors", smoke, "烟雾报警器", "客厅烟感");
        roundTrip(s, security, R.id.rv_infrared, SensorInfraredConfigActivity.class, "infraredsensors", infrared, "人体感应器", "走廊人感");
        Activity environment = tile(s, "ENVIRONMENT", EnvironmentListActivity.class);
        roundTrip(s, environment, R.id.rv_humidity, SensorHumitureConfigActivity.class, "humiditysensors", humiture, "温湿度传感器", "客厅温湿度");
        roundTrip(s, environment, R.id.rv_airmonitor, AirMonitorConfigActivity.class, "airmonitors", monitor, "空气检测仪", "客厅空气");
    }

    // ------------------------------------------------------------------ J30

    @Test
    public void appliancesArePlacedRenamedAndDeleted() {
        Session s = house();
        long wac = device(s, "waterairconditioner", "8F1000000001");
        long heater = device(s, "floorheating", "FH0000000001");
        long audio = device(s, "audio", "AU0000000001");
        long purifier = device(s, "airpurifiers", "AP0000000001");
        long robot = device(s, "sweepingrobots", "RB0000000001");
        long ir = device(s, "infraredgateways", "IR0000000001");
        roundTrip(s, tile(s, "WATER_AIR_CONDITIONER", DeviceListActivity.class), R.id.rv_detail,
                WaterAirConditionerConfigActivity.class, "waterairconditioner", wac, "水空调", "客厅水空调");
        roundTrip(s, tile(s, "FLOOR_HEATER", DeviceListActivity.class), R.id.rv_detail,
                FloorHeatConfigActivity.class, "floorheating", heater, "地暖", "客厅地暖");
        roundTrip(s, tile(s, "AUDIO", DeviceListActivity.class), R.id.rv_detail,
                SmartAudioConfigActivity.class, "audio", audio, "背景音乐", "客厅音箱");
        Activity other = tile(s, "OTHER", OtherListActivity.class);
        roundTrip(s, other, R.id.rv_air_cleaner, AirCleanerConfigActivity.class, "airpurifiers", purifier, "空气净化器", "卧室净化器");
        roundTrip(s, other, R.id.rv_clean_robot, CleanRobotConfigActivity.class, "sweepingrobots", robot, "扫地机器人", "扫地机");
        roundTrip(s, other, R.id.rv_infrared_gateway, IRGatewayConfigActivity.class, "infraredgateways", ir, "红外网关", "客厅红外");
    }

    // ------------------------------------------------------------------ J31

    @Test
    public void conditionerModuleAddressesAreNamedPlacedAndUsedInTheirRoom() {
        Session s = house();
        long id = device(s, "conditionermodules", "1E1000000001");
        ConditionerModuleConfigActivity screen = fromList(s, "WATER_AIR_CONDITIONER", ConditionerModuleConfigActivity.class);
        RecyclerView addresses = screen.findViewById(R.id.rv_button);
        waitUntil("three addresses", () -> addresses.getAdapter().getItemCount() == 3);
        rename(screen, R.id.tv_name, "空调模块A");
        String[] names = {"客厅风管机", "主卧风管机"};
        for (int i = 0; i < 2; i++) {
            tap(addresses, i, R.id.cl_floor);
            choose(i);
            tap(addresses, i, R.id.cl_room);
            choose(0);
            tap(addresses, i, R.id.cl_name);
            Dialog d = dialog(null);
            ((EditText) d.findViewById(R.id.et_input)).setText(names[i]);
            positive(d);
            final int a = i;
            waitUntil("address saved", () -> names[a].equals(address(s, id, a).get("name").getAsString()));
        }
        press(row(addresses, 0).findViewById(R.id.switch_loop));
        toastSays("操作成功");
        waitUntil("address on", () -> "1".equals(addressProp(s, id, 0, "POWER")));

        click(screen, R.id.fab_refresh);
        LoadingDialog waiting = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        waitUntil("detail fetched again after the refresh", () -> !waiting.isShowing());

        ConditionerModuleConfigActivity again = reopen(screen, ConditionerModuleConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_button);
        waitUntil("read back", () -> "空调模块A".equals(text(again, R.id.tv_name)) && shown.getAdapter().getItemCount() == 3);
        assertTrue(rowsText(shown), rowsText(shown).startsWith("空调1\n名称\n客厅风管机\n楼层\n一楼\n房间\n客厅\n|空调2\n名称\n主卧风管机\n楼层\n二楼\n房间\n主卧\n|"));

        // the address now is the living room's air conditioner
        main.navigationView.setSelectedItemId(R.id.navigation_usual);
        RecyclerView tiles = waitForTiles();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            TextView tile = row(tiles, i).findViewById(R.id.tv_name);
            if ("客厅".equals(tile.getText().toString())) {
                assertTrue(tile.performClick());
            }
        }
        RoomDetailActivity room = follow(RoomDetailActivity.class);
        click(room, R.id.tv_air_condition);
        AirConditionerListActivity acs = follow(AirConditionerListActivity.class);
        waitUntil("the room's air conditioner", () -> acs.rvDevice.getAdapter().getItemCount() == 1);
        assertEquals("客厅风管机", ((TextView) row(acs.rvDevice, 0).findViewById(R.id.tv_name)).getText().toString());
        row(acs.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        ConditionerModuleItemActivity ac = follow(ConditionerModuleItemActivity.class);
        waitUntil("shown on", () -> ac.clTop.getVisibility() == View.VISIBLE && "26".equals(text(ac, R.id.tv_temperature)));
        click(ac, R.id.ib_add);
        waitUntil("27 degrees", () -> "27".equals(addressProp(s, id, 0, "TEMP")));
        click(ac, R.id.tv_power);
        waitUntil("off", () -> "0".equals(addressProp(s, id, 0, "POWER")));
        assertEquals(View.VISIBLE, ac.clTopOff.getVisibility());

        delete(again);
        assertEquals(0, call(s, "GET", "/conditionermodules/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ fixture and navigation

    /** The list screen and row the config screen was opened from, to open it again. */
    private Activity listScreen;
    private int listRows;
    private int listRow;
    private MainActivity main;

    /** A house with two floors and a gateway, as the onboarding jobs leave it. */
    private static Session house() {
        Session s = newSite("配置项目", "一楼:客厅,厨房", "二楼:主卧");
        JsonObject gw = new JsonObject();
        gw.addProperty("house_id", s.houseId);
        gw.addProperty("serial", "A1B2C3D4E5F6");
        gw.addProperty("name", "默认Lora网关");
        gw.addProperty("model", "YWHOSMO0100000");
        call(s, "POST", "/gateways", gw);
        return s;
    }

    /** A site device bound to the house as the catalog screen binds it (fixture); returns its id. */
    private static long device(Session s, String res, String serial) {
        JsonObject body = new JsonObject();
        JsonObject gw = call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null).getAsJsonArray().get(0).getAsJsonObject();
        body.addProperty("channel_id", call(s, "GET", "/gateways/" + gw.get("id").getAsLong() + "/channel", null)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong());
        body.addProperty("house_id", s.houseId);
        body.addProperty("serial", serial);
        JsonObject detail = call(s, "POST", "/" + res, body).getAsJsonObject();
        for (String key : detail.keySet()) {
            JsonElement e = detail.get(key);
            if (e.isJsonObject() && e.getAsJsonObject().has("serial")) {
                return e.getAsJsonObject().get("id").getAsLong();
            }
        }
        throw new AssertionError("no device in " + detail);
    }

    /** Main screen (opened once per test) -> device tab -> the type's tile; returns the list screen the tile opens. */
    private <T extends Activity> T tile(Session s, String type, Class<T> listClass) {
        if (main == null) {
            main = openMain(s);
        }
        main.navigationView.setSelectedItemId(R.id.navigation_device);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.rv_type);
        waitUntil("device types", () -> grid.getAdapter().getItemCount() > 0);
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_icon_type);
        clickItem(grid, Arrays.asList(types).indexOf(type));
        return follow(listClass);
    }

    /** Device tab -> type tile -> DeviceListActivity -> the first row -> the config screen. */
    private <T extends Activity> T fromList(Session s, String type, Class<T> screen) {
        return fromList(tile(s, type, DeviceListActivity.class), R.id.rv_detail, 0, screen);
    }

    /** The row of the list on the list screen -> the config screen. */
    private <T extends Activity> T fromList(Activity list, int rows, int row, Class<T> screen) {
        listScreen = list;
        listRows = rows;
        listRow = row;
        RecyclerView view = list.findViewById(rows);
        waitUntil("rows", () -> view.getAdapter() != null && view.getAdapter().getItemCount() > row);
        clickItem(view, row);
        return follow(screen);
    }

    /** Leaves the screen and opens the same row of the list again: the app reads the device back. */
    private <T extends Activity> T reopen(Activity screen, Class<T> cls) {
        screen.finish();
        return fromList(listScreen, listRows, listRow, cls);
    }

    /**
     * F-ROOM on the config screen of the list's first row: shows the device, floor 二楼 + room 主卧,
     * a new name, read back on opening it again, then deleted.
     */
    private <T extends Activity> void roundTrip(Session s, Activity list, int rows, Class<T> cls, String res, long id,
                                                String name, String newName) {
        T screen = fromList(list, rows, 0, cls);
        waitUntil(name, () -> name.equals(text(screen, R.id.tv_name)));
        placeAndRename(s, screen, res, id, 1, 0, newName);
        T again = reopen(screen, cls);
        waitUntil(newName + " read back", () -> newName.equals(text(again, R.id.tv_name)));
        assertEquals("二楼 主卧", text(again, R.id.tv_floor) + " " + text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/" + res + "/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    /** The time row -> the time picker -> the time set. */
    private static void setTime(Activity screen, int row, int hour, int minute) {
        click(screen, row);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) dialog(null);
        picker.updateTime(hour, minute);
        positive(picker);
    }

    /** F-ROOM: floor row -> floor, room row -> room (saved), name row -> new name (saved). */
    private static void placeAndRename(Session s, Activity screen, String res, long id, int floor, int room, String name) {
        click(screen, R.id.cl_floor);
        choose(floor);
        click(screen, R.id.cl_room);
        choose(room);
        waitUntil("room saved", () -> stored(s, res, id).get("room_id").getAsLong() != 0);
        rename(screen, R.id.cl_name, name);
        waitUntil("name saved", () -> name.equals(stored(s, res, id).get("name").getAsString()));
    }

    private static void scene(Session s, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("area_id", s.houseId);
        body.addProperty("area_type", 0);
        body.addProperty("icon", 0);
        body.addProperty("name", name);
        call(s, "POST", "/scenes", body);
    }

    private static JsonObject buttonDetail(Session s, long switchId, int i) {
        return call(s, "GET", "/switches/" + switchId + "/detail", null).getAsJsonObject().getAsJsonArray("switchButtons")
                .get(i).getAsJsonObject();
    }

    private static JsonObject button(Session s, long switchId, int i) {
        return buttonDetail(s, switchId, i).getAsJsonObject("smartSwitchButtonDO");
    }

    private static JsonObject addressDetail(Session s, long moduleId, int i) {
        return call(s, "GET", "/conditionermodules/" + moduleId + "/detail", null).getAsJsonObject()
                .getAsJsonArray("conditionerModuleAddresses").get(i).getAsJsonObject();
    }

    private static JsonObject address(Session s, long moduleId, int i) {
        return addressDetail(s, moduleId, i).getAsJsonObject("conditionerModuleAddress");
    }

    private static String addressProp(Session s, long moduleId, int i, String name) {
        return addressDetail(s, moduleId, i).getAsJsonObject("properties").getAsJsonObject(name).get("value").getAsString();
    }

    /** The room tiles of the first floor on the home tab. */
    private RecyclerView waitForTiles() {
        waitUntil("room tiles", () -> {
            RecyclerView r = main.findViewById(R.id.rv_room);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0;
        });
        return main.findViewById(R.id.rv_room);
    }

    private static String slotProp(Session s, long socketId, int i) {
        return call(s, "GET", "/sockets/" + socketId + "/detail", null).getAsJsonObject().getAsJsonArray("socketSlotDetails")
                .get(i).getAsJsonObject().getAsJsonObject("properties").getAsJsonObject("POWER").get("value").getAsString();
    }

    private static String buttonProp(Session s, long switchId, int i, String name) {
        return buttonDetail(s, switchId, i).getAsJsonObject("properties").getAsJsonObject(name).get("value").getAsString();
    }

    /** Acts (another controller, the device itself) until the screen shows the live state. */
    private static void untilShown(String what, Runnable act, java.util.function.BooleanSupplier shown) {
        long[] last = {0};
        waitUntil(what, () -> {
            if (System.currentTimeMillis() - last[0] > 500) {
                last[0] = System.currentTimeMillis();
                act.run();
            }
            return shown.getAsBoolean();
        });
    }

    /** A scroll of the picker to the position, as a finger would. */
    private static void pickValue(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out as on a phone screen and returns the row view at the position. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), Math.max(list.getMeasuredHeight(), 4000));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Taps the part of the row (0: the row itself). */
    private static void tap(RecyclerView list, int position, int viewId) {
        View r = row(list, position);
        View v = viewId == 0 ? r : r.findViewById(viewId);
        assertTrue("row part not clickable", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap: the view is pressed while it is clicked. */
    private static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowsText(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            sb.append(screenText(row(list, i))).append('|');
        }
        return sb.toString();
    }

    private static JsonObject stored(Session s, String res, long id) {
        return call(s, "GET", "/" + res + "/" + id, null).getAsJsonObject();
    }

    private static String prop(Session s, String res, long id, String name) {
        JsonObject props = call(s, "GET", "/" + res + "/" + id + "/detail", null).getAsJsonObject().getAsJsonObject("properties");
        return props.has(name) ? props.getAsJsonObject(name).get("value").getAsString() : null;
    }

    /** Waits for the next dialog the app shows. */
    private static Dialog dialog(Dialog before) {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item of the pick-list dialog that the last tap opens. */
    private static void choose(int which) {
        Dialog d = dialog(null);
        ListView items = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        items.performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
    }

    private static void rename(Activity screen, int row, String name) {
        click(screen, row);
        Dialog d = dialog(null);
        ((EditText) d.findViewById(R.id.et_input)).setText(name);
        positive(d);
    }

    private static void positive(Dialog d) {
        View button = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
    }

    /** Menu "delete device" -> confirm: the screen says so and closes. */
    private static void delete(Activity screen) {
        CommonUtils.lastClickTime = 0;
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_delete_device));
        shadowOf(Looper.getMainLooper()).idle();
        positive(dialog(null));
        waitUntil("screen closed", screen::isFinishing);
        toastSays("操作成功");
    }

    private static void toastSays(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
        ShadowToast.reset();
    }

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t.getView() == null ? null : screenText(t.getView()).trim();
    }
}
