/*
 * Drives the scene screens end to end under Robolectric: each test seeds a site through newSite
 * and REST fixture calls, opens MainActivity by way of the splash and project screens, then clicks
 * through activities and dialogs, checking both the rows on screen and the server's JSON. The
 * private helpers share one pattern: perform a click, assert that performClick returned true (a
 * listener was attached), then idle the main looper so that posted work runs before the next step.
 * Screens that must reload are given pause().resume() through their ActivityController, so
 * MainActivity and others are kept as controllers rather than bare activities.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.SplashActivity;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.feature.room.RoomDetailActivity;
import com.mimevo.app.config.feature.scenes.SceneActivity;
import com.mimevo.app.config.feature.scenes.SceneAddActivity;
import com.mimevo.app.config.feature.scenes.SceneAddDeviceActivity;
import com.mimevo.app.config.feature.scenes.SceneDetailActivity;
import com.mimevo.app.config.feature.scenes.SceneIconSelectActivity;
import com.mimevo.app.config.feature.scenes.auto.SceneAutoAddActivity;
import com.mimevo.app.config.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scenes, from the home screen and a room, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {

    /** Name + icon on SceneAddActivity, then a light, a socket and a curtain action through the device-action picker. */
    @Test
    public void createSceneWithActionsForSeveralDevices() {
        // Creates the site with two rooms, 客厅 and 厨房, on the floor named in the second argument;
        // room() later looks both up by these names.
        Session s = newSite("场景新建", "一楼:客厅,厨房");
        devices(s);
        // The controller is kept so that main.pause().resume() at the end can make the home strip
        // reload after the scene is saved.
        ActivityController<MainActivity> main = openMainC(s);
        View home = main.get().usualFragment.getView();
        assertTrue(home.findViewById(R.id.tv_scenes_add).performClick());
        SceneAddActivity add = follow(SceneAddActivity.class);
        nameDialog(add, R.id.tv_name, "回家");
        // Picks the icon at adapter position 2; the Next menu item refuses to continue without an
        // icon, as the next test shows.
        tap(add.rvIcon, 2, R.id.iv_item);
        menu(add, R.id.action_next);

        // A controller, not a bare activity, so that the screen can be paused and resumed after
        // the picker closes.
        ActivityController<SceneAddDeviceActivity> actions = followController(SceneAddDeviceActivity.class);
        click(actions.get(), R.id.tv_device_add);
        DeviceActionSelectActivity pick = follow(DeviceActionSelectActivity.class);
        // Type row 0, brightness picker index 1 and delay index 3; the row text asserted below
        // shows this as "关" and "3秒后".
        addAction(pick, 0, "灯A", R.id.picker_brightness, 1, 3);
        // The socket has two slots; its row shows "插座A-插孔1", and delay index 0 shows as "立即执行".
        addAction(pick, 3, "插座A", R.id.picker_switch, 1, 0);
        // Progress picker index 2 shows as "50%"; index 3, used further on, shows as "75%", so
        // each step adds 25%.
        addAction(pick, 2, "窗帘A", R.id.picker_progress, 2, 0);
        pick.finish();
        // The actions screen regains focus only after the picker finishes, and this resume is what
        // makes it refetch its rows.
        actions.pause().resume();
        RecyclerView rows = actions.get().rvDevice;
        waitUntil("3 actions", () -> rows.getAdapter().getItemCount() == 3);
        // Each row's visible texts are separated by newlines and closed by '|', in the order the
        // actions were added.
        assertEquals("灯A\n关\n3秒后\n|插座A-插孔1\n关\n立即执行\n|窗帘A\n50%\n立即执行\n|", rowsText(rows));
        SceneAddDeviceActivity sa = actions.get();
        tap(rows, 2, R.id.cl_item);
        // The edit dialog opened by tapping row 2 is the screen's devPropertyDialog; its progress
        // picker goes from 2 to 3.
        pickValue(sa.devPropertyDialog.findViewById(R.id.picker_progress), 3);
        assertTrue(sa.devPropertyDialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("curtain at 75%", () -> rowsText(rows, 2).equals("窗帘A\n75%\n立即执行\n|"));
        // A long press on the socket row asks for confirmation; confirm() presses the positive
        // button, and the row count drops from 3 to 2.
        longTap(rows, 1, R.id.cl_item);
        confirm();
        waitUntil("socket action removed", () -> rows.getAdapter().getItemCount() == 2);
        // With actions left, Back closes the screen straight away, without the no-actions warning
        // of the next test.
        actions.get().onBackPressed();
        assertTrue(actions.get().isFinishing());

        main.pause().resume();
        // The strip is read from the same home view captured before the scene was made, so it must
        // be the view refreshed by the resume above.
        RecyclerView strip = home.findViewById(R.id.rv_scene);
        waitUntil("scene on the home strip", () -> rowsText(strip).contains("回家"));
    }

    /** Rules: no name, no icon, a scene left without actions. */
    @Test
    public void sceneFormRefusesMissingNameOrIconAndWarnsOnNoActions() {
        Session s = newSite("场景校验", "一楼:客厅");
        ActivityController<MainActivity> main = openMainC(s);
        assertTrue(main.get().usualFragment.getView().findViewById(R.id.tv_scenes_add).performClick());
        SceneAddActivity add = follow(SceneAddActivity.class);
        // Next with no name only shows a toast and stays; the same holds after naming but before
        // choosing an icon.
        menu(add, R.id.action_next);
        assertTrue(toastShown("请输入场景名字"));
        nameDialog(add, R.id.tv_name, "空场景");
        menu(add, R.id.action_next);
        assertTrue(toastShown("请选择场景图标"));
        tap(add.rvIcon, 0, R.id.iv_item);
        menu(add, R.id.action_next);

        ActivityController<SceneAddDeviceActivity> actions = followController(SceneAddDeviceActivity.class);
        // sceneDetail becomes non-null once the new scene has been created, and Back is pressed
        // only after that.
        waitUntil("scene detail", () -> actions.get().sceneDetail != null);
        actions.get().onBackPressed();
        // With no actions, Back raises an AlertDialog that quotes "未设置场景动作" instead of closing.
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(warn.getWindow().getDecorView()).contains("未设置场景动作"));
        // The negative button keeps the screen open; only the positive button in the later
        // confirm() lets it finish.
        warn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(!actions.get().isFinishing());
        actions.get().onBackPressed();
        confirm();
        assertTrue(actions.get().isFinishing());
    }

    /** Generate the house's scenes (one unticked, one renamed), then again over the 109 "already generated" path. */
    @Test
    public void autoGenerateScenesAndRegenerateAfterCode109() {
        Session s = newSite("自动场景", "一楼:客厅,厨房");
        ActivityController<MainActivity> main = openMainC(s);
        View home = main.get().usualFragment.getView();
        RecyclerView strip = home.findViewById(R.id.rv_scene);
        assertTrue(home.findViewById(R.id.tv_scenes_add).performClick());
        click(follow(SceneAddActivity.class), R.id.tv_auto_add);
        SceneAutoAddActivity auto = follow(SceneAutoAddActivity.class);
        // Six suggestions for two rooms: the two house scenes 回家模式 and 离家模式, plus an on and an off
        // scene for each of the two rooms.
        waitUntil("suggestions", () -> auto.rvList.getAdapter().getItemCount() == 6);
        String list = rowsText(auto.rvList);
        assertTrue(list, list.contains("回家模式") && list.contains("客厅全开") && list.contains("厨房全关"));
        int kitchenOff = rowOf(auto.rvList, "厨房全关");
        // Unticking 厨房全关's checkbox keeps it from being created; the kitchen query below checks
        // that it is absent.
        tap(auto.rvList, kitchenOff, R.id.cb_scene);
        int livingOn = rowOf(auto.rvList, "客厅全开");
        // Tapping the name opens the name dialog; 客厅全开 is saved as 客厅亮灯, which the living-room
        // query looks for.
        tap(auto.rvList, livingOn, R.id.tv_name);
        typeName("客厅亮灯");
        tap(auto.rvList, rowOf(auto.rvList, "回家模式"), R.id.iv_icon);
        AlertDialog icons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Icon position 5 in the dialog's grid; the by_house JSON checked below holds "icon":5 on
        // 回家模式.
        tap(icons.findViewById(R.id.rv_icon), 5, R.id.iv_item);
        assertTrue(icons.findViewById(R.id.tv_confirm).performClick());
        generate(auto);

        long living = room(s, "客厅");
        String livingScenes = call(s, "GET", "/scenes/by_room?room_id=" + living, null).toString();
        assertTrue(livingScenes, livingScenes.contains("客厅亮灯") && livingScenes.contains("客厅全关"));
        String kitchen = call(s, "GET", "/scenes/by_room?room_id=" + room(s, "厨房"), null).toString();
        assertTrue(kitchen, kitchen.contains("厨房全开") && !kitchen.contains("厨房全关"));
        main.pause().resume();
        waitUntil("house scenes on the strip", () -> rowsText(strip).contains("回家模式") && rowsText(strip).contains("离家模式"));
        // An exact substring, so the check relies on the server writing "icon" directly before
        // "name".
        assertTrue(call(s, "GET", "/scenes/by_house?house_id=" + s.houseId, null).toString().contains("\"icon\":5,\"name\":\"回家模式\""));

        assertTrue(home.findViewById(R.id.tv_scenes_add).performClick());
        click(follow(SceneAddActivity.class), R.id.tv_auto_add);
        // A second auto-add on the same house makes the server answer "already generated" (code
        // 109 in the test name), shown as a question dialog.
        waitUntil("overlay question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已自动生成过本屋场景"));
        // Reset so that the toast waited for below can only come from this confirm.
        ShadowToast.reset();
        confirm();
        waitUntil("old scenes removed", () -> toastShown("原有自动场景已删除，请重新生成"));
        // The living-room list is empty after the confirm, so the renamed 客厅亮灯 was removed with
        // the rest of the earlier auto scenes.
        assertEquals("[]", call(s, "GET", "/scenes/by_room?room_id=" + living, null).toString());
        SceneAutoAddActivity again = follow(SceneAutoAddActivity.class);
        waitUntil("suggestions again", () -> again.rvList.getAdapter().getItemCount() == 6);
        generate(again);
        // Nothing is unticked this time, so the house holds all six suggestions and nothing from
        // the first run.
        assertEquals(6, call(s, "GET", "/scenes/by_house_all?house_id=" + s.houseId, null).getAsJsonArray().size());
    }

    /** Open a scene from the home strip; rename it, change an action, delete another, change the icon, delete it. */
    @Test
    public void editAndDeleteScene() {
        Session s = newSite("场景编辑", "一楼:客厅");
        JsonObject d = devices(s);
        // Area type 0 is paired with the house id here, while browseRoomScenes uses 1 with a room
        // id; icon 1.
        long scene = scene(s, 0, s.houseId, "观影", 1);
        // Links the light to the scene and sets its POWER property to "1"; the socket action
        // follows on slot 1's POWER property.
        action(s, scene, d.get("light").getAsLong(), "LIGHT", d.get("lightPower").getAsLong(), "1");
        action(s, scene, d.get("slot").getAsLong(), "SOCKET", d.get("slotPower").getAsLong(), "1");
        ActivityController<MainActivity> main = openMainC(s);
        RecyclerView strip = main.get().usualFragment.getView().findViewById(R.id.rv_scene);
        waitUntil("scene on the strip", () -> rowsText(strip).contains("观影"));
        // tv_detail on the strip row opens SceneDetailActivity, as opposed to iv_image, which runs
        // the scene.
        tap(strip, 0, R.id.tv_detail);
        ActivityController<SceneDetailActivity> detail = followController(SceneDetailActivity.class);
        SceneDetailActivity sd = detail.get();
        waitUntil("2 actions", () -> sd.rvDevice.getAdapter().getItemCount() == 2);

        click(sd, R.id.tv_name);
        typeName("影院");
        // Polled, because the new name appears only after the rename is saved.
        waitUntil("new name", () -> "影院".equals(text(sd, R.id.tv_name)));

        tap(sd.rvDevice, 0, R.id.cl_item);
        waitUntil("action dialog", () -> sd.devPropertyDialog != null && sd.devPropertyDialog.isShowing());
        // Brightness index 1 and delay index 4 give the row text "关" and "5秒后", as asserted below.
        pickValue(sd.devPropertyDialog.findViewById(R.id.picker_brightness), 1);
        pickValue(sd.devPropertyDialog.findViewById(R.id.picker_delay), 4);
        assertTrue(sd.devPropertyDialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("changed action", () -> rowsText(sd.rvDevice, 0).equals("灯A\n关\n5秒后\n|"));

        // Long-pressing the second (socket) row and confirming leaves a single action.
        longTap(sd.rvDevice, 1, R.id.cl_item);
        confirm();
        waitUntil("one action left", () -> sd.rvDevice.getAdapter().getItemCount() == 1);

        click(sd, R.id.iv_icon);
        SceneIconSelectActivity icons = follow(SceneIconSelectActivity.class);
        tap(icons.rvIcon, 4, R.id.iv_item);
        menu(icons, R.id.action_confirm);
        waitUntil("icon saved", icons::isFinishing);
        // Resuming the detail screen after the icon screen finishes makes it reload the saved
        // icon.
        detail.pause().resume();
        // The expected drawable is entry 4 of the selected-icon array, the same position tapped in
        // the icon screen.
        int icon4 = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected).getResourceId(4, 0);
        waitUntil("new icon", () -> shadowOf(sd.ivIcon.getDrawable()).getCreatedFromResId() == icon4);

        // The delete menu item asks for confirmation; afterwards both the detail screen and the
        // home strip must lose the scene.
        menu(sd, R.id.action_delete_scenes);
        confirm();
        waitUntil("scene deleted", sd::isFinishing);
        main.pause().resume();
        waitUntil("strip empty", () -> strip.getAdapter().getItemCount() == 0);
    }

    /** The home strip icon runs the scene: the stand-in's light takes the action's value; a scene gone meanwhile shows the server's status. */
    @Test
    public void activateSceneFromHomeStrip() {
        Session s = newSite("场景执行", "一楼:客厅");
        JsonObject d = devices(s);
        // Icon 0; its only action sets the light's POWER to "1", which lightPower then reads back
        // from the server.
        long scene = scene(s, 0, s.houseId, "全开", 0);
        action(s, scene, d.get("light").getAsLong(), "LIGHT", d.get("lightPower").getAsLong(), "1");
        // A second scene with no actions, deleted over REST further on while the strip still shows
        // it.
        long gone = scene(s, 0, s.houseId, "将删除", 1);
        ActivityController<MainActivity> main = openMainC(s);
        RecyclerView strip = main.get().usualFragment.getView().findViewById(R.id.rv_scene);
        waitUntil("scenes on the strip", () -> strip.getAdapter().getItemCount() == 2);
        // Before the run the light's POWER value reads "0"; after the success toast it must read
        // "1".
        assertEquals("0", lightPower(s, d));
        ShadowToast.reset();
        tap(strip, rowOf(strip, "全开"), R.id.iv_image);
        waitUntil("activated", () -> toastShown("操作成功"));
        assertEquals("1", lightPower(s, d));

        // Deleted behind the app's back, so the strip still offers it and running it has to
        // surface the server's message.
        call(s, "DELETE", "/scenes/" + gone, null);
        tap(strip, rowOf(strip, "将删除"), R.id.iv_image);
        waitUntil("server status", () -> String.valueOf(toast()).contains("不存在"));
    }

    /** A room's scene list from the room screen: only that room's scenes; activate, delete, open, add one. */
    @Test
    public void browseRoomScenes() {
        Session s = newSite("房间场景", "一楼:客厅,厨房");
        long living = room(s, "客厅");
        // Two scenes in 客厅 and one in 厨房, all with area type 1, so the room screen must filter by
        // room.
        scene(s, 1, living, "客厅明亮", 0);
        scene(s, 1, living, "客厅柔和", 1);
        scene(s, 1, room(s, "厨房"), "厨房做饭", 2);
        ActivityController<MainActivity> main = openMainC(s);
        // The floor fragments are filled in later, so the list is polled before get(0) is used.
        waitUntil("floor pages", () -> !main.get().usualFragment.fragments.isEmpty());
        Fragment floor = main.get().usualFragment.fragments.get(0);
        RecyclerView rooms = floor.getView().findViewById(R.id.rv_room);
        waitUntil("rooms", () -> rowsText(rooms).contains("客厅"));
        tap(rooms, rowOf(rooms, "客厅"), R.id.tv_name);
        RoomDetailActivity roomScreen = follow(RoomDetailActivity.class);
        // Three items for two living-room scenes: the footer sits at position 2, and its tv_footer
        // opens the full list.
        waitUntil("room scenes row", () -> roomScreen.rvScene.getAdapter().getItemCount() == 3);
        tap(roomScreen.rvScene, 2, R.id.tv_footer);
        ActivityController<SceneActivity> list = followController(SceneActivity.class);
        RecyclerView rows = list.get().rvScene;
        waitUntil("room scenes", () -> rows.getAdapter().getItemCount() == 2);
        // Only 客厅's two scenes, each row ending in its "执行" button text; 厨房做饭 is left out.
        assertEquals("客厅明亮\n执行\n|客厅柔和\n执行\n|", rowsText(rows));

        ShadowToast.reset();
        tap(rows, 0, R.id.tv_active);
        waitUntil("activated", () -> toastShown("操作成功"));

        longTap(rows, 1, R.id.cl_item);
        confirm();
        waitUntil("deleted", () -> rows.getAdapter().getItemCount() == 1);

        tap(rows, 0, R.id.cl_item);
        SceneDetailActivity detail = follow(SceneDetailActivity.class);
        waitUntil("detail", () -> "客厅明亮".equals(text(detail, R.id.tv_name)));

        click(list.get(), R.id.tv_add_scene);
        SceneAddActivity add = follow(SceneAddActivity.class);
        nameDialog(add, R.id.tv_name, "客厅阅读");
        tap(add.rvIcon, 3, R.id.iv_item);
        menu(add, R.id.action_next);
        // The scene is created once Next is pressed, so opening its actions screen is enough and
        // the actions screen is left open.
        followController(SceneAddDeviceActivity.class);
        list.pause().resume();
        waitUntil("new room scene", () -> rowsText(rows).contains("客厅阅读"));
        // A room scene must not appear in the house-level list.
        String house = call(s, "GET", "/scenes/by_house?house_id=" + s.houseId, null).toString();
        assertTrue(house, !house.contains("客厅阅读"));
    }

    // ------------------------------------------------------------------ helpers

    /** A gateway and a light, a two-slot socket and a curtain in the house (fixture set-up over REST); their ids. */
    private static JsonObject devices(Session s) {
        // The last six characters of the phone number make the serials unique per site, e.g.
        // "...001234" gives "GW001234" and "LT001234".
        String tag = s.phone.substring(s.phone.length() - 6);
        JsonObject gw = new JsonObject();
        gw.addProperty("house_id", s.houseId);
        gw.addProperty("serial", "GW" + tag);
        call(s, "POST", "/gateways", gw);
        // Each row holds the REST path, the serial prefix and the device name; the names are the
        // ones the picker rows and assertions look for.
        String[][] list = {{"lights", "LT", "灯A"}, {"sockets", "SK", "插座A"}, {"motors", "MT", "窗帘A"}};
        JsonObject[] made = new JsonObject[3];
        for (int i = 0; i < 3; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("house_id", s.houseId);
            b.addProperty("serial", list[i][1] + tag);
            b.addProperty("name", list[i][2]);
            made[i] = call(s, "POST", "/" + list[i][0], b).getAsJsonObject();
        }
        JsonObject ids = new JsonObject();
        // Returns only the light's id and POWER property id, and those of the socket's first slot;
        // the curtain's ids are not kept.
        ids.addProperty("light", made[0].getAsJsonObject("smartLightDO").get("id").getAsLong());
        ids.addProperty("lightPower", made[0].getAsJsonObject("properties").getAsJsonObject("POWER").get("id").getAsLong());
        JsonObject slot = made[1].getAsJsonArray("socketSlotDetails").get(0).getAsJsonObject();
        ids.addProperty("slot", slot.getAsJsonObject("smartSocketSlot").get("id").getAsLong());
        ids.addProperty("slotPower", slot.getAsJsonObject("properties").getAsJsonObject("POWER").get("id").getAsLong());
        return ids;
    }

    /**
     * Reads the light's current POWER value from the server as a string, such as "0" or "1".
     */
    private static String lightPower(Session s, JsonObject d) {
        return call(s, "GET", "/lights/" + d.get("light").getAsLong() + "/detail", null).getAsJsonObject()
                .getAsJsonObject("properties").getAsJsonObject("POWER").get("value").getAsString();
    }

    /** A scene made over REST (fixture set-up). */
    private static long scene(Session s, int areaType, long areaId, String name, int icon) {
        // Returns the id from the created scene's JSON; the area type and id tell the server
        // whether the scene belongs to the house or a room.
        JsonObject b = new JsonObject();
        b.addProperty("area_type", areaType);
        b.addProperty("area_id", areaId);
        b.addProperty("name", name);
        b.addProperty("icon", icon);
        return call(s, "POST", "/scenes", b).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * Two steps: first link the device to the scene, then post a one-element array setting that
     * link's property to the value.
     */
    private static void action(Session s, long scene, long device, String type, long property, String value) {
        JsonObject b = new JsonObject();
        b.addProperty("scene_id", scene);
        b.addProperty("device_id", device);
        b.addProperty("device_type", type);
        long id = call(s, "POST", "/scenes/devices", b).getAsJsonObject().get("id").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("scene_action_device_id", id);
        p.addProperty("property_id", property);
        p.addProperty("value", value);
        JsonArray arr = new JsonArray();
        arr.add(p);
        call(s, "POST", "/scenes/actions", arr);
    }

    /**
     * Walks every floor and then each room on it, returning the first room whose name matches
     * exactly.
     */
    private static long room(Session s, String name) {
        for (JsonElement f : call(s, "GET", "/floors/by_house?house_id=" + s.houseId, null).getAsJsonArray()) {
            long floor = f.getAsJsonObject().get("id").getAsLong();
            for (JsonElement r : call(s, "GET", "/rooms/by_floor?floor_id=" + floor, null).getAsJsonArray()) {
                if (name.equals(r.getAsJsonObject().get("name").getAsString())) {
                    return r.getAsJsonObject().get("id").getAsLong();
                }
            }
        }
        // Reached only when no room matches, failing the test with the missing name.
        throw new AssertionError("no room " + name);
    }

    /** SceneAutoAddActivity's button, then its confirm dialog; waits for the success toast and the screen to close. */
    private static void generate(SceneAutoAddActivity auto) {
        // Pressing the button brings up a confirm dialog; the toast is reset before confirming so
        // only a toast from this run counts.
        click(auto, R.id.tv_auto_add);
        ShadowToast.reset();
        confirm();
        waitUntil("scenes generated", () -> toastShown("自动场景已成功生成"));
        // The screen must already be finishing once the success toast has shown.
        assertTrue(auto.isFinishing());
    }

    /** On the device-action picker (DeviceActionSelectActivity): tap a type, the named device, set one picker and the delay, confirm; waits for "操作成功". */
    private static void addAction(DeviceActionSelectActivity pick, int type, String device, int picker, int value, int delay) {
        // type is the adapter position in the type list, e.g. 0 for the light and 3 for the socket
        // in the first test.
        tap(pick.rvType, type, R.id.tv_item);
        waitUntil("devices of type " + type, () -> rowsText(pick.rvDevice).contains(device));
        tap(pick.rvDevice, rowOf(pick.rvDevice, device), R.id.cl_item);
        waitUntil("action dialog", () -> pick.devPropertyDialog != null && pick.devPropertyDialog.isShowing());
        // Kept in a local so that the isShowing check at the end looks at this dialog even if the
        // field is replaced.
        Dialog dialog = pick.devPropertyDialog;
        pickValue(dialog.findViewById(picker), value);
        pickValue(dialog.findViewById(R.id.picker_delay), delay);
        ShadowToast.reset();
        // Zeroes the shared static lastClickTime so the value left by an earlier click is not
        // carried into this confirm.
        CommonUtils.lastClickTime = 0;
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("action saved", () -> toastShown("操作成功"));
        assertTrue(!dialog.isShowing());
    }

    /**
     * Returns the first row whose text contains the given text, so a shorter text can match a
     * longer name; fails with every row's text when none does.
     */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowsText(list, i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rowsText(list));
    }

    private static void longTap(RecyclerView list, int position, int viewId) {
        assertTrue(row(list, position).findViewById(viewId).performLongClick());
        // Idling the main looper runs any posted work, such as a confirmation dialog being shown,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The positive button of the latest dialog. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Assumes the latest dialog is an AlertDialog; any other kind makes the cast throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void nameDialog(Activity activity, int id, String name) {
        click(activity, id);
        typeName(name);
    }

    /** Types into the latest name dialog and confirms it. */
    private static void typeName(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(name);
        confirm();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        // performClick returns false when no click listener is set, which fails the test with this
        // message.
        assertTrue("row part not clickable", row(list, position).findViewById(viewId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, scrolled into view and laid out (horizontal strips show one row at a time). */
    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row is laid out before rowAt reads it.
        list.scrollToPosition(position);
        return rowAt(list, position);
    }

    private static String rowsText(RecyclerView list) {
        return rowsText(list, -1);
    }

    /** What the rows show (one row when position >= 0). */
    private static String rowsText(RecyclerView list, int position) {
        // An empty string instead of an exception lets polling predicates run before the adapter
        // is attached.
        if (list.getAdapter() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A position of -1 means every row; e.g. two rows "a" and "b" give "a|b|", while
            // position 1 gives "b|".
            if (position < 0 || position == i) {
                sb.append(screenText(row(list, i))).append('|');
            }
        }
        return sb.toString();
    }

    /** AppDriver.openMain, keeping MainActivity's controller. */
    private static ActivityController<MainActivity> openMainC(Session s) {
        // The token is stored before the splash is launched; the flow then expects ProjectActivity
        // to follow.
        storeToken(s.token);
        launch(SplashActivity.class, new Intent());
        ProjectActivity projects = follow(ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        waitUntil("project list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Opens the first project, which then leads to MainActivity.
        clickItem(list, 0);
        return followController(MainActivity.class);
    }
}
