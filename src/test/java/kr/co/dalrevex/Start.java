/*
 * Launches Main, prints the visible text of its window depth first, and adds the latest dialog if
 * it is still showing.
 */
package kr.co.dalrevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (mvn -q test -Dtest=Start): launches Main under Robolectric against the stand-in servers and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Main main = Phone.launch().get();
		print(main.getWindow().getDecorView());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already be dismissed, so only one still showing is printed.
		if(dialog != null && dialog.isShowing()){
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
	}

	/** The text of each shown view, buttons in brackets. */
	private static void print(View view){
		// A hidden view ends the walk for its whole subtree.
		if(view.getVisibility() != View.VISIBLE) return;
		// Empty text is skipped; a Button is a TextView too, so it is bracketed here.
		if(view instanceof TextView && ((TextView) view).getText().length() > 0){
			String text = ((TextView) view).getText().toString();
			System.out.println(view instanceof Button ? "[" + text + "]" : text);
		}
		if(view instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
