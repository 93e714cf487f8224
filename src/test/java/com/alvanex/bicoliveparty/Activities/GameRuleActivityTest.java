/*
 * Opens the game as u100 and taps its how-to button, then checks that the rules screen gets the
 * stream id as extra "id", shows its title and the rules text, and finishes when its close button
 * is tapped.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanex.bicoliveparty.FromGame;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRuleActivityTest {

    @Test
    public void theGamesHowToOpensTheRulesAndBackClosesThem() throws JSONException {
        Host host = new Host();
        FromGame.open(host, "u100", 500);
        host.screen.findViewById(R.id.howto).performClick();
        host.run(500);
        assertEquals("GameRuleActivity", host.screen.getClass().getSimpleName());
        assertEquals("streamID_1", host.screen.getIntent().getStringExtra("id"));
        assertTrue(host.texts().contains("Game rules"));
        // startsWith is used because the rule text goes on past this sentence.
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("When the time runs out the three hands are shown")));
        host.screen.findViewById(R.id.imgfinish).performClick();
        // finish() leaves host.screen unchanged, so the test checks isFinishing instead.
        assertTrue(host.screen.isFinishing());
    }
}
