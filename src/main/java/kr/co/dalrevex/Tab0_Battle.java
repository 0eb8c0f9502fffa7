/*
 * Tab 0's group: stores itself in group before TabGroup.onCreate starts its first screen.
 */
package kr.co.dalrevex;

import android.os.Bundle;

public class Tab0_Battle extends TabGroup{
	
	public static Tab0_Battle group;
	
	public Tab0_Battle(){
		super(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
