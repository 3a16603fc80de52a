/*
 * Static checks against ActivityManager: whether a service class or process name is running, and
 * whether a given package or activity is on top. Each method fetches a fresh list from the system
 * and returns false when nothing matches.
 */
package com.syvavel.im.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckUtil {
    public static boolean isServiceWorked(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for all running services; ServiceName must be the fully qualified
        // class name to match.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(Integer.MAX_VALUE);
        for(int i = 0 ; i<runningService.size();i++){
            if(runningService.get(i).service.getClassName().toString().equals(ServiceName)){
                return true;
            }
        }
        return false;
    }

    public static boolean isForeground(Context context, String PackageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5.0 only the caller's own tasks are returned. An empty list gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo.isEmpty()) return false;
        // Only the top activity of the first task decides, and its package must equal PackageName
        // exactly.
        ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
        if (componentInfo.getPackageName().equals(PackageName)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRunningProcess(Context context, String processName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppPs = myManager.getRunningAppProcesses();
        // A null or empty process list gives false.
        if (null != runningAppPs && runningAppPs.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo p : runningAppPs) {
                // TextUtils.equals is null-tolerant, so a null processName matches only a process
                // whose name is also null.
                if (TextUtils.equals(p.processName, processName)) return true;
            }
        }
        return false;
    }

    public static boolean isClsRunning(Context context, String pkg, String cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty task list yields null and so false; otherwise both the package and the class of
        // the top activity must match.
        ActivityManager.RunningTaskInfo task = tasks.isEmpty() ? null : tasks.get(0);
        if (task != null) {
            return TextUtils.equals(task.topActivity.getPackageName(), pkg) && TextUtils.equals(task.topActivity.getClassName(), cls);
        }
        return false;
    }
}
