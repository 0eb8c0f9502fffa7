/*
 * Labels four buttons with board names from Var.communityXml and makes each open its board inside
 * tab 3's group, raising Main.COMMUNITY.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Community extends Activity{
	
	private static final int[] BUTTON_ID = {R.id.community_btn_0, R.id.community_btn_1, R.id.community_btn_2, R.id.community_btn_3};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community);
		
		for(int i = 0; i < BUTTON_ID.length; i++){
			// A final copy per row lets each listener keep its own {name tag, URL tag} pair; the
			// URL is read from the map at click time.
			final String[] tag = DB.tag_community[i];
			Button button = (Button)findViewById(BUTTON_ID[i]);
			button.setText(Var.communityXml.get(tag[0]));
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					//게시판을 탭 안의 WebPage로 연다.
					Tab3_Community.group.openWebPage(Var.communityXml.get(tag[1]));
					Main.COMMUNITY = true;
				}
			});
		}
	}
}
