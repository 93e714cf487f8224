package com.alvanex.bicoliveparty.Modal;

import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

// App-wide state, and the server settings of res/values/settings.xml.
public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    // The push send's Authorization header. The first use of Constants comes after
    // AGApplication.onCreate, so the application is there to read the setting.
    public static String serverKey = AGApplication.getInstance().getString(R.string.setting_server_key);

    public static User user, singleruserview;
    // the user's staff tag ("Super Admin", "Admin", "Topup", "Agency"); "test" for a plain user
    public static String admintag = "test";
    public static String openchatuser = "";
    public static String liveappid, livetokenurl, Stream_TYPE, devid, hostname;
    public static int livehost, index;
    public static boolean yesiamtopper;
    public static ArrayList<Livesingle> lives = new ArrayList<>();
    public static ArrayList<String> bagsids = new ArrayList<>();

    public static String getBaseURL() {
        return AGApplication.getInstance().getString(R.string.setting_base_url);
    }

    public static String getKey() {
        return AGApplication.getInstance().getString(R.string.setting_api_key);
    }

    public static String getFcmURL() {
        return AGApplication.getInstance().getString(R.string.setting_fcm_url);
    }
}
