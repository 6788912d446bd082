/*
 * Drives the room screens end to end under Robolectric. Each test starts a site with newSite,
 * builds gateways, channels and devices through REST calls, opens the room from the main screen,
 * and operates views the way a finger would. It then waits until the server holds the sent
 * property, or until the screen shows a value a device reported. Device objects carry a "_res"
 * key: device adds it and info copies it, and props, prop and holds use it to build detail URLs,
 * so objects passed to those helpers must come from info. Helpers idle the main looper before
 * reading rows and after taps, so posted work has run.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.room.*;
import com.mimevo.app.config.feature.room.bottom.*;
import com.mimevo.app.config.feature.room.bottom.aircleaner.*;
import com.mimevo.app.config.feature.room.bottom.robot.*;
import com.mimevo.app.config.feature.room.bottom.socket.*;
import com.mimevo.app.config.feature.room.sensor.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Operating a room, its appliances and its message centre. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Test
    public void operateRoomSwitchesLightsCurtainsScenesAndSensors() {
        Session s = newSite("房间操作", "一楼:客厅,厨房");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        JsonObject sw = device(s, "switches", ch, "墙壁开关", "SW03", 0);
        // The switch's first button is nested two objects deep in the detail; its id is needed to
        // name it and place it in the room, because the switch itself was created with room 0.
        long button = sw.getAsJsonArray("switchButtons").get(0).getAsJsonObject()
                .getAsJsonObject("smartSwitchButtonDO").get("id").getAsLong();
        call(s, "PUT", "/switches/button/" + button + "?name=筒灯键&room_id=" + room + "&enable=true", null);
        JsonObject lamp = info(device(s, "lights", ch, "吸顶灯", "AF10", room));
        JsonObject strip = info(device(s, "lights", ch, "灯带", "AF10", room));
        JsonObject curtain = info(device(s, "motors", ch, "客厅窗帘", "MT01", room));
        JsonObject door = info(device(s, "doorsensors", ch, "入户门磁", "5F90", room));
        report(info(device(s, "airmonitors", ch, "空气检测仪", "AM01", room)), "PM25", "120");
        report(door, "ALARM", "0");
        // The scene is bound to this room (area_type 1 with the room id), so the room screen lists
        // it; the entry and action below make it switch the strip's POWER to 1.
        long scene = call(s, "POST", "/scenes", json("name", "观影", "area_type", 1, "area_id", room))
                .getAsJsonObject().get("id").getAsLong();
        long entry = call(s, "POST", "/scenes/devices", json("scene_id", scene, "device_id", id(strip),
                "device_type", "LIGHT", "delay", 0, "num", 0)).getAsJsonObject().get("id").getAsLong();
        JsonArray actions = new JsonArray();
        actions.add(json("scene_action_device_id", entry, "property_id", props(s, strip).getAsJsonObject("POWER")
                .get("id").getAsLong(), "value", "1"));
        call(s, "POST", "/scenes/actions", actions);

        RoomDetailActivity a = openRoom(s, "客厅");
        RecyclerView buttons = a.rvButton;
        RecyclerView lights = a.rvLight;
        // Two light rows means the adapter holds both lights, so the assertions below run against
        // loaded data.
        waitUntil("room loaded", () -> rows(lights) == 2);
        assertEquals("客厅", a.toolbarTitle.getText().toString());
        // The label follows from the PM25 value of 120 reported above.
        assertEquals("中度污染", a.tvPmValue.getText().toString());
        assertEquals("25", a.tvTemperatureValue.getText().toString());
        assertEquals("筒灯键", text(row(buttons, 0), R.id.tv_name));
        assertTrue(screenText(a.rvSensor).contains("门关闭"));

        // The wall switch button is checked on the server's switch detail rather than through
        // holds, because its POWER lives on the button, not on a device properties map.
        press(row(buttons, 0).findViewById(R.id.switch_light));
        waitUntil("button on", () -> "1".equals(value(call(s, "GET", "/switches/" + id(info(sw)) + "/detail", null)
                .getAsJsonObject().getAsJsonArray("switchButtons").get(0), "POWER")));
        toastSays("操作成功");
        press(row(lights, 0).findViewById(R.id.switch_light));
        holds(s, lamp, "POWER", "1");
        SeekBar bright = row(lights, 0).findViewById(R.id.sb_brightness);
        // The expected brightness is read back from the bar, because the touch lands on a pixel
        // and the progress it maps to need not be exactly 30.
        drag(bright, 30);
        holds(s, lamp, "BRIGHTNESS", String.valueOf(bright.getProgress()));

        row(a.rvCurtain, 0).findViewById(R.id.rb_open).performClick();
        holds(s, curtain, "ACTION", "1");
        SeekBar pos = row(a.rvCurtain, 0).findViewById(R.id.sb_curtain);
        // The open action moves the slider to 100 first; dragging before that would race the
        // update and the sent POSITION could be overwritten.
        waitUntil("curtain row follows the motor", () -> pos.getProgress() == 100);
        drag(pos, 40);
        holds(s, curtain, "POSITION", String.valueOf(pos.getProgress()));

        // the room's scene switches the strip on; its row follows over MQTT
        assertEquals("观影", text(row(a.rvScene, 0), R.id.tv_item));
        // The strip starts off, so the checked state below can only come from the scene run.
        assertFalse(switchOf(lights, 1).isChecked());
        row(a.rvScene, 0).findViewById(R.id.iv_item).performClick();
        holds(s, strip, "POWER", "1");
        waitUntil("strip row on", () -> switchOf(lights, 1).isChecked());
        // a bar let go where it stands (0) sends its own value, not the one last dragged on another row
        drag(row(lights, 1).findViewById(R.id.sb_brightness), 0);
        holds(s, strip, "BRIGHTNESS", "0");

        // Both rows change only through MQTT, so reportUntil keeps re-sending until the
        // subscriber, which runs on another thread, has picked up the value.
        reportUntil(door, "ALARM", "1", () -> screenText(a.rvSensor).contains("门打开"));
        reportUntil(lamp, "POWER", "0", () -> !switchOf(lights, 0).isChecked());
    }

    @Test
    public void adjustLightColourTemperatureBrightnessAndGradient() {
        Session s = newSite("调光", "一楼:卧室");
        JsonObject light = info(device(s, "lights", channel(s), "床头灯", "AF10", roomId(s, "卧室")));
        report(light, "POWER", "1");
        RoomDetailActivity r = openRoom(s, "卧室");
        waitUntil("light row", () -> rows(r.rvLight) == 1);
        // The light was reported on above; the picker opens only for a lit light (see roomRules).
        row(r.rvLight, 0).findViewById(R.id.iv_color_thumb).performClick();
        ColorPickActivity c = follow(ColorPickActivity.class);
        // the stored colour reaches the bars and the preview after a hop through a worker thread
        waitUntil("stored colour shown", () -> c.properties != null && c.ivPreview.getColorFilter() != null);
        assertEquals(View.VISIBLE, c.llRgb.getVisibility());
        assertEquals(View.VISIBLE, c.tvTabCct.getVisibility());
        assertEquals(View.VISIBLE, c.switchRecycle.getVisibility());

        // lifted on the left of the wheel: hue 180, 180 / 3.6 = 0x32; saturation and lightness as stored
        touch(c.colorPickerView, 0.05f, 0.5f);
        holds(s, light, "COLOR", "326432");

        // Switching to the colour temperature tab makes the CCT bars visible; the drags below need
        // them laid out.
        c.tvTabCct.performClick();
        assertEquals(View.VISIBLE, c.llCct.getVisibility());
        drag(c.sbCct, 70);
        holds(s, light, "CCT", String.valueOf(c.sbCct.getProgress()));
        drag(c.sbCctBrightness, 40);
        holds(s, light, "BRIGHTNESS", String.valueOf(c.sbCctBrightness.getProgress()));

        // Each click flips the gradient; the server's lightGradient value shows each state in
        // turn.
        c.switchRecycle.performClick();
        waitUntil("gradient on", () -> "1".equals(server().lightGradient(id(light))));
        c.switchRecycle.performClick();
        waitUntil("gradient off", () -> "0".equals(server().lightGradient(id(light))));

        // A CCT value reported from the device must move the bar, proving the picker follows live
        // reports as well as sending.
        reportUntil(light, "CCT", "20", () -> c.sbCct.getProgress() == 20);
    }

    /**
     * Room rules: no fresh air / air switch yet; a refused control shows the server's status; the
     * colour picker needs the light on; an AF18 light has no gradient switch.
     */
    @Test
    public void roomRules() {
        Session s = newSite("调光规则", "一楼:书房");
        long room = roomId(s, "书房");
        long ch = channel(s);
        JsonObject lamp = info(device(s, "lights", ch, "台灯", "AF10", room));
        // The AF18 light is reported on so its colour picker can open; the AF10 lamp stays off so
        // its thumb is refused below.
        report(info(device(s, "lights", ch, "筒灯", "AF18", room)), "POWER", "1");
        RoomDetailActivity r = openRoom(s, "书房");
        waitUntil("light rows", () -> rows(r.rvLight) == 2);
        click(r, R.id.tv_new_wind);
        toastSays("暂无新风，请先添加");
        click(r, R.id.tv_air_switch);
        toastSays("暂无空开，请先添加");
        row(r.rvLight, 0).findViewById(R.id.iv_color_thumb).performClick();
        toastSays("请先打开灯");
        // Deleting the lamp on the server while its row remains makes the next toggle fail, and
        // the toast must carry the server's status text with the resource and id.
        call(s, "DELETE", "/lights/" + id(lamp), null);
        press(switchOf(r.rvLight, 0));
        toastSays("设备不存在 (lights " + id(lamp) + ")");
        // Row 1 is the AF18 light, the second one created in this room.
        row(r.rvLight, 1).findViewById(R.id.iv_color_thumb).performClick();
        ColorPickActivity c = follow(ColorPickActivity.class);
        waitUntil("light detail", () -> c.properties != null);
        // INVISIBLE, not GONE, is what the screen uses for the hidden gradient switch on this
        // model.
        assertEquals(View.INVISIBLE, c.switchRecycle.getVisibility());
    }

    @Test
    public void messageCentreAndSensorLog() {
        Session s = newSite("消息中心", "一楼:玄关");
        long room = roomId(s, "玄关");
        long ch = channel(s);
        JsonObject door = info(device(s, "doorsensors", ch, "入户门磁", "5F90", room));
        JsonObject motion = info(device(s, "infraredsensors", ch, "人体感应", "6F90", room));
        JsonObject smoke = info(device(s, "smokesensors", ch, "烟感", "4F90", room));
        // The door trips and closes again, so its latest state is closed while its log holds two
        // entries.
        report(door, "ALARM", "1");
        report(door, "ALARM", "0");
        report(motion, "ALARM", "1");
        report(smoke, "ALARM", "1");

        RoomDetailActivity r = openRoom(s, "玄关");
        // One card per sensor, each kind of sensor in this room.
        waitUntil("sensor cards", () -> rows(r.rvSensor) == 3);
        row(r.rvSensor, 0).findViewById(R.id.ll_item).performClick();
        MessageCenterActivity m = follow(MessageCenterActivity.class);
        waitUntil("messages", () -> rows(m.rvMessage) == 3);
        // Door and motion messages carry a time prefix, hence endsWith; the smoke message is
        // matched whole.
        assertTrue(text(row(m.rvMessage, 0), R.id.tv_content).endsWith(" 门关闭"));
        assertTrue(text(row(m.rvMessage, 1), R.id.tv_content).endsWith(" 有人移动"));
        assertEquals("烟感异常(报警)", text(row(m.rvMessage, 2), R.id.tv_content));

        row(m.rvMessage, 2).findViewById(R.id.iv_more).performClick();
        // This notice is a framework AlertDialog, not the appcompat one used elsewhere, so the
        // cast and button constant come from android.app.
        android.app.AlertDialog notice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("玄关烟感异常", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();

        // The door message's more button opens the per-device log instead of a notice.
        row(m.rvMessage, 0).findViewById(R.id.iv_more).performClick();
        MessageLogActivity log = follow(MessageLogActivity.class);
        assertEquals("入户门磁", log.tvTitle.getText().toString());
        waitUntil("log", () -> rows(log.rvHeadAndLog) == 1);
        View day = row(log.rvHeadAndLog, 0);
        assertEquals("今天", text(day, R.id.tv_today));
        RecyclerView entries = day.findViewById(R.id.rv_head_and_log);
        assertEquals(2, rows(entries));
        // both reports may carry the same time, so either may be listed first
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("关闭", "打开")), new java.util.HashSet<>(
                java.util.Arrays.asList(text(row(entries, 0), R.id.tv_state), text(row(entries, 1), R.id.tv_state))));
    }

    @Test
    public void controlWaterAirConditioner() {
        Session s = newSite("水空调", "一楼:客厅");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        JsonObject ac = info(device(s, "waterairconditioner", ch, "客厅水空调", "8F10", room));
        // The reported TEMP of 34 is what the detail screen must show once loaded.
        report(ac, "TEMP", "34");
        JsonObject module = device(s, "conditionermodules", ch, "空调模块", "1E10", 0);
        JsonElement address = module.getAsJsonArray("conditionerModuleAddresses").get(0);
        long addressId = id(address.getAsJsonObject().get("conditionerModuleAddress"));
        // The module's first address is named and placed in the room, so the list gets a second
        // row for it next to the water air conditioner.
        call(s, "PUT", "/conditionermodules/address/" + addressId + "?name=客厅风管机&room_id=" + room + "&enable=true", null);

        RoomDetailActivity r = openRoom(s, "客厅");
        AirConditionerListActivity list = open(r, R.id.tv_air_condition, AirConditionerListActivity.class);
        waitUntil("conditioners", () -> rows(list.rvDevice) == 2);
        assertEquals("客厅风管机", text(row(list.rvDevice, 1), R.id.tv_name));
        AirConditionerActivity a = pick(list.rvDevice, 0, AirConditionerActivity.class);
        waitUntil("detail", () -> "34".equals(a.tvTemperature.getText().toString()));

        click(a, R.id.tv_power);
        holds(s, ac, "POWER", "1");
        // Up from 34 gives 35; the second step is refused with the maximum-temperature toast and
        // the display stays at 35.
        click(a, R.id.ib_add);
        holds(s, ac, "TEMP", "35");
        click(a, R.id.ib_add);
        toastSays("已到最高温度");
        assertEquals("35", a.tvTemperature.getText().toString());
        click(a, R.id.ib_schema_heat);
        holds(s, ac, "MODE", "2");
        click(a, R.id.ib_speed);
        // Item 2 sends WIND 3, one more than the list position.
        chooseItem(2);
        holds(s, ac, "WIND", "3");
        assertEquals("高速", a.tvSpeed.getText().toString());
        click(a, R.id.ib_lock);
        holds(s, ac, "CHILDLOCK", "2");

        // Finishing the detail returns to the list, so the second row can be picked.
        a.finish();
        ConditionerModuleItemActivity m = pick(list.rvDevice, 1, ConditionerModuleItemActivity.class);
        waitUntil("address detail", () -> m.address != null);
        click(m, R.id.ib_minus);
        waitUntil("25 degrees", () -> "25".equals(value(call(s, "GET", "/conditionermodules/address/" + addressId
                + "/detail", null), "TEMP")));
    }

    @Test
    public void controlFloorHeating() {
        Session s = newSite("地暖", "一楼:客厅,卧室");
        long ch = channel(s);
        JsonObject heat = info(device(s, "floorheating", ch, "客厅地暖", "FH01", roomId(s, "客厅")));
        report(heat, "UPTEMP", "27");
        // Two heaters are in the living room and one in the bedroom, so the list for this room
        // shows two rows and leaves the bedroom heater out.
        device(s, "floorheating", ch, "餐厅地暖", "FH01", roomId(s, "客厅"));
        device(s, "floorheating", ch, "卧室地暖", "FH01", roomId(s, "卧室"));
        RoomDetailActivity r = openRoom(s, "客厅");
        UndergroundHeatListActivity list = open(r, R.id.tv_heating, UndergroundHeatListActivity.class);
        waitUntil("heaters", () -> rows(list.rvDevice) == 2);
        assertEquals("餐厅地暖", text(row(list.rvDevice, 1), R.id.tv_name));
        UndergroundHeatActivity h = pick(list.rvDevice, 0, UndergroundHeatActivity.class);
        // The detail first shows 26; one step up gives 27, and the next is refused, matching the
        // reported UPTEMP of 27.
        waitUntil("detail", () -> "26".equals(h.tvTemperature.getText().toString()));
        click(h, R.id.tv_power);
        holds(s, heat, "POWER", "1");
        click(h, R.id.ib_add);
        holds(s, heat, "TEMP", "27");
        assertEquals("制热工作", h.tvSpeed.getText().toString());
        click(h, R.id.ib_add);
        toastSays("已到最高温度");
        click(h, R.id.ib_lock);
        holds(s, heat, "CHILDLOCK", "2");
    }

    @Test
    public void controlSmartAudio() {
        Session s = newSite("背景音乐", "一楼:客厅");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        // The first audio is created only to fill row 0; the test drives the second one.
        device(s, "audio", ch, "客厅音响", "AU01", room);
        JsonObject audio = info(device(s, "audio", ch, "吧台音响", "AU01", room));
        RoomDetailActivity r = openRoom(s, "客厅");
        SmartAudioListActivity list = open(r, R.id.tv_voice, SmartAudioListActivity.class);
        waitUntil("audios", () -> rows(list.rvDevice) == 2);
        assertEquals("吧台音响", text(row(list.rvDevice, 1), R.id.tv_name));
        SmartAudioDetailActivity a = pick(list.rvDevice, 1, SmartAudioDetailActivity.class);
        waitUntil("detail", () -> "吧台音响".equals(a.tvTitle.getText().toString()));
        click(a, R.id.tv_open);
        holds(s, audio, "POWER", "1");
        click(a, R.id.tv_source);
        // Source item 4 sends SOURSE 5; the property name is used as the server stores it.
        chooseItem(4);
        holds(s, audio, "SOURSE", "5");
        drag(a.sbVoice, 60);
        holds(s, audio, "VOLUME", String.valueOf(a.sbVoice.getProgress()));
        click(a, R.id.tv_close);
        holds(s, audio, "POWER", "0");
    }

    @Test
    public void controlRoomSockets() {
        Session s = newSite("插座", "一楼:厨房");
        long room = roomId(s, "厨房");
        long ch = channel(s);
        device(s, "sockets", ch, "冰箱插座", "SK01", room);
        JsonObject socket = info(device(s, "sockets", ch, "电饭煲插座", "SK01", room));
        RoomDetailActivity r = openRoom(s, "厨房");
        SocketActivity list = open(r, R.id.tv_socket, SocketActivity.class);
        // The socket list is looked up by id, because this screen's RecyclerView is not reached
        // through a field.
        RecyclerView sockets = list.findViewById(R.id.rv_detail);
        waitUntil("sockets", () -> rows(sockets) == 2);
        assertEquals("电饭煲插座", text(row(sockets, 1), R.id.tv_socket_name));
        SocketDetailActivity d = pick(sockets, 1, SocketDetailActivity.class);
        waitUntil("slots", () -> rows(d.rvSlot) == 1);
        CompoundButton slot = row(d.rvSlot, 0).findViewById(R.id.switch_slot);
        // A new slot starts off; the server's slot POWER must turn to 1 after the press.
        assertFalse(slot.isChecked());
        press(slot);
        waitUntil("slot on", () -> "1".equals(value(call(s, "GET", "/sockets/" + id(socket) + "/detail", null)
                .getAsJsonObject().getAsJsonArray("socketSlotDetails").get(0), "POWER")));
        toastSays("操作成功");
        // switched off at the socket; the row follows over MQTT
        reportUntil(socket, "POWER", "0", () -> !((CompoundButton) row(d.rvSlot, 0).findViewById(R.id.switch_slot)).isChecked());
    }

    @Test
    public void controlAirPurifierFunctionsAndTimer() {
        Session s = newSite("净化器", "一楼:卧室");
        JsonObject purifier = info(device(s, "airpurifiers", channel(s), "卧室净化器", "AP01", roomId(s, "卧室")));
        // This device's properties are lower-case names, unlike the lights and switches.
        report(purifier, "pm25", "35");
        report(purifier, "filter", "80");
        RoomDetailActivity r = openRoom(s, "卧室");
        AirCleanerActivity a = open(r, R.id.tv_air_cleaner, AirCleanerActivity.class);
        waitUntil("detail", () -> "35".equals(a.tvPm25.getText().toString()));
        assertEquals("滤芯(80%)", a.tvReset.getText().toString());
        click(a, R.id.tv_power);
        holds(s, purifier, "power", "1");
        assertEquals(View.VISIBLE, a.clOpen.getVisibility());
        click(a, R.id.tv_mode);
        chooseItem(1);
        holds(s, purifier, "mode", "sleep");
        click(a, R.id.tv_wind);
        chooseItem(4);
        holds(s, purifier, "speed", "5");
        // The filter reset asks for confirmation; only the positive button sends filter_reset.
        click(a, R.id.tv_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        holds(s, purifier, "filter_reset", "1");

        AirCleanerFunctionActivity f = open(a, R.id.tv_function, AirCleanerFunctionActivity.class);
        press(f.switchChildLock);
        holds(s, purifier, "lock", "1");
        AirCleanerTimerListActivity timers = open(f, R.id.cl_timer, AirCleanerTimerListActivity.class);
        assertTrue(shadowOf(timers).clickMenuItem(R.id.action_add_timer));
        AirCleanerTimerConfigActivity t = follow(AirCleanerTimerConfigActivity.class);
        // The wheels are turned through the internal setter so their change listeners fire; the
        // saved time toast is then built from the displayed labels at the same indexes.
        turn(t.pickerHour, 8);
        turn(t.pickerMinute, 30);
        assertTrue(shadowOf(t).clickMenuItem(R.id.action_save));
        toastSays("time:" + t.pickerHour.getDisplayedValues()[8] + ":" + t.pickerMinute.getDisplayedValues()[30]);
    }

    @Test
    public void controlSweepingRobotAndTimer() {
        Session s = newSite("扫地机", "一楼:客厅");
        JsonObject robot = info(device(s, "sweepingrobots", channel(s), "扫地机器人", "RB01", roomId(s, "客厅")));
        report(robot, "electricity_left", "64");
        RoomDetailActivity r = openRoom(s, "客厅");
        CleanRobotActivity c = open(r, R.id.tv_clean_robot, CleanRobotActivity.class);
        // The battery bar must reach the reported 64 before any control is used.
        waitUntil("battery", () -> c.pbBattery.getProgress() == 64);
        click(c, R.id.iv_left);
        holds(s, robot, "direction_control", "turn_left");
        toastSays("操作成功");
        click(c, R.id.iv_bottom);
        holds(s, robot, "direction_control", "backward");
        click(c, R.id.tv_wall);
        holds(s, robot, "mode", "wall_follow");
        assertEquals("沿墙", c.tvStateHint.getText().toString());
        click(c, R.id.tv_bow);
        // Bow item 1 sends the left_bow mode.
        chooseItem(1);
        holds(s, robot, "mode", "left_bow");
        click(c, R.id.iv_action);
        holds(s, robot, "power", "0");

        CleanRobotTimerListActivity timers = open(c, R.id.tv_timer, CleanRobotTimerListActivity.class);
        assertTrue(shadowOf(timers).clickMenuItem(R.id.action_add_timer));
        CleanRobotTimerConfigActivity t = follow(CleanRobotTimerConfigActivity.class);
        click(t, R.id.cl_clean);
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice is made through the list view and confirmed with the positive button; idling
        // lets the dialog's callback update the mode text before it is read.
        modes.getListView().performItemClick(null, 1, 1);
        modes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(t.cleanModes[1].toString(), t.tvCleanMode.getText().toString());
        // The repeat row must open the weekday screen; follow returns that activity, so it is not
        // null.
        assertTrue(open(t, R.id.cl_repeat, CleanRobotTimerWeekdayActivity.class) != null);
    }

    // ------------------------------------------------------------------ fixtures on the stand-in

    private static JsonObject json(Object... kv) {
        // Arguments are key, value pairs: each value goes through Gson's toJsonTree, so numbers,
        // booleans and strings keep their JSON types. An odd count throws on the missing value,
        // and a non-String key throws a ClassCastException.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static long roomId(Session s, String name) {
        // Walks every floor of the house and then every room of that floor, returning the first
        // room whose name matches; with duplicate names, the earliest floor and room wins.
        for (JsonElement f : call(s, "GET", "/floors/by_house?house_id=" + s.houseId, null).getAsJsonArray()) {
            for (JsonElement r : call(s, "GET", "/rooms/by_floor?floor_id=" + id(f), null).getAsJsonArray()) {
                if (name.equals(r.getAsJsonObject().get("name").getAsString())) {
                    return id(r);
                }
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** Returns the first channel of a new gateway of the house. */
    private static long channel(Session s) {
        // A fresh gateway is made each time, with its serial built from newPhone, and the first
        // channel in its channel list is returned.
        JsonObject gw = call(s, "POST", "/gateways", json("house_id", s.houseId, "serial", "GW" + newPhone(),
                "name", "网关", "model", "ZGW1")).getAsJsonObject().getAsJsonObject("gateway");
        return id(call(s, "GET", "/gateways/" + id(gw) + "/channel", null).getAsJsonArray().get(0));
    }

    /** A device made on the stand-in and placed in the room (0: none); returns its detail. */
    private static JsonObject device(Session s, String res, long channel, String name, String model, long room) {
        // The serial is the first two letters of the resource in upper case plus newPhone, e.g.
        // "lights" gives "LI…", so res must have at least two characters.
        JsonObject detail = call(s, "POST", "/" + res, json("channel_id", channel, "house_id", s.houseId, "model", model,
                "name", name, "serial", res.substring(0, 2).toUpperCase() + newPhone())).getAsJsonObject();
        // "_res" is stored so that info, props and holds can later rebuild the resource path from
        // the device alone.
        detail.addProperty("_res", res);
        // Room 0 skips placing the device, leaving it unassigned, as the switch and the
        // conditioner module are before their buttons or addresses are placed.
        if (room != 0) {
            call(s, "PUT", "/" + res + "/" + id(info(detail)), json("enable", true, "room_id", room, "name", name));
        }
        return detail;
    }

    /** The DevInfo in a device detail, with its resource. */
    private static JsonObject info(JsonObject detail) {
        // The first nested object that has a serial is taken as the device; Gson keeps keys in
        // insertion order, so the result does not change between runs.
        for (String key : detail.keySet()) {
            JsonElement e = detail.get(key);
            if (e.isJsonObject() && e.getAsJsonObject().has("serial")) {
                // A deep copy is made so that adding "_res" does not change the detail object the
                // caller may still hold.
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("_res", detail.get("_res"));
                return o;
            }
        }
        throw new AssertionError("no device in " + detail);
    }

    private static long id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsLong();
    }

    private static JsonObject props(Session s, JsonObject dev) {
        return call(s, "GET", "/" + dev.get("_res").getAsString() + "/" + id(dev) + "/detail", null)
                .getAsJsonObject().getAsJsonObject("properties");
    }

    private static String prop(Session s, JsonObject dev, String name) {
        JsonObject p = props(s, dev);
        // Null for an absent property lets holds keep waiting instead of failing before the server
        // has stored the property.
        return p.has(name) ? p.getAsJsonObject(name).get("value").getAsString() : null;
    }

    /** Waits until the stand-in holds the value for the device's property. */
    private static void holds(Session s, JsonObject dev, String name, String value) {
        waitUntil(dev.get("name").getAsString() + " " + name + "=" + value, () -> value.equals(prop(s, dev, name)));
    }

    /** A property of a switch button / socket slot / AC-module address detail. */
    private static String value(JsonElement unit, String name) {
        // Unlike prop, there is no absence check, so a missing property throws inside the waiting
        // condition.
        return unit.getAsJsonObject().getAsJsonObject("properties").getAsJsonObject(name).get("value").getAsString();
    }

    /** The device reports a value (a sensor trips, a switch is used at the wall). */
    private static void report(JsonObject dev, String property, String value) {
        server().deviceReports(dev.get("serial").getAsString(), property, value);
    }

    /** Reports again until the app shows it (it subscribes to MQTT on another thread). */
    private static void reportUntil(JsonObject dev, String property, String value, BooleanSupplier shown) {
        // The array holds the last send time, so the lambda can update it; starting at 0 makes the
        // first check always report.
        long[] last = {0};
        waitUntil(dev.get("name").getAsString() + " " + property + "=" + value, () -> {
            // Re-sending at most every 500 ms covers reports made before the app's MQTT
            // subscription was ready, without flooding the server on each poll.
            if (System.currentTimeMillis() - last[0] > 500) {
                last[0] = System.currentTimeMillis();
                report(dev, property, value);
            }
            return shown.getAsBoolean();
        });
    }

    // ------------------------------------------------------------------ on the screen

    /** Main screen -> the room's tile on the floor page -> the room screen. */
    private static RoomDetailActivity openRoom(Session s, String name) {
        MainActivity main = openMain(s);
        // The tile list may not exist or be filled right after the main screen opens, so both are
        // waited for.
        waitUntil("room tiles", () -> main.findViewById(R.id.rv_room) != null && rows(main.findViewById(R.id.rv_room)) > 0);
        RecyclerView tiles = main.findViewById(R.id.rv_room);
        for (int i = 0; i < rows(tiles); i++) {
            TextView tile = row(tiles, i).findViewById(R.id.tv_name);
            if (name.equals(tile.getText().toString())) {
                // performClick returns true only when a click listener ran, so a tile without one
                // fails here.
                assertTrue(tile.performClick());
                return follow(RoomDetailActivity.class);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        click(from, id);
        return follow(next);
    }

    private static <T extends Activity> T pick(RecyclerView list, int position, Class<T> next) {
        row(list, position).findViewById(R.id.cl_item).performClick();
        return follow(next);
    }

    /** Lays the list out as on a phone screen; the row view at the position. */
    private static View row(RecyclerView list, int position) {
        // Idling runs posted adapter and layout updates, so the row read reflects the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        return rowAt(list, position);
    }

    private static int rows(RecyclerView list) {
        // Zero while no adapter is attached, so waiting conditions can poll a list before the
        // screen has set it up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static CompoundButton switchOf(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.switch_light);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger tap: the view is pressed while it is clicked. */
    private static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        // Idling afterwards lets the work posted by the click handler run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted at the fractions of the view's width and height (after a frame is drawn). */
    private static void touch(View v, float fx, float fy) {
        // Waiting 50 ms lets a frame lay the view out; without a width, the fractions would map to
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue("not laid out", v.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share the same down time and metaState 0; x is width times fx, e.g. 0.05
            // on a 400 px wheel gives 20 px.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() * fx, v.getHeight() * fy, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted on the bar at the percentage of its track. */
    private static void drag(SeekBar bar, int percent) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The usable track excludes both paddings. Example: width 200, paddings 10 each and 30
        // percent give a track of 180, a position of 10 + 54 = 64, and a fraction of 64 / 200 =
        // 0.32.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        touch(bar, (bar.getPaddingLeft() + track * percent / 100f) / bar.getWidth(), 0.5f);
    }

    /** Taps the item at the position in the open list dialog. */
    private static void chooseItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is built through the adapter so listeners that read the view get one; the
        // position is also passed as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the number wheel to the value, as a finger does (the change is reported). */
    private static void turn(NumberPicker picker, int value) {
        try {
            // The private setValueInternal with notify set to true fires the value-change
            // listener, which the public setValue does not do.
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void toastSays(String text) {
        waitUntil("toast " + text, () -> toastShown(text));
        // Clearing the shadow's toasts keeps an earlier identical toast from satisfying the next
        // check.
        ShadowToast.reset();
    }
}
