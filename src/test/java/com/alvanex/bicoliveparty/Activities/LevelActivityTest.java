/*
 * Gives the first users row (Sara) a limit of 25000 before start, opens Profile, taps "User level"
 * and checks that the level screen shows her name, level and experience.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Host;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void levelShowsTheUsersLevelExperienceAndName() throws JSONException {
        Host host = new Host();
        // The value is set in the backend table before FromStart.tab, so the level screen reads it
        // on first load.
        host.backend.table("users").getJSONObject(0).put("limit", 25000);
        FromStart.tab(host, "u100", "Profile");
        host.click("User level");
        host.run(500);
        assertEquals("LevelActivity", host.screen.getClass().getSimpleName());
        // Level 3 with 25000: the code shows limit - 10000 of level * level * 10000.
        assertTrue(host.texts().containsAll(List.of("Sara", "Level 3", "15000/90000")));
    }
}
