/*
 * Tab 4's group: stores itself in group before TabGroup.onCreate starts its guide screen.
 */
package kr.co.dalrevex;

import android.os.Bundle;

public class Tab4_Guide extends TabGroup{
	
	public static Tab4_Guide group;
	
	public Tab4_Guide(){
		super(4);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
