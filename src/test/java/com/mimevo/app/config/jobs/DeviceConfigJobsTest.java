package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.DeviceListActivity;
import com.mimevo.app.config.feature.device.EnvironmentListActivity;
import com.mimevo.app.config.feature.device.OtherListActivity;
import com.mimevo.app.config.feature.device.SecurityListActivity;
import com.mimevo.app.config.feature.device.config.*;
import com.mimevo.app.config.feature.device.light.*;
import com.mimevo.app.config.feature.room.RoomDetailActivity;
import com.mimevo.app.config.feature.room.bottom.AirConditionerListActivity;
import com.mimevo.app.config.feature.room.bottom.ConditionerModuleItemActivity;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Configuring installed devices (name, floor, room, own settings, delete) and light groups. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigJobsTest {

    /** Panel name, button name (also before it is placed)/floor/room, power (+ MQTT echo), scene key; the scene switch's own screen. */
    @Test
    public void switchPanelsAreNamedPlacedSwitchedAndGivenScenes() {
        Session s = house();
        // Scene order matters: in the scene dialogs below, choose(0) picks 回家 and choose(1) picks
        // 离家.
        scene(s, "回家");
        scene(s, "离家");
        // This serial yields a panel with two buttons and one scene key, as the next wait expects;
        // the SC serial is the scene switch opened later from row 1 of the same list.
        long id = device(s, "switches", "SW0000000002");
        long sc = device(s, "switches", "SC0000000001");
        SwitchConfigActivity screen = fromList(s, "SWITCH", SwitchConfigActivity.class);
        RecyclerView buttons = screen.findViewById(R.id.rv_button);
        RecyclerView keys = screen.findViewById(R.id.rv_scene);
        waitUntil("two buttons, one scene key", () -> count(buttons) == 2 && count(keys) == 1);
        rename(screen, R.id.tv_name, "客厅面板");
        // Button 1 is named before it has a floor or room, and the backend must already hold that
        // name.
        tap(buttons, 1, R.id.cl_name);
        nameIt("筒灯");
        waitUntil("a button named before it is placed", () -> "筒灯".equals(val(s, "switches", id, "switchButtons.1.smartSwitchButtonDO.name")));
        // Button 0 goes to 一楼 客厅 as 吊灯 and button 1 to 二楼 主卧 as 筒灯, which the read-back text below
        // lists row by row.
        placeRow(buttons, 0, 0, 0, "吊灯");
        placeRow(buttons, 1, 1, 0, "筒灯");
        waitUntil("buttons saved", () -> "筒灯".equals(val(s, "switches", id, "switchButtons.1.smartSwitchButtonDO.name")));
        // Once the success toast shows, button 0's POWER on the backend must already be 1.
        press(in(buttons, 0, R.id.switch_loop));
        toastSays("操作成功");
        assertEquals("1", val(s, "switches", id, "switchButtons.0.properties.POWER.value"));
        // The backend numbers buttons from 1, so button/2 is the second row; the call repeats
        // until MQTT brings the change to that row's switch.
        untilShown("MQTT", () -> call(s, "POST", "/switches/" + id + "/button/2/property?property_name=POWER&value=1", null),
                () -> ((Switch) in(buttons, 1, R.id.switch_loop)).isChecked());
        // A view id of 0 taps the whole key row.
        tap(keys, 0, 0);
        choose(1);
        waitUntil("scene on the key", () -> rowsText(keys).contains("离家"));
        SwitchConfigActivity again = reopen(screen, SwitchConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_button);
        waitUntil("read back", () -> "客厅面板".equals(text(again, R.id.tv_name)) && count(shown) == 2);
        // rowsText ends each row with '|', so this string holds exactly the two button rows with
        // their name, floor and room.
        assertEquals("回路1\n名称\n吊灯\n楼层\n一楼\n房间\n客厅\n|回路2\n名称\n筒灯\n楼层\n二楼\n房间\n主卧\n|", rowsText(shown));
        delete(again, s, "switches", id);

        // Reuses the list screen and row list remembered by the first fromList, this time opening
        // row 1.
        SwitchSceneConfigActivity scenes = fromList(listScreen, R.id.rv_detail, 1, SwitchSceneConfigActivity.class);
        RecyclerView all = scenes.findViewById(R.id.rv_scene);
        waitUntil("four scene keys", () -> count(all) == 4);
        // A fresh scene switch shows its first key unbound.
        assertTrue(rowsText(all).startsWith("场景键1\n请选择场景\n|"));
        rename(scenes, R.id.tv_name, "玄关面板");
        // Binding key i to scene i must make the list start with these texts: key 1 to 回家, then
        // key 2 to 离家 as well.
        String[] bound = {"场景键1\n回家\n|", "场景键1\n回家\n|场景键2\n离家\n|"};
        for (int i = 0; i < 2; i++) {
            tap(all, i, 0);
            choose(i);
            String want = bound[i];
            waitUntil(want, () -> rowsText(all).startsWith(want));
        }
        SwitchSceneConfigActivity back = reopen(scenes, SwitchSceneConfigActivity.class);
        waitUntil("read back", () -> "玄关面板".equals(text(back, R.id.tv_name)) && rowsText(back.findViewById(R.id.rv_scene)).contains("离家"));
        delete(back, s, "switches", sc);
    }

    /** Refusals (no room, no floor, no switch, no free button), then place, rename, power (+ MQTT echo), bind. */
    @Test
    public void lightIsPlacedSwitchedBoundToASwitchButtonAndDeleted() {
        Session s = house();
        long id = device(s, "lights", "LT0000000001");
        // Lights are listed on their own screen behind the LIGHT tile, in rv_light.
        LightConfigActivity screen = fromList(tile(s, "LIGHT", LightAndGroupListActivity.class), R.id.rv_light, 0,
                LightConfigActivity.class);
        waitUntil("light", () -> "客厅吸顶灯".equals(text(screen, R.id.tv_name)) && "请点击绑定".equals(text(screen, R.id.tv_bind_switch)));
        // The three refusals come while the light has no place and the house has no switch: naming
        // needs a place, a room needs a floor, binding needs a switch.
        click(screen, R.id.cl_name);
        toastSays("请先配置楼层和房间");
        click(screen, R.id.cl_room);
        toastSays("请先选择楼层");
        click(screen, R.id.cl_bind_switch);
        toastSays("暂无可配置开关");
        // The serial is built from the session's phone, e.g. 13800000001 gives SW3800000001;
        // binding its first button to another light leaves the sheet with no free button.
        long single = device(s, "switches", "SW" + s.phone.substring(1));
        call(s, "PUT", "/switches/" + val(s, "switches", single, "switchButtons.0.smartSwitchButtonDO.id") + "/button_light?light_id="
                + device(s, "lights", "LT0000000003"), null);
        // Max 0 means the picker holds one entry, here the notice that nothing can be bound.
        NumberPicker buttons = bindSheet(screen, 0);
        assertEquals("无可绑定回路", buttons.getDisplayedValues()[0]);
        // Confirming with nothing bindable is refused, and cancel then closes the sheet.
        sheet(R.id.tv_confirm).performClick();
        toastSays("请先选择要绑定的回路");
        sheet(R.id.tv_cancel).performClick();

        // A second switch, shown below as 三键开关, gives the light free buttons to bind.
        device(s, "switches", "SW0000000001");
        // Floor 0 and room 1 place the light in 一楼 厨房, as read back at the end.
        placeAndRename(s, screen, "lights", id, 0, 1, "厨房灯");
        powerAndEcho(s, screen, id);
        // The sheet opens on the first switch, which has no free button; turning the switch picker
        // to 1 loads the second switch, whose three free buttons give max 2, and picking 1 binds
        // 按键2.
        NumberPicker more = bindSheet(screen, 0);
        pickValue(sheet(R.id.picker_switch), 1);
        waitUntil("free buttons of the second switch", () -> more.getMaxValue() == 2);
        pickValue(more, 1);
        sheet(R.id.tv_confirm).performClick();
        waitUntil("bound", () -> "三键开关 按键2".equals(text(screen, R.id.tv_bind_switch)));
        LightConfigActivity again = reopen(screen, LightConfigActivity.class);
        waitUntil("read back", () -> "厨房灯".equals(text(again, R.id.tv_name)) && "三键开关 按键2".equals(text(again, R.id.tv_bind_switch)));
        assertEquals("一楼 厨房", place(again));
        delete(again, s, "lights", id);
    }

    /** Place, rename, open and close. */
    @Test
    public void curtainMotorIsPlacedRenamedDrivenAndDeleted() {
        Session s = house();
        long id = device(s, "motors", "MT0000000001");
        MotorConfigActivity screen = fromList(s, "MOTOR", MotorConfigActivity.class);
        waitUntil("motor", () -> "客厅窗帘".equals(text(screen, R.id.tv_name)));
        // Floor 1 and room 0 are 二楼 主卧.
        placeAndRename(s, screen, "motors", id, 1, 0, "主卧窗帘");
        // Open must have stored POSITION 100 by the time its toast shows; close must bring it back
        // to 0.
        click(screen, R.id.tv_open);
        toastSays("操作成功");
        assertEquals("100", val(s, "motors", id, "properties.POSITION.value"));
        click(screen, R.id.tv_close);
        waitUntil("closed", () -> "0".equals(val(s, "motors", id, "properties.POSITION.value")));
        MotorConfigActivity again = reopen(screen, MotorConfigActivity.class);
        waitUntil("read back", () -> "主卧窗帘".equals(text(again, R.id.tv_name)));
        assertEquals("二楼 主卧", place(again));
        delete(again, s, "motors", id);
    }

    /** Place, rename the socket and a slot, power a slot (and the MQTT echo of the other). */
    @Test
    public void socketAndItsSlotsAreNamedSwitchedAndFollowed() {
        Session s = house();
        long id = device(s, "sockets", "SK0000000001");
        SocketConfigActivity screen = fromList(s, "SOCKET", SocketConfigActivity.class);
        RecyclerView slots = screen.findViewById(R.id.rv_slot);
        waitUntil("two slots", () -> count(slots) == 2 && "双孔插座".equals(text(screen, R.id.tv_name)));
        placeAndRename(s, screen, "sockets", id, 0, 0, "沙发插座");
        // Slot 1 is named from its own row, separately from the socket's name.
        tap(slots, 1, R.id.cl_name);
        nameIt("电视");
        press(in(slots, 0, R.id.switch_loop));
        toastSays("操作成功");
        assertEquals("1", val(s, "sockets", id, "socketSlotDetails.0.properties.POWER.value"));
        // Slots are numbered from 1 on the backend, so slot/2 is row 1.
        untilShown("MQTT", () -> call(s, "POST", "/sockets/" + id + "/slot/2/property?property_name=POWER&value=1", null),
                () -> ((Switch) in(slots, 1, R.id.switch_loop)).isChecked());
        SocketConfigActivity again = reopen(screen, SocketConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_slot);
        waitUntil("read back", () -> "沙发插座".equals(text(again, R.id.tv_name)) && count(shown) == 2);
        // The slot name typed in the row survives reopening the screen.
        assertEquals("电视", ((TextView) in(shown, 1, R.id.tv_slot_name)).getText().toString());
        assertEquals("一楼 客厅", place(again));
        delete(again, s, "sockets", id);
    }

    /** Place, rename, alarm hours (end before or at start refused). */
    @Test
    public void doorSensorIsPlacedAndGivenItsAlarmHours() {
        Session s = house();
        long id = device(s, "doorsensors", "DS0000000001");
        SensorDoorConfigActivity screen = fromList(tile(s, "SECURITY", SecurityListActivity.class), R.id.rv_door, 0,
                SensorDoorConfigActivity.class);
        // A new door sensor shows the whole day as its alarm hours.
        waitUntil("door sensor", () -> "00:00-23:59".equals(text(screen, R.id.tv_time)));
        placeAndRename(s, screen, "doorsensors", id, 1, 0, "阳台门磁");
        click(screen, R.id.cl_time);
        SensorDoorConfigTimeActivity hours = follow(SensorDoorConfigTimeActivity.class);
        // 22:30 to 7:00 is refused, an end equal to the start is refused too, and 23:45 is
        // accepted and stored as STOP.
        setTime(hours, R.id.cl_interval_start, 22, 30);
        setTime(hours, R.id.cl_interval_end, 7, 0);
        menu(hours, R.id.action_finish);
        toastSays("结束时间须大于开始时间");
        setTime(hours, R.id.cl_interval_end, 22, 30);
        menu(hours, R.id.action_finish);
        toastSays("结束时间须大于开始时间");
        setTime(hours, R.id.cl_interval_end, 23, 45);
        menu(hours, R.id.action_finish);
        toastSays("保存成功");
        // Saving finishes the hours screen.
        assertTrue(hours.isFinishing());
        waitUntil("hours saved", () -> "23:45".equals(val(s, "doorsensors", id, "properties.STOP.value")));
        SensorDoorConfigActivity again = reopen(screen, SensorDoorConfigActivity.class);
        waitUntil("read back", () -> "22:30-23:45".equals(text(again, R.id.tv_time)));
        assertEquals("阳台门磁 二楼 主卧", text(again, R.id.tv_name) + " " + place(again));
        delete(again, s, "doorsensors", id);
    }

    /** Gas, smoke, infrared, temperature/humidity sensors and the air monitor. */
    @Test
    public void otherSensorsArePlacedRenamedAndDeleted() {
        Session s = house();
        long[] ids = {device(s, "gassensors", "330000000001"), device(s, "smokesensors", "C19000000001"),
                device(s, "infraredsensors", "IS0000000001"), device(s, "humiditysensors", "HS0000000001"),
                device(s, "airmonitors", "AM0000000001")};
        // Each category screen is opened once, and roundTrip reuses it for every row list it
        // holds.
        Activity security = tile(s, "SECURITY", SecurityListActivity.class);
        // Each roundTrip expects the default name first, then places the device in 二楼 主卧, renames
        // it, reopens it and deletes it.
        roundTrip(s, security, R.id.rv_gas, SensorGasConfigActivity.class, "gassensors", ids[0], "可燃气体报警器", "厨房燃气");
        roundTrip(s, security, R.id.rv_smoke, SensorSmokeConfigActivity.class, "smokesensors", ids[1], "烟雾报警器", "客厅烟感");
        roundTrip(s, security, R.id.rv_infrared, SensorInfraredConfigActivity.class, "infraredsensors", ids[2], "人体感应器", "走廊人感");
        Activity environment = tile(s, "ENVIRONMENT", EnvironmentListActivity.class);
        roundTrip(s, environment, R.id.rv_humidity, SensorHumitureConfigActivity.class, "humiditysensors", ids[3], "温湿度传感器", "客厅温湿度");
        roundTrip(s, environment, R.id.rv_airmonitor, AirMonitorConfigActivity.class, "airmonitors", ids[4], "空气检测仪", "客厅空气");
    }

    /** Water air-conditioner, floor heating, audio, purifier, robot, IR gateway. */
    @Test
    public void appliancesArePlacedRenamedAndDeleted() {
        Session s = house();
        long[] ids = {device(s, "waterairconditioner", "8F1000000001"), device(s, "floorheating", "FH0000000001"),
                device(s, "audio", "AU0000000001"), device(s, "airpurifiers", "AP0000000001"),
                device(s, "sweepingrobots", "RB0000000001"), device(s, "infraredgateways", "IR0000000001")};
        // Three appliance types have their own tile over DeviceListActivity; the other three share
        // the OTHER screen's lists.
        roundTrip(s, tile(s, "WATER_AIR_CONDITIONER", DeviceListActivity.class), R.id.rv_detail,
                WaterAirConditionerConfigActivity.class, "waterairconditioner", ids[0], "水空调", "客厅水空调");
        roundTrip(s, tile(s, "FLOOR_HEATER", DeviceListActivity.class), R.id.rv_detail,
                FloorHeatConfigActivity.class, "floorheating", ids[1], "地暖", "客厅地暖");
        roundTrip(s, tile(s, "AUDIO", DeviceListActivity.class), R.id.rv_detail,
                SmartAudioConfigActivity.class, "audio", ids[2], "背景音乐", "客厅音箱");
        Activity other = tile(s, "OTHER", OtherListActivity.class);
        roundTrip(s, other, R.id.rv_air_cleaner, AirCleanerConfigActivity.class, "airpurifiers", ids[3], "空气净化器", "卧室净化器");
        roundTrip(s, other, R.id.rv_clean_robot, CleanRobotConfigActivity.class, "sweepingrobots", ids[4], "扫地机器人", "扫地机");
        roundTrip(s, other, R.id.rv_infrared_gateway, IRGatewayConfigActivity.class, "infraredgateways", ids[5], "红外网关", "客厅红外");
    }

    /** Addresses named (also unplaced) and placed, powered, refreshed; the placed address then runs in its room. */
    @Test
    public void conditionerModuleAddressesAreNamedPlacedAndUsedInTheirRoom() {
        Session s = house();
        long id = device(s, "conditionermodules", "1E1000000001");
        // The module is reached from the same WATER_AIR_CONDITIONER tile as the water
        // air-conditioner.
        ConditionerModuleConfigActivity screen = fromList(s, "WATER_AIR_CONDITIONER", ConditionerModuleConfigActivity.class);
        RecyclerView addresses = screen.findViewById(R.id.rv_button);
        waitUntil("three addresses", () -> count(addresses) == 3);
        rename(screen, R.id.tv_name, "空调模块A");
        placeRow(addresses, 0, 0, 0, "客厅风管机");
        placeRow(addresses, 1, 1, 0, "主卧风管机");
        // Address 2 is only named, never placed, and the name must still reach the backend.
        tap(addresses, 2, R.id.cl_name);
        nameIt("餐厅风管机");
        waitUntil("an address named before it is placed", () -> "餐厅风管机".equals(val(s, "conditionermodules", id,
                "conditionerModuleAddresses.2.conditionerModuleAddress.name")));
        press(in(addresses, 0, R.id.switch_loop));
        toastSays("操作成功");
        String address = "conditionerModuleAddresses.0.";
        // Waits both for address 0 to be on and for address 1's name, which placeRow sent without
        // waiting.
        waitUntil("address saved and on", () -> "1".equals(val(s, "conditionermodules", id, address + "properties.POWER.value"))
                && "主卧风管机".equals(val(s, "conditionermodules", id, "conditionerModuleAddresses.1.conditionerModuleAddress.name")));
        // Refresh shows a LoadingDialog that stays up until the detail is fetched again.
        click(screen, R.id.fab_refresh);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof LoadingDialog && waiting.isShowing());
        waitUntil("detail fetched again 5 s after the refresh", () -> {
            // Each pass advances the looper's clock by 500 ms, so about ten passes cover the 5 s
            // the wait names.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !waiting.isShowing();
        });
        ConditionerModuleConfigActivity again = reopen(screen, ConditionerModuleConfigActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_button);
        waitUntil("read back", () -> "空调模块A".equals(text(again, R.id.tv_name)) && count(shown) == 3);
        assertTrue(rowsText(shown).startsWith("空调1\n名称\n客厅风管机\n楼层\n一楼\n房间\n客厅\n|空调2\n名称\n主卧风管机\n楼层\n二楼\n房间\n主卧\n|"));

        // main was opened by tile; the usual tab shows the room tiles.
        main.navigationView.setSelectedItemId(R.id.navigation_usual);
        waitUntil("room tiles", () -> main.findViewById(R.id.rv_room) != null && count(main.findViewById(R.id.rv_room)) > 0);
        // Row 0 is 客厅, where address 0 was placed, so its air-conditioner list holds just that
        // address.
        row(main.findViewById(R.id.rv_room), 0).findViewById(R.id.tv_name).performClick();
        RoomDetailActivity room = follow(RoomDetailActivity.class);
        click(room, R.id.tv_air_condition);
        AirConditionerListActivity acs = follow(AirConditionerListActivity.class);
        waitUntil("the room's air conditioner", () -> count(acs.rvDevice) == 1);
        assertEquals("客厅风管机", ((TextView) in(acs.rvDevice, 0, R.id.tv_name)).getText().toString());
        in(acs.rvDevice, 0, R.id.cl_item).performClick();
        ConditionerModuleItemActivity ac = follow(ConditionerModuleItemActivity.class);
        // The item screen must show the address on at 26 before it is driven.
        waitUntil("shown on at 26", () -> ac.clTop.getVisibility() == View.VISIBLE && "26".equals(text(ac, R.id.tv_temperature)));
        // One tap up takes the stored TEMP from 26 to 27; the power tap then stores POWER 0.
        click(ac, R.id.ib_add);
        waitUntil("27 degrees", () -> "27".equals(val(s, "conditionermodules", id, address + "properties.TEMP.value")));
        click(ac, R.id.tv_power);
        waitUntil("off", () -> "0".equals(val(s, "conditionermodules", id, address + "properties.POWER.value")));
        // Deletion goes through the reopened config screen, still open under the room screens.
        delete(again, s, "conditionermodules", id);
    }

    /** No gateway, no group; then name and type, the first gateway's first channel, lights ticked, one taken out. */
    @Test
    public void lightGroupIsCreatedAndGivenLights() throws InterruptedException {
        // No gateway is added here, unlike house(), so the first add screen meets the no-gateway
        // refusals.
        Session s = newSite("灯组项目", "一楼:客厅");
        LightAndGroupListActivity list = tile(s, "LIGHT", LightAndGroupListActivity.class);
        click(list, R.id.btn_add_light_group);
        LightGroupAddActivity none = follow(LightGroupAddActivity.class);
        type(none, R.id.et_name, "灯组");
        // Next is refused while no gateway and channel are chosen, even with a name typed.
        menu(none, R.id.action_next);
        toastSays("请先选择网关和通道");
        // With no gateway in the house, the gateway row says so instead of offering one.
        click(none, R.id.tv_gateway);
        toastSays("暂无网关，请先添加");
        // Finished so the next follow finds the second add screen.
        none.finish();

        gateway(s);
        // Serials LT0000000001 to LT0000000003, each bound to the new gateway's first channel.
        for (int i = 1; i <= 3; i++) {
            device(s, "lights", "LT000000000" + i);
        }
        click(list, R.id.btn_add_light_group);
        LightGroupAddActivity add = follow(LightGroupAddActivity.class);
        // The second add screen fills in the gateway and channel on its own.
        waitUntil("gateway and channel", () -> "默认Lora网关 LORA".equals(text(add, R.id.tv_gateway) + " " + text(add, R.id.tv_channel)));
        menu(add, R.id.action_next);
        toastSays("请输入灯组名");
        type(add, R.id.et_name, "客厅灯组");
        // Radio button 2 sets the group type, read back as 2 from the backend.
        add.findViewById(R.id.rb_2).performClick();
        menu(add, R.id.action_next);
        LightGroupAddLightActivity lights = follow(LightGroupAddLightActivity.class);
        assertEquals("客厅灯组", text(lights, R.id.tv_light_group));
        RecyclerView rows = lights.findViewById(R.id.rv_light);
        waitUntil("three lights", () -> count(rows) == 3);
        // Adding with no light ticked is refused.
        click(lights, R.id.btn_add_lights);
        toastSays("请选择要绑定的灯具");
        // The rows' grouped state is expected to follow MQTT reports, so the subscription must be
        // in place before lights are added.
        subscribed(s);
        in(rows, 0, R.id.cb_light).performClick();
        in(rows, 1, R.id.cb_light).performClick();
        click(lights, R.id.btn_add_lights);
        waitUntil("the group reports both lights", () -> grouped(rows, 0) && grouped(rows, 1) && !grouped(rows, 2));
        // Quitting row 1 takes that light back out of the group.
        in(rows, 1, R.id.btn_quit).performClick();
        waitUntil("the second light left", () -> !grouped(rows, 1));
        // The backend must keep the group's name and type 2, with LT0000000001 as its only member.
        JsonObject group = call(s, "GET", "/lightgroup/by_house?house_id=" + s.houseId, null).getAsJsonObject()
                .getAsJsonArray("smartLightGroupDTOs").get(0).getAsJsonObject();
        assertEquals("客厅灯组 2", group.get("name").getAsString() + " " + group.get("type").getAsInt());
        JsonArray members = call(s, "GET", "/lights/by_group?groupId=" + group.get("id").getAsLong(), null).getAsJsonArray();
        assertEquals("LT0000000001 1", members.get(0).getAsJsonObject().get("serial").getAsString() + " " + members.size());
    }

    /** Place, rename, power, bind, members out (plain and forced), a light in, delete. */
    @Test
    public void lightGroupIsPlacedSwitchedBoundTrimmedAndDeleted() {
        Session s = house();
        device(s, "switches", "SW0000000001");
        long first = device(s, "lights", "LT0000000001");
        device(s, "lights", "LT0000000002");
        // The group is created through REST on the first light's channel with type 1; the answer's
        // smartLightDO holds the group's id and serial.
        JsonObject made = call(s, "POST", "/lightgroup?channelId=" + val(s, "lights", first, "smartLightDO.gateway_channel_id")
                + "&groupName=餐厅灯组&houseId=" + s.houseId + "&type=1", null).getAsJsonObject().getAsJsonObject("smartLightDO");
        long id = made.get("id").getAsLong();
        String group = made.get("serial").getAsString();
        // Gson reads this lenient JSON, with single quotes and bare keys, into two group-and-light
        // pairs.
        call(s, "POST", "/lightgroup/add_models", new Gson().fromJson("[{groupSerial:'" + group + "',serial:'LT0000000001'},{groupSerial:'"
                + group + "',serial:'LT0000000002'}]", JsonArray.class));

        LightGroupDetailActivity screen = fromList(tile(s, "LIGHT", LightAndGroupListActivity.class), R.id.rv_group, 0,
                LightGroupDetailActivity.class);
        RecyclerView members = screen.findViewById(R.id.rv_light);
        waitUntil("group and two lights", () -> "餐厅灯组".equals(text(screen, R.id.tv_name)) && count(members) == 2);
        // The group is placed and powered through the lights resource under its own id.
        placeAndRename(s, screen, "lights", id, 0, 1, "厨房灯组");
        powerAndEcho(s, screen, id);
        // Only SW0000000001 exists here, so its three buttons are free (max 2) and confirming
        // keeps the first, 按键1.
        bindSheet(screen, 2);
        sheet(R.id.tv_confirm).performClick();
        waitUntil("bound", () -> "三键开关 按键1".equals(text(screen, R.id.tv_bind_switch)));
        // The wait advances the looper 200 ms per pass, so the plain quit may remove the row only
        // after a delay.
        in(members, 1, R.id.btn_quit).performClick();
        waitUntil("one light left a second later", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return count(members) == 1;
        });
        // Force quit removes the remaining member.
        in(members, 0, R.id.btn_force_quit).performClick();
        waitUntil("no light left", () -> count(members) == 0);
        // Adding a light opens the add screen for this group's serial.
        click(screen, R.id.btn_add_light);
        assertEquals(group, follow(LightGroupAddLightActivity.class).groupSerial);

        LightGroupDetailActivity again = reopen(screen, LightGroupDetailActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_light);
        waitUntil("read back", () -> "厨房灯组".equals(text(again, R.id.tv_name)) && "三键开关 按键1".equals(text(again, R.id.tv_bind_switch)));
        // Read back: place and binding are kept, and no members remain.
        assertEquals("一楼 厨房 0", place(again) + " " + count(shown));
        // Groups have their own delete action and confirm text; afterwards the house lists no
        // group.
        menu(again, R.id.action_delete);
        Dialog confirm = dialog();
        assertEquals("是否确定删除此灯组?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        positive(confirm);
        waitUntil("group screen closed", again::isFinishing);
        assertEquals(0, groups(s));
    }

    // ------------------------------------------------------------------ fixture and navigation

    /** The list screen and row the config screen was opened from (reopen reads the device back), the main screen. */
    private Activity listScreen;
    /**
     * Resource id of the RecyclerView in listScreen whose rows open config screens.
     */
    private int listRows;
    /**
     * Position of the row last opened, which reopen opens again.
     */
    private int listRow;
    /**
     * Set by the first tile call; JUnit makes a new instance for each test, so each test opens the
     * main screen at most once.
     */
    private MainActivity main;

    /**
     * Floors 一楼 (客厅, 厨房) and 二楼 (主卧), so floor index 0/1 and room index 0/1 in choose name these
     * places; the gateway gives device() a channel.
     */
    private static Session house() {
        Session s = newSite("配置项目", "一楼:客厅,厨房", "二楼:主卧");
        gateway(s);
        return s;
    }

    /**
     * Registers one gateway with a fixed serial; device() uses the first gateway the house lists.
     */
    private static void gateway(Session s) {
        JsonObject gw = new JsonObject();
        gw.addProperty("house_id", s.houseId);
        gw.addProperty("serial", "A1B2C3D4E5F6");
        call(s, "POST", "/gateways", gw);
    }

    /** A site device bound to the house's first channel as the catalog screen binds it (fixture); returns its id. */
    private static long device(Session s, String res, String serial) {
        // Looks up the house's first gateway and its first channel on every call, so all devices
        // of a test share that channel.
        long gw = call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject body = new JsonObject();
        body.add("channel_id", call(s, "GET", "/gateways/" + gw + "/channel", null).getAsJsonArray().get(0).getAsJsonObject().get("id"));
        body.addProperty("house_id", s.houseId);
        body.addProperty("serial", serial);
        JsonObject detail = call(s, "POST", "/" + res, body).getAsJsonObject();
        // The created detail wraps the device in some key whose object has a serial, e.g.
        // smartLightDO for a light; the first such object's id is returned.
        for (String key : detail.keySet()) {
            if (detail.get(key).isJsonObject() && detail.getAsJsonObject(key).has("serial")) {
                return detail.getAsJsonObject(key).get("id").getAsLong();
            }
        }
        // A detail without such an object fails the test.
        throw new AssertionError("no device in " + detail);
    }

    private static void scene(Session s, String name) {
        JsonObject body = new JsonObject();
        // The scene is attached to the house id as its area.
        body.addProperty("area_id", s.houseId);
        body.addProperty("name", name);
        call(s, "POST", "/scenes", body);
    }

    /** A value of the device's detail on the stand-in, by a dotted path. */
    private static String val(Session s, String res, long id, String path) {
        JsonElement e = call(s, "GET", "/" + res + "/" + id + "/detail", null);
        // Numeric parts index arrays and the rest name object keys:
        // switchButtons.1.smartSwitchButtonDO.name reads the second button's name.
        for (String key : path.split("\\.")) {
            e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(key)) : e.getAsJsonObject().get(key);
        }
        return e.getAsString();
    }

    private static int groups(Session s) {
        return call(s, "GET", "/lightgroup/by_house?house_id=" + s.houseId, null).getAsJsonObject().getAsJsonArray("smartLightGroupDTOs").size();
    }

    /**
     * Taps the tile at the type's index in R.array.device_icon_type, so the grid must list types
     * in that array's order.
     */
    private <T extends Activity> T tile(Session s, String type, Class<T> listClass) {
        if (main == null) {
            main = openMain(s);
        }
        main.navigationView.setSelectedItemId(R.id.navigation_device);
        // Runs the tab change's pending work before rv_type is looked up.
        idle();
        RecyclerView grid = main.findViewById(R.id.rv_type);
        waitUntil("device types", () -> count(grid) > 0);
        clickItem(grid, Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_icon_type)).indexOf(type));
        return follow(listClass);
    }

    private <T extends Activity> T fromList(Session s, String type, Class<T> screen) {
        return fromList(tile(s, type, DeviceListActivity.class), R.id.rv_detail, 0, screen);
    }

    /**
     * Records where the screen came from so reopen can open the same row again, and waits until
     * that row exists before tapping it.
     */
    private <T extends Activity> T fromList(Activity list, int rows, int row, Class<T> screen) {
        listScreen = list;
        listRows = rows;
        listRow = row;
        RecyclerView view = list.findViewById(rows);
        waitUntil("rows", () -> count(view) > row);
        clickItem(view, row);
        return follow(screen);
    }

    /**
     * Finishing and opening again makes the new screen load the device from the backend, which is
     * how saved values are read back.
     */
    private <T extends Activity> T reopen(Activity screen, Class<T> cls) {
        screen.finish();
        return fromList(listScreen, listRows, listRow, cls);
    }

    /** The place-and-rename round trip on the first row of a list: floor 二楼 + room 主卧, a new name, read back, then deleted. */
    private <T extends Activity> void roundTrip(Session s, Activity list, int rows, Class<T> cls, String res, long id, String name, String newName) {
        T screen = fromList(list, rows, 0, cls);
        waitUntil(name, () -> name.equals(text(screen, R.id.tv_name)));
        placeAndRename(s, screen, res, id, 1, 0, newName);
        T again = reopen(screen, cls);
        waitUntil(newName + " read back", () -> newName.equals(text(again, R.id.tv_name)));
        assertEquals("二楼 主卧", place(again));
        delete(again, s, res, id);
    }

    /** Place and rename: floor row -> floor, room row -> room (saved), name row -> new name (saved). */
    private static void placeAndRename(Session s, Activity screen, String res, long id, int floor, int room, String name) {
        click(screen, R.id.cl_floor);
        choose(floor);
        click(screen, R.id.cl_room);
        choose(room);
        // Waits on the plain device record, not its detail, until room_id is set, before renaming.
        waitUntil("room saved", () -> stored(s, res, id).get("room_id").getAsLong() != 0);
        rename(screen, R.id.cl_name, name);
        waitUntil("name saved", () -> name.equals(stored(s, res, id).get("name").getAsString()));
    }

    private static JsonObject stored(Session s, String res, long id) {
        return call(s, "GET", "/" + res + "/" + id, null).getAsJsonObject();
    }

    /**
     * Row-level placing through the row's own floor, room and name cells; unlike placeAndRename it
     * does not wait for the backend.
     */
    private static void placeRow(RecyclerView rows, int i, int floor, int room, String name) {
        tap(rows, i, R.id.cl_floor);
        choose(floor);
        tap(rows, i, R.id.cl_room);
        choose(room);
        tap(rows, i, R.id.cl_name);
        nameIt(name);
    }

    /**
     * Turns the device on from the screen, then plays another controller turning it off until the
     * MQTT update unchecks the switch.
     */
    private static void powerAndEcho(Session s, Activity screen, long id) {
        Switch power = screen.findViewById(R.id.switch_loop);
        press(power);
        toastSays("操作成功");
        assertEquals("1", val(s, "lights", id, "properties.POWER.value"));
        untilShown("MQTT", () -> call(s, "POST", "/lights/" + id + "/property?property_name=POWER&value=0", null), () -> !power.isChecked());
    }

    /**
     * max is the picker's highest index, so max 2 means three entries; getDisplayedValues stays
     * null until the buttons are loaded.
     */
    private static NumberPicker bindSheet(Activity screen, int max) {
        click(screen, R.id.cl_bind_switch);
        NumberPicker buttons = dialog().findViewById(R.id.picker_button);
        waitUntil("free buttons", () -> buttons.getDisplayedValues() != null && buttons.getMaxValue() == max);
        return buttons;
    }

    private static void setTime(Activity screen, int row, int hour, int minute) {
        click(screen, row);
        // The row opens a platform TimePickerDialog; updateTime sets it before the positive button
        // confirms.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        positive(picker);
    }

    /** Acts (as another controller would) until the screen shows the state that MQTT brought. */
    private static void untilShown(String what, Runnable act, BooleanSupplier shown) {
        // last starts at 0, so the act runs on the first pass and then at most every 500 ms while
        // the screen is polled.
        long[] last = {0};
        waitUntil(what, () -> {
            if (System.currentTimeMillis() - last[0] > 500) {
                last[0] = System.currentTimeMillis();
                act.run();
            }
            return shown.getAsBoolean();
        });
    }

    /** Until the app's MQTT client, which subscribes on a thread of its own, listens on the house's topic. */
    private static void subscribed(Session s) throws InterruptedException {
        MqttManager mqtt = MqttManager.getInstance();
        waitUntil("MQTT subscription", () -> mqtt.mqttClient != null && mqtt.mqttClient.isConnected()
                && ("/cloud/resource/house/" + s.houseId).equals(mqtt.topic));
        // A short pause after the state check, before the test acts on lights.
        Thread.sleep(300);
    }

    /** The light's row shows it as in the group. */
    private static boolean grouped(RecyclerView rows, int i) {
        // A visible ll_finish marks a row as in the group.
        return in(rows, i, R.id.ll_finish).getVisibility() == View.VISIBLE;
    }

    /**
     * Floor and room joined by a space, e.g. 二楼 主卧.
     */
    private static String place(Activity screen) {
        return text(screen, R.id.tv_floor) + " " + text(screen, R.id.tv_room);
    }

    private static int count(RecyclerView list) {
        // 0 while no adapter is set, so a wait on a count can start before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <V extends View> V sheet(int id) {
        // The latest dialog whether or not it still shows, unlike dialog().
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static View in(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter updates are bound before the row is looked up.
        idle();
        return rowAt(list, position);
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        // A view id of 0 taps the whole row.
        assertTrue((viewId == 0 ? row(list, position) : in(list, position, viewId)).performClick());
        idle();
    }

    private static void press(View v) {
        // Holds the view pressed across the click, as a real touch does, for code that checks the
        // pressed state.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        idle();
    }

    private static String rowsText(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // Each row's visible texts, one per line, followed by '|', e.g. 场景键1\n回家\n|.
        for (int i = 0; i < count(list); i++) {
            sb.append(screenText(row(list, i))).append('|');
        }
        return sb.toString();
    }

    private static Dialog dialog() {
        // Skips LoadingDialog so a spinner shown during a request is never taken for the dialog a
        // tap opened.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(int which) {
        Dialog d = dialog();
        // The app's list dialogs come from either the platform or the androidx AlertDialog class.
        ListView items = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // Clicks the item at position which, passing the same value as its id.
        items.performItemClick(null, which, which);
        idle();
        // Reset so the next dialog() waits for a new dialog rather than finding this one.
        ShadowDialog.reset();
    }

    private static void rename(Activity screen, int row, String name) {
        click(screen, row);
        nameIt(name);
    }

    /** Types the name into the open name dialog and confirms. */
    private static void nameIt(String name) {
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(name);
        positive(d);
    }

    private static void positive(Dialog d) {
        // android.R.id.button1 is an alert dialog's positive button.
        d.findViewById(android.R.id.button1).performClick();
        idle();
        ShadowDialog.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu "delete device" -> confirm: the screen says so and closes, and the house has no such device left. */
    private static void delete(Activity screen, Session s, String res, long id) {
        menu(screen, R.id.action_delete_device);
        // The confirm dialog's positive button deletes the device.
        positive(dialog());
        waitUntil("screen closed", screen::isFinishing);
        toastSays("操作成功");
        // The device's id must be absent from the house's list of that resource.
        for (JsonElement e : call(s, "GET", "/" + res + "/by_house?house_id=" + s.houseId, null).getAsJsonArray()) {
            assertTrue(e.getAsJsonObject().get("id").getAsLong() != id);
        }
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    private static void toastSays(String text) {
        waitUntil("toast " + text, () -> toastShown(text));
        // Clears all toasts, so a later check cannot match this one.
        ShadowToast.reset();
    }
}
