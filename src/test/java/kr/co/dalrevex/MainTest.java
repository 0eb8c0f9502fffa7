package kr.co.dalrevex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launchLoadsMainDataAndShowsFiveTabs() throws Exception {
		Main main = Phone.launch().get();
		TabWidget tabs = main.getTabHost().getTabWidget();
		assertEquals(5, tabs.getTabCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(DB.tabTitle[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		}
		View battle = Phone.screen(Tab0_Battle.group);
		assertEquals("갤럭시 탭 반값 배틀", ((TextView) battle.findViewById(R.id.battle_title)).getText().toString());
		assertEquals("250,000원", ((TextView) battle.findViewById(R.id.battle_dc_price)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.intro_layout).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_layout).getVisibility());
	}
}
