package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.feature.timer.TimerActionDialog;
import com.mimevo.app.config.feature.timer.TimerAddActivity;
import com.mimevo.app.config.feature.timer.TimerAddDeviceActivity;
import com.mimevo.app.config.feature.timer.TimerDetailActivity;
import com.mimevo.app.config.feature.timer.TimerListActivity;
import com.mimevo.app.config.feature.timer.TimerTimeActivity;
import com.mimevo.app.config.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J39-J44: linkages and timers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinkageTimerJobsTest {

    @Before
    public void freshProcess() {
        // the provider a merged manifest would start, which Picasso.get() needs for its context
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "picasso");
        CommonUtils.lastClickTime = 0;
    }

    /** J42: name, time and two device actions (a light and a curtain) of a new timer. */
    @Test
    public void j42_createTimerWithTimeAndActions() {
        Session s = newSite("定时新建", "一楼:客厅");
        device(s, "lights", "LT", "灯A", null);
        device(s, "motors", "MT", "窗帘A", null);
        TimerListActivity list = openTimerList(openMain(s));
        click(list, R.id.tv_add);
        TimerAddActivity add = follow(TimerAddActivity.class);
        nameDialog(add, R.id.tv_name, "起床");
        menu(add, R.id.action_next);

        ActivityController<TimerAddDeviceActivity> c = open(TimerAddDeviceActivity.class);
        TimerAddDeviceActivity timer = c.get();
        waitUntil("timer detail", () -> timer.timerDetail != null);
        click(timer, R.id.btn_timer);
        setTime(follow(TimerTimeActivity.class), 7, 30);
        back(c);
        waitUntil("time shown", () -> "07:30".equals(text(timer, R.id.tvTimer)));

        click(timer, R.id.btn_execution_add);
        DeviceActionSelectActivity pick = follow(DeviceActionSelectActivity.class);
        addAction(pick, 0, "灯A", R.id.picker_brightness, 1, 2);
        addAction(pick, 2, "窗帘A", R.id.picker_progress, 2, 0);
        pick.finish();
        back(c);
        RecyclerView rows = timer.rvExecution;
        waitUntil("2 actions", () -> rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("灯A\n关\n2秒后") && shown.contains("窗帘A\n50%\n立即执行"));
    }

    /** J43: rename, retime, edit one action and delete another, then delete the timer. */
    @Test
    public void j43_editAndDeleteTimer() {
        Session s = newSite("定时编辑", "一楼:客厅");
        long timer = timer(s, "晚安", "22:00");
        timerAction(s, timer, device(s, "lights", "LT", "灯B", null), "POWER", "1");
        timerAction(s, timer, device(s, "motors", "MT", "窗帘B", null), "POSITION", "100");
        TimerListActivity list = openTimerList(openMain(s));
        RecyclerView timers = list.findViewById(R.id.rv_timer);
        waitUntil("timer row", () -> rowsText(timers).contains("晚安"));
        tap(timers, 0, R.id.cl_item);
        ActivityController<TimerDetailActivity> c = open(TimerDetailActivity.class);
        TimerDetailActivity detail = c.get();
        RecyclerView rows = detail.rvExecution;
        waitRows(rows, "灯B\n开\n立即执行\n|窗帘B\n打开\n立即执行");
        assertEquals("22:00", text(detail, R.id.tvTimer));

        nameDialog(detail, R.id.tv_name, "晚安模式");
        waitUntil("renamed", () -> "操作成功".equals(toast()));
        click(detail, R.id.cl_timer);
        setTime(follow(TimerTimeActivity.class), 23, 15);
        back(c);
        waitUntil("new time", () -> "23:15".equals(text(detail, R.id.tvTimer)));

        tap(rows, 1, R.id.cl_item);
        Dialog dialog = detail.devPropertyDialog;
        assertTrue(dialog instanceof TimerActionDialog && dialog.isShowing());
        pickValue(dialog.findViewById(R.id.picker_progress), 1);
        pickValue(dialog.findViewById(R.id.picker_delay), 3);
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        waitRows(rows, "窗帘B\n25%\n3秒后");

        assertTrue(rowAt(rows, 0).performLongClick());
        confirmDialog();
        waitUntil("light action gone", () -> rows.getAdapter().getItemCount() == 1);

        menu(detail, R.id.action_delete);
        confirmDialog();
        waitUntil("detail closed", detail::isFinishing);
        JsonObject left = call(s, "GET", "/timer/by_house?house_id=" + s.houseId, null).getAsJsonArray().size() == 0
                ? null : new JsonObject();
        assertEquals(null, left);
    }

    /** J44: two timers in the list; switch one on, delete the other. */
    @Test
    public void j44_timerListEnableAndDelete() {
        Session s = newSite("定时列表", "一楼:客厅");
        timer(s, "早安", "07:00");
        timer(s, "午休", "13:00");
        TimerListActivity list = openTimerList(openMain(s));
        RecyclerView timers = list.findViewById(R.id.rv_timer);
        waitUntil("timer rows", () -> rowsText(timers).equals("早安\n|午休\n|"));

        CheckBox on = rowAt(timers, 0).findViewById(R.id.cb_switch);
        assertTrue(!on.isChecked());
        on.setPressed(true);
        on.performClick();
        waitUntil("enabled", () -> "操作成功".equals(toast()));
        JsonObject first = call(s, "GET", "/timer/by_house?house_id=" + s.houseId, null).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(first.get("enable").getAsBoolean());

        ShadowToast.reset();
        assertTrue(rowAt(timers, 1).performLongClick());
        confirmDialog();
        waitUntil("one timer left", () -> timers.getAdapter().getItemCount() == 1);
        assertTrue(((CheckBox) rowAt(timers, 0).findViewById(R.id.cb_switch)).isChecked());
        assertEquals(1, call(s, "GET", "/timer/by_house?house_id=" + s.houseId, null).getAsJsonArray().size());

        assertTrue(rowAt(timers, 0).performLongClick());
        confirmDialog();
        waitUntil("empty state", () -> list.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, timers.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** A device of the house (fixture set-up over REST), with a serial no other test uses. */
    private static JsonObject device(Session s, String res, String prefix, String name, String model) {
        JsonObject b = new JsonObject();
        b.addProperty("house_id", s.houseId);
        b.addProperty("serial", prefix + s.phone.substring(s.phone.length() - 8));
        b.addProperty("name", name);
        if (model != null) {
            b.addProperty("model", model);
        }
        return call(s, "POST", "/" + res, b).getAsJsonObject();
    }

    /** A timer of the house with its time (fixture set-up over REST); returns its id. */
    private static long timer(Session s, String name, String time) {
        JsonObject b = new JsonObject();
        b.addProperty("house_id", s.houseId);
        b.addProperty("name", name);
        long id = call(s, "POST", "/timer", b).getAsJsonObject().get("id").getAsLong();
        JsonObject t = new JsonObject();
        t.addProperty("time", time);
        call(s, "PUT", "/timer/" + id, t);
        return id;
    }

    /** A timer action setting one property of a device (fixture set-up over REST). */
    private static void timerAction(Session s, long timer, JsonObject deviceDetail, String property, String value) {
        JsonObject dev = null;
        for (String k : deviceDetail.keySet()) {
            if (k.endsWith("DO") && deviceDetail.get(k).isJsonObject() && deviceDetail.getAsJsonObject(k).has("serial")) {
                dev = deviceDetail.getAsJsonObject(k);
            }
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("timer_id", timer);
        ad.addProperty("device_id", dev.get("id").getAsLong());
        ad.addProperty("device_type", deviceDetail.has("smartLightDO") ? "LIGHT" : "MOTOR");
        ad.addProperty("delay", 0);
        long adId = call(s, "POST", "/timer/devices", ad).getAsJsonObject().get("id").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("timer_action_device_id", adId);
        p.addProperty("property_id", deviceDetail.getAsJsonObject("properties").getAsJsonObject(property).get("id").getAsLong());
        p.addProperty("value", value);
        JsonArray props = new JsonArray();
        props.add(p);
        call(s, "POST", "/timer/actions", props);
    }

    /** Taps the positive button of the latest alert (delete confirmations). */
    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the rows show the text, failing with what they show. */
    private static void waitRows(RecyclerView list, String expected) {
        try {
            waitUntil(expected, () -> rowsText(list).contains(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rowsText(list));
        }
    }

    private static View rowAt(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TimerListActivity openTimerList(MainActivity main) {
        click(main, R.id.navigation_setting);
        click(main, R.id.cl_timer);
        return follow(TimerListActivity.class);
    }

    /** On the time screen: pick the time in the 24 h picker and tap finish; waits for the screen to close. */
    private static void setTime(TimerTimeActivity screen, int hour, int minute) {
        click(screen, R.id.cl_execute_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        menu(screen, R.id.action_finish);
        waitUntil("time saved", screen::isFinishing);
    }

    /** In F-ACTION: tap a type, the named device, set the value and delay pickers, confirm; waits for "操作成功". */
    private static void addAction(DeviceActionSelectActivity pick, int type, String device, int picker, int value, int delay) {
        tap(pick.rvType, type, R.id.tv_item);
        waitUntil("devices of type " + type, () -> rowsText(pick.rvDevice).contains(device));
        int row = 0;
        while (!rowsText(pick.rvDevice, row).contains(device)) {
            row++;
        }
        tap(pick.rvDevice, row, R.id.cl_item);
        waitUntil("action dialog", () -> pick.devPropertyDialog != null && pick.devPropertyDialog.isShowing());
        Dialog dialog = pick.devPropertyDialog;
        pickValue(dialog.findViewById(picker), value);
        pickValue(dialog.findViewById(R.id.picker_delay), delay);
        ShadowToast.reset();
        CommonUtils.lastClickTime = 0;
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("action saved", () -> "操作成功".equals(toast()));
        assertTrue(!dialog.isShowing());
    }

    /** The text of the latest toast (ToastUtils may show it in a view of its own). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t.getView() == null ? null : screenText(t.getView()).trim();
    }

    /** A scroll of the picker to the position, as a finger would. */
    private static void pickValue(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private static void nameDialog(Activity activity, int id, String name) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menu(Activity activity, int id) {
        CommonUtils.lastClickTime = 0;
        assertTrue(shadowOf(activity).clickMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        View v = viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
        assertTrue("row not clickable", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), Math.max(list.getMeasuredHeight(), 4000));
    }

    private static String rowsText(RecyclerView list) {
        return rowsText(list, -1);
    }

    /** What the rows show (one row when position >= 0). */
    private static String rowsText(RecyclerView list, int position) {
        if (list.getAdapter() == null) {
            return "";
        }
        layout(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && (position < 0 || position == i)) {
                sb.append(screenText(h.itemView)).append('|');
            }
        }
        return sb.toString();
    }

    /** As AppDriver.follow, but keeps the controller so the test can come back to the screen. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        final Intent[] seen = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    seen[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, seen[0]).setup();
    }

    /** The screen comes to the front again after the one it started has closed. */
    private static void back(ActivityController<?> c) {
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
