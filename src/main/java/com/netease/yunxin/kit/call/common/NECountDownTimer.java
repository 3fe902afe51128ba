/*
 * Runs one countdown at a time on the main thread, reporting each tick with the call id and then
 * the finish to a TimerNotify. Both start and cancel only post work to a shared main-looper
 * Handler, so they can be called from any thread and their effects apply in the order they were
 * posted. The isRunning flag is set on start and on each tick, and cleared on finish or cancel. It
 * makes start a no-op while a countdown runs, and cancel a no-op when none does.
 */
package com.netease.yunxin.kit.call.common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;

public class NECountDownTimer {
  private static final String TAG = "NECountDownTimer";

  /**
   * Static, so every instance queues its work onto the same main-thread message queue.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  public interface TimerNotify {
    void onFinish();

    void onTick(String callId, long millisUntilFinished);
  }

  private CountDownTimer countDownTimer;
  boolean isRunning = false;

  public void cancel() {
    ALog.d(
        TAG,
        new ParameterMap("cancel")
            .append("isRunning", isRunning)
            .append("countDownTimer", countDownTimer)
            .toValue());
    handler.post(
        () -> {
          if (!isRunning) {
            return;
          }
          isRunning = false;
          if (countDownTimer != null) {
            countDownTimer.cancel();
            ALog.d(TAG, "cancel");
          }
          countDownTimer = null;
        });
  }

  public void start(String callId, long millisInFuture, TimerNotify notify) {
    ALog.d(
        TAG,
        new ParameterMap("start")
            .append("isRunning", isRunning)
            .append("countDownTimer", countDownTimer)
            .append("callId", callId)
            .append("millisInFuture", millisInFuture)
            .append("notify", notify)
            .toValue());
    handler.post(
        () -> {
          // A running countdown is never restarted, so callers must cancel first; because both
          // calls are posted, a cancel followed by a start runs in that order.
          if (isRunning) {
            return;
          }
          if (countDownTimer != null) {
            countDownTimer.cancel();
            ALog.d(TAG, "cancel before start.");
          }
          countDownTimer =
              new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onFinish() {
                  ALog.d(TAG, "onFinish");
                  isRunning = false;
                  if (notify != null) {
                    notify.onFinish();
                  }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                  ALog.d(TAG, "onTick " + millisUntilFinished);
                  isRunning = true;
                  if (notify != null) {
                    notify.onTick(callId, millisUntilFinished);
                  }
                }
              };
          countDownTimer.start();
          ALog.d(TAG, "start");
          isRunning = true;
        });
  }
}
