package com.mimevo.app.config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.standin.StandInServer;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: starts the stand-in backend once per JVM,
 * follows the screens the app starts, types, taps and lets the main looper run until the app
 * has shown what the backend answered.
 */
public final class AppDriver {

    private static final AtomicLong PHONES = new AtomicLong(13800000000L + (System.nanoTime() % 1000) * 10000);
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private static StandInServer server;

    /** An installer's account on the stand-in, and the project made for it (0 when none). */
    public static final class Session {
        public final String phone;
        public final String token;
        public long projectId;
        public long houseId;

        Session(String phone, String token) {
            this.phone = phone;
            this.token = token;
        }
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    private AppDriver() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
        }
        return server;
    }

    private static android.app.Application processOf;

    /**
     * What a new process of the app starts with, once per test: Android creates the manifest's
     * content providers (Picasso.get() needs its own); the click guards that are static fields
     * start open, as they would in a new process, though Robolectric's sandbox keeps statics.
     */
    public static void startProviders() {
        if (processOf != RuntimeEnvironment.getApplication()) {
            processOf = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                    "com.mimevo.app.config.com.squareup.picasso");
            com.mimevo.app.config.utils.CommonUtils.lastClickTime = 0;
            try {
                java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs a new installer up on the stand-in, as the login screen would, and names them. */
    public static Session newUser(String name) {
        server();
        String phone = newPhone();
        call(null, "POST", "/accounts/send_verify_code?mobile=" + phone + "&country_code=86", null);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", phone);
        login.addProperty("code", server.lastCode(phone));
        String token = call(null, "POST", "/accounts/login", login).getAsJsonObject().get("access_token").getAsString();
        Session session = new Session(phone, token);
        JsonObject account = new JsonObject();
        account.addProperty("name", name);
        call(session, "PUT", "/accounts", account);
        return session;
    }

    /**
     * A new installer with one project whose house has the given floors, each written
     * "floor:room,room".
     */
    public static Session newSite(String project, String... floors) {
        Session session = newUser("安装师傅");
        JsonObject body = new JsonObject();
        body.addProperty("project_name", project);
        body.addProperty("master_name", "业主");
        body.addProperty("master_mobile", newPhone());
        body.addProperty("address", "测试路1号");
        JsonObject created = call(session, "POST", "/projects", body).getAsJsonObject();
        session.projectId = created.get("id").getAsLong();
        session.houseId = created.get("house_id").getAsLong();
        JsonArray list = new JsonArray();
        for (String floor : floors) {
            String[] parts = floor.split(":", 2);
            JsonObject f = new JsonObject();
            f.addProperty("name", parts[0]);
            JsonArray rooms = new JsonArray();
            for (String room : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                JsonObject r = new JsonObject();
                r.addProperty("name", room);
                rooms.add(r);
            }
            f.add("rooms", rooms);
            list.add(f);
        }
        JsonObject house = new JsonObject();
        house.add("floors", list);
        call(session, "POST", "/houses/" + session.houseId, house);
        return session;
    }

    /** One REST call to the stand-in as the given session; returns its data, fails on a non-zero code. */
    public static com.google.gson.JsonElement call(Session session, String method, String path, Object body) {
        Request.Builder request = new Request.Builder().url(UrlConfig.HOST_URL + path);
        if (session != null) {
            request.header("Authorization", "Bearer " + session.token);
        }
        RequestBody content = body == null ? null
                : RequestBody.create(MediaType.parse("application/json"), GSON.toJson(body));
        if (content == null && !method.equals("GET") && !method.equals("DELETE")) {
            content = RequestBody.create(null, new byte[0]);
        }
        request.method(method, content);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject envelope = GSON.fromJson(response.body().string(), JsonObject.class);
            assertTrue(method + " " + path + ": " + envelope, envelope.get("code").getAsInt() == 0);
            return envelope.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app as its launcher does with the session's stored token: the splash checks it,
     * the project list opens, and tapping the session's project opens the main screen.
     */
    public static MainActivity openMain(Session session) {
        storeToken(session.token);
        launch(SplashActivity.class, new Intent());
        ProjectActivity projects = follow(ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        waitUntil("project list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickItem(list, 0);
        return follow(MainActivity.class);
    }

    /**
     * Stores a token as the login screen does. The app's classes outlive one test in Robolectric's
     * sandbox, so the client is rebuilt from it, as after a login or in a fresh process.
     */
    public static void storeToken(String token) {
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "access_token", token);
        com.mimevo.app.config.network.NetworkUtil.refreshAccessToken();
    }

    /** Lays the list out as on a phone screen: 1080 wide, up to 4000 high. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), Math.max(list.getMeasuredHeight(), 4000));
        return list;
    }

    /** The row view at the position of the laid-out list. */
    public static View rowAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** Taps the row at the position, as a finger on the list would. */
    public static void clickItem(RecyclerView list, int position) {
        assertTrue("row not clickable", rowAt(list, position).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        startProviders();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Waits for the app to start an activity of the given class and opens it with that intent. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return followController(cls).get();
    }

    /** As follow, keeping the controller, to pause, resume or destroy the screen as the system would. */
    public static <T extends Activity> ActivityController<T> followController(Class<T> cls) {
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
        startProviders();
        return Robolectric.buildActivity(cls, seen[0]).setup();
    }

    public static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("view not clickable: " + activity.getResources().getResourceEntryName(id), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Whether a toast with this text was shown since the last ShadowToast.reset(); a later toast
     * (say, the answer to an earlier tap) may already cover it. The app's toasts carry their text
     * in a view of their own. A toast that is found is used up: the shown toasts are forgotten.
     */
    public static boolean toastShown(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = org.robolectric.shadows.ShadowToast.showedToast(text)
                || org.robolectric.shadows.ShadowToast.showedCustomToast(text, android.R.id.message);
        if (shown) {
            org.robolectric.shadows.ShadowToast.reset();
        }
        return shown;
    }

    /** The text of the latest toast, or null (ToastUtils may show it in a view of its own). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t.getView() == null ? null : screenText(t.getView()).trim();
    }

    /** Picks the item of the screen's options menu, past the app's guard against quick repeated taps. */
    public static void menu(Activity activity, int id) {
        com.mimevo.app.config.utils.CommonUtils.lastClickTime = 0;
        assertTrue(shadowOf(activity).clickMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the picker to the value as a finger would, telling its listener. */
    public static void pickValue(android.widget.NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Every text the screen shows, in layout order: what a person would read. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
