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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.room.RoomDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J45–J53: operating a room, its appliances and its message centre. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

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
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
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
        assertEquals("观影", text(row(scenes, 0), R.id.tv_name));
        CompoundButton stripSwitch = row(lights, 1).findViewById(R.id.switch_light);
        assertFalse(stripSwitch.isChecked());
        row(scenes, 0).findViewById(R.id.iv_icon).performClick();
        waitUntil("strip on", () -> "1".equals(prop(s, "lights", strip, "POWER")));
        waitUntil("strip row on", () -> ((CompoundButton) row(lights, 1).findViewById(R.id.switch_light)).isChecked());

        // a device reporting: the door opens, the lamp is switched off at the wall
        reportUntil(door, "ALARM", "1", () -> screenText(a.rvSensor).contains("门打开"));
        reportUntil(lamp, "POWER", "0", () -> !((CompoundButton) row(lights, 0).findViewById(R.id.switch_light)).isChecked());
    }

    // ------------------------------------------------------------------ helpers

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

    /** A finger put down and lifted on the bar at the percentage of its width. */
    private static void drag(SeekBar bar, int percent) {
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
