/*
 * Checks where SplashActivity routes for each stored session: no token, a known token with a
 * chosen project and house, an unknown token, and a splash paused and resumed before it routes.
 * Each test launches the splash and follows the activity the app starts next.
 */
package com.mimevo.app.config;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchWithoutTokenShowsLogin() {
        server();
        launch(SplashActivity.class, new Intent());
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void splashLeftAndResumedBeforeRoutingRoutesOnce() {
        server();
        startProviders();
        // Leaving and returning before routing must still yield exactly one LoginActivity start.
        Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().pause().resume();
        follow(LoginActivity.class);
        long later = System.currentTimeMillis() + 1500;
        // Keeps the main looper running for 1.5 s after follow consumed the login start, so a
        // second routing would have posted its start by then.
        waitUntil("the time a second routing would take", () -> System.currentTimeMillis() > later);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void launchWithKnownTokenOpensMainWithTheHouseFloors() {
        Session site = newSite("启动测试", "一楼:客厅,厨房", "二楼:主卧");
        storeToken(site.token);
        // With project and house already chosen, the splash is expected to open MainActivity
        // directly, not the project list that openMain taps through.
        SharedPreferencesUtils.putLong(RuntimeEnvironment.getApplication(), "selected_project_id", site.projectId);
        SharedPreferencesUtils.putLong(RuntimeEnvironment.getApplication(), "selected_house_id", site.houseId);
        launch(SplashActivity.class, new Intent());
        MainActivity main = follow(MainActivity.class);
        TabLayout floors = main.findViewById(R.id.tab_layout);
        // One tab per floor given to newSite, in the order given.
        waitUntil("floor tabs", () -> floors.getTabCount() == 2);
        assertEquals("一楼", floors.getTabAt(0).getText().toString());
        assertEquals("二楼", floors.getTabAt(1).getText().toString());
    }

    @Test
    public void launchWithUnknownTokenShowsLogin() {
        server();
        // storeToken rebuilds the client, so the splash checks a token the backend does not know.
        storeToken("not-a-token");
        launch(SplashActivity.class, new Intent());
        assertTrue(follow(LoginActivity.class) != null);
    }
}
