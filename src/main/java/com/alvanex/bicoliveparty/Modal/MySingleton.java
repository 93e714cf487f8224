package com.alvanex.bicoliveparty.Modal;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// One Volley request queue for the whole app.
public class MySingleton {
    private static MySingleton instance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // each request goes out on its own, as from a queue of its own: none waits for an equal one in flight
        req.setShouldCache(false);
        requestQueue.add(req);
    }
}
