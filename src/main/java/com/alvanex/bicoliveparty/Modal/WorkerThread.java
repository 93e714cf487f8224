/*
 * Runs an RtcEngine on its own Looper thread and sends join, leave, role and quit requests to that
 * thread. Each public action method checks the calling thread. From another thread it packs its
 * arguments into a Message for WorkerThreadHandler, which calls the same method again on the
 * worker thread, where the engine work is done. run() builds the handler and the engine before it
 * sets mReady, and mWorkerHandler stays null until then. So callers must start the thread and call
 * waitForReady() before any action method. The EngineConfig built here is shared with
 * MyEngineEventHandler and holds the uid, channel and client role.
 */
package com.alvanex.bicoliveparty.Modal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import io.agora.rtc2.RtcEngine;

import java.io.File;

public class WorkerThread extends Thread {
    /**
     * Message codes that WorkerThreadHandler switches on; they only need to be distinct from one
     * another.
     */
    private static final int ACTION_WORKER_JOIN_CHANNEL = 8208;

    private static final int ACTION_WORKER_LEAVE_CHANNEL = 8209;

    private static final int ACTION_WORKER_THREAD_QUIT = 4112;

    private static final int ACTION_WORKER_CONFIG_ENGINE = 8210;

    private final Context mContext;

    private WorkerThreadHandler mWorkerHandler;

    private RtcEngine mRtcEngine;

    private final EngineConfig mEngineConfig;

    /**
     * Polls every 20 ms until run() has built the handler and engine, blocking the caller until
     * then. An interrupt is only logged and the loop goes on, so this never returns if the thread
     * was not started.
     */
    public final void waitForReady() {
        while (!mReady) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.d("wait for ", "" + "WorkerThread");
        }
    }

    private final MyEngineEventHandler mEngineEventHandler;

    /**
     * Volatile so that the write made on the worker thread in run() or exit() is seen by a thread
     * polling in waitForReady().
     */
    private volatile boolean mReady;

    /**
     * Static nested class holding an explicit reference. Once release() clears it, any message
     * still delivered is logged and dropped instead of reaching an exited thread.
     */
    private static final class WorkerThreadHandler extends Handler {
        private WorkerThread mWorkerThread;

        WorkerThreadHandler(WorkerThread thread) {
            this.mWorkerThread = thread;
        }

        public void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWorkerThread == null) {
                Log.w("handler is alread ", msg.what + "");
                return;
            }
            switch (msg.what) {
                case ACTION_WORKER_JOIN_CHANNEL: {
                    // The payload layout matches joinChannel: obj is {token, channel} and arg1
                    // carries the uid.
                    String[] data = (String[]) msg.obj;
                    mWorkerThread.joinChannel(data[0], data[1], msg.arg1);
                    break;
                }
                case ACTION_WORKER_LEAVE_CHANNEL: {
                    String channel = (String) msg.obj;
                    mWorkerThread.leaveChannel(channel);
                    break;
                }
                case ACTION_WORKER_CONFIG_ENGINE: {
                    Object[] data = (Object[]) msg.obj;
                    mWorkerThread.configEngine((Integer) data[0]);
                    break;
                }
                case ACTION_WORKER_THREAD_QUIT: {
                    mWorkerThread.exit();
                    break;
                }
            }
        }
    }

    @Override
    public void run() {
        // Must come before the handler is constructed, because a Handler built without a Looper
        // argument binds to the current thread's Looper.
        Looper.prepare();
        mWorkerHandler = new WorkerThreadHandler(this);
        // The engine is created before mReady is set, so a caller released by waitForReady() can
        // rely on getRtcEngine() being non-null.
        ensureRtcEngineReadyLock();
        mReady = true;
        Looper.loop();
    }


    public final void joinChannel(String token, String channel, int optionalUid) {
        // Off the worker thread the call is only queued and returns at once; the join itself runs
        // later on the worker thread.
        if (Thread.currentThread() != this) {
            Log.w("joinChannel()", " - worker thread asynchronously " + channel + " " + optionalUid);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[]{token, channel};
            envelop.arg1 = optionalUid;
            mWorkerHandler.sendMessage(envelop);

            return;
        }

        // Creates the engine only on first use; later calls return the existing instance.
        ensureRtcEngineReadyLock();
        mRtcEngine.joinChannel(token, channel, "OpenVCall", optionalUid);
        // The channel is recorded as soon as the join call returns. The outcome of the join is
        // reported later through the event handler.
        mEngineConfig.mChannel = channel;
        Log.d("joinChannel ", channel + " " + optionalUid);
    }

    public final void leaveChannel(String channel) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = channel;
            mWorkerHandler.sendMessage(envelop);

            return;
        }

        // A leave issued before any engine exists skips the engine call and only resets the
        // config.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }

        mEngineConfig.reset();
    }

    public final EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public final void configEngine(int cRole) {
        if (Thread.currentThread() != this) {
            Log.w("configEngine()", " - worker thread asynchronously " + cRole);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_CONFIG_ENGINE;
            // The int role is boxed into an Object[] here and unboxed with an Integer cast in
            // handleMessage.
            envelop.obj = new Object[]{cRole};
            mWorkerHandler.sendMessage(envelop);

            return;
        }
        ensureRtcEngineReadyLock();
        mEngineConfig.mClientRole = cRole;
        mRtcEngine.setClientRole(cRole);
    }

    /**
     * Reads the ANDROID_ID secure setting; static and independent of the worker thread.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Called only from run() and from the on-thread branches of joinChannel and configEngine, so
     * the engine is always created on the worker thread.
     */
    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            String appId = Constants.liveappid;
            TextUtils.isEmpty(appId);
            try {
                mRtcEngine = RtcEngine.create(mContext, appId, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                Log.e("WorkerThread", Log.getStackTraceString(e));
                // Inside run() this exception ends the thread before mReady is set.
                throw new RuntimeException(e);
            }
            mRtcEngine.setChannelProfile(1);
            // Asks the engine for audio volume reports every 200 ms, with the smoothing value 3.
            mRtcEngine.enableAudioVolumeIndication(200, 3, false);
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + mContext.getPackageName() + "/log" + "/agora-rtc.log");
        }
        return mRtcEngine;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    /**
     * Returns null until run() has created the engine.
     */
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * From another thread this queues a quit. On the worker thread it clears mReady, stops the
     * Looper so that run() returns, and detaches the handler.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }

        mReady = false;
        // Looper.quit() discards messages still queued. release() afterwards makes any late
        // delivery a logged no-op.
        Looper.myLooper().quit();
        mWorkerHandler.release();
    }

    /**
     * Does not start the thread. The uid comes from default preferences and falls back to 0 when
     * none is stored.
     */
    public WorkerThread(Context context) {
        this.mContext = context;
        this.mEngineConfig = new EngineConfig();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        mEngineConfig.mUid = pref.getInt("pOCXx_uid", 0);
        mEngineEventHandler = new MyEngineEventHandler(context, mEngineConfig);
    }
}
