package com.alvanex.bicoliveparty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Services.MyFirebaseMessagingService;
import com.alvanex.bicoliveparty.backend.Backend;
import com.android.volley.RequestQueue;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Android's part for the start and the tests: launches activities, runs the main looper, reads and clicks the screen. */
public class Host {

    public final Backend backend;
    public Activity screen;
    /** Whether the screens the app starts are opened; a test that only checks where the app goes leaves them. */
    public boolean following = true;

    public Host() {
        // A new app: the listeners of an earlier app's screens are gone, as with a new process; the data stay.
        ((List<?>) ReflectionHelpers.getStaticField(FirebaseDatabase.class, "regs")).clear();
        // and so are its request queue and the requests an earlier app left in it
        MySingleton app = ReflectionHelpers.getStaticField(MySingleton.class, "instance");
        if (app != null) ((RequestQueue) ReflectionHelpers.getField(app, "requestQueue")).stop();
        ReflectionHelpers.setStaticField(MySingleton.class, "instance", null);
        installProviders();
        knowSounds();
        backend = Backend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.setting_base_url)).getPort());
    }

    /**
     * Another device beside first's, in this one process: a new app (its own preferences and topics; the listeners of
     * first's screens are gone) on the same servers, which keep their data and the pushes first's app sent. A test
     * plays first's device, then this one; the Android classes' state of this one process stays shared.
     */
    public Host(Host first) {
        ((List<?>) ReflectionHelpers.getStaticField(FirebaseDatabase.class, "regs")).clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("bico", Context.MODE_PRIVATE).edit().clear().commit();
        backend = first.backend;
    }

    /** Creates the manifest's content providers, as Android does when the app starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        try {
            for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the media player about the app's own sounds (res/raw; silent placeholders here, each taken as 20 seconds long). */
    private static void knowSounds() {
        for (java.lang.reflect.Field sound : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                        + "/" + sound.getInt(null)), new ShadowMediaPlayer.MediaInfo(20000, 0));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bico", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value); else e.putString(key, (String) value);
        e.commit();
    }

    public Activity launch(Intent intent) {
        screen = Robolectric.buildActivity(resolve(intent), intent).setup().get();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for ms of the app's time, letting the backend answer, until done holds; while done
     * does not hold yet, it goes on for up to 20 s of real time, so a slow machine gets its answers too.
     */
    public boolean run(long ms, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        for (long t = 0; t <= ms || (done != null && System.currentTimeMillis() < deadline); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            deliver();
            if (following) follow();
            if (done != null && done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    public void run(long ms) {
        run(ms, null);
    }

    /** The pushes the backend kept (table pushes, by position) that this device's app was handed. */
    private final Set<Integer> handed = new HashSet<>();
    /** The app's push service, started at the first push it is handed (Picasso holds its notification target weakly). */
    private MyFirebaseMessagingService service;

    {
        // A new app on a new device has subscribed to no topic.
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "instance", null);
    }

    /**
     * The push service's part, as Firebase Messaging delivers: hands each message the backend kept for a topic
     * (/fcm/send) that this device's app subscribed to, and not handed yet, to the app's MyFirebaseMessagingService.
     * A message waits for its device: a device that subscribes after it was sent (the second device, at its login)
     * is handed it then, as Firebase Messaging keeps a message for a subscribed device while it is away.
     */
    private void deliver() {
        synchronized (backend) {
            JSONArray pushes = backend.table("pushes");
            for (int i = 0; i < pushes.length(); i++) {
                String to = pushes.optJSONObject(i).optString("to");
                if (handed.contains(i) || !to.startsWith("/topics/") || !FirebaseMessaging.getInstance().subscribed(to.substring("/topics/".length()))) continue;
                handed.add(i);
                JSONObject fields = pushes.optJSONObject(i).optJSONObject("data");
                Map<String, String> data = new HashMap<>();
                for (Iterator<String> k = fields.keys(); k.hasNext(); ) {
                    String key = k.next();
                    data.put(key, fields.optString(key));
                }
                if (service == null) service = Robolectric.setupService(MyFirebaseMessagingService.class);
                service.onMessageReceived(new RemoteMessage.Builder(to).setData(data).build());
            }
        }
    }

    /** Opens the screen the app started last, as Android would. */
    public void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null) {
            Intent after = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (after == null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                launch(next);
            }
            next = after;
        }
    }

    /** The screen the app started last, without opening it. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the visible view showing text, or the row that holds it. */
    public void click(String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + describe());
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Types text into the visible field showing hint. */
    public void type(String hint, String text) {
        View v = find(screen.getWindow().getDecorView(), hint);
        if (!(v instanceof EditText)) throw new AssertionError("no field \"" + hint + "\" on " + describe());
        ((EditText) v).setText(text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && text.equals(String.valueOf(((EditText) v).getHint()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public String describe() {
        return screen.getClass().getSimpleName() + " " + texts() + (toast() != null ? " toast: " + toast() : "");
    }
}
