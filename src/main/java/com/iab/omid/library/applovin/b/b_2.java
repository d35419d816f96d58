/*
 * Process-wide singleton that follows activity lifecycle events to decide whether the app is in
 * the background. While tracking is on, it pushes each change to every ad session's state
 * publisher and to an optional listener. Pass the Application to a(Context) to register, call b()
 * to start tracking, and call c() to stop. A start marks the app as foreground; a stop marks it as
 * background only when the process is not foreground and no active session view has window focus.
 */
package com.iab.omid.library.applovin.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class b_2 implements Application.ActivityLifecycleCallbacks {
   @SuppressLint({"StaticFieldLeak"})
   private static b_2 instance = new b_2();
   private b_2.a listener;
   private boolean tracking;
   private boolean inBackground;

   private b_2() {
   }

   public static b_2 a() {
      return instance;
   }

   private void setInBackground(boolean inBackground) {
      // Only real changes pass, so repeated starts or stops do not republish the same state.
      if(this.inBackground != inBackground) {
         this.inBackground = inBackground;
         if(this.tracking) {
            this.publishState();
            if(this.listener != null) {
               // The listener receives the foreground flag, the inverse of inBackground.
               this.listener.a(!inBackground);
            }
         }
      }

   }

   private void publishState() {
      boolean active = !this.inBackground;

      // The publisher receives active as the inverse of inBackground, for each session in the
      // registry's b() collection.
      for(com.iab.omid.library.applovin.adsession.a session : com.iab.omid.library.applovin.b.a.a().b()) {
         session.getAdSessionStatePublisher().a(active);
      }

   }

   public void a(Context context) {
      // Other context types are ignored without error, so callbacks are registered only when the
      // Application itself is passed.
      if(context instanceof Application) {
         ((Application)context).registerActivityLifecycleCallbacks(this);
      }

   }

   public void a(b_2.a listener) {
      this.listener = listener;
   }

   /**
    * Resets to foreground and publishes at once, even if the state was already foreground.
    */
   public void b() {
      this.tracking = true;
      this.inBackground = false;
      this.publishState();
   }

   /**
    * Stops tracking and drops the listener. The lifecycle callbacks stay registered, but
    * setInBackground then only records the state.
    */
   public void c() {
      this.tracking = false;
      this.inBackground = false;
      this.listener = null;
   }

   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   public void onActivityStarted(Activity activity) {
      this.setInBackground(false);
   }

   public void onActivityResumed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
      // Background only when the process is not in the foreground and no active session view has focus
      boolean notForeground = this.d().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
      boolean noFocusedSession = true;

      // Only sessions whose f() is true are checked; any one with a focused view keeps the app in
      // the foreground.
      for(com.iab.omid.library.applovin.adsession.a session : com.iab.omid.library.applovin.b.a.a().c()) {
         if(!session.f()) {
            continue;
         }
         View view = session.e();
         if(view != null && view.hasWindowFocus()) {
            noFocusedSession = false;
         }
      }

      this.setInBackground(notForeground && noFocusedSession);
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public void onActivityDestroyed(Activity activity) {
   }

   /**
    * getMyMemoryState fills in the info for this process.
    */
   public ActivityManager.RunningAppProcessInfo d() {
      // getMyMemoryState fills importance, which the stop handler compares against
      // IMPORTANCE_FOREGROUND.
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(info);
      return info;
   }

   public interface a {
      void a(boolean foreground);
   }
}
