package kr.co.dalrevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the stand-in servers and launches Main as the launcher would, on a fresh process's statics. */
class Phone {

	static final String NO_NETWORK = "네트워크 연결이 되어있지 않습니다.\n네트워크 상태를 확인해주세요.";

	static ActivityController<Main> launch() throws Exception {
		Class.forName("AppServer").getMethod("start").invoke(null); // stubs/ has no package to import from
		Var.FINISH = false;
		Var.userId = null;
		Main.EVENT = Main.COMMUNITY = false;
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		// waits for Main's loading thread, then handles the messages it sent
		for(Thread thread : Thread.getAllStackTraces().keySet()){
			if(!before.contains(thread) && thread.getName().startsWith("Thread-")) thread.join(20000);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The screen that a tab's group shows: the decor view it holds (findViewById does not cross into it). */
	static View screen(TabGroup group){
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String text(View screen, int id){
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
