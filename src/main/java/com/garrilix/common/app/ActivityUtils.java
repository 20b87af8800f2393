/*
 * Keeps the app's live activities on one static stack so callers can finish a single activity, one
 * of a given class, or all of them, and can exit the app. Call getInstance before any other
 * method, since it creates both the instance and the stack; until then mStack is null and only
 * isActivityStackEmpty copes with that. Newly pushed activities go on top, so getTopActivity
 * returns the latest and getBottomActivity the earliest.
 */
package com.garrilix.common.app;

import android.app.Activity;
import android.app.ActivityManager;

import java.util.List;
import java.util.Stack;

public class ActivityUtils {
    public static Boolean isFrontApp=false;

    /**
     * 单例过程
     */
    private ActivityUtils() {
    }

    private static ActivityUtils activityUtils = null;
    /**
     * Created once, together with the singleton, inside getInstance.
     */
    private static Stack<Activity> mStack =null;

    /**
     * 返回单例实例
     */
    public static ActivityUtils getInstance() {
        // Lazy creation; the stack is built only on this first call.
        if (activityUtils == null) {
            activityUtils = new ActivityUtils();
            mStack = new Stack<Activity>();
        }
        return activityUtils;
    }

    /**
     *
     * @desc 添加Activity到堆栈里
     */
    public void pushActivity(Activity activity) {
        try {
            // Null is ignored, but duplicates are not: pushing the same activity twice stores it
            // twice, and each remove drops only one copy.
            if (activity!= null)
                mStack.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @desc 结束指定的Activity
     */
   public void finishActivity(Activity activity) {
       try {
           if (activity != null) {
               // Removes the activity from the stack, then finishes it; an activity that was never
               // pushed is still finished.
               mStack.remove(activity);
               activity.finish();
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     *
     * @desc 结束堆栈中所有Activity
     */
   public void finishAllActivity() {
       try {
           while (mStack.size() > 0) {
               // Pops from the top, so the newest activities finish first; an exception stops the
               // loop and leaves the rest on the stack.
               finishActivity(mStack.pop());

           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     *
     * @desc 从堆栈中移除Activity
     */
   public void removeActivity(Activity activity) {
       if (activity != null) {
           try {
               mStack.remove(activity);
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
    }

    /**
     *
     * @desc 结束指定类的Activity
     */
    public void killActivity(Class<?> cls) {
        Activity activity = null;
        // Iteration runs from bottom to top and the class must match exactly, so only the earliest
        // exact instance is finished and subclasses are skipped.
        for (Activity stackedActivity : mStack) {
            if (stackedActivity.getClass().equals(cls)) {
                  activity=stackedActivity;
                break;
            }
        }
        if (activity != null) {
            finishActivity(activity);
        }
    }


    public Activity getTopActivity() {
        if (mStack.size() > 0) {
            return mStack.peek();
        }
        return null;
    }

    public Activity getBottomActivity() {
        if (mStack.size() > 0) {
            return mStack.firstElement();
        }
        return null;
    }

    /**
     *
     * @desc 结束应用进程
     */
    public void killAppProcess(Activity activity) {
        try {
            ActivityManager activityMgr = (ActivityManager) activity.getSystemService(activity.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityMgr
                    .getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Kills every other reported process of the app first; killing its own process
                // last matters, because that call ends execution.
                if (process.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(process.pid);
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @desc 关闭应用
     */
  public void exitApp(Activity activity) {
      try {
          // Activities are finished before the processes are killed, so each one gets its finish
          // call.
          finishAllActivity();
          killAppProcess(activity);
      } catch (Exception e) {
          e.printStackTrace();
      }
    }


    /**
     *
     * @desc 堆栈是否为空
     */
  public boolean isActivityStackEmpty() {
        return mStack == null || mStack.empty();
    }

    /**
     *
     * @desc 返回堆栈
     */
    public Stack<Activity> getActivityStack() {
        // Returns the live stack itself, so changes made by the caller change what this class
        // tracks.
        return mStack;
    }
}
