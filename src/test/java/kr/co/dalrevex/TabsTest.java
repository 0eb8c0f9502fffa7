/*
 * Clicks the tab widget of one launched Main and checks each tab's title bar, screens and opened
 * pages, plus a tap while offline; tap waits for the threads each click starts, so asserts see
 * finished screens.
 */
package kr.co.dalrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	/**
	 * JUnit makes a new instance for each test, so every test launches Main afresh on its first
	 * tap.
	 */
	private Main main;

	private TabHost tap(int tab) throws Exception {
		if(main == null) main = Phone.launch().get();
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		main.getTabWidget().getChildAt(tab).performClick();
		Phone.settle(before);
		return main.getTabHost();
	}

	private int title(){
		// The title bar is identified by the resource its drawable was made from.
		return shadowOf(Var.title.getDrawable()).getCreatedFromResId();
	}

	private static String url(TabGroup group){
		return ((WebView) Phone.screen(group).findViewById(R.id.webview)).getUrl();
	}

	@Test
	public void marketThenBattleTappedAgainReloadsTheDeal() throws Exception {
		// Tab 1's first screen is a WebPage, so its loaded URL is what shows the tab worked.
		assertEquals(1, tap(1).getCurrentTab());
		assertEquals("http://app-service.example/mobile_app/prosumer/pr_list.php", url(Tab1_DalrevexMarket.group));
		assertEquals(R.drawable.bar_title_ggookmarket, title());
		assertEquals(0, tap(0).getCurrentTab());
		assertEquals(R.drawable.bar_title_logo, title());
		// Clearing battleXml and tapping tab 0 again must bring a new Battle screen with the data
		// fetched again, none of it on the main thread.
		View before = Phone.screen(Tab0_Battle.group);
		Var.battleXml.clear();
		tap(0);
		View battle = Phone.screen(Tab0_Battle.group);
		assertNotSame(before, battle);
		assertEquals("갤럭시 탭 반값 배틀", Phone.text(battle, R.id.battle_title));
		assertEquals("12:30:00", Phone.text(battle, R.id.battle_rest_time));
		assertEquals(0, Phone.mainThreadRequests);
	}

	@Test
	public void eventRowOpensItsPageAndTheTabBringsTheListBack() throws Exception {
		tap(2);
		assertEquals(R.drawable.bar_title_event, title());
		ListView list = Phone.screen(Tab2_Event.group).findViewById(R.id.event_list_view);
		// Two rows come from the event data; row 1's view is built through the adapter to check
		// the date line.
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("연말 배틀 특가", Phone.text(row, android.R.id.text1));
		assertEquals("2026-12-20 ~ 2027-01-05", Phone.text(row, android.R.id.text2));
		// Clicking row 1 loads its URL inside tab 2 and raises Main.EVENT; tapping the tab again
		// brings the list back.
		list.performItemClick(row, 1, 1);
		assertEquals("http://app-service.example/mobile_app/event/view.php?no=2", url(Tab2_Event.group));
		assertTrue(Main.EVENT);
		tap(2);
		assertNotNull(Phone.screen(Tab2_Event.group).findViewById(R.id.event_list_view));
	}

	@Test
	public void communityButtonOpensItsBoardAndTheTabBringsTheButtonsBack() throws Exception {
		tap(3);
		assertEquals(R.drawable.bar_title_community, title());
		View screen = Phone.screen(Tab3_Community.group);
		assertEquals("자유게시판", Phone.text(screen, R.id.community_btn_0));
		assertEquals("공지사항", Phone.text(screen, R.id.community_btn_3));
		// Button 2 opens the third board inside tab 3; a second tap on the tab shows the buttons
		// again.
		screen.findViewById(R.id.community_btn_2).performClick();
		assertEquals("http://app-service.example/mobile_app/community/list.php?board=qna", url(Tab3_Community.group));
		assertTrue(Main.COMMUNITY);
		tap(3);
		assertEquals("구매후기", Phone.text(Phone.screen(Tab3_Community.group), R.id.community_btn_1));
	}

	@Test
	public void guideStepsThroughSixPagesAndStopsAtBothEnds() throws Exception {
		tap(4);
		View screen = Phone.screen(Tab4_Guide.group);
		View page = (View) screen.findViewById(R.id.guide_go_left).getParent();
		// Left on page 0 is refused, so guide_01 stays; six rights from page 0 stop at page 5,
		// guide_06, with the sixth refused, and one left then gives guide_05.
		screen.findViewById(R.id.guide_go_left).performClick();
		assertEquals(R.drawable.guide_01, shadowOf(page.getBackground()).getCreatedFromResId());
		for(int i = 0; i < 6; i++) screen.findViewById(R.id.guide_go_right).performClick();
		assertEquals(R.drawable.guide_06, shadowOf(page.getBackground()).getCreatedFromResId());
		screen.findViewById(R.id.guide_go_left).performClick();
		assertEquals(R.drawable.guide_05, shadowOf(page.getBackground()).getCreatedFromResId());
	}

	@Test
	public void tabTappedWithoutNetworkShowsTheDialogAndStays() throws Exception {
		main = Phone.launch().get();
		ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected network set after launch makes the tap on tab 3 show the network message
		// while tab 0 stays current.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(0, tap(3).getCurrentTab());
		assertEquals(Phone.NO_NETWORK, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
