/*
 * Steps through six guide images shown as the background of the arrows' parent view, starting on
 * the first.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

public class Guide extends Activity{
	
	private static final int[] PAGE = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03,
			R.drawable.guide_04, R.drawable.guide_05, R.drawable.guide_06};
	
	/**
	 * Index into PAGE of the image now shown; both arrows step from it.
	 */
	private int page = 0;
	private View pageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		
		pageView = (View)findViewById(R.id.guide_go_left).getParent();
		showPage(0);
		findViewById(R.id.guide_go_left).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPage(page - 1);
			}
		});
		findViewById(R.id.guide_go_right).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPage(page + 1);
			}
		});
	}
	
	//처음과 마지막 페이지에서 멈춘다.
	private void showPage(int next){
		// For example, left from page 0 asks for -1 and right from page 5 asks for 6; both return
		// with page and the background unchanged.
		if(next < 0 || next >= PAGE.length)return;
		page = next;
		pageView.setBackgroundResource(PAGE[page]);
	}
}
