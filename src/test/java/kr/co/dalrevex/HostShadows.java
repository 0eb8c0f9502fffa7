/*
 * Test shadows: three empty ones let the real tab classes run, and a LocalActivityManager shadow
 * keeps one activity per id and returns its window, whose decor view TabGroup shows.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host glue: Robolectric is the phone. Its own shadows give TabActivity an empty fake TabHost and cannot start an
 * activity embedded in an ActivityGroup. The first three shadows implement nothing, so the framework's real
 * TabActivity, TabHost and TabSpec run; the last starts embedded activities as Android's LocalActivityManager does.
 */
public class HostShadows {

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivityGroup {}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {}

	@Implements(LocalActivityManager.class)
	public static class LocalActivityManagerShadow {
		/**
		 * Keyed by the id TabGroup passes, the tab title, so each tab holds one activity at a
		 * time.
		 */
		private final HashMap<String, Activity> running = new HashMap<>();

		/** The same id and component without FLAG_ACTIVITY_CLEAR_TOP keeps the running activity; else a new one starts. */
		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			Activity activity = running.get(id);
			if(activity == null || !activity.getComponentName().equals(intent.getComponent())
					|| (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0){
				// The class comes from the intent's component name, so an intent without a
				// component fails here.
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				// Taken through create, start, post-create and resume so its views and listeners
				// exist before the window is handed back.
				activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
				running.put(id, activity);
			}
			return activity.getWindow();
		}
	}
}
