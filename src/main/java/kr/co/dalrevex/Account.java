/*
 * Logs a user in by sending the typed id and password, URL-encoded, to the login endpoint and
 * reading the reply's leaf elements into a map. A reply with an id goes into the shared Var
 * fields, so a later Account screen shows the user straight from onCreate.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Account extends Activity{
	
	private TextView accountText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		
		accountText = (TextView)findViewById(R.id.account_text);
		if(Var.userId != null)showUser();
		
		findViewById(R.id.account_btn).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String id = ((EditText)findViewById(R.id.user_id)).getText().toString();
				String pw = ((EditText)findViewById(R.id.user_pw)).getText().toString();
				// Either field empty stops here with a toast and leaves the label as it was.
				if(id.length() == 0 || pw.length() == 0){
					Toast.makeText(getApplicationContext(), "아이디와 비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
				}else{
					login(id, pw);
				}
			}
		});
		findViewById(R.id.setting_close).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void login(String id, String pw){
		//응답의 id, name, session 태그 값
		HashMap<String, String> user = new HashMap<String, String>();
		// A network or parse failure is only printed and leaves the map empty, so it ends in the
		// mismatch message.
		try{
			XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
			InputStream in = new URL("http://app-service.example/api/etc/getLoginIPhone.php?apikey=YOUR_API_KEY&id="
					+ URLEncoder.encode(id, "utf-8") + "&pw=" + URLEncoder.encode(pw, "utf-8")).openStream();
			xpp.setInput(in, "utf-8");
			
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				// The login root is skipped because nextText throws on an element that holds other
				// elements; each leaf's text goes in under its tag, and the last of a repeated tag
				// wins.
				if(eventType == XmlPullParser.START_TAG && !xpp.getName().equals("login")){
					user.put(xpp.getName(), xpp.nextText());
				}
				eventType = xpp.next();
			}
			in.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// An id in the reply is the only sign of success; a missing name or session tag stores
		// null.
		if(user.get("id") != null){
			Var.userId = user.get("id");
			Var.userName = user.get("name");
			Var.sessionId = user.get("session");
			showUser();
		}else{
			accountText.setText("아이디 또는 비밀번호가 맞지 않습니다.");
		}
	}
	
	private void showUser(){
		accountText.setText(Var.userName + "(" + Var.userId + ")님이 로그인 중입니다.");
	}
}
