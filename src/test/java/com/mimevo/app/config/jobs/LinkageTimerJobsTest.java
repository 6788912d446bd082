/*
 * Robolectric tests that drive the linkage and timer screens from end to end. Each test seeds a
 * house over REST through device, create, timer and entry. It then opens the main activity and
 * moves through the screens by clicking views and picking values in dialogs and sheets. Finally it
 * checks both the text of the RecyclerView rows and the records read back with stored. The helpers
 * share no state, but most of them idle the main looper after a click, so dialogs and follow-up
 * screens exist before the next step looks for them. A screen returns to the one below it through
 * back, which replays that screen's pause-to-resume calls.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.select.*;
import com.mimevo.app.config.feature.linkage.*;
import com.mimevo.app.config.feature.timer.*;
import com.mimevo.app.config.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Linkages and timers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinkageTimerJobsTest {

    /** Name, two conditions (a door sensor, a light), two actions (a curtain, a light) and a time window. */
    @Test
    public void createLinkage() {
        // Each test builds its own site, so the by_house reads in stored never see the linkages or
        // timers of another test.
        Session s = newSite("联动新建", "一楼:客厅");
        // Door sensors pass a model and lights and motors pass null, so device leaves the model
        // field out for those two.
        device(s, "doorsensors", "DS", "门磁A", "5F90");
        device(s, "lights", "LT", "灯C", null);
        device(s, "motors", "MT", "窗帘C", null);
        // linkageAdd selects the device tab and presses its add button, which leaves the name
        // screen in front.
        LinkageAddActivity add = linkageAdd(openMain(s));
        nameAndNext(add, "回家联动");

        // The controller is kept, not just the activity, so that back(c) can later take this
        // screen through its lifecycle when a picker screen above it closes.
        ActivityController<LinkageAddDeviceActivity> c = followController(LinkageAddDeviceActivity.class);
        LinkageAddDeviceActivity linkage = c.get();
        // linkageDetail is only set after the screen's load has finished, so the test polls for it
        // before pressing either add button.
        waitUntil("linkage detail", () -> linkage.linkageDetail != null);
        click(linkage, R.id.btn_condition_add);
        DeviceLinkageConditionSelectActivity cond = follow(DeviceLinkageConditionSelectActivity.class);
        // In this picker the type row at index 9 lists 门磁A. Alarm value 0 later shows as 触发报警, and
        // a delay of -1 leaves the delay picker alone.
        choose(cond, 9, "门磁A", R.id.picker_alarm, 0, -1);
        choose(cond, 0, "灯C", R.id.picker_switch, 1, -1);
        // The picker is finished by hand, and back(c) resumes the linkage screen, which is then
        // expected to list both new conditions.
        cond.finish();
        back(c);
        click(linkage, R.id.btn_execution_add);
        DeviceLinkageActionSelectActivity act = follow(DeviceLinkageActionSelectActivity.class);
        // Progress value 3 with delay 1 is what later reads as 75% and 1秒后 in the action row.
        choose(act, 2, "窗帘C", R.id.picker_progress, 3, 1);
        // Brightness 0 with delay 0 renders as 开 and 立即执行, so delay index 0 means no wait.
        choose(act, 0, "灯C", R.id.picker_brightness, 0, 0);
        act.finish();
        back(c);
        // Rows are compared as one string in which rowsText ends every row with |.
        waitRows(linkage.rvCondition, "门磁A\n触发报警\n|灯C\n关闭\n|");
        waitRows(linkage.rvExecution, "窗帘C\n75%\n1秒后\n|灯C\n开\n立即执行\n|");

        click(linkage, R.id.btn_timer);
        LinkageTimerActivity window = follow(LinkageTimerActivity.class);
        // A window from 08:00 to 18:30 is accepted, and the linkage screen shows it as "08:00 -
        // 18:30" once it resumes.
        pickTime(window, R.id.cl_interval_start, 8, 0);
        pickTime(window, R.id.cl_interval_end, 18, 30);
        menu(window, R.id.action_finish);
        // The window screen finishes only when its values pass the check (see linkageRules), so
        // isFinishing is the sign that the save went through.
        waitUntil("window saved", window::isFinishing);
        back(c);
        waitUntil("window shown", () -> "08:00 - 18:30".equals(text(linkage, R.id.tvTimer)));
        // The stored record is read over REST rather than from the UI, and a newly created linkage
        // comes back enabled.
        JsonObject stored = stored(s, "linkages").get(0).getAsJsonObject();
        assertEquals("回家联动", stored.get("name").getAsString());
        assertTrue(stored.get("enable").getAsBoolean());
        // With conditions and actions present, back closes the add screen straight away instead of
        // asking as askOnLeaving shows.
        linkage.onBackPressed();
        assertTrue(linkage.isFinishing());
    }

    /** From the device tab's row: rename, edit/delete a condition and an action, delete it all. */
    @Test
    public void editAndDeleteLinkage() {
        Session s = newSite("联动编辑", "一楼:客厅");
        JsonObject door = device(s, "doorsensors", "DS", "门磁B", "5F90");
        JsonObject light = device(s, "lights", "LT", "灯D", null);
        JsonObject curtain = device(s, "motors", "MT", "窗帘D", null);
        // create returns the new linkage id, which entry uses to attach two conditions and two
        // actions.
        long id = create(s, "/linkages", "离家联动");
        // Values are sent as strings. ALARM "1" renders as 触发报警 and POWER "1" as 打开 in the
        // condition rows.
        entry(s, "/linkages/conditions", "linkage", id, door, "ALARM", "1");
        entry(s, "/linkages/conditions", "linkage", id, light, "POWER", "1");
        entry(s, "/linkages/actions", "linkage", id, curtain, "POSITION", "100");
        entry(s, "/linkages/actions", "linkage", id, light, "POWER", "0");
        // linkageList switches to the device tab and returns its linkage list.
        RecyclerView list = linkageList(openMain(s));
        waitRows(list, "离家联动\n|");
        tap(list, 0, R.id.cl_item);
        ActivityController<LinkageDetailActivity> c = followController(LinkageDetailActivity.class);
        LinkageDetailActivity detail = c.get();
        waitRows(detail.rvCondition, "门磁B\n触发报警\n|灯D\n打开\n|");
        waitRows(detail.rvExecution, "窗帘D\n打开\n立即执行\n|灯D\n关\n立即执行\n|");

        // nameDialog types the new name and confirms, and the model's name changes only after the
        // update round-trip.
        nameDialog(detail, R.id.tv_name, "离家模式");
        waitUntil("renamed", () -> "离家模式".equals(detail.linkageDetail.getLinkage().getName()));

        tap(detail.rvCondition, 0, R.id.cl_item);
        // Alarm value 1 turns the door condition into 恢复正常, and -1 keeps the delay picker
        // untouched.
        edit(detail.devPropertyDialog, R.id.picker_alarm, 1, -1);
        waitRows(detail.rvCondition, "门磁B\n恢复正常\n|");
        tap(detail.rvExecution, 0, R.id.cl_item);
        // Progress 1 shows as 25%, and delay 2 is sent along with it.
        edit(detail.devPropertyDialog, R.id.picker_progress, 1, 2);
        // the delay and the position go out as two requests in no fixed order; the reload follows
        // the position, so the delay is read back from the stand-in
        waitRows(detail.rvExecution, "窗帘D\n25%\n");
        // The whole detail JSON is searched as text, so any "delay":2 anywhere in it satisfies the
        // wait.
        waitUntil("delay stored", () -> call(s, "GET", "/linkages/" + id + "/detail", null).toString().contains("\"delay\":2"));

        // Row 1 is the light condition. A long click only opens a confirm dialog, and
        // confirmDialog does the deleting.
        assertTrue(rowAt(detail.rvCondition, 1).performLongClick());
        confirmDialog();
        waitUntil("light condition gone", () -> detail.rvCondition.getAdapter().getItemCount() == 1);
        assertTrue(rowAt(detail.rvExecution, 1).performLongClick());
        confirmDialog();
        waitUntil("light action gone", () -> detail.rvExecution.getAdapter().getItemCount() == 1);

        // Deleting from the menu closes the detail screen and leaves no linkage stored for the
        // house.
        menu(detail, R.id.action_delete);
        confirmDialog();
        waitUntil("detail closed", detail::isFinishing);
        assertEquals(0, stored(s, "linkages").size());
    }

    /** Two linkages in the device tab; switch one off, delete the other. */
    @Test
    public void linkageListEnableAndDelete() {
        Session s = newSite("联动列表", "一楼:客厅");
        // Linkages created over REST start enabled, which the checked switch of the first row
        // confirms.
        create(s, "/linkages", "夜灯联动");
        create(s, "/linkages", "报警联动");
        MainActivity main = openMain(s);
        RecyclerView list = linkageList(main);
        waitRows(list, "夜灯联动\n|报警联动\n|");

        CheckBox sw = rowAt(list, 0).findViewById(R.id.cb_switch);
        assertTrue(sw.isChecked());
        // The switch is pressed before the click to act like a real tap, and the 操作成功 toast is
        // then taken as proof that the toggle was sent.
        sw.setPressed(true);
        sw.performClick();
        waitUntil("switched off", () -> toastShown("操作成功"));
        JsonObject first = stored(s, "linkages").get(0).getAsJsonObject();
        // The first stored linkage is now disabled and keeps its name.
        assertTrue(!first.get("enable").getAsBoolean());
        assertEquals("夜灯联动", first.get("name").getAsString());

        assertTrue(rowAt(list, 1).performLongClick());
        // The confirm message of the long click is checked word for word before it is accepted.
        assertEquals("确认删除本条联动？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmDialog();
        waitRows(list, "夜灯联动\n|");
        waitUntil("one row", () -> list.getAdapter().getItemCount() == 1);
        // The row that remains still shows its switch off after the other row is deleted.
        assertTrue(!((CheckBox) rowAt(list, 0).findViewById(R.id.cb_switch)).isChecked());
    }

    /** Name, time and two device actions (a light and a curtain) of a new timer. */
    @Test
    public void createTimerWithTimeAndActions() {
        Session s = newSite("定时新建", "一楼:客厅");
        device(s, "lights", "LT", "灯A", null);
        device(s, "motors", "MT", "窗帘A", null);
        // The timer add screen is reached through the settings tab, the timer list and its add
        // button.
        TimerAddActivity add = timerAdd(openTimerList(openMain(s)));
        nameAndNext(add, "起床");

        ActivityController<TimerAddDeviceActivity> c = followController(TimerAddDeviceActivity.class);
        TimerAddDeviceActivity timer = c.get();
        waitUntil("timer detail", () -> timer.timerDetail != null);
        click(timer, R.id.btn_timer);
        // setTime picks up the time screen that btn_timer opened, and back(c) then lets the timer
        // screen show 07:30.
        setTime(7, 30);
        back(c);
        waitUntil("time shown", () -> "07:30".equals(text(timer, R.id.tvTimer)));

        click(timer, R.id.btn_execution_add);
        DeviceActionSelectActivity pick = follow(DeviceActionSelectActivity.class);
        // Brightness value 1 with delay 2 renders as 关 and 2秒后.
        choose(pick, 0, "灯A", R.id.picker_brightness, 1, 2);
        // Type row 2 lists the motors. Progress 2 renders as 50% and delay 0 as 立即执行.
        choose(pick, 2, "窗帘A", R.id.picker_progress, 2, 0);
        pick.finish();
        back(c);
        waitRows(timer.rvExecution, "灯A\n关\n2秒后\n|窗帘A\n50%\n立即执行\n|");
    }

    /** Rename, retime, edit one action and delete another, then delete the timer. */
    @Test
    public void editAndDeleteTimer() {
        Session s = newSite("定时编辑", "一楼:客厅");
        // timer creates the record and then sets its time to 22:00 with a separate PUT.
        long timer = timer(s, "晚安", "22:00");
        // For the /timer/devices path, entry posts the property list to /timer/actions rather than
        // to a _property path.
        entry(s, "/timer/devices", "timer", timer, device(s, "lights", "LT", "灯B", null), "POWER", "1");
        entry(s, "/timer/devices", "timer", timer, device(s, "motors", "MT", "窗帘B", null), "POSITION", "100");
        TimerListActivity list = openTimerList(openMain(s));
        RecyclerView timers = list.findViewById(R.id.rv_timer);
        waitUntil("timer row", () -> rowsText(timers).contains("晚安"));
        tap(timers, 0, R.id.cl_item);
        ActivityController<TimerDetailActivity> c = followController(TimerDetailActivity.class);
        TimerDetailActivity detail = c.get();
        RecyclerView rows = detail.rvExecution;
        // Leaving out the final | only loosens the substring match at the end of the last row.
        waitRows(rows, "灯B\n开\n立即执行\n|窗帘B\n打开\n立即执行");
        assertEquals("22:00", text(detail, R.id.tvTimer));

        nameDialog(detail, R.id.tv_name, "晚安模式");
        waitUntil("renamed", () -> "晚安模式".equals(detail.timerDetail.getTimerDO().getName()));
        // cl_timer on the detail screen opens the same time screen that the add screen reaches
        // through btn_timer.
        click(detail, R.id.cl_timer);
        setTime(23, 15);
        back(c);
        waitUntil("new time", () -> "23:15".equals(text(detail, R.id.tvTimer)));
        assertEquals("晚安模式", text(detail, R.id.tv_name));

        tap(rows, 1, R.id.cl_item);
        // Tapping an action row of a timer puts a TimerActionDialog in devPropertyDialog.
        assertTrue(detail.devPropertyDialog instanceof TimerActionDialog);
        edit(detail.devPropertyDialog, R.id.picker_progress, 1, 3);
        waitRows(rows, "窗帘B\n25%\n"); // the delay goes out apart from the position, as in editAndDeleteLinkage
        waitUntil("delay stored", () -> call(s, "GET", "/timer/" + timer + "/detail", null).toString().contains("\"delay\":3"));

        // Row 0 is the light action. Its long click asks first, and confirmDialog removes it.
        assertTrue(rowAt(rows, 0).performLongClick());
        confirmDialog();
        waitUntil("light action gone", () -> rows.getAdapter().getItemCount() == 1);

        menu(detail, R.id.action_delete);
        confirmDialog();
        waitUntil("detail closed", detail::isFinishing);
        assertEquals(0, stored(s, "timer").size());
    }

    /** Two timers in the list; switch one on, delete the other. */
    @Test
    public void timerListEnableAndDelete() {
        Session s = newSite("定时列表", "一楼:客厅");
        // Timers made by timer() start disabled, unlike linkages made by create, so the first
        // switch starts unchecked.
        timer(s, "早安", "07:00");
        timer(s, "午休", "13:00");
        TimerListActivity list = openTimerList(openMain(s));
        RecyclerView timers = list.findViewById(R.id.rv_timer);
        waitUntil("timer rows", () -> rowsText(timers).equals("早安\n|午休\n|"));

        CheckBox on = rowAt(timers, 0).findViewById(R.id.cb_switch);
        assertTrue(!on.isChecked());
        on.setPressed(true);
        on.performClick();
        waitUntil("enabled", () -> toastShown("操作成功"));
        assertTrue(stored(s, "timer").get(0).getAsJsonObject().get("enable").getAsBoolean());

        // Recorded toasts are cleared before the delete steps start.
        ShadowToast.reset();
        assertTrue(rowAt(timers, 1).performLongClick());
        confirmDialog();
        waitUntil("one timer left", () -> timers.getAdapter().getItemCount() == 1);
        // The timer that was switched on is the one that survives, and its switch stays checked.
        assertTrue(((CheckBox) rowAt(timers, 0).findViewById(R.id.cb_switch)).isChecked());
        assertEquals(1, stored(s, "timer").size());

        assertTrue(rowAt(timers, 0).performLongClick());
        confirmDialog();
        // Deleting the last timer makes the iv_empty view visible.
        waitUntil("empty state", () -> list.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
    }

    /** Timer rules: no empty name; leaving without actions asks; a timer deleted meanwhile is reported. */
    @Test
    public void timerRules() {
        Session s = newSite("定时规则", "一楼:客厅");
        TimerAddActivity add = timerAdd(openTimerList(openMain(s)));
        // Pressing next with no name typed is refused with a toast, and nothing is stored.
        menu(add, R.id.action_next);
        waitUntil("name refused", () -> toastShown("定时名称不能为空"));
        assertEquals(0, stored(s, "timer").size());

        nameAndNext(add, "空定时");
        ActivityController<TimerAddDeviceActivity> c = followController(TimerAddDeviceActivity.class);
        TimerAddDeviceActivity timer = c.get();
        waitUntil("timer detail", () -> timer.timerDetail != null);
        // With no actions set, the leave dialog's title names what is missing.
        assertEquals("未设置定时动作", askOnLeaving(timer));

        ShadowToast.reset();
        // The timer is deleted over REST while its screen is open. Resuming reloads it and reports
        // the empty data in a toast ending with ,数据为空.
        call(s, "DELETE", "/timer/" + timer.timerId, null);
        back(c);
        waitUntil("gone reported", () -> toast() != null && toast().endsWith(",数据为空"));
    }

    /** Linkage rules: no empty name; leaving without conditions/actions asks; the window must end after its start. */
    @Test
    public void linkageRules() {
        Session s = newSite("联动规则", "一楼:客厅");
        JsonObject door = device(s, "doorsensors", "DS", "门磁E", "5F90");
        LinkageAddActivity add = linkageAdd(openMain(s));
        menu(add, R.id.action_next);
        waitUntil("name refused", () -> toastShown("联动名称不能为空"));
        assertEquals(0, stored(s, "linkages").size());

        nameAndNext(add, "半成联动");
        ActivityController<LinkageAddDeviceActivity> c = followController(LinkageAddDeviceActivity.class);
        LinkageAddDeviceActivity linkage = c.get();
        waitUntil("linkage detail", () -> linkage.linkageDetail != null);
        assertEquals("未设置联动条件", askOnLeaving(linkage));
        // The condition is added over REST, and resuming the screen picks it up, so the leave
        // dialog then asks about the missing actions instead.
        entry(s, "/linkages/conditions", "linkage", linkage.linkageId, door, "ALARM", "1");
        back(c);
        waitUntil("condition shown", () -> !linkage.linkageDetail.getLinkageConditionDetailList().isEmpty());
        assertEquals("未设置联动执行", askOnLeaving(linkage));

        click(linkage, R.id.btn_timer);
        LinkageTimerActivity window = follow(LinkageTimerActivity.class);
        // An end before the start is refused, and so is the equal 18:00 to 18:00 case below, so
        // the end must be strictly later.
        pickTime(window, R.id.cl_interval_start, 18, 0);
        pickTime(window, R.id.cl_interval_end, 8, 0);
        menu(window, R.id.action_finish);
        waitUntil("window refused", () -> toastShown("结束时间须大于开始时间"));
        ShadowToast.reset();
        pickTime(window, R.id.cl_interval_end, 18, 0);
        menu(window, R.id.action_finish);
        waitUntil("empty window refused", () -> toastShown("结束时间须大于开始时间"));
        assertTrue(!window.isFinishing());
        // After both refusals the stored linkage still has no start_time field.
        assertTrue(!stored(s, "linkages").get(0).getAsJsonObject().has("start_time"));
    }

    // ------------------------------------------------------------------ helpers

    /** A device of the house with a serial no other test uses (fixture set-up over REST). */
    private static JsonObject device(Session s, String res, String prefix, String name, String model) {
        // The serial is the prefix plus the last 8 characters of the session phone, e.g. "DS" plus
        // those digits. A phone shorter than 8 characters would make substring throw.
        JsonObject b = new JsonObject();
        b.addProperty("house_id", s.houseId);
        b.addProperty("serial", prefix + s.phone.substring(s.phone.length() - 8));
        b.addProperty("name", name);
        if (model != null) {
            b.addProperty("model", model);
        }
        // The response is the device detail that entry later searches for its properties map and
        // its own record.
        return call(s, "POST", "/" + res, b).getAsJsonObject();
    }

    private static JsonArray stored(Session s, String what) {
        // Reads every record of one kind for the house. For example, what = "linkages" gives GET
        // /linkages/by_house?house_id=… and returns a JSON array.
        return call(s, "GET", "/" + what + "/by_house?house_id=" + s.houseId, null).getAsJsonArray();
    }

    /** A linkage ("/linkages") or timer ("/timer") of the house (fixture set-up over REST); returns its id. */
    private static long create(Session s, String path, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("house_id", s.houseId);
        b.addProperty("name", name);
        // The id is read from the POST response, and a response with no id field makes getAsLong
        // fail with an exception.
        return call(s, "POST", path, b).getAsJsonObject().get("id").getAsLong();
    }

    /** A condition/action on one property of a device, e.g. ("/linkages/conditions", "linkage", id, ...) (fixture set-up over REST). */
    private static void entry(Session s, String path, String owner, long ownerId, JsonObject detail, String property, String value) {
        // entry makes two requests. The first links the device to the owner under path, and the id
        // it returns keys the property list posted second.
        JsonObject ad = new JsonObject();
        ad.addProperty(owner + "_id", ownerId);
        ad.addProperty("device_id", info(detail).get("id").getAsLong());
        // The device type follows from which key the detail holds: smartLightDO gives LIGHT,
        // smartMotorDO gives MOTOR, and anything else gives DOOR_SENSOR.
        ad.addProperty("device_type", detail.has("smartLightDO") ? "LIGHT" : detail.has("smartMotorDO") ? "MOTOR" : "DOOR_SENSOR");
        long adId = call(s, "POST", path, ad).getAsJsonObject().get("id").getAsLong();
        JsonObject p = new JsonObject();
        // The key name is built from owner and path. For ("/linkages/conditions", "linkage") it is
        // linkage_condition_device_id, and for ("/timer/devices", "timer") it is
        // timer_action_device_id.
        p.addProperty(owner + (path.endsWith("conditions") ? "_condition" : "_action") + "_device_id", adId);
        // property is a key of the detail's properties map, e.g. POWER. An unknown key yields
        // null, and the chained get then throws.
        p.addProperty("property_id", detail.getAsJsonObject("properties").getAsJsonObject(property).get("id").getAsLong());
        p.addProperty("value", value);
        JsonArray props = new JsonArray();
        props.add(p);
        // Linkage paths post to path + "_property", e.g. /linkages/actions_property, while the
        // timer path posts to /timer/actions.
        call(s, "POST", path.equals("/timer/devices") ? "/timer/actions" : path + "_property", props);
    }

    private static JsonObject info(JsonObject deviceDetail) {
        // Returns the first direct child object that has a serial field, which is the device's own
        // record, in the object's insertion order. If there is none, the test fails.
        for (String k : deviceDetail.keySet()) {
            if (deviceDetail.get(k).isJsonObject() && deviceDetail.getAsJsonObject(k).has("serial")) {
                return deviceDetail.getAsJsonObject(k);
            }
        }
        throw new AssertionError("no device in " + deviceDetail);
    }

    private static void edit(Dialog dialog, int picker, int value, int delay) {
        // The dialog must already be showing. A delay below 0 skips the delay picker, which
        // condition sheets rely on by passing -1.
        assertTrue(dialog.isShowing());
        pickValue(dialog.findViewById(picker), value);
        if (delay >= 0) {
            pickValue(dialog.findViewById(R.id.picker_delay), delay);
        }
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        // Idling the main looper runs whatever the confirm click posted before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back on an add screen: it stays and asks "确认返回？" under the returned title; cancels. */
    private static String askOnLeaving(Activity screen) {
        // The back press must leave the screen open. The dialog title carries what is missing, and
        // the caller compares it.
        screen.onBackPressed();
        assertTrue(!screen.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认返回？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        String title = ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString();
        // Cancelling keeps the add screen open for the rest of the test.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return title;
    }

    private static RecyclerView linkageList(MainActivity main) {
        click(main, R.id.navigation_device);
        // The list sits in the device fragment's view, which exists only after the device tab has
        // been selected.
        return main.deviceFragment.getView().findViewById(R.id.rv_linkage);
    }

    private static long timer(Session s, String name, String time) {
        // Creates the timer and then sets its time with a separate PUT, returning the id from
        // create.
        long id = create(s, "/timer", name);
        JsonObject t = new JsonObject();
        t.addProperty("time", time);
        call(s, "PUT", "/timer/" + id, t);
        return id;
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing. Its positive button is taken from either the support
        // or the framework AlertDialog class, and any other dialog type fails the cast.
        assertTrue(dialog.isShowing());
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitRows(RecyclerView list, String expected) {
        // Polls until the expected text is a substring of the rows. On timeout it asserts equality
        // instead, so the failure message prints the actual rows next to the expected ones.
        try {
            waitUntil(expected, () -> rowsText(list).contains(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rowsText(list));
        }
    }

    private static LinkageAddActivity linkageAdd(MainActivity main) {
        // The device tab must be selected first, because the add view lives in that fragment's
        // layout.
        click(main, R.id.navigation_device);
        assertTrue(main.deviceFragment.getView().findViewById(R.id.tv_linkage_add).performClick());
        return follow(LinkageAddActivity.class);
    }

    private static TimerAddActivity timerAdd(TimerListActivity list) {
        // The add button of the timer list opens the timer name screen.
        click(list, R.id.tv_add);
        return follow(TimerAddActivity.class);
    }

    /** On the timer: the time screen, the time picked there, finish; waits for it to close. */
    private static void setTime(int hour, int minute) {
        // The caller's click must already have opened the time screen. Its finishing is taken as
        // the sign that the time was saved.
        TimerTimeActivity time = follow(TimerTimeActivity.class);
        pickTime(time, R.id.cl_execute_time, hour, minute);
        menu(time, R.id.action_finish);
        waitUntil("time saved", time::isFinishing);
    }

    private static void nameAndNext(Activity add, String name) {
        // The same name dialog and next button serve both the linkage and the timer add screens.
        nameDialog(add, R.id.tv_name, name);
        menu(add, R.id.action_next);
    }

    private static TimerListActivity openTimerList(MainActivity main) {
        // Timers are reached through the settings tab and its cl_timer row, not through the device
        // tab.
        click(main, R.id.navigation_setting);
        click(main, R.id.cl_timer);
        return follow(TimerListActivity.class);
    }

    private static void pickTime(Activity screen, int row, int hour, int minute) {
        // Clicking the row opens a TimePickerDialog. updateTime and the positive button hand the
        // hour and minute back to the screen.
        click(screen, row);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In a device picker screen: type, device, one value (and delay), confirm; waits for "操作成功". */
    private static void choose(Activity screen, int type, String device, int picker, int value, int delay) {
        // Fields are read by reflection because the picker screens are different classes that
        // share the names rvDevice, rvType and devPropertyDialog.
        RecyclerView devices = field(screen, "rvDevice");
        tap(field(screen, "rvType"), type, R.id.tv_item);
        waitUntil("devices of type " + type, () -> rowsText(devices).contains(device));
        // The row index is the number of | before the first occurrence of the name. For example,
        // with rows "灯A\n|窗帘A\n|" and 窗帘A, the text before it is "灯A\n|", which splits with limit
        // -1 into two parts, giving index 1. A device in the first row gives 0.
        tap(devices, rowsText(devices).split(device)[0].split("\\|", -1).length - 1, R.id.cl_item);
        waitUntil("sheet", () -> field(screen, "devPropertyDialog") != null && ((Dialog) field(screen, "devPropertyDialog")).isShowing());
        Dialog sheet = field(screen, "devPropertyDialog");
        // The toasts are cleared and the static CommonUtils.lastClickTime is zeroed, so the
        // previous choose call leaves neither a stale toast nor its click time behind.
        ShadowToast.reset();
        CommonUtils.lastClickTime = 0;
        edit(sheet, picker, value, delay);
        waitUntil("saved", () -> toastShown("操作成功"));
        // A successful save also closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    /**
     * getField finds public fields only, inherited ones included. A reflective failure becomes an
     * AssertionError, and a wrong T fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Activity screen, String name) {
        try {
            return (T) screen.getClass().getField(name).get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void nameDialog(Activity activity, int id, String name) {
        // The name row opens a support AlertDialog with an et_input field, and its positive button
        // submits the text.
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        // performClick returns false when the view has no click listener, which fails with the
        // given message.
        assertTrue("row not clickable", rowAt(list, position).findViewById(viewId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowsText(RecyclerView list) {
        // With no adapter set, the result is the empty string, so waits for a non-empty text keep
        // polling.
        if (list.getAdapter() == null) {
            return "";
        }
        laidOut(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Only positions with a bound view holder are added, so rows that are not laid out are
            // skipped and the text can hold fewer rows than getItemCount.
            if (h != null) {
                sb.append(screenText(h.itemView)).append('|');
            }
        }
        return sb.toString();
    }

    private static void back(ActivityController<?> c) {
        // Replays the calls a screen gets when one above it closes (pause, stop, restart, resume),
        // then idles so the work of resume runs.
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
