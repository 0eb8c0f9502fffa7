/*
 * Each tab's screens run under one activity id, the tab's title, so each new start takes over that
 * slot.
 */
package kr.co.dalrevex;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 다섯 탭이 같이 쓰는 ActivityGroup: 탭 번호의 DB.lastTabClass 화면을 띄우고, changeView로 다른 화면으로 바꾼다.
 */
public class TabGroup extends ActivityGroup{
	
	private final int tab;
	
	TabGroup(int tab){
		this.tab = tab;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLocalActivityManager().startActivity(
				DB.tabTitle[tab], new Intent(this, DB.lastTabClass[tab])).getDecorView();
		changeView(view);
	}
	
	public void changeView(View view){
		setContentView(view);
	}
	
	//url을 이 탭 안의 WebPage로 연다.
	public void openWebPage(String url){
		// Must be set before the start below, since WebPage reads Var.URL in its onCreate;
		// CLEAR_TOP makes a WebPage already running in this tab restart and load the new URL.
		Var.URL = url;
		changeView(getLocalActivityManager().startActivity(DB.tabTitle[tab],
				new Intent(this, WebPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
	}
}
