/*
 * Fills the six battle labels from Var.battleXml, pairing VIEW_ID[i] with DB.tag_battle[i], then
 * fills the progress bar and swaps the splash layout for the main one.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Battle extends Activity{
	
	// DB.tag_battle 순서대로 값을 보여줄 뷰
	private static final int[] VIEW_ID = {R.id.battle_title, R.id.battle_org_price, R.id.battle_dc_price,
			R.id.battle_sold_text, R.id.battle_sold_goal, R.id.battle_rest_time};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battle);
		
		// Both arrays must keep the same length and order; a tag absent from the map shows as
		// empty text.
		for(int i = 0; i < VIEW_ID.length; i++){
			((TextView)findViewById(VIEW_ID[i])).setText(Var.battleXml.get(DB.tag_battle[i]));
		}
		
		//첫 탭 화면이 뜨면 스플래시를 닫는다.
		Var.progressBar.setProgress(Var.progressBar.getMax());
		Var.intro_layout.setVisibility(View.GONE);
		Var.main_layout.setVisibility(View.VISIBLE);
	}
}
