/*
 * Robolectric tests of the infrared remote screens: adding a TV and an air-conditioner remote
 * through catalogue, brand and test screens, using and managing stored remotes, input limits, and
 * a room without an IR gateway. A fixture creates an IR gateway over REST and places it in the
 * first room; openRemotes then walks from the home screen to that room's remote list. Each key
 * press is checked through sent(gw), the last string the backend recorded for that gateway,
 * holding the remote index and the key or full state. After a remote is saved, backTo waits for
 * the add screens to finish and pauses then resumes the list so it reloads as on a real return.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.config.feature.remotecontroller.add.channel.ChannelAddActivity;
import com.mimevo.app.config.feature.remotecontroller.add.tv.TvAddActivity;
import com.mimevo.app.config.feature.remotecontroller.panel.ChannelPanelActivity;
import com.mimevo.app.config.feature.remotecontroller.panel.TvPanelActivity;
import com.mimevo.app.config.feature.remotecontroller.select.RemoteBrandActivity;
import com.mimevo.app.config.feature.remotecontroller.select.RemoteCatalogActivity;
import com.mimevo.app.config.feature.room.RoomDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** IR remotes of a room's IR gateway (catalogue, brands, indexes and keys from site.json). */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    @Test
    public void addTvRemoteAfterTestingKeysOnTwoIndexes() {
        Session s = newSite("电视遥控", "一楼:客厅");
        long gw = irGatewayInFirstRoom(s);
        RemoteControllerActivity remotes = openRemotes(s);
        // With no remotes the list is hidden and the add entry is shown.
        waitUntil("no remotes yet", () -> remotes.rvRemote.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, remotes.llAddRemote.getVisibility());
        click(remotes, R.id.ll_add_remote);

        RemoteCatalogActivity catalog = follow(RemoteCatalogActivity.class);
        RecyclerView types = catalog.findViewById(R.id.rv_catalog);
        // Three categories are listed; position 1 is the TV.
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 3);
        assertEquals("机顶盒", rowText(types, 0, R.id.tv_catalog));
        assertEquals("电视", rowText(types, 1, R.id.tv_catalog));
        clickItem(types, 1);

        RemoteBrandActivity brands = follow(RemoteBrandActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.rv_brand);
        waitUntil("TV brands", () -> brandList.getAdapter().getItemCount() == 3);
        assertEquals("选择电视机品牌", text(brands, R.id.tv_search_catalog));
        type(brands, R.id.et_search, "海");
        // Typing into the search box narrows the brands, leaving one match.
        waitUntil("brand filter", () -> brandList.getAdapter().getItemCount() == 1);
        assertEquals("海信", rowText(brandList, 0, R.id.tv_brand));
        clickItem(brandList, 0);

        TvAddActivity add = follow(TvAddActivity.class);
        // The label gives the current index and how many the brand has, here the first of two.
        waitUntil("indexes of 海信", () -> text(add, R.id.tv_next).equals("下一个(1/2)"));
        clickInFragment(add, R.id.iv_power);
        // Each key press sends the current index and that key's code; the success toast follows
        // the reply.
        waitUntil("power sent", () -> "remote_index=2001&key=1".equals(sent(gw)));
        waitUntil("success toast", () -> toastShown("操作成功"));

        // Moving to the next index makes later presses carry the second index.
        click(add, R.id.tv_next);
        assertEquals("下一个(2/2)", text(add, R.id.tv_next));
        click(add, R.id.iv_more);
        RecyclerView more = add.findViewById(R.id.rv_more);
        waitUntil("keys above 220", () -> more.getAdapter() != null && more.getAdapter().getItemCount() == 3);
        assertEquals("信号源", rowText(more, 0, R.id.tv_button));
        // The third key of the more pad sends its own code under the second index.
        rowAt(more, 2).findViewById(R.id.tv_button).performClick();
        waitUntil("sleep key sent", () -> "remote_index=2002&key=224".equals(sent(gw)));

        // Marking the index as usable saves the remote with whichever index is current, so the
        // second one is stored.
        click(add, R.id.tv_can_use);
        backTo(remotes, add, brands, catalog);
        waitUntil("the new remote listed", () -> remotes.rvRemote.getVisibility() == View.VISIBLE
                && remotes.rvRemote.getAdapter().getItemCount() == 1);
        JsonObject saved = remotesOf(s, gw).get(0).getAsJsonObject();
        assertEquals("2002", saved.get("remote_index").getAsString());
        assertEquals("电视", saved.get("remote_name").getAsString());
        assertEquals("电视", rowText(remotes.rvRemote, 0, R.id.tv_name));
        // The brand column shows a numeric value, not a brand name.
        assertEquals("201", rowText(remotes.rvRemote, 0, R.id.tv_brand));
    }

    @Test
    public void addAirConditionerRemote() {
        Session s = newSite("空调遥控", "一楼:客厅");
        long gw = irGatewayInFirstRoom(s);
        RemoteControllerActivity remotes = openRemotes(s);
        waitUntil("no remotes yet", () -> remotes.rvRemote.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, remotes.llAddRemote.getVisibility());
        click(remotes, R.id.ll_add_remote);
        RemoteCatalogActivity catalog = follow(RemoteCatalogActivity.class);
        RecyclerView types = catalog.findViewById(R.id.rv_catalog);
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 3);
        assertEquals("空调", rowText(types, 2, R.id.tv_catalog));
        clickItem(types, 2);
        RemoteBrandActivity brands = follow(RemoteBrandActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.rv_brand);
        waitUntil("AC brands", () -> brandList.getAdapter().getItemCount() == 2);
        assertEquals("选择空调品牌", text(brands, R.id.tv_search_catalog));
        assertEquals("格力", rowText(brandList, 0, R.id.tv_brand));
        clickItem(brandList, 0);

        ChannelAddActivity add = follow(ChannelAddActivity.class);
        waitUntil("indexes of 格力", () -> text(add, R.id.tv_next).equals("下一个(1/2)"));
        // The add screen starts at 16 degrees.
        assertEquals("16", text(add, R.id.tv_temperature));
        click(add, R.id.tv_power);
        // Every press sends the whole state: index, power, temperature, mode and wind.
        waitUntil("power on sent", () -> "remote_index=5001&power=1&temp=16&mode=0&wind=0".equals(sent(gw)));
        // Raising the temperature updates the label and sends the new state at once.
        click(add, R.id.tv_add);
        assertEquals("17", text(add, R.id.tv_temperature));
        waitUntil("17° sent", () -> "remote_index=5001&power=1&temp=17&mode=0&wind=0".equals(sent(gw)));
        click(add, R.id.tv_next);
        assertEquals("下一个(2/2)", text(add, R.id.tv_next));
        click(add, R.id.tv_schema);
        // Temperature 17 carries over to the second index; only the index changes, then mode
        // becomes 1.
        waitUntil("mode on index 2", () -> "remote_index=5002&power=1&temp=17&mode=1&wind=0".equals(sent(gw)));
        click(add, R.id.tv_speed);
        // Changing wind keeps the mode set just before.
        waitUntil("mode and wind on index 2", () -> "remote_index=5002&power=1&temp=17&mode=1&wind=1".equals(sent(gw)));

        click(add, R.id.tv_can_use);
        backTo(remotes, add, brands, catalog);
        waitUntil("the new remote listed", () -> remotes.rvRemote.getVisibility() == View.VISIBLE
                && remotes.rvRemote.getAdapter().getItemCount() == 1);
        JsonObject saved = remotesOf(s, gw).get(0).getAsJsonObject();
        assertEquals("5", saved.get("category_id").getAsString());
        assertEquals("5002", saved.get("remote_index").getAsString());
        assertEquals("空调", rowText(remotes.rvRemote, 0, R.id.tv_name));
        assertEquals("501", rowText(remotes.rvRemote, 0, R.id.tv_brand));
    }

    @Test
    public void useRenameAndDeleteRemotes() {
        Session s = newSite("使用遥控", "一楼:客厅");
        long gw = irGatewayInFirstRoom(s);
        // Remotes are seeded through query parameters with no body: one TV and one air
        // conditioner.
        call(s, "POST", "/infraredgateways/" + gw + "/remotes?category_id=2&brand_id=202&remote_index=2003&remote_name=电视", null);
        call(s, "POST", "/infraredgateways/" + gw + "/remotes?category_id=5&brand_id=502&remote_index=5003&remote_name=空调", null);
        RemoteControllerActivity remotes = openRemotes(s);
        RecyclerView list = remotes.rvRemote;
        waitUntil("two remotes", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);

        // TV panel: a main key, then a key of the "more" pad (only codes above 220 are offered)
        rowAt(list, 0).findViewById(R.id.iv_detail).performClick();
        TvPanelActivity tv = follow(TvPanelActivity.class);
        clickInFragment(tv, R.id.tv_volume_add);
        waitUntil("volume up sent", () -> "remote_index=2003&key=50".equals(sent(gw)));
        click(tv, R.id.iv_more);
        RecyclerView more = tv.findViewById(R.id.rv_more);
        waitUntil("more keys", () -> more.getAdapter() != null && more.getAdapter().getItemCount() == 3);
        assertEquals("画面", rowText(more, 1, R.id.tv_button));
        rowAt(more, 1).findViewById(R.id.tv_button).performClick();
        waitUntil("picture key sent", () -> "remote_index=2003&key=223".equals(sent(gw)));
        tv.onBackPressed();
        // The panel is closed by back, so only the panel is above the list.
        backTo(remotes, tv);

        // AC panel: every press sends the whole state
        rowAt(list, 1).findViewById(R.id.iv_detail).performClick();
        ChannelPanelActivity ac = follow(ChannelPanelActivity.class);
        click(ac, R.id.tv_power);
        // The panel starts with power off, so the first power press sends power=1 at 16 degrees.
        waitUntil("power on sent", () -> "remote_index=5003&power=1&temp=16&mode=0&wind=0".equals(sent(gw)));
        click(ac, R.id.tv_add);
        waitUntil("17° sent", () -> "remote_index=5003&power=1&temp=17&mode=0&wind=0".equals(sent(gw)));
        assertEquals("17", text(ac, R.id.tv_temperature));
        ac.onBackPressed();
        backTo(remotes, ac);

        // rename the TV remote from the list
        rowAt(list, 0).findViewById(R.id.tv_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_input);
        assertEquals("电视", name.getText().toString());
        name.setText("客厅电视");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row shows the new name only after the request completes.
        waitUntil("renamed row", () -> "客厅电视".equals(rowText(list, 0, R.id.tv_name)));

        // delete the AC remote with a long press and the confirm dialog
        rowAt(list, 1).findViewById(R.id.cl_item).performLongClick();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("one remote left", () -> list.getAdapter().getItemCount() == 1);
        JsonArray left = remotesOf(s, gw);
        // The server is queried directly to show the air conditioner was deleted and the renamed
        // TV kept.
        assertEquals(1, left.size());
        assertEquals("客厅电视", left.get(0).getAsJsonObject().get("remote_name").getAsString());
    }

    @Test
    public void rulesTheRemoteScreensCheck() {
        Session s = newSite("遥控规则", "一楼:客厅");
        long gw = irGatewayInFirstRoom(s);
        call(s, "POST", "/infraredgateways/" + gw + "/remotes?category_id=5&brand_id=501&remote_index=5001&remote_name=空调", null);
        RemoteControllerActivity remotes = openRemotes(s);
        RecyclerView list = remotes.rvRemote;
        waitUntil("one remote", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);

        // set-top boxes are listed but not supported; the AC add screen stops at 16°
        shadowOf(remotes).clickMenuItem(R.id.action_add);
        RemoteCatalogActivity catalog = follow(RemoteCatalogActivity.class);
        RecyclerView types = catalog.findViewById(R.id.rv_catalog);
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 3);
        clickItem(types, 0);
        // The set-top box row only shows a toast, so the same catalogue is still open for the next
        // tap.
        assertTrue(toastShown("暂不支持机顶盒"));
        clickItem(types, 2);
        RemoteBrandActivity brands = follow(RemoteBrandActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.rv_brand);
        waitUntil("AC brands", () -> brandList.getAdapter().getItemCount() == 2);
        // The second brand has one index.
        clickItem(brandList, 1);
        ChannelAddActivity add = follow(ChannelAddActivity.class);
        waitUntil("index of 美的", () -> text(add, R.id.tv_next).equals("下一个(1/1)"));
        click(add, R.id.tv_reduce);
        assertTrue(toastShown("已是最低温度"));
        // The refused press sends nothing, and this gateway has not emitted anything yet.
        assertEquals(null, sent(gw));

        // the AC panel keeps 16..30 and sends nothing beyond
        rowAt(list, 0).findViewById(R.id.iv_detail).performClick();
        ChannelPanelActivity ac = follow(ChannelPanelActivity.class);
        click(ac, R.id.tv_reduce);
        assertTrue(toastShown("已是最低温度"));
        assertEquals("16", text(ac, R.id.tv_temperature));
        // From 16, fourteen presses reach 30. Each waits for the sent state and a new toast before
        // the next press, so requests do not overlap. Power stays 0 because power was never
        // pressed.
        for (int t = 17; t <= 30; t++) {
            int toasts = ShadowToast.shownToastCount();
            click(ac, R.id.tv_add);
            String state = "remote_index=5001&power=0&temp=" + t + "&mode=0&wind=0";
            waitUntil(t + "° sent and answered", () -> state.equals(sent(gw)) && ShadowToast.shownToastCount() > toasts);
        }
        // A press at 30 is refused and the label stays at 30.
        click(ac, R.id.tv_add);
        assertTrue(toastShown("已是最高温度"));
        assertEquals("30", text(ac, R.id.tv_temperature));

        // the rename dialog refuses an empty name and keeps the old one on the stand-in
        rowAt(list, 0).findViewById(R.id.tv_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_input);
        name.setText("");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("名字不能为空", String.valueOf(name.getError()));
        // A 21-character name is refused as illegal, unlike the empty name refused just before.
        name.setText("这个遥控器的名字一共有二十一个字长长长长长");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入合法的名字", String.valueOf(name.getError()));
        // The dialog stays open after a refused name, and the stored name is unchanged.
        assertTrue(rename.isShowing());
        assertEquals("空调", remotesOf(s, gw).get(0).getAsJsonObject().get("remote_name").getAsString());
    }

    @Test
    public void roomWithoutIrGatewayGetsTheBackendsErrorOnAdd() {
        Session s = newSite("无红外网关", "一楼:客厅");
        RemoteControllerActivity remotes = openRemotes(s);
        click(remotes, R.id.ll_add_remote);
        follow(RemoteCatalogActivity.class);
        // Opening the catalogue for a room with no IR gateway ends in a toast carrying the
        // backend's error.
        waitUntil("error toast", () -> toast() != null && toast().startsWith("网络请求错误:"));
    }

    // ------------------------------------------------------------------ helpers

    /** Fixture: an IR gateway bound to the house and placed in its first room, over REST. */
    private static long irGatewayInFirstRoom(Session s) {
        // The first floor of the house and then its first room are looked up to place the gateway
        // there.
        long floor = call(s, "GET", "/floors/by_house?house_id=" + s.houseId, null)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        long room = call(s, "GET", "/rooms/by_floor?floor_id=" + floor, null)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject dev = new JsonObject();
        dev.addProperty("house_id", s.houseId);
        // newPhone gives a fresh value, which makes the serial differ between tests.
        dev.addProperty("serial", "IR" + newPhone());
        dev.addProperty("model", "IR01");
        dev.addProperty("name", "红外网关");
        // The created gateway's id is nested under infraredGatewayDO in the reply.
        long id = call(s, "POST", "/infraredgateways", dev).getAsJsonObject()
                .getAsJsonObject("infraredGatewayDO").get("id").getAsLong();
        JsonObject place = new JsonObject();
        place.addProperty("enable", true);
        place.addProperty("room_id", room);
        place.addProperty("name", "红外网关");
        // A second request enables the gateway and puts it in the room, which the remote screens
        // need.
        call(s, "PUT", "/infraredgateways/" + id, place);
        return id;
    }

    /** Main screen -> the first room's tile -> the bottom bar's remote entry. */
    private static RemoteControllerActivity openRemotes(Session s) {
        MainActivity main = openMain(s);
        // The room tiles load after the home screen opens, so the grid and its adapter are polled.
        waitUntil("room tiles", () -> {
            RecyclerView rooms = main.findViewById(R.id.rv_room);
            return rooms != null && rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0;
        });
        rowAt(main.findViewById(R.id.rv_room), 0).findViewById(R.id.tv_name).performClick();
        RoomDetailActivity room = follow(RoomDetailActivity.class);
        click(room, R.id.tv_remote_controller);
        return follow(RemoteControllerActivity.class);
    }

    private static JsonArray remotesOf(Session s, long gw) {
        return call(s, "GET", "/infraredgateways/" + gw + "/remotes", null).getAsJsonArray();
    }

    /** What the stand-in's IR gateway last emitted. */
    private static String sent(long gw) {
        return server().irSent(gw);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The view is cast to TextView; a non-text id fails here with a ClassCastException.
        return ((TextView) rowAt(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Waits until the app has closed the screens above the list (after a save), then lets the
     * list come back to the front as the system would: paused while covered, resumed now.
     */
    private static void backTo(Activity list, Activity... above) {
        // All screens above must be finishing and the list itself must not be, or the wait goes
        // on.
        waitUntil("screens above the list closed", () -> {
            for (Activity a : above) {
                if (!a.isFinishing()) {
                    return false;
                }
            }
            return !list.isFinishing();
        });
        // Pausing then resuming the list runs its resume code, which reloads the remotes as on a
        // real return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
    }

    /** Taps a key of the pad fragment the activity shows. */
    private static void clickInFragment(FragmentActivity activity, int id) {
        // The first idle lets the pad fragment attach before its key is looked up; the second runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        View key = activity.findViewById(id);
        // The failure message names the missing key's resource entry.
        assertTrue("no key " + activity.getResources().getResourceEntryName(id), key != null && key.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
