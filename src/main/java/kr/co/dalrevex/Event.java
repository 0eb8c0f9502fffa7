/*
 * Shows the event list: onCreate refills the five parallel Var event lists from the event XML,
 * lists each title over its dates, and opens a row's URL inside tab 2, raising Main.EVENT.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Event extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event);
		
		// Runs before the adapter is built, so the title list the adapter is given is already
		// filled.
		xmlParsingEvent();
		
		ListView listView = (ListView)findViewById(R.id.event_list_view);
		//한 줄에 타이틀과 기간을 보여준다.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, Var.eventTitle){
			// Dates are read at the row's index, so the date lists must be at least as long as the
			// titles or this throws.
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView)row.findViewById(android.R.id.text2)).setText(
						Var.eventDateStart.get(position) + " ~ " + Var.eventDateEnd.get(position));
				return row;
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				//이벤트 페이지를 탭 안의 WebPage로 연다.
				Tab2_Event.group.openWebPage(Var.eventUrl.get(position));
				Main.EVENT = true;
			}
		});
	}
	
	private void xmlParsingEvent(){
		// Clearing first keeps a second visit from appending to the old entries.
		Var.eventNumber.clear();
		Var.eventTitle.clear();
		Var.eventDateStart.clear();
		Var.eventDateEnd.clear();
		Var.eventUrl.clear();
		try{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			
			InputStream in = new URL("http://app-service.example/api/etc/getEventIPhone.php?apikey=YOUR_API_KEY").openStream();
			xpp.setInput(in, "utf-8");
			
			int eventType = xpp.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				if(eventType == XmlPullParser.START_TAG){
					String name = xpp.getName();
					// Each value is appended in document order, so the lists line up only when
					// every event has all five tags; other tags, such as containers, are ignored.
					if(name.equals("number")) Var.eventNumber.add(xpp.nextText());
					else if(name.equals("title")) Var.eventTitle.add(xpp.nextText());
					else if(name.equals("date_start")) Var.eventDateStart.add(xpp.nextText());
					else if(name.equals("date_end")) Var.eventDateEnd.add(xpp.nextText());
					else if(name.equals("url")) Var.eventUrl.add(xpp.nextText());
				}
				eventType = xpp.next();
			}
			in.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		// Counted from the number tags, so a request that fails before any of them leaves zero.
		Var.eventItemNumber = Var.eventNumber.size();
	}
}
