/*
 * Runs submitted Runnables on a fixed-size executor, either oldest first or newest first, as
 * chosen at construction. addTask appends to a shared linked list and sends a message to a Handler
 * living on a dedicated looper thread. Each message makes that thread remove one task from the
 * list and hand it to the executor. The looper thread signals through a semaphore once its Handler
 * exists, so the first addTask may block until then. One process-wide instance is kept.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class SingleThreadPool {
    private static SingleThreadPool instance;

    private LinkedList<Runnable> mTaskQueue;

    private ExecutorService mThreadPool;

    private Thread mPollThread;

    private Handler mPollThreadHandler;

    /**
     * Starts with no permits; the poll thread releases one after assigning mPollThreadHandler,
     * which lets the first waiting addTask continue.
     */
    private Semaphore mSemaphorePollThreadHandler = new Semaphore(0);

    private Type mType;

    private SingleThreadPool(int threadCount, Type type) {
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        this.mType = type;
        mTaskQueue = new LinkedList<Runnable>();
        init();
    }

    public static SingleThreadPool getInstance() {
        return getInstance(1, Type.FIFO);
    }

    /**
     * Only the first call's threadCount and type are used; later calls return the existing
     * instance whatever they pass.
     */
    public static SingleThreadPool getInstance(int threadCount, Type type) {
        if (instance == null) {
            synchronized (SingleThreadPool.class) {
                if (instance == null) {
                    instance = new SingleThreadPool(threadCount, type);
                }
            }
        }
        return instance;
    }

    private void init() {
        mPollThread = new Thread() {
            @Override
            public void run() {
                // The Handler below is created on this thread, so this thread's Looper must be
                // prepared first; Looper.loop then blocks for the thread's life, handling
                // messages.
                Looper.prepare();
                mPollThreadHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // The poll thread only picks the task here; the executor's threads run it.
                        mThreadPool.execute(getTask());
                    }
                };
                mSemaphorePollThreadHandler.release();
                Looper.loop();
            }
        };
        mPollThread.start();
    }

    /**
     * Synchronized like addTask, so the list is not read and changed at once. Each message matches
     * one earlier add, so one task is removed per message; with A, B, C queued before any message
     * is handled, FIFO runs A first and LIFO runs C first.
     */
    private synchronized Runnable getTask() {
        if (Type.FIFO == mType) {
            return mTaskQueue.removeFirst();
        } else if (Type.LIFO == mType) {
            return mTaskQueue.removeLast();
        }
        return null;
    }

    public synchronized void addTask(Runnable runnable) {
        mTaskQueue.add(runnable);
        try {
            // Waits only while the Handler is unset; the semaphore gets a single permit, which the
            // first caller to find it null consumes.
            if (mPollThreadHandler == null) {
                mSemaphorePollThreadHandler.acquire();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mPollThreadHandler != null) {
            mPollThreadHandler.sendEmptyMessage(0x110);
        }
    }

    public enum Type {
        FIFO, LIFO
    }

}
