/*
 * End-to-end Robolectric tests of the project screens: choosing between projects, creating one
 * from a house template or from custom floors, form validation, the project detail page, floor and
 * room editing, and the home overview. Each test seeds a user or site over REST through the
 * AppDriver helpers, launches a screen, and taps through it. follow() picks up each activity a tap
 * starts, and waitUntil() covers loads that finish later. The private helpers at the end chain
 * into longer paths: projectList goes through the splash screen, houseTypeFor fills the add form,
 * and skipAndOpen closes the finish dialog. The dialog helpers act on
 * ShadowDialog.getLatestDialog(), so they must run right after the tap that opens the dialog.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mimevo.app.config.App;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.SplashActivity;
import com.mimevo.app.config.feature.project.EditFloorActivity;
import com.mimevo.app.config.feature.project.EditRoomActivity;
import com.mimevo.app.config.feature.project.HouseCustomActivity;
import com.mimevo.app.config.feature.project.HouseTypeActivity;
import com.mimevo.app.config.feature.project.ProjectAddActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.feature.room.RoomCoverFragment;
import com.mimevo.app.config.feature.room.UsualFragment;
import com.mimevo.app.config.feature.setting.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Projects, the house layout, floors, rooms and the home overview. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    // ------------------------------------------------------------------ project list

    @Test
    public void choosingTheSecondOfTwoProjectsOpensItsHouse() {
        // Each argument is a floor name, a colon and its rooms separated by commas, as the room
        // lists asserted in later tests show.
        Session s = newSite("甲项目", "一楼:客厅");
        JsonObject body = new JsonObject();
        body.addProperty("project_name", "乙项目");
        body.addProperty("address", "乙路2号");
        body.addProperty("master_name", "乙");
        body.addProperty("master_mobile", newPhone());
        // The second project is created in the same session, so both belong to one user. Its
        // house_id is kept to address the house's floors and to check the chosen house later.
        long house = call(s, "POST", "/projects", body).getAsJsonObject().get("house_id").getAsLong();
        // Gson reads leniently here, so the unquoted keys and single-quoted strings parse. The two
        // floors have no rooms, so only the floor tabs can show them.
        JsonObject floors = new com.google.gson.Gson().fromJson("{floors:[{name:'乙一层',rooms:[]},{name:'乙二层',rooms:[]}]}", JsonObject.class);
        call(s, "POST", "/houses/" + house, floors);

        ProjectActivity projects = projectList(s);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        // The adapter fills after the project request returns, so the count is polled rather than
        // read once.
        waitUntil("two projects", () -> list.getAdapter().getItemCount() == 2);
        String shown = screenText(list);
        assertTrue(shown, shown.contains("甲项目") && shown.contains("乙项目"));
        // The add prompt is hidden once the user has projects; a new user sees it, as the
        // validation test expects.
        assertEquals(View.GONE, projects.findViewById(R.id.tv_add).getVisibility());
        // Position 1 is expected to be the project created second; choosing it must switch the
        // app's current house.
        clickItem(list, 1);
        MainActivity main = follow(MainActivity.class);
        assertEquals(house, App.getInstance().getCurHouseId());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil("floor tabs of the second project", () -> tabs.getTabCount() == 2);
        assertEquals("乙一层", tabs.getTabAt(0).getText().toString());
        // The project base arrives separately from the floor tabs, so it gets its own wait before
        // its name is compared.
        waitUntil("project base", () -> App.getInstance().getProjectBase() != null);
        assertEquals("乙项目", App.getInstance().getProjectBase().getName());
    }

    // ------------------------------------------------------------------ new project

    @Test
    public void createProjectFromHouseTemplateShowsTheTickedRooms() {
        HouseTypeActivity type = houseTypeFor(newUser("模板师傅"), "模板项目");
        RecyclerView templates = type.findViewById(R.id.rv_house_type);
        // The floor grid needs roomTemplates as well as the template rows, so both must be loaded
        // before a template is tapped.
        waitUntil("templates", () -> templates.getAdapter().getItemCount() > 0 && type.roomTemplates != null);
        assertTrue(screenText(templates).contains("复式"));
        tap(row(templates, "复式").findViewById(R.id.tv_item));       // two floors in site.json
        RecyclerView floors = type.findViewById(R.id.rv_floor_and_room);
        // Picking the template fills one block per floor, each holding its own room grid.
        assertEquals(2, floors.getAdapter().getItemCount());
        tap(row(rooms(floors, 0), "客厅").findViewById(R.id.cb_room));
        // The footer of floor 1's grid opens the name dialog, and the confirmed room is appended
        // to that grid.
        tap(row(rooms(floors, 1), "添加房间").findViewById(R.id.tv_footer));
        confirmName("影音室");
        tap(row(rooms(floors, 1), "影音室").findViewById(R.id.cb_room));
        // Only ticked rooms should reach the new project: the living room on floor 0 and the new
        // room on floor 1, as the page checks show.
        menu(type, R.id.action_finish);

        MainActivity main = skipAndOpen("模板项目");
        assertTabs(main, "1层", "2层");
        // screenText ends every text with a newline, so one room gives its name plus "\n".
        assertEquals("客厅\n", roomsOfPage(main, 0));
        assertEquals("影音室\n", roomsOfPage(main, 1));
        // An empty intent is enough because the project was just opened; the owner data shown
        // comes from the values houseTypeFor typed.
        ProjectDetailActivity detail = launch(ProjectDetailActivity.class, new Intent());
        waitUntil("owner data", () -> text(detail, R.id.tv_host_phone).equals("13912345678"));
        // Address and owner are joined with "|" so one assertion reports both fields when either
        // differs.
        assertEquals("新建路8号|新业主", text(detail, R.id.tv_address) + "|" + text(detail, R.id.tv_host));
    }

    @Test
    public void createProjectWithCustomFloorsShowsTheAddedFloor() {
        HouseTypeActivity type = houseTypeFor(newUser("自定义师傅"), "自定义项目");
        RecyclerView templates = type.findViewById(R.id.rv_house_type);
        waitUntil("templates", () -> templates.getAdapter().getItemCount() > 0);
        // The last row of the template list is a footer that leads to the custom floor screen.
        tap(rowAt(templates, templates.getAdapter().getItemCount() - 1).findViewById(R.id.tv_footer));
        HouseCustomActivity custom = follow(HouseCustomActivity.class);
        RecyclerView floors = custom.findViewById(R.id.rv_floor_type);
        RecyclerView rooms = custom.findViewById(R.id.rv_room_type);
        waitUntil("floor templates", () -> floors.getAdapter().getItemCount() > 1);
        // The floor list ends with an "add" footer, so the template floors are the item count
        // minus one.
        int templateFloors = floors.getAdapter().getItemCount() - 1;

        tap(rowAt(floors, templateFloors).findViewById(R.id.tv_footer)); // add floor
        confirmName("阁楼");
        // The new floor and the footer give two more rows than there are template floors; for
        // example, 3 template floors means 4 rows before and 5 after.
        assertEquals(templateFloors + 2, floors.getAdapter().getItemCount());
        assertTrue(screenText(floors).contains("阁楼"));
        // The new floor takes the footer's old position, index templateFloors, and the footer
        // moves down one row.
        tap(rowAt(floors, templateFloors).findViewById(R.id.tv_item));   // 阁楼
        // Selecting the floor swaps the room list to that floor's rooms, again followed by a
        // footer.
        int roomCount = rooms.getAdapter().getItemCount() - 1;
        tap(rowAt(rooms, roomCount).findViewById(R.id.tv_footer));       // add room
        confirmName("衣帽间");
        // The new room likewise takes the footer's old position roomCount.
        tap(rowAt(rooms, roomCount).findViewById(R.id.cb_room));         // tick 衣帽间
        tap(rowAt(floors, 0).findViewById(R.id.tv_item));                // 一层
        tap(rowAt(rooms, 0).findViewById(R.id.cb_room));                 // tick its first room
        menu(custom, R.id.action_finish);

        MainActivity main = skipAndOpen("自定义项目");
        assertTabs(main, "一层", "阁楼");
        // The tab for the added floor shows only the room ticked on it.
        assertEquals("衣帽间\n", roomsOfPage(main, 1));
    }

    @Test
    public void projectFormAndHouseTypeRejectIncompleteInput() {
        // A brand-new user has no projects, so the add prompt must show before it can be tapped.
        ProjectActivity projects = projectList(newUser("校验师傅"));
        waitUntil("add prompt", () -> projects.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        click(projects, R.id.tv_add);
        ProjectAddActivity add = follow(ProjectAddActivity.class);
        // Each row gives project name, address, owner name and owner phone, followed by the error
        // message expected from that input.
        String[][] cases = {
                {"", "路1号", "户主", "13912345678", "项目名不能为空"},
                {"项目", " ", "户主", "13912345678", "地址不能为空"},
                {"项目", "路1号", "", "13912345678", "户主名不能为空"},
                {"项目", "路1号", "户主", "", "户主电话不能为空"},
                {"项目", "路1号", "户主", "1234567", "请输入正确的户主手机号"}};
        // The field ids follow the column order of the cases, so c[i] is typed into ids[i].
        int[] ids = {R.id.et_project_name, R.id.et_project_address, R.id.et_project_host, R.id.et_host_phone};
        for (String[] c : cases) {
            for (int i = 0; i < ids.length; i++) {
                // Errors are cleared after typing so that only this attempt's validation can set
                // one.
                type(add, ids[i], c[i]);
                ((EditText) add.findViewById(ids[i])).setError(null);
            }
            menu(add, R.id.action_next);
            // The last field that reports an error wins; since only one field per case is bad,
            // that is the expected message.
            String error = null;
            for (int id : ids) {
                CharSequence e = ((EditText) add.findViewById(id)).getError();
                error = e != null ? e.toString() : error;
            }
            assertEquals(c[4], error);
        }
        // No failed attempt may move on to the next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A second, fresh user reaches the house type screen with valid form data and finishes
        // without ticking any room.
        HouseTypeActivity type = houseTypeFor(newUser("未选师傅"), "未选项目");
        menu(type, R.id.action_finish);
        assertTrue(toastShown("请先选择房间"));
    }

    // ------------------------------------------------------------------ project detail

    @Test
    public void projectDetailShowsTheOwnerAndRenamesTheProject() {
        Session s = newSite("详情项目", "一楼:客厅");
        MainActivity main = openMain(s);
        // Switching the bottom bar to settings needs the main looper idled before the settings
        // views can be clicked.
        main.navigationView.setSelectedItemId(R.id.navigation_setting);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.cl_constructor);
        ProjectDetailActivity detail = follow(ProjectDetailActivity.class);
        // The address set by newSite shows once the detail request returns, which marks the page
        // as loaded.
        waitUntil("detail", () -> text(detail, R.id.tv_address).equals("测试路1号"));
        assertEquals("详情项目", text(detail, R.id.tv_name));
        assertEquals("业主", text(detail, R.id.tv_host));

        click(detail, R.id.cl_name);
        confirmName("改名项目");
        // The rename is checked on tv_project_name, which is a different view from tv_name read
        // above.
        waitUntil("renamed once the server accepts", () -> text(detail, R.id.tv_project_name).equals("改名项目"));
        // Switching projects returns to the project list, which fetches again and must list the
        // new name.
        menu(detail, R.id.action_switch_project);
        ProjectActivity projects = follow(ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        waitUntil("renamed project listed", () -> screenText(list).contains("改名项目"));
    }

    // ------------------------------------------------------------------ floors

    @Test
    public void floorsAreAddedRenamedAndDeleted() {
        Session s = newSite("楼层项目", "一楼:客厅", "二楼:主卧");
        EditFloorActivity edit = editFloors(s);
        RecyclerView list = edit.findViewById(R.id.rv_floor);
        waitUntil("floors", () -> list.getAdapter().getItemCount() == 2);

        // The add action opens the name dialog, which stays open across the rejected names so that
        // confirmName reuses it.
        menu(edit, R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("名字不能为空", nameError(dialog, ""));
        // A hyphen makes the name illegal, while an empty name gets its own message.
        assertEquals("请输入合法的名字", nameError(dialog, "三楼-东"));
        confirmName("三楼");
        waitUntil("added floor", () -> list.getAdapter().getItemCount() == 3);

        // Row 0 is renamed and row 1, the second original floor, is long-pressed for deletion.
        // That leaves the renamed floor and the added one.
        tap(rowAt(list, 0).findViewById(R.id.tv_edit));
        confirmName("首层");
        assertTrue(rowAt(list, 1).findViewById(R.id.cl_item).performLongClick());
        confirm();
        waitUntil("deleted floor", () -> list.getAdapter().getItemCount() == 2);

        // A new editor instance reloads from the server, which proves the changes were stored and
        // not only shown.
        EditFloorActivity again = launch(EditFloorActivity.class, new Intent());
        RecyclerView stored = again.findViewById(R.id.rv_floor);
        waitUntil("stored floors", () -> stored.getAdapter().getItemCount() == 2);
        // Each row shows the floor name and then its edit label.
        assertEquals("首层\n编辑\n三楼\n编辑\n", screenText(stored));
    }

    // ------------------------------------------------------------------ rooms

    @Test
    public void roomsOfAFloorAreAddedRenamedAndDeleted() {
        Session s = newSite("房间项目", "一楼:客厅,厨房", "二楼:主卧");
        EditFloorActivity floors = editFloors(s);
        RecyclerView floorList = floors.findViewById(R.id.rv_floor);
        waitUntil("floors", () -> floorList.getAdapter().getItemCount() == 2);
        // Tapping a floor row opens the room editor for that floor.
        tap(rowAt(floorList, 0).findViewById(R.id.cl_item));
        EditRoomActivity edit = follow(EditRoomActivity.class);
        RecyclerView list = edit.findViewById(R.id.rv_room);
        waitUntil("rooms", () -> list.getAdapter().getItemCount() == 2);

        menu(edit, R.id.action_add);
        confirmName("储物间");
        waitUntil("added room", () -> list.getAdapter().getItemCount() == 3);
        tap(rowAt(list, 0).findViewById(R.id.tv_edit));
        confirmName("大客厅");
        assertTrue(rowAt(list, 1).findViewById(R.id.cl_item).performLongClick());
        confirm();
        waitUntil("deleted room", () -> list.getAdapter().getItemCount() == 2);

        // Reusing the first editor's intent reopens the same floor, so the reloaded rooms can be
        // compared.
        EditRoomActivity again = launch(EditRoomActivity.class, edit.getIntent());
        RecyclerView stored = again.findViewById(R.id.rv_room);
        waitUntil("stored rooms", () -> stored.getAdapter().getItemCount() == 2);
        // The first room was renamed, the second deleted and the new room added last.
        assertEquals("大客厅\n编辑\n储物间\n编辑\n", screenText(stored));
    }

    // ------------------------------------------------------------------ home

    @Test
    public void homeShowsFloorTabsRoomTilesAndScenes() {
        Session s = newSite("首页项目", "一楼:客厅,厨房,餐厅", "二楼:主卧");
        JsonObject scene = new JsonObject();
        scene.addProperty("area_type", 0);
        // The scene is tied to the whole house through area_id, so it belongs in the home screen's
        // scene strip.
        scene.addProperty("area_id", s.houseId);
        scene.addProperty("icon", 0);
        scene.addProperty("name", "回家");
        call(s, "POST", "/scenes", scene);

        MainActivity main = openMain(s);
        assertTabs(main, "一楼", "二楼");
        assertEquals("客厅\n厨房\n餐厅\n", roomsOfPage(main, 0));
        assertEquals("主卧\n", roomsOfPage(main, 1));
        RecyclerView scenes = main.findViewById(R.id.rv_scene);
        waitUntil("scene strip", () -> scenes.getAdapter().getItemCount() == 1);
        // laidOut makes the rows exist before their text is read.
        assertTrue(screenText(laidOut(scenes)).contains("回家"));
    }

    // ------------------------------------------------------------------ helpers

    private static ProjectActivity projectList(Session s) {
        // With a stored token the splash screen goes straight on to the project list, which
        // follow() picks up.
        storeToken(s.token);
        launch(SplashActivity.class, new Intent());
        return follow(ProjectActivity.class);
    }

    /** New project form filled in and sent on to the house type screen. */
    private static HouseTypeActivity houseTypeFor(Session s, String name) {
        ProjectActivity projects = projectList(s);
        // The prompt only shows once the empty project list has loaded.
        waitUntil("add prompt", () -> projects.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        click(projects, R.id.tv_add);
        ProjectAddActivity add = follow(ProjectAddActivity.class);
        type(add, R.id.et_project_name, name);
        type(add, R.id.et_project_address, "新建路8号");
        type(add, R.id.et_project_host, "新业主");
        type(add, R.id.et_host_phone, "13912345678");
        // All four values pass validation, so the next action always starts the house type screen.
        menu(add, R.id.action_next);
        return follow(HouseTypeActivity.class);
    }

    /** Waits for the finish dialog, skips binding a gateway and opens the new project. */
    private static MainActivity skipAndOpen(String project) {
        // The latest dialog could still be an earlier one, so the check also requires the skip
        // button that only the finish dialog carries.
        waitUntil("finish dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_skip) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_skip));
        ProjectActivity projects = follow(ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        // Callers use fresh users, so the new project is the only row.
        waitUntil("new project listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(screenText(laidOut(list)).contains(project));
        clickItem(list, 0);
        return follow(MainActivity.class);
    }

    private static EditFloorActivity editFloors(Session s) {
        MainActivity main = openMain(s);
        // tv_edit on the home screen opens the floor editor.
        click(main, R.id.tv_edit);
        return follow(EditFloorActivity.class);
    }

    private static void assertTabs(MainActivity main, String... names) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab count is awaited first; the names are then compared in order, and a different
        // order fails.
        waitUntil("floor tabs", () -> tabs.getTabCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /** Selects the floor tab and returns the room tiles its page shows. */
    private static String roomsOfPage(MainActivity main, int page) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(page).select();
        UsualFragment usual = main.usualFragment;
        // The fragments list is indexed like the tabs, so the page number picks the floor's cover
        // fragment.
        RoomCoverFragment cover = (RoomCoverFragment) usual.fragments.get(page);
        // rvRoom stays null until the fragment's view exists, so the null check comes before the
        // adapter.
        waitUntil("rooms of page " + page, () -> cover.rvRoom != null && cover.rvRoom.getAdapter().getItemCount() > 0);
        return screenText(laidOut(cover.rvRoom));
    }

    /** The room grid of one floor block on the template screen. */
    private static RecyclerView rooms(RecyclerView floors, int floor) {
        return rowAt(floors, floor).findViewById(R.id.rv_room);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = rowAt(list, i);
            // The whole row text is compared, so a row whose text only contains the name is not
            // matched.
            if (screenText(v).equals(text + "\n")) {
                return v;
            }
        }
        // The failure message lists every row shown, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + screenText(list));
    }

    private static void tap(View view) {
        // performClick returns false when no listener ran; idling then runs the work the click
        // posted.
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a name into the open name dialog and confirms it. */
    private static void confirmName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null error and a closed dialog together show that the name was accepted.
        assertEquals(null, nameError(dialog, name));
        assertFalse("dialog still open", dialog.isShowing());
    }

    /** Types into the name dialog, taps confirm and returns the error the field shows. */
    private static String nameError(Dialog dialog, String name) {
        EditText input = dialog.findViewById(R.id.et_input);
        // The old error is cleared first, otherwise an earlier message would be read back as this
        // input's error.
        input.setError(null);
        input.setText(name);
        tap(positive(dialog));
        // Returns null when the field shows no error, which callers take as acceptance.
        return input.getError() == null ? null : input.getError().toString();
    }

    private static void confirm() {
        tap(positive(ShadowDialog.getLatestDialog()));
    }

    private static View positive(Dialog dialog) {
        // AppCompat and framework dialogs have separate getButton methods, so the dialog type
        // decides which one is called.
        return dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    }
}
