package com.alvanex.bicoliveparty;

import android.app.Application;

import com.alvanex.bicoliveparty.Modal.WorkerThread;

public class AGApplication extends Application {
    // Ads are not served here, so the app-open ad never shows.
    public static class AppOpenManager {
        public boolean isshowing() {
            return false;
        }
    }

    public static AppOpenManager appOpenManager = new AppOpenManager();
    private static AGApplication instance;
    private WorkerThread mWorkerThread;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AGApplication getInstance() {
        return instance;
    }

    // Starts the engine thread once and waits until its engine exists.
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }
}
