/*
 * Serves as the base for channel screens. onCreate makes sure the shared engine worker is running.
 * onPostCreate then lets the subclass build its UI and asks for the microphone, and onDestroy
 * tears that UI down before the activity ends. The accessors reach the engine, its config and its
 * event handler through the application's worker.
 */
package com.alvanex.bicoliveparty.Activities;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.AGApplication;
import com.alvanex.bicoliveparty.Modal.EngineConfig;
import com.alvanex.bicoliveparty.Modal.MyEngineEventHandler;
import com.alvanex.bicoliveparty.Modal.WorkerThread;

import io.agora.rtc2.RtcEngine;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass joins the channel in its onCreate, so the engine must be ready first.
        ((AGApplication) getApplication()).initWorkerThread();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initUIandEvent();
        // The microphone is asked for here; the subclass takes the answer (request code 2).
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy so the subclass can still use its views and the worker.
        deInitUIandEvent();
        super.onDestroy();
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    public abstract boolean checkSelfPermission(String permission, int requestCode);

    /**
     * Non-null once onCreate has run, because initWorkerThread waits until the worker is ready.
     */
    protected final WorkerThread worker() {
        return ((AGApplication) getApplication()).getWorkerThread();
    }

    protected final EngineConfig config() {
        return worker().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return worker().eventHandler();
    }

    protected RtcEngine rtcEngine() {
        return worker().getRtcEngine();
    }
}
