/*
 * Static helpers that send interstitial and rewarded-video requests to the middleClass singleton
 * and report the outcome through logcat and toasts. A toast needs an Activity, which
 * getCurrentActivity finds by reflection on the framework's ActivityThread records. When no
 * activity is found, showToast does nothing. The rewarded-video overload that takes a callback
 * shows a toast and then passes the boolean from MiddleADCallBack.ADreward on to IRewardCallback,
 * while the other overload only logs it.
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class AppUtils {
    private static final boolean DEBUG = true;

    private static final String TAG = "AppUtils";

    public static String getString() {
        return "hello world";
    }

    public static int getNum() {
        return 3;
    }

    /**
     * Each argument is followed by a dash, so Log("a", 1) writes "a-1-" at error level, and a call
     * with no arguments logs an empty message.
     */
    public static void Log(Object... msgs) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object msg : msgs) {
            stringBuilder.append(msg).append("-");
        }
        Log.e(TAG, stringBuilder.toString());
    }

    public static void showInterisitial() {
        Log.e(TAG, "调用展示插屏接口...");
        // The toast appears before the insert request is made, and only if an unpaused activity
        // can be found.
        AppUtils.showToast("展示插屏");
        middleClass.getInstance().InsertAD(false);
    }

    /**
     * callback must be non-null, since ADreward calls it without a check; it receives the same
     * flag that chose the toast text.
     */
    public static void showRewardedVideo(final IRewardCallback callback) {
        Log.e(TAG, "调用播放激励视频接口...");
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean rewarded) {
                String msg = rewarded ? "激励成功" : "激励失败";
                showToast(msg);
                Log.e(TAG, msg);
                callback.callback(rewarded);
            }
        });
    }

    public static void showRewardedVideo() {
        Log.e(TAG, "调用播放激励视频接口...");
        // Makes the same request as the overload above, but the result is only logged: no toast is
        // shown and no caller is notified.
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean rewarded) {
                String msg = rewarded ? "激励成功" : "激励失败";
                Log.e(TAG, msg);
            }
        });
    }

    public static void showToast(String text) {
        // The context comes from getCurrentActivity. When no unpaused activity is found it is
        // null, and no toast is shown.
        Activity activity = AppUtils.getCurrentActivity();
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }

    // Finds the first non-paused activity through ActivityThread's private fields.
    public static Activity getCurrentActivity() {
        Activity activity = null;
        // Only the five reflective checked exceptions are caught and printed, and the method then
        // returns null; runtime failures such as a failed cast reach the caller.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            // The first record whose paused flag is false wins, in the map's own iteration order;
            // if every record is paused, activity stays null.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return activity;
    }
}
