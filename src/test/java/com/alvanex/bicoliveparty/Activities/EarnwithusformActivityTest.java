/*
 * Walks the host application form, reached from the profile tab's live row. A form missing the
 * account number is refused at once. A complete one with a known agency code is stored as pending
 * and then listed under that agency's pending hosts, seen as a500. An earlier application shows
 * only its status. An unknown agency code fails on the server and leaves the form in place.
 */
package com.alvanex.bicoliveparty.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanex.bicoliveparty.FromStart;
import com.alvanex.bicoliveparty.Hand;
import com.alvanex.bicoliveparty.Host;
import com.alvanex.bicoliveparty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarnwithusformActivityTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /** From the start as uid, the profile tab's live row: the host application once it has asked for an earlier one. */
    private void formOf(String uid) {
        FromStart.tab(host, uid, "Profile");
        host.screen.findViewById(R.id.lrnlive).performClick();
        // The form counts as ready only when it is on screen and its progress bar is hidden. At
        // that point the lookup of an earlier application has answered.
        assertTrue(host.run(500, () -> host.screen instanceof EarnwithusformActivity
                && host.screen.findViewById(R.id.progressbar).getVisibility() != android.view.View.VISIBLE));
    }

    /** The form filled but for the account number, with the agency code given. */
    private void fill(String agency) {
        host.type("Type your email address", "sara@example.com");
        host.type("WhatsApp number", "9812345678");
        host.type("Agency code", agency);
        host.type("Bank name", "SBI");
        host.type("Account title", "Sara Khan");
        // Choosing Female sets the gender, the last field fill sets.
        host.click("Female");
    }

    @Test
    public void anApplicationMissingAFieldIsRefusedAndASentOneShowsAsAPendingHostOfItsAgency() {
        formOf("u100");
        assertTrue(host.texts().contains("Sara"));
        fill("AG100");
        host.click("Submit request");
        // The refusal is checked without running the host, so it is raised before any request is
        // sent.
        assertEquals("Fill all the fields", Host.toast());

        host.type("Account number", "1234567890");
        // The image row opens a picker, and Hand.pick answers it with a picture, which the form
        // needs before it submits.
        host.screen.findViewById(R.id.lrnimg).performClick();
        Hand.pick(host.screen);
        host.click("Submit request");
        assertTrue(host.run(500, () -> host.texts().contains("Your request status is pending")));
        assertEquals("Request submitted successfully", Host.toast());

        // Signing in as a500 and opening the agencies row shows the family Star Voices, whose
        // hosts page counts 4.
        FromStart.tab(host, "a500", "Profile");
        host.screen.findViewById(R.id.lrnagencies).performClick();
        assertTrue(host.run(500, () -> host.screen instanceof MyFamiliesActivity && host.texts().contains("Star Voices")));
        host.click("Star Voices");
        assertTrue(host.run(500, () -> host.screen instanceof MyHostsActivity && host.texts().contains("Hosts\n4")));
        host.click("Pending");
        // Sara's application, made with AG100, is pending there beside the seeded Badr Saleh.
        assertTrue(host.run(300, () -> host.texts().containsAll(List.of("Badr Saleh", "Sara"))));
    }

    @Test
    public void anEarlierApplicationShowsItsStatusAndAnUnknownAgencyCodeIsRefused() {
        formOf("h200");
        // h200 applied before and was accepted, so the form opens on that status.
        assertTrue(host.texts().contains("Your request status is accepted"));

        formOf("u100");
        fill("AG999");
        host.type("Account number", "1234567890");
        host.screen.findViewById(R.id.lrnimg).performClick();
        Hand.pick(host.screen);
        host.click("Submit request");
        // AG999 matches no agency, so the server refuses the request, and the Submit request
        // button stays on screen.
        assertTrue(host.run(500, () -> "Processing failed".equals(Host.toast())));
        assertTrue(host.texts().contains("Submit request"));
    }
}
