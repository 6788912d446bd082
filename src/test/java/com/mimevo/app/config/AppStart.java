package com.mimevo.app.config;

import static com.mimevo.app.config.AppDriver.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mimevo.app.config.feature.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher under Robolectric against the stand-in backend that is already
 * running (see the README), and prints each screen it reaches. Not part of the test suite: run it
 * with -Dtest=AppStart. Without -Dcode it asks the stand-in for an SMS code for -Dphone; with
 * -Dcode (the code the stand-in printed) it logs in and shows the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() {
        String phone = System.getProperty("phone", "13800000000");
        String code = System.getProperty("code", "");
        launch(SplashActivity.class, new Intent());
        LoginActivity login = follow(LoginActivity.class);
        show(login);
        type(login, R.id.et_phone, phone);
        if (code.isEmpty()) {
            click(login, R.id.tv_get_check_code);
            waitUntil("the code request", () -> text(login, R.id.tv_get_check_code).endsWith("s")
                    || login.findViewById(R.id.tv_get_check_code).isEnabled() && said(login) != null);
            if (!text(login, R.id.tv_get_check_code).endsWith("s")) {
                System.out.println(">>> the app says: " + said(login));
                return;
            }
            System.out.println(">>> the stand-in printed an SMS code for " + phone
                    + "; run again with -Dphone=" + phone + " -Dcode=<that code>");
            return;
        }
        type(login, R.id.et_check_code, code);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        final Activity[] next = new Activity[1];
        waitUntil("the screen after login", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (intent == null) {
                return said(login) != null;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                next[0] = follow(cls);
                return true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        if (next[0] == null) {
            System.out.println(">>> the app says: " + said(login));
            return;
        }
        show(next[0]);
    }

    /** What the app answered instead of going on: an error on the phone or code field, or a toast. */
    private static String said(LoginActivity login) {
        for (int id : new int[] {R.id.et_phone, R.id.et_check_code}) {
            CharSequence error = ((EditText) login.findViewById(id)).getError();
            if (error != null) {
                return error.toString();
            }
        }
        return toast();
    }

    private static void show(Activity activity) {
        waitUntil("the screen to settle", () -> true);
        System.out.println(">>> " + activity.getClass().getSimpleName() + "\n"
                + screenText(activity.getWindow().getDecorView()));
    }
}
