/*
 * Test helper: a process-wide proxy selector counts requests made on the main thread, launch
 * resets the statics and starts Main as from the launcher, and settle waits for the threads the
 * app started before draining the main looper.
 */
package kr.co.dalrevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the stand-in servers and launches Main as the launcher would, on a fresh process's statics. */
class Phone {

	static final String NO_NETWORK = "네트워크 연결이 되어있지 않습니다.\n네트워크 상태를 확인해주세요.";

	/** Requests that the app opened on the main thread, where Android refuses the network. */
	static int mainThreadRequests;

	static{
		final ProxySelector proxies = ProxySelector.getDefault(); // every URLConnection asks it first
		// Both methods hand on to the previous default selector, so the proxy properties AppServer
		// sets still apply; select only adds the count.
		ProxySelector.setDefault(new ProxySelector(){
			public List<Proxy> select(URI uri){
				if(Looper.getMainLooper().isCurrentThread()) mainThreadRequests++;
				return proxies.select(uri);
			}
			public void connectFailed(URI uri, SocketAddress address, IOException e){
				proxies.connectFailed(uri, address, e);
			}
		});
	}

	static ActivityController<Main> launch() throws Exception {
		Class.forName("AppServer").getMethod("start").invoke(null); // stubs/ has no package to import from
		// These statics outlive a test in the same JVM, so each launch clears them; other Var
		// fields carry over.
		mainThreadRequests = 0;
		Var.FINISH = false;
		Var.userId = null;
		Main.EVENT = Main.COMMUNITY = false;
		// Threads alive now are remembered so settle waits only for the ones this launch creates.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		settle(before);
		return main;
	}

	/** Waits for the threads that the app started since before, then handles the messages they sent. */
	static void settle(Set<Thread> before) throws InterruptedException {
		for(Thread thread : Thread.getAllStackTraces().keySet()){
			// Only threads with the default Thread- name are joined, for up to 20 seconds each;
			// one still running after that is left behind.
			if(!before.contains(thread) && thread.getName().startsWith("Thread-")) thread.join(20000);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen that a tab's group shows: the decor view it holds (findViewById does not cross into it). */
	static View screen(TabGroup group){
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String text(View screen, int id){
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
