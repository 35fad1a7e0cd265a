/*
 * A worker thread that calls its callback with its number, then sleeps mSleeptime milliseconds. It
 * repeats this until StopThread clears the loop flag.
 */
package com.selbelor.smileyinarow;

public class MMITThread extends Thread {

    /**
     * Volatile, so a StopThread call from another thread is seen by run.
     */
    volatile boolean mThreadLoop;
    IMmitThreadInterface mCallbak;
    int mSleeptime, mThreadNumber;

    public MMITThread(IMmitThreadInterface aNotifier, int aNumber) {
        mCallbak = aNotifier;
        mThreadLoop = true;
        mThreadNumber = aNumber;
    }

    public void StartThread(int aSleepTime) {
        mSleeptime = aSleepTime;
        start();
    }

    public void SetSleepTime(int aSleepTime) {
        mSleeptime = aSleepTime;

    }

    /**
     * The loop exits at its next check, so at most one more callback runs.
     */
    public void StopThread() {
        mThreadLoop = false;
    }

    public void run() {
        while (mThreadLoop) {
            if (mCallbak != null) {
                mCallbak.MMITThreadNotificationCallback(mThreadNumber);
            }
            try {
                Thread.sleep(mSleeptime);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
