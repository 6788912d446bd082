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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.DeviceListActivity;
import com.mimevo.app.config.feature.device.config.MotorConfigActivity;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J24-J33: configuring installed devices (name, floor, room, own settings, delete) and light groups. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigJobsTest {

    // ------------------------------------------------------------------ J26

    @Test
    public void curtainMotorIsPlacedRenamedDrivenAndDeleted() {
        Session s = house();
        long id = device(s, "motors", "MT0000000001");
        MotorConfigActivity screen = fromList(s, "MOTOR", 0, MotorConfigActivity.class);
        waitUntil("motor detail", () -> "MT0000000001".equals(text(screen, R.id.tv_serial)));
        assertEquals("客厅窗帘", text(screen, R.id.tv_name));

        placeAndRename(s, screen, "motors", id, 1, 0, "主卧窗帘");
        click(screen, R.id.tv_open);
        waitUntil("motor opened", () -> "1".equals(prop(s, "motors", id, "ACTION")));
        assertEquals("100", prop(s, "motors", id, "POSITION"));
        assertEquals("操作成功", toast());
        click(screen, R.id.tv_close);
        waitUntil("motor closed", () -> "0".equals(prop(s, "motors", id, "POSITION")));

        MotorConfigActivity again = reopen(screen, "MOTOR", MotorConfigActivity.class);
        waitUntil("motor read back", () -> "主卧窗帘".equals(text(again, R.id.tv_name)));
        assertEquals("二楼", text(again, R.id.tv_floor));
        assertEquals("主卧", text(again, R.id.tv_room));
        delete(again);
        assertEquals(0, call(s, "GET", "/motors/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ fixture and navigation

    private DeviceListActivity list;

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

    /** Main screen -> device tab -> the type's tile; returns the list screen the tile opens. */
    private static <T extends Activity> T tile(Session s, String type, Class<T> listClass) {
        MainActivity main = openMain(s);
        main.navigationView.setSelectedItemId(R.id.navigation_device);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.rv_type);
        waitUntil("device types", () -> grid.getAdapter().getItemCount() > 0);
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_icon_type);
        clickItem(grid, Arrays.asList(types).indexOf(type));
        return follow(listClass);
    }

    /** Device tab -> type tile -> DeviceListActivity -> the row -> the config screen. */
    private <T extends Activity> T fromList(Session s, String type, int row, Class<T> screen) {
        list = tile(s, type, DeviceListActivity.class);
        return row(list.findViewById(R.id.rv_detail), row, screen);
    }

    private static <T extends Activity> T row(RecyclerView rows, int row, Class<T> screen) {
        waitUntil("rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        clickItem(rows, row);
        return follow(screen);
    }

    /** Leaves the screen and opens the same row of the list again: the app reads the device back. */
    private <T extends Activity> T reopen(Activity screen, String type, Class<T> cls) {
        screen.finish();
        return row(list.findViewById(R.id.rv_detail), 0, cls);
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
        assertEquals("操作成功", toast());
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
