/*
 * Runs the start screen and the five-tab shell of the app. onCreate binds the splash views into
 * shared Var fields. When the network is up and Var.START is set, it starts a worker thread that
 * wires the settings button and fills Var data from the main XML feed. The thread then posts
 * messages 0 and 1 so the UI thread advances the progress bar and builds the tabs, and finally
 * fetches the published app version; a newer version posts message 2, which opens update dialog 4.
 * Tab clicks reload a tab's last screen when its static flag is set or it is already current, and
 * every interaction clears Var.FINISH, which the two-press back exit relies on.
 */
package kr.co.dalrevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Main extends TabActivity{

	public static TabHost tabHost;
	/**
	 * When true, the next click on the matching tab restarts that tab's last screen even if
	 * another tab is current; the click handler clears it again after the restart.
	 */
	public static boolean  BATTLE = false;
	public static boolean  GGOOKMARKET = false;
	public static boolean  EVENT = false;
	public static boolean  COMMUNITY = false;
	public static boolean  GUIDE = false;
	
	//Handler
	public static Handler mHandler = new Handler();
	
	/**
	 * Filled in onCreate; the version request uses its package name and appVersionCheck uses its
	 * version name, so both depend on that lookup having succeeded.
	 */
	PackageInfo packageInfo;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
    	//splash
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
    	//스플래시 화면 뷰 찾기
    	Var.intro_layout = (LinearLayout)findViewById(R.id.intro_layout);
		Var.main_layout = (LinearLayout)findViewById(R.id.main_layout);
		Var.intro_loadtext = (TextView)findViewById(R.id.intro_loadtext);
		Var.title = (ImageView)findViewById(R.id.home_title);
		Var.progressBar = (ProgressBar)findViewById(R.id.progress_horizontal);
		// A maximum of 10000 lets the handler express percentages in hundredths: 500 shows 5% and
		// 1000 shows 10%.
		Var.progressBar.setMax(10000);
		Var.progressBar.setProgress(0);
		
		try {
			//현재 어플리케이션의 버전을 체크한다.
			packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// With no network, NetworkCheck shows its own dialog and nothing is loaded, so the splash
    	// stays as it is.
    	if(NetworkCheck.networkCheck(this) && Var.START){
    		
    		Thread thread = new Thread(new Runnable() {
				public void run() {
					
					//파싱시작을 하기 전에 setting 버튼 링크를 주자.
					findViewById(R.id.home_setting).setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Var.FINISH = false;
							//setting 아이콘 누르면 setting으로 맵핑
							startActivity(new Intent(Main.this, Account.class));
							
						}
					});

					//메인 데이터 파싱
			        xmlParsing();
			        
					// Order matters here: messages 0 and 1 are posted only after xmlParsing has
					// filled Var, so makeTab builds tabs whose screens can read that data, and the
					// version check runs last so it does not hold up the tabs.
					handler.sendEmptyMessage(0);
					//탭 생성하기
					handler.sendEmptyMessage(1);
					//앱버전 체크하기
			        xmlParsingAppVersion();
				}
    		});
    		thread.start();
    	}
    }
    /**
     * Created as a field on the UI thread, so messages sent from the worker thread are handled
     * here on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			
			if(msg.what == 0){
				Var.progressBar.setProgress(500);
				Var.intro_loadtext.setText("데이터 로드 중...(5%)");
			}else if(msg.what == 1){
				makeTab();
				Var.progressBar.setProgress(1000);
				Var.intro_loadtext.setText("데이터 로드 중...(10%)");
			}else if(msg.what == 2){
				//새 버전이 있으면 업데이트를 묻는다.
		        showDialog(4);
			}
			
		}
	};	
	
	/**
	 * Reads the version document with a pull parser, keeps the text of the last version element
	 * (empty if there is none), skips the other known elements, and hands the result to
	 * appVersionCheck; any network, parse or number error is printed and no dialog appears.
	 */
	private void xmlParsingAppVersion(){
		InputStream in = null;
		try{
			String version;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            
            URL url = new URL("http://app-vendor.example/tools/versionCheck/MobileAppVersionCheck.php?os=android&package="+packageInfo.packageName);
            URLConnection uc = url.openConnection();
            in = uc.getInputStream();
            
            // The response bytes are decoded as EUC-KR.
            xpp.setInput(in,"euc-kr");
            
            version="";
            
            int eventType = xpp.getEventType();  
            while  (eventType != XmlPullParser.END_DOCUMENT){  
            	switch(eventType){  
            		case XmlPullParser.START_DOCUMENT:  
              			break;
              		case XmlPullParser.START_TAG:
           				if(xpp.getName().toString().equals("AppVersion")){}
           				else if(xpp.getName().toString().equals("name")) xpp.nextText().toString();
              			else if(xpp.getName().toString().equals("package")) xpp.nextText().toString();
              			else if(xpp.getName().toString().equals("os")) xpp.nextText().toString();
              			else if(xpp.getName().toString().equals("version")) version = xpp.nextText().toString();
              			break;
              		case XmlPullParser.TEXT :
                  		break;
                  	case XmlPullParser.END_TAG:
                  		// After a known end tag, one extra next() is taken before the loop's own
                  		// next(), so the event right after it is consumed without passing through
                  		// the switch.
                  		if(xpp.getName().toString().equals("AppVersion"))xpp.next();
          				else if(xpp.getName().toString().equals("name")) xpp.next();
	      				else if(xpp.getName().toString().equals("package")) xpp.next();
	      				else if(xpp.getName().toString().equals("os")) xpp.next();
	      				else if(xpp.getName().toString().equals("version")) xpp.next();
              			break;
              		}
                eventType = xpp.next(); 
          	} 
            appVersionCheck(version);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{ if(in != null) in.close(); }catch(Exception e){}
		}
	}
	
	/**
	 * Compares dotted versions part by part as integers, padding the shorter one with zeros, and
	 * posts message 2 only when the first differing part is lower in the installed version. For
	 * installed 1.2 against published 1.10, part 0 is equal and 2 < 10 sends the update message.
	 * For 1.2 against 1.2.0, the padded third part is 0 on both sides and nothing is sent. A
	 * non-numeric part throws NumberFormatException, which ends in the caller's catch.
	 */
	private void appVersionCheck(String version){
		
		String[] packVersion = packageInfo.versionName.split("\\.");
		String[] curVersion = version.split("\\.");
		
		//자리별로 비교한다.
		for(int i = 0; i < Math.max(packVersion.length, curVersion.length); i++){
			int pack = i < packVersion.length ? Integer.parseInt(packVersion[i]) : 0;
			int cur = i < curVersion.length ? Integer.parseInt(curVersion[i]) : 0;
			if(pack != cur){
				if(pack < cur) handler.sendEmptyMessage(2);
				// An installed version that is higher at the first differing part also returns
				// here, and no message is sent.
				return;
			}
		}
	}
	
	/**
	 * Builds one tab per entry of DB.tabImage, taking the DB title, icon and first activity class
	 * at the same index, so those arrays must line up. The listeners below address tab views 0 to
	 * 4 directly, so at least five tabs are needed.
	 */
	private void makeTab(){
		tabHost = getTabHost();// 탭호스트 생성
        
        for(int i = 0; i < DB.tabImage.length;i++){
        	//탭 intent 생성
        	Intent intent = new Intent(this, DB.firstTabClass[i]);
        	
	        TabSpec tabSpec = tabHost.newTabSpec(DB.tabTitle[i])
	                                 .setIndicator(DB.tabTitle[i], getResources().getDrawable(DB.tabImage[i]))
	                                 .setContent(intent);
	        // 생성한 tab 추가
	        tabHost.addTab(tabSpec);
	        
	        //text size 변경작업
	        TabWidget tw = (TabWidget)tabHost.findViewById(android.R.id.tabs);
	        // The indicator's title view is fetched by the framework id so its text can be shrunk
	        // to 12; index i matches the tab just added.
	        TextView tabIndicatorTitle = (TextView)tw.getChildTabViewAt(i).findViewById(android.R.id.title);
	        tabIndicatorTitle.setTextSize(12);
        }
     // 첫화면 보여줌
        tabHost.setCurrentTab(0);
        
        //tab clickListenser 달기 
        //바 화면 title change 작업
        tabHost.getTabWidget().getChildAt(0).setOnClickListener(new OnClickListener() {
        	// Every tab listener has the same shape. It clears FINISH, then requires a network;
        	// without one, NetworkCheck shows its dialog and nothing changes. Otherwise it
        	// restarts the tab's last activity class with FLAG_ACTIVITY_CLEAR_TOP inside the tab's
        	// group when the flag is set or the tab is already current, and finally sets the title
        	// image and selects the tab.
        	public void onClick(View v) {
        		Var.FINISH = false;
        		//인터넷 미연결시 메세지 출력!!
        		if(NetworkCheck.networkCheck(Main.this)){
        			//현재 탭이 동일하고 앱이 백그라운드였을때 동적처리 바꿔주자
        			if(Tab0_Battle.group != null){
        				// Before this tab is restarted, a worker thread re-reads the main feed so
        				// the restarted screen sees fresh Var data; the view swap is posted back
        				// with runOnUiThread because views can only change on the UI thread.
        				if(BATTLE || tabHost.getCurrentTab() == 0){
        					new Thread(new Runnable() {
        						public void run() {
        							xmlParsing();
        							runOnUiThread(new Runnable() {
        								public void run() {
        									View view = Tab0_Battle.group.getLocalActivityManager().startActivity(
			        							DB.tabTitle[0],
			        							new Intent(Main.this, DB.lastTabClass[0]).addFlags(
			        									Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			        						Tab0_Battle.group.changeView(view);
			        						BATTLE = false;
        								}
        							});
        						}
        					}).start();
        				}
        			}
        			// These two steps run at once, before the background reload finishes, so the
        			// tab shows its old view until the swap arrives.
        			Var.title.setImageResource(R.drawable.bar_title_logo);
        			tabHost.setCurrentTab(0);
        		}
        	}
    	});
        tabHost.getTabWidget().getChildAt(1).setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		Var.FINISH = false;
        		// Var.URL is set even when the network check below fails.
        		Var.URL = "http://app-service.example/mobile_app/prosumer/pr_list.php";
        		//인터넷 미연결시 메세지 출력!!
        		if(NetworkCheck.networkCheck(Main.this)){
        			//현재 탭이 동일하고 앱이 백그라운드였을때 동적처리 바꿔주자
        			if(Tab1_DalrevexMarket.group != null){
        				if(GGOOKMARKET || tabHost.getCurrentTab() == 1){
		        			View view = Tab1_DalrevexMarket.group.getLocalActivityManager().startActivity(
		        					DB.tabTitle[1],
		        					new Intent(Main.this, DB.lastTabClass[1]).addFlags(
		        							Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        			Tab1_DalrevexMarket.group.changeView(view);
		        			GGOOKMARKET = false;
        				}
        			}
        			Var.title.setImageResource(R.drawable.bar_title_ggookmarket);
        			tabHost.setCurrentTab(1);
        		}
        	}
    	});
        tabHost.getTabWidget().getChildAt(2).setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		Var.FINISH = false;
        		//인터넷 미연결시 메세지 출력!!
        		if(NetworkCheck.networkCheck(Main.this)){
        			//현재 탭이 동일하고 앱이 백그라운드였을때 동적처리 바꿔주자
        			if(Tab2_Event.group != null){
        				if(EVENT || tabHost.getCurrentTab() == 2){
		        			View view = Tab2_Event.group.getLocalActivityManager().startActivity(
		        					DB.tabTitle[2],
		        					new Intent(Main.this, DB.lastTabClass[2]).addFlags(
		        							Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        			Tab2_Event.group.changeView(view);
		        			EVENT = false;
        				}
        			}
        			Var.title.setImageResource(R.drawable.bar_title_event);
        			tabHost.setCurrentTab(2);
        		}
        	}
    	});
        tabHost.getTabWidget().getChildAt(3).setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		Var.FINISH = false;
        		//인터넷 미연결시 메세지 출력!!
        		if(NetworkCheck.networkCheck(Main.this)){
        			//현재 탭이 동일하고 앱이 백그라운드였을때 동적처리 바꿔주자
        			if(Tab3_Community.group != null){
        				if(COMMUNITY || tabHost.getCurrentTab() == 3){
		        			View view = Tab3_Community.group.getLocalActivityManager().startActivity(
		        					DB.tabTitle[3],
		        					new Intent(Main.this, DB.lastTabClass[3]).addFlags(
		        							Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        			Tab3_Community.group.changeView(view);
		        			COMMUNITY  = false;
        				}
        			}
        			Var.title.setImageResource(R.drawable.bar_title_community);
        			tabHost.setCurrentTab(3);
        		}
        	}
    	});
        tabHost.getTabWidget().getChildAt(4).setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		Var.FINISH = false;
        		//인터넷 미연결시 메세지 출력!!
        		if(NetworkCheck.networkCheck(Main.this)){
        			//현재 탭이 동일하고 앱이 백그라운드였을때 동적처리 바꿔주자
        			if(Tab4_Guide.group != null){
        				if(GUIDE || tabHost.getCurrentTab() == 4){
		        			View view = Tab4_Guide.group.getLocalActivityManager().startActivity(
		        					DB.tabTitle[4],
		        					new Intent(Main.this, DB.lastTabClass[4]).addFlags(
		        							Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        			Tab4_Guide.group.changeView(view);
		        			GUIDE = false;
        				}
        			}
        			Var.title.setImageResource(R.drawable.bar_title_logo);
        			tabHost.setCurrentTab(4);
        		}
        	}
    	});
        
        // Because any tab change or focus change clears FINISH, the back button must be pressed
        // twice with nothing in between to quit.
        tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			
			public void onTabChanged(String tabId) {
				Var.FINISH = false;
			}
		});
        
        tabHost.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				Var.FINISH = false;
			}
		});
	}
    
    /**
     * Fetches the main XML feed and streams it through Main_XmlParser, which stores values into
     * Var.battleXml and Var.communityXml. Errors are printed, and values stored before a failure
     * stay in place. The stream is closed in finally whether or not parsing succeeded.
     */
    private void xmlParsing(){
    	
    	InputStream in = null;
        try{
        	String urlString = "http://app-service.example/api/etc/getMainIPhone.php?apikey=YOUR_API_KEY";
        	
            URL url = new URL(urlString.toString());
            URLConnection uc = url.openConnection();
            //xmlParsing을 위해서 InputSource에 inputStream을 올려놓는다.
            in = uc.getInputStream();
            InputSource is = new InputSource(in);
            
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Main_XmlParser matches on localName, which SAX may leave empty when the parser is
            // not namespace aware.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlreader = parser.getXMLReader();
            Main_XmlParser mxp = new Main_XmlParser();
            xmlreader.setContentHandler(mxp);
            xmlreader.parse(is);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
        	try{ if(in != null) in.close(); }catch(Exception e){}
        }
    }
    
    /**
	   * dialog
	   */
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		
		// Copied into a final local so the button listeners can pass the same id to dismissDialog.
		final int dialogId = id;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setCancelable(true);
		// Dialog 3 asks the user to log in: yes opens Account and no returns to tab 0. Dialog 4 is
		// opened by handler message 2 and offers to open the store listing for this package.
		if(id == 3){
			builder.setMessage("로그인 후 사용할 수 있습니다.\n로그인 페이지로 이동하시겠습니까?")
			.setPositiveButton("예", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int dialogid) {
					startActivity(new Intent(Main.this, Account.class));
					dismissDialog(dialogId);
				}
			})
			.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int dialogid) {
					dismissDialog(dialogId);
					tabHost.setCurrentTab(0);
				}
			});
		}else if(id == 4){
			
			builder.setTitle("업데이트 알림").setIcon(R.drawable.dalrevex_mainicon)
			   .setMessage("예시(EXAMPLE) 앱을 최신 버전으로 업데이트 하시겠습니까?")
			   .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
			   {
					public void onClick(DialogInterface dialog, int dialogid) 
					{
						//마켓으로 화면 이동
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.dalrevex")));
						dialog.dismiss();
					}
			   })
			   .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() 
			   {
				    	public void onClick(DialogInterface dialog, int which) 
				    	{
				    		dialog.dismiss();
				    	}
			   });
		}
		return builder.create();
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onBackPressed() {
		
		//두 번 누르면 앱 종료
		if(Var.FINISH){
        	// Reached only on a second press while FINISH is still true. The first press shows a
        	// toast and sets the flag, and any tab click or focus change clears it.
        	finish();
        }else{ 
            Toast.makeText(getApplicationContext(), "한번 더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show();
            Var.FINISH = true;
        }
	}
	
	public void onResume(){
		
		super.onResume();
		
	}
	
	/**
	 * Recursively deletes the files under dir, starting at the app cache directory when dir is
	 * null. Subdirectories are emptied but not themselves removed, and any exception, including
	 * one from a null listing, silently stops the walk.
	 */
	private void clearApplicationCache(File dir){
	    if(dir==null)
	        dir = this.getCacheDir();
	    if(dir==null)
	        return;
	    File[] children = dir.listFiles();
	    try{
	        for(int i=0;i<children.length;i++)
	            if(children[i].isDirectory())
	                clearApplicationCache(children[i]);
	            else children[i].delete();
	        }
	        catch(Exception e){}
	    }

	
	public void onDestroy(){
		super.onDestroy();
		// The cache is cleared before System.exit(0) ends the whole process, so destroying this
		// activity always ends the app.
		clearApplicationCache(null);
		System.exit(0);
	}
}
