/*
 * Launches Main through Phone.launch and checks start-up, login, the two prompts, the offline
 * start, back-to-quit and cache cleanup on exit. Each test starts from the statics Phone.launch
 * resets, and a test needing other server data or a blocked exit changes a system property or the
 * security manager only around that call.
 */
package kr.co.dalrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Idles the main looper after the click so whatever the dialog's listener posted has run
	 * before the asserts.
	 */
	private static void click(AlertDialog dialog, int button){
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What Main started last (Main is cast: shadowOf(TabActivity) wants Robolectric's own tab shadow). */
	private static Intent started(Main main){
		return shadowOf((Activity) main).getNextStartedActivity();
	}

	@Test
	public void launchLoadsMainDataAndShowsFiveTabs() throws Exception {
		Main main = Phone.launch().get();
		TabWidget tabs = main.getTabWidget();
		assertEquals(5, tabs.getTabCount());
		for(int i = 0; i < 5; i++){
			assertEquals(DB.tabTitle[i], Phone.text(tabs.getChildTabViewAt(i), android.R.id.title));
		}
		// Battle labels are read inside tab 0's embedded screen; the layout checks show
		// Battle.onCreate ran and swapped the splash out.
		View battle = Phone.screen(Tab0_Battle.group);
		assertEquals("갤럭시 탭 반값 배틀", Phone.text(battle, R.id.battle_title));
		assertEquals("250,000원", Phone.text(battle, R.id.battle_dc_price));
		assertEquals(View.GONE, main.findViewById(R.id.intro_layout).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_layout).getVisibility());
	}

	@Test
	public void settingButtonOpensAccount() throws Exception {
		Main main = Phone.launch().get();
		main.findViewById(R.id.home_setting).performClick();
		assertEquals(Account.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void loginNeedsBothFieldsAndAMatchingPassword() throws Exception {
		Phone.launch();
		// The launch also starts the server and clears Var.userId, so this Account opens logged
		// out with an empty label.
		Account account = Robolectric.buildActivity(Account.class).setup().get();
		TextView text = account.findViewById(R.id.account_text);
		((EditText) account.findViewById(R.id.user_id)).setText("dalrevex");
		EditText pw = account.findViewById(R.id.user_pw);
		// Only the id is filled, so the click stops at the toast and the label stays empty.
		account.findViewById(R.id.account_btn).performClick();
		assertEquals("아이디와 비밀번호를 입력해주세요.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text.getText().toString());
		// A wrong password gets a reply without an id, so the label shows the mismatch text and
		// Var.userId stays null.
		pw.setText("wrong");
		account.findViewById(R.id.account_btn).performClick();
		assertEquals("아이디 또는 비밀번호가 맞지 않습니다.", text.getText().toString());
		assertNull(Var.userId);
		pw.setText("pass1234");
		account.findViewById(R.id.account_btn).performClick();
		assertEquals("dalrevex", Var.userId);
		assertEquals("홍길동", Var.userName);
		// The session is only checked for being set, since the server makes a new one for each
		// login.
		assertNotNull(Var.sessionId);
		assertEquals("홍길동(dalrevex)님이 로그인 중입니다.", text.getText().toString());
		Account reopened = Robolectric.buildActivity(Account.class).setup().get();
		assertEquals(text.getText(), ((TextView) reopened.findViewById(R.id.account_text)).getText());
		reopened.findViewById(R.id.setting_close).performClick();
		assertTrue(reopened.isFinishing());
	}

	@Test
	public void loginPromptYesOpensAccountAndNoGoesToTheFirstTab() throws Exception {
		Main main = Phone.launch().get();
		// Dialog 3 is shown by hand; its yes must start Account, and its no must select tab 0 even
		// from tab 2.
		main.showDialog(3);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Account.class.getName(), started(main).getComponent().getClassName());
		main.getTabHost().setCurrentTab(2);
		main.showDialog(3);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, main.getTabHost().getCurrentTab());
	}

	@Test
	public void newerVersionPromptsAnUpdateFromTheMarketAndTheSameVersionDoesNot() throws Exception {
		Main main = Phone.launch().get();
		assertEquals(0, Phone.mainThreadRequests);
		// With the default data, start-up ends on the update prompt, whose yes opens the package's
		// market page.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("업데이트 알림", shadowOf(prompt).getTitle().toString());
		click(prompt, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Uri.parse("market://details?id=kr.co.dalrevex"), started(main).getData());
		// A copied data folder whose versions.txt says 1.0 is served through the stub.data
		// property, which the server reads on each request; finally clears it for later tests.
		Path data = Files.createTempDirectory("stub");
		for(Path file : Files.newDirectoryStream(Paths.get("stubs/data"))) Files.copy(file, data.resolve(file.getFileName()));
		Files.write(data.resolve("versions.txt"), "android\tkr.co.dalrevex\t1.0\t예시 앱\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("stub.data", data.toString());
		try{
			Phone.launch();
		}finally{
			System.clearProperty("stub.data");
		}
		// The count is still the first launch's one prompt, so the same version showed none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void offlineStartShowsTheNetworkDialogAndLoadsNothing() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network before launch: Main shows the network message, builds no tabs and
		// keeps the splash.
		shadowOf(network).setActiveNetworkInfo(null);
		Main main = Phone.launch().get();
		assertEquals(Phone.NO_NETWORK, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, main.getTabWidget().getTabCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.intro_layout).getVisibility());
	}

	@Test
	public void backTwiceQuits() throws Exception {
		Main main = Phone.launch().get();
		main.onBackPressed();
		assertEquals("한번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void quitEmptiesTheCacheBeforeExiting() throws Exception {
		ActivityController<Main> controller = Phone.launch();
		File cached = new File(controller.get().getCacheDir(), "page.tmp");
		assertTrue(cached.createNewFile());
		int[] exit = {-1};
		// Turns System.exit into an exception carrying its status so the test JVM survives; the
		// empty checkPermission is what allows setting the manager back to null.
		System.setSecurityManager(new SecurityManager(){
			@Override
			public void checkPermission(Permission permission) {}

			@Override
			public void checkExit(int status){
				exit[0] = status;
				throw new SecurityException("System.exit stopped by the test");
			}
		});
		try{
			// Destroy ends in System.exit, whose exception is dropped here; only exit[0] keeps the
			// status.
			controller.destroy();
		}catch(RuntimeException stopped){
		}finally{
			System.setSecurityManager(null);
		}
		// exit[0] starts at -1, so 0 proves exit ran with status 0, and the file check shows the
		// cache was emptied.
		assertEquals(0, exit[0]);
		assertFalse(cached.exists());
	}
}
