package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.room.ColorPickActivity;
import com.mimevo.app.config.feature.room.RoomDetailActivity;
import com.mimevo.app.config.feature.room.bottom.AirConditionerActivity;
import com.mimevo.app.config.feature.room.bottom.AirConditionerListActivity;
import com.mimevo.app.config.feature.room.bottom.SmartAudioDetailActivity;
import com.mimevo.app.config.feature.room.bottom.SmartAudioListActivity;
import com.mimevo.app.config.feature.room.bottom.UndergroundHeatActivity;
import com.mimevo.app.config.feature.room.bottom.UndergroundHeatListActivity;
import com.mimevo.app.config.feature.room.bottom.aircleaner.AirCleanerActivity;
import com.mimevo.app.config.feature.room.bottom.aircleaner.AirCleanerFunctionActivity;
import com.mimevo.app.config.feature.room.bottom.aircleaner.AirCleanerTimerConfigActivity;
import com.mimevo.app.config.feature.room.bottom.aircleaner.AirCleanerTimerListActivity;
import com.mimevo.app.config.feature.room.bottom.robot.CleanRobotActivity;
import com.mimevo.app.config.feature.room.bottom.robot.CleanRobotTimerConfigActivity;
import com.mimevo.app.config.feature.room.bottom.robot.CleanRobotTimerListActivity;
import com.mimevo.app.config.feature.room.bottom.robot.CleanRobotTimerWeekdayActivity;
import com.mimevo.app.config.feature.room.bottom.socket.SocketActivity;
import com.mimevo.app.config.feature.room.bottom.socket.SocketDetailActivity;
import com.mimevo.app.config.feature.room.sensor.MessageCenterActivity;
import com.mimevo.app.config.feature.room.sensor.MessageLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45–J53: operating a room, its appliances and its message centre. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    /** The provider a merged manifest would start, which Picasso.get() needs for its context. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "picasso");
    }

    // ------------------------------------------------------------------ J45

    @Test
    public void operateRoomSwitchesLightsCurtainsScenesAndSensors() {
        Session s = newSite("房间操作", "一楼:客厅,厨房");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        JsonObject sw = device(s, "switches", ch, "墙壁开关", "SW03", 0);
        long button = sw.getAsJsonArray("switchButtons").get(0).getAsJsonObject()
                .getAsJsonObject("smartSwitchButtonDO").get("id").getAsLong();
        call(s, "PUT", "/switches/button/" + button + "?name=" + "筒灯键" + "&room_id=" + room + "&enable=true", null);
        JsonObject lamp = info(device(s, "lights", ch, "吸顶灯", "AF10", room));
        JsonObject strip = info(device(s, "lights", ch, "灯带", "AF10", room));
        JsonObject curtain = info(device(s, "motors", ch, "客厅窗帘", "MT01", room));
        JsonObject door = info(device(s, "doorsensors", ch, "入户门磁", "5F90", room));
        JsonObject air = info(device(s, "airmonitors", ch, "空气检测仪", "AM01", room));
        server().deviceReports(air.get("serial").getAsString(), "PM25", "120");
        server().deviceReports(door.get("serial").getAsString(), "ALARM", "0");
        JsonObject scene = new JsonObject();
        scene.addProperty("name", "观影");
        scene.addProperty("area_type", 1);
        scene.addProperty("area_id", room);
        long sceneId = call(s, "POST", "/scenes", scene).getAsJsonObject().get("id").getAsLong();
        sceneAction(s, sceneId, strip, "lights", "POWER", "1");

        RoomDetailActivity a = openRoom(s, "客厅");
        RecyclerView buttons = a.findViewById(R.id.rv_button);
        RecyclerView lights = a.findViewById(R.id.rv_light);
        waitUntil("room loaded", () -> rows(lights) == 2);
        assertEquals("客厅", a.toolbarTitle.getText().toString());
        assertEquals("中度污染", a.tvPmValue.getText().toString());
        assertEquals("25", a.tvTemperatureValue.getText().toString());
        assertEquals("筒灯键", text(row(buttons, 0), R.id.tv_name));
        assertTrue(screenText(a.rvSensor).contains("门关闭"));

        // switch button and light on
        press(row(buttons, 0).findViewById(R.id.switch_light));
        waitUntil("button on", () -> "1".equals(buttonPower(s, sw)));
        toastSays("操作成功");
        press(row(lights, 0).findViewById(R.id.switch_light));
        waitUntil("lamp on", () -> "1".equals(prop(s, "lights", lamp, "POWER")));
        // brightness slider of the switched-on light
        SeekBar bright = row(lights, 0).findViewById(R.id.sb_brightness);
        assertTrue(bright.isEnabled());
        drag(bright, 30);
        waitUntil("brightness", () -> String.valueOf(bright.getProgress()).equals(prop(s, "lights", lamp, "BRIGHTNESS")));
        assertEquals("1", prop(s, "lights", lamp, "POWER"));

        // curtain: open, then slide to a position
        RecyclerView curtains = a.findViewById(R.id.rv_curtain);
        row(curtains, 0).findViewById(R.id.rb_open).performClick();
        waitUntil("curtain open", () -> "1".equals(prop(s, "motors", curtain, "ACTION")));
        SeekBar pos = row(curtains, 0).findViewById(R.id.sb_curtain);
        waitUntil("curtain row follows the motor", () -> pos.getProgress() == 100);
        drag(pos, 40);
        waitUntil("curtain position", () -> String.valueOf(pos.getProgress()).equals(prop(s, "motors", curtain, "POSITION")));

        // the room's scene switches the strip on; the row follows over MQTT
        RecyclerView scenes = a.rvScene;
        assertEquals("观影", text(row(scenes, 0), R.id.tv_item));
        CompoundButton stripSwitch = row(lights, 1).findViewById(R.id.switch_light);
        assertFalse(stripSwitch.isChecked());
        row(scenes, 0).findViewById(R.id.iv_item).performClick();
        waitUntil("strip on", () -> "1".equals(prop(s, "lights", strip, "POWER")));
        waitUntil("strip row on", () -> ((CompoundButton) row(lights, 1).findViewById(R.id.switch_light)).isChecked());

        // a device reporting: the door opens, the lamp is switched off at the wall
        reportUntil(door, "ALARM", "1", () -> screenText(a.rvSensor).contains("门打开"));
        reportUntil(lamp, "POWER", "0", () -> !((CompoundButton) row(lights, 0).findViewById(R.id.switch_light)).isChecked());
    }

    // ------------------------------------------------------------------ J46

    @Test
    public void adjustLightColourTemperatureBrightnessAndGradient() {
        Session s = newSite("调光", "一楼:卧室");
        long room = roomId(s, "卧室");
        JsonObject light = info(device(s, "lights", channel(s), "床头灯", "AF10", room));
        server().deviceReports(light.get("serial").getAsString(), "POWER", "1");
        RoomDetailActivity r = openRoom(s, "卧室");
        RecyclerView lights = r.findViewById(R.id.rv_light);
        waitUntil("light row", () -> rows(lights) == 1);
        row(lights, 0).findViewById(R.id.iv_color_thumb).performClick();
        ColorPickActivity c = follow(ColorPickActivity.class);
        waitUntil("light detail", () -> c.properties != null);
        assertEquals(View.VISIBLE, c.llRgb.getVisibility());
        assertEquals(View.VISIBLE, c.tvTabCct.getVisibility());
        assertEquals(View.VISIBLE, c.switchRecycle.getVisibility());

        // a finger lifted on the left of the wheel picks hue 180 (cyan), 180 / 3.6 = 0x32
        touch(c.colorPickerView, 0.05f, 0.5f);
        waitUntil("colour", () -> "326432".equals(prop(s, "lights", light, "COLOR")));

        c.tvTabCct.performClick();
        assertEquals(View.VISIBLE, c.llCct.getVisibility());
        drag(c.sbCct, 70);
        waitUntil("cct", () -> String.valueOf(c.sbCct.getProgress()).equals(prop(s, "lights", light, "CCT")));
        drag(c.sbCctBrightness, 40);
        waitUntil("brightness", () -> String.valueOf(c.sbCctBrightness.getProgress()).equals(prop(s, "lights", light, "BRIGHTNESS")));
        assertTrue(c.sbCctBrightness.getProgress() > 0 && c.sbCct.getProgress() > c.sbCctBrightness.getProgress());

        c.switchRecycle.performClick();
        waitUntil("gradient on", () -> "1".equals(server().lightGradient(light.get("id").getAsLong())));
        c.switchRecycle.performClick();
        waitUntil("gradient off", () -> "0".equals(server().lightGradient(light.get("id").getAsLong())));

        // the light reports a new colour temperature; the bar follows
        reportUntil(light, "CCT", "20", () -> c.sbCct.getProgress() == 20);
    }

    /** The colour picker needs the light on; an AF18 light has no gradient switch. */
    @Test
    public void colourPickerRules() {
        Session s = newSite("调光规则", "一楼:书房");
        long room = roomId(s, "书房");
        long ch = channel(s);
        info(device(s, "lights", ch, "台灯", "AF10", room));
        JsonObject spot = info(device(s, "lights", ch, "筒灯", "AF18", room));
        server().deviceReports(spot.get("serial").getAsString(), "POWER", "1");
        RoomDetailActivity r = openRoom(s, "书房");
        RecyclerView lights = r.findViewById(R.id.rv_light);
        waitUntil("light rows", () -> rows(lights) == 2);
        row(lights, 0).findViewById(R.id.iv_color_thumb).performClick();
        toastSays("请先打开灯");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        row(lights, 1).findViewById(R.id.iv_color_thumb).performClick();
        ColorPickActivity c = follow(ColorPickActivity.class);
        waitUntil("light detail", () -> c.properties != null);
        assertEquals(View.INVISIBLE, c.switchRecycle.getVisibility());
    }

    // ------------------------------------------------------------------ J47

    @Test
    public void messageCentreAndSensorLog() {
        Session s = newSite("消息中心", "一楼:玄关");
        long room = roomId(s, "玄关");
        long ch = channel(s);
        JsonObject door = info(device(s, "doorsensors", ch, "入户门磁", "5F90", room));
        JsonObject motion = info(device(s, "infraredsensors", ch, "人体感应", "6F90", room));
        JsonObject smoke = info(device(s, "smokesensors", ch, "烟感", "4F90", room));
        server().deviceReports(door.get("serial").getAsString(), "ALARM", "1");
        server().deviceReports(door.get("serial").getAsString(), "ALARM", "0");
        server().deviceReports(motion.get("serial").getAsString(), "ALARM", "1");
        server().deviceReports(smoke.get("serial").getAsString(), "ALARM", "1");

        RoomDetailActivity r = openRoom(s, "玄关");
        waitUntil("sensor cards", () -> rows(r.rvSensor) == 3);
        row(r.rvSensor, 0).findViewById(R.id.ll_item).performClick();
        MessageCenterActivity m = follow(MessageCenterActivity.class);
        waitUntil("messages", () -> rows(m.rvMessage) == 3);
        assertTrue(text(row(m.rvMessage, 0), R.id.tv_content).endsWith(" 门关闭"));
        assertEquals("玄关", text(row(m.rvMessage, 0), R.id.tv_room));
        assertTrue(text(row(m.rvMessage, 1), R.id.tv_content).endsWith(" 有人移动"));
        assertEquals("烟感异常(报警)", text(row(m.rvMessage, 2), R.id.tv_content));

        row(m.rvMessage, 2).findViewById(R.id.iv_more).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("玄关烟感异常", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        row(m.rvMessage, 0).findViewById(R.id.iv_more).performClick();
        MessageLogActivity log = follow(MessageLogActivity.class);
        assertEquals("入户门磁", log.tvTitle.getText().toString());
        waitUntil("log", () -> rows(log.rvHeadAndLog) == 1);
        View day = row(log.rvHeadAndLog, 0);
        assertEquals("今天", text(day, R.id.tv_today));
        RecyclerView entries = day.findViewById(R.id.rv_head_and_log);
        assertEquals(2, rows(entries));
        assertEquals("关闭", text(row(entries, 0), R.id.tv_state));
        assertEquals("打开", text(row(entries, 1), R.id.tv_state));
    }

    // ------------------------------------------------------------------ J48

    @Test
    public void controlWaterAirConditioner() {
        Session s = newSite("水空调", "一楼:客厅");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        JsonObject ac = info(device(s, "waterairconditioner", ch, "客厅水空调", "8F10", room));
        JsonObject module = device(s, "conditionermodules", ch, "空调模块", "1E10", 0);
        long address = module.getAsJsonArray("conditionerModuleAddresses").get(0).getAsJsonObject()
                .getAsJsonObject("conditionerModuleAddress").get("id").getAsLong();
        call(s, "PUT", "/conditionermodules/address/" + address + "?name=" + "客厅风管机" + "&room_id=" + room + "&enable=true", null);

        RoomDetailActivity r = openRoom(s, "客厅");
        click(r, R.id.tv_air_condition);
        AirConditionerListActivity list = follow(AirConditionerListActivity.class);
        waitUntil("conditioners", () -> rows(list.rvDevice) == 2);
        assertEquals("客厅水空调", text(row(list.rvDevice, 0), R.id.tv_name));
        assertEquals("客厅风管机", text(row(list.rvDevice, 1), R.id.tv_name));
        row(list.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        AirConditionerActivity a = follow(AirConditionerActivity.class);
        waitUntil("detail", () -> "26".equals(a.tvTemperature.getText().toString()));
        assertEquals("当前室温:26℃", a.tvRoomTemperature.getText().toString());
        assertEquals(View.VISIBLE, a.clTopOff.getVisibility());

        click(a, R.id.tv_power);
        waitUntil("power on", () -> "1".equals(prop(s, "waterairconditioner", ac, "POWER")));
        click(a, R.id.ib_add);
        click(a, R.id.ib_add);
        waitUntil("28 degrees", () -> "28".equals(prop(s, "waterairconditioner", ac, "TEMP")));
        assertEquals("28", a.tvTemperature.getText().toString());
        click(a, R.id.ib_schema_heat);
        waitUntil("heat", () -> "2".equals(prop(s, "waterairconditioner", ac, "MODE")));
        click(a, R.id.ib_speed);
        chooseItem(2);
        waitUntil("high wind", () -> "3".equals(prop(s, "waterairconditioner", ac, "WIND")));
        assertEquals("高速", a.tvSpeed.getText().toString());
        click(a, R.id.ib_lock);
        waitUntil("child lock", () -> "2".equals(prop(s, "waterairconditioner", ac, "CHILDLOCK")));
    }

    /** The set temperature stops at the limits with a notice, and nothing is sent. */
    @Test
    public void airConditionerAndHeatingTemperatureLimits() {
        Session s = newSite("温度上限", "一楼:客厅");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        JsonObject ac = info(device(s, "waterairconditioner", ch, "水空调", "8F10", room));
        JsonObject heat = info(device(s, "floorheating", ch, "地暖", "FH01", room));
        server().deviceReports(ac.get("serial").getAsString(), "TEMP", "35");
        server().deviceReports(heat.get("serial").getAsString(), "UPTEMP", "28");
        server().deviceReports(heat.get("serial").getAsString(), "TEMP", "28");
        RoomDetailActivity r = openRoom(s, "客厅");

        click(r, R.id.tv_air_condition);
        AirConditionerListActivity list = follow(AirConditionerListActivity.class);
        waitUntil("conditioners", () -> rows(list.rvDevice) == 1);
        row(list.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        AirConditionerActivity a = follow(AirConditionerActivity.class);
        waitUntil("detail", () -> "35".equals(a.tvTemperature.getText().toString()));
        click(a, R.id.ib_add);
        toastSays("已到最高温度");
        assertEquals("35", prop(s, "waterairconditioner", ac, "TEMP"));

        click(r, R.id.tv_heating);
        UndergroundHeatListActivity heats = follow(UndergroundHeatListActivity.class);
        waitUntil("heaters", () -> rows(heats.rvDevice) == 1);
        row(heats.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        UndergroundHeatActivity h = follow(UndergroundHeatActivity.class);
        waitUntil("detail", () -> "28".equals(h.tvTemperature.getText().toString()));
        click(h, R.id.ib_add);
        toastSays("已到最高温度");
        assertEquals("28", prop(s, "floorheating", heat, "TEMP"));
    }

    // ------------------------------------------------------------------ J49

    @Test
    public void controlFloorHeating() {
        Session s = newSite("地暖", "一楼:客厅,卧室");
        long ch = channel(s);
        JsonObject heat = info(device(s, "floorheating", ch, "客厅地暖", "FH01", roomId(s, "客厅")));
        info(device(s, "floorheating", ch, "餐厅地暖", "FH01", roomId(s, "客厅")));
        info(device(s, "floorheating", ch, "卧室地暖", "FH01", roomId(s, "卧室")));
        RoomDetailActivity r = openRoom(s, "客厅");
        click(r, R.id.tv_heating);
        UndergroundHeatListActivity list = follow(UndergroundHeatListActivity.class);
        waitUntil("heaters", () -> rows(list.rvDevice) == 2);
        assertEquals("客厅地暖", text(row(list.rvDevice, 0), R.id.tv_name));
        assertEquals("餐厅地暖", text(row(list.rvDevice, 1), R.id.tv_name));
        row(list.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        UndergroundHeatActivity h = follow(UndergroundHeatActivity.class);
        waitUntil("detail", () -> "26".equals(h.tvTemperature.getText().toString()));
        click(h, R.id.tv_power);
        waitUntil("power on", () -> "1".equals(prop(s, "floorheating", heat, "POWER")));
        click(h, R.id.ib_add);
        waitUntil("27 degrees", () -> "27".equals(prop(s, "floorheating", heat, "TEMP")));
        assertEquals("制热工作", h.tvSpeed.getText().toString());
        click(h, R.id.ib_lock);
        waitUntil("child lock", () -> "2".equals(prop(s, "floorheating", heat, "CHILDLOCK")));
    }

    // ------------------------------------------------------------------ J50

    @Test
    public void controlSmartAudio() {
        Session s = newSite("背景音乐", "一楼:客厅");
        long room = roomId(s, "客厅");
        long ch = channel(s);
        info(device(s, "audio", ch, "客厅音响", "AU01", room));
        JsonObject audio = info(device(s, "audio", ch, "吧台音响", "AU01", room));
        RoomDetailActivity r = openRoom(s, "客厅");
        click(r, R.id.tv_voice);
        SmartAudioListActivity list = follow(SmartAudioListActivity.class);
        waitUntil("audios", () -> rows(list.rvDevice) == 2);
        assertEquals("吧台音响", text(row(list.rvDevice, 1), R.id.tv_name));
        row(list.rvDevice, 1).findViewById(R.id.cl_item).performClick();
        SmartAudioDetailActivity a = follow(SmartAudioDetailActivity.class);
        waitUntil("detail", () -> "吧台音响".equals(a.tvTitle.getText().toString()));
        click(a, R.id.tv_open);
        waitUntil("power on", () -> "1".equals(prop(s, "audio", audio, "POWER")));
        click(a, R.id.tv_source);
        chooseItem(4);
        waitUntil("cloud music", () -> "5".equals(prop(s, "audio", audio, "SOURSE")));
        drag(a.sbVoice, 60);
        waitUntil("volume", () -> String.valueOf(a.sbVoice.getProgress()).equals(prop(s, "audio", audio, "VOLUME")));
        click(a, R.id.tv_close);
        waitUntil("power off", () -> "0".equals(prop(s, "audio", audio, "POWER")));
    }

    // ------------------------------------------------------------------ J51

    @Test
    public void controlRoomSockets() {
        Session s = newSite("插座", "一楼:厨房");
        long room = roomId(s, "厨房");
        long ch = channel(s);
        info(device(s, "sockets", ch, "冰箱插座", "SK01", room));
        JsonObject socket = device(s, "sockets", ch, "电饭煲插座", "SK01", room);
        RoomDetailActivity r = openRoom(s, "厨房");
        click(r, R.id.tv_socket);
        SocketActivity list = follow(SocketActivity.class);
        RecyclerView sockets = list.findViewById(R.id.rv_detail);
        waitUntil("sockets", () -> rows(sockets) == 2);
        assertEquals("电饭煲插座", text(row(sockets, 1), R.id.tv_socket_name));
        row(sockets, 1).findViewById(R.id.cl_item).performClick();
        SocketDetailActivity d = follow(SocketDetailActivity.class);
        waitUntil("slots", () -> rows(d.rvSlot) == 1);
        CompoundButton slot = row(d.rvSlot, 0).findViewById(R.id.switch_slot);
        assertFalse(slot.isChecked());
        press(slot);
        waitUntil("slot on", () -> "1".equals(slotPower(s, socket)));
        toastSays("操作成功");
        // the slot is switched off at the socket; the row follows over MQTT
        JsonObject dev = info(socket);
        reportUntil(dev, "POWER", "0", () -> !((CompoundButton) row(d.rvSlot, 0).findViewById(R.id.switch_slot)).isChecked());
    }

    // ------------------------------------------------------------------ J52

    @Test
    public void controlAirPurifierFunctionsAndTimer() {
        Session s = newSite("净化器", "一楼:卧室");
        JsonObject purifier = info(device(s, "airpurifiers", channel(s), "卧室净化器", "AP01", roomId(s, "卧室")));
        server().deviceReports(purifier.get("serial").getAsString(), "pm25", "35");
        server().deviceReports(purifier.get("serial").getAsString(), "filter", "80");
        RoomDetailActivity r = openRoom(s, "卧室");
        click(r, R.id.tv_air_cleaner);
        AirCleanerActivity a = follow(AirCleanerActivity.class);
        waitUntil("detail", () -> "35".equals(a.tvPm25.getText().toString()));
        assertEquals("滤芯(80%)", a.tvReset.getText().toString());
        assertEquals(View.VISIBLE, a.tvClose.getVisibility());
        click(a, R.id.tv_power);
        waitUntil("power on", () -> "1".equals(prop(s, "airpurifiers", purifier, "power")));
        assertEquals(View.VISIBLE, a.clOpen.getVisibility());
        click(a, R.id.tv_mode);
        chooseItem(1);
        waitUntil("sleep mode", () -> "sleep".equals(prop(s, "airpurifiers", purifier, "mode")));
        click(a, R.id.tv_wind);
        chooseItem(4);
        waitUntil("speed 5", () -> "5".equals(prop(s, "airpurifiers", purifier, "speed")));
        click(a, R.id.tv_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("filter reset", () -> "1".equals(prop(s, "airpurifiers", purifier, "filter_reset")));

        click(a, R.id.tv_function);
        AirCleanerFunctionActivity f = follow(AirCleanerFunctionActivity.class);
        press(f.switchChildLock);
        waitUntil("lock", () -> "1".equals(prop(s, "airpurifiers", purifier, "lock")));
        click(f, R.id.cl_timer);
        AirCleanerTimerListActivity timers = follow(AirCleanerTimerListActivity.class);
        assertTrue(shadowOf(timers).clickMenuItem(R.id.action_add_timer));
        AirCleanerTimerConfigActivity t = follow(AirCleanerTimerConfigActivity.class);
        turn(t.pickerHour, 8);
        turn(t.pickerMinute, 30);
        assertTrue(shadowOf(t).clickMenuItem(R.id.action_save));
        toastSays("time:" + t.pickerHour.getDisplayedValues()[8] + ":" + t.pickerMinute.getDisplayedValues()[30]);
    }

    // ------------------------------------------------------------------ J53

    @Test
    public void controlSweepingRobotAndTimer() {
        Session s = newSite("扫地机", "一楼:客厅");
        JsonObject robot = info(device(s, "sweepingrobots", channel(s), "扫地机器人", "RB01", roomId(s, "客厅")));
        server().deviceReports(robot.get("serial").getAsString(), "electricity_left", "64");
        RoomDetailActivity r = openRoom(s, "客厅");
        click(r, R.id.tv_clean_robot);
        CleanRobotActivity c = follow(CleanRobotActivity.class);
        waitUntil("battery", () -> c.pbBattery.getProgress() == 64);
        click(c, R.id.iv_left);
        waitUntil("turn left", () -> "turn_left".equals(prop(s, "sweepingrobots", robot, "direction_control")));
        toastSays("操作成功");
        click(c, R.id.iv_bottom);
        waitUntil("backward", () -> "backward".equals(prop(s, "sweepingrobots", robot, "direction_control")));
        click(c, R.id.tv_wall);
        waitUntil("wall follow", () -> "wall_follow".equals(prop(s, "sweepingrobots", robot, "mode")));
        assertEquals("沿墙", c.tvStateHint.getText().toString());
        click(c, R.id.tv_bow);
        chooseItem(1);
        waitUntil("left bow", () -> "left_bow".equals(prop(s, "sweepingrobots", robot, "mode")));
        click(c, R.id.iv_action);
        waitUntil("power", () -> "0".equals(prop(s, "sweepingrobots", robot, "power")));

        click(c, R.id.tv_timer);
        CleanRobotTimerListActivity timers = follow(CleanRobotTimerListActivity.class);
        assertTrue(shadowOf(timers).clickMenuItem(R.id.action_add_timer));
        CleanRobotTimerConfigActivity t = follow(CleanRobotTimerConfigActivity.class);
        click(t, R.id.cl_clean);
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        modes.getListView().performItemClick(null, 1, 1);
        modes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(t.cleanModes[1].toString(), t.tvCleanMode.getText().toString());
        click(t, R.id.cl_repeat);
        assertTrue(follow(CleanRobotTimerWeekdayActivity.class) != null);
    }

    // ------------------------------------------------------------------ helpers

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        String text = t == null ? null : ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t == null || t.getView() == null ? null : screenText(t.getView()).trim();
    }

    private static void toastSays(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
        ShadowToast.reset();
    }

    private static long roomId(Session s, String name) {
        for (JsonElement f : call(s, "GET", "/floors/by_house?house_id=" + s.houseId, null).getAsJsonArray()) {
            long floor = f.getAsJsonObject().get("id").getAsLong();
            for (JsonElement r : call(s, "GET", "/rooms/by_floor?floor_id=" + floor, null).getAsJsonArray()) {
                if (name.equals(r.getAsJsonObject().get("name").getAsString())) {
                    return r.getAsJsonObject().get("id").getAsLong();
                }
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** A gateway of the house (fixture), returns the id of its first channel. */
    private static long channel(Session s) {
        JsonObject gw = new JsonObject();
        gw.addProperty("house_id", s.houseId);
        gw.addProperty("serial", "GW" + newPhone());
        gw.addProperty("name", "网关");
        gw.addProperty("model", "ZGW1");
        long id = call(s, "POST", "/gateways", gw).getAsJsonObject().getAsJsonObject("gateway").get("id").getAsLong();
        return call(s, "GET", "/gateways/" + id + "/channel", null).getAsJsonArray().get(0).getAsJsonObject()
                .get("id").getAsLong();
    }

    /** A device made on the stand-in (fixture) and placed in the room (0: none); returns its detail. */
    private static JsonObject device(Session s, String res, long channel, String name, String model, long room) {
        JsonObject body = new JsonObject();
        body.addProperty("channel_id", channel);
        body.addProperty("house_id", s.houseId);
        body.addProperty("model", model);
        body.addProperty("name", name);
        body.addProperty("serial", res.substring(0, 2).toUpperCase() + newPhone());
        JsonObject detail = call(s, "POST", "/" + res, body).getAsJsonObject();
        detail.addProperty("_res", res);
        if (room != 0) {
            JsonObject update = new JsonObject();
            update.addProperty("enable", true);
            update.addProperty("room_id", room);
            update.addProperty("name", name);
            call(s, "PUT", "/" + res + "/" + info(detail).get("id").getAsLong(), update);
        }
        return detail;
    }

    /** The DevInfo inside a device detail. */
    private static JsonObject info(JsonObject detail) {
        for (String key : detail.keySet()) {
            JsonElement e = detail.get(key);
            if (e.isJsonObject() && e.getAsJsonObject().has("serial")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("_res", detail.get("_res").getAsString());
                return o;
            }
        }
        throw new AssertionError("no device in " + detail);
    }

    private static String prop(Session s, String res, JsonObject dev, String name) {
        JsonObject props = call(s, "GET", "/" + res + "/" + dev.get("id").getAsLong() + "/detail", null)
                .getAsJsonObject().getAsJsonObject("properties");
        return props.has(name) ? props.getAsJsonObject(name).get("value").getAsString() : null;
    }

    private static String buttonPower(Session s, JsonObject sw) {
        return call(s, "GET", "/switches/" + info(sw).get("id").getAsLong() + "/detail", null).getAsJsonObject()
                .getAsJsonArray("switchButtons").get(0).getAsJsonObject().getAsJsonObject("properties")
                .getAsJsonObject("POWER").get("value").getAsString();
    }

    /** A scene action (fixture): the device's property is set to the value when the scene runs. */
    private static void sceneAction(Session s, long sceneId, JsonObject dev, String res, String name, String value) {
        JsonObject props = call(s, "GET", "/" + res + "/" + dev.get("id").getAsLong() + "/detail", null)
                .getAsJsonObject().getAsJsonObject("properties");
        JsonObject entry = new JsonObject();
        entry.addProperty("scene_id", sceneId);
        entry.addProperty("device_id", dev.get("id").getAsLong());
        entry.addProperty("device_type", "LIGHT");
        entry.addProperty("delay", 0);
        entry.addProperty("num", 0);
        long entryId = call(s, "POST", "/scenes/devices", entry).getAsJsonObject().get("id").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("scene_action_device_id", entryId);
        p.addProperty("property_id", props.getAsJsonObject(name).get("id").getAsLong());
        p.addProperty("value", value);
        JsonArray list = new JsonArray();
        list.add(p);
        call(s, "POST", "/scenes/actions", list);
    }

    /** Main screen -> the room's tile on the floor page -> the room screen. */
    private static RoomDetailActivity openRoom(Session s, String name) {
        MainActivity main = openMain(s);
        waitUntil("room tiles", () -> {
            RecyclerView r = main.findViewById(R.id.rv_room);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0;
        });
        RecyclerView tiles = main.findViewById(R.id.rv_room);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            TextView tile = row(tiles, i).findViewById(R.id.tv_name);
            if (name.equals(tile.getText().toString())) {
                assertTrue(tile.performClick());
                return follow(RoomDetailActivity.class);
            }
        }
        throw new AssertionError("no tile " + name);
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

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger tap: the view is pressed while it is clicked. */
    private static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String slotPower(Session s, JsonObject socket) {
        return call(s, "GET", "/sockets/" + info(socket).get("id").getAsLong() + "/detail", null).getAsJsonObject()
                .getAsJsonArray("socketSlotDetails").get(0).getAsJsonObject().getAsJsonObject("properties")
                .getAsJsonObject("POWER").get("value").getAsString();
    }

    /** Taps the item at the position in the open list dialog. */
    private static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the number wheel to the value, as a finger does (the change is reported). */
    private static void turn(NumberPicker picker, int value) {
        try {
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger put down and lifted on the view at the fractions of its width and height. */
    private static void touch(View v, float fx, float fy) {
        assertTrue("view not laid out", v.getWidth() > 0 && v.getHeight() > 0);
        float x = v.getWidth() * fx;
        float y = v.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted on the bar at the percentage of its width. */
    private static void drag(SeekBar bar, int percent) {
        assertTrue("bar not laid out", bar.getWidth() > 0);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device reports the value (again, until the app has subscribed and shows it). */
    private static void reportUntil(JsonObject dev, String property, String value, java.util.function.BooleanSupplier shown) {
        long[] last = {0};
        waitUntil(dev.get("name").getAsString() + " " + property + "=" + value, () -> {
            if (System.currentTimeMillis() - last[0] > 500) {
                last[0] = System.currentTimeMillis();
                server().deviceReports(dev.get("serial").getAsString(), property, value);
            }
            return shown.getAsBoolean();
        });
    }
}
