/*
 * Tab 2's group: stores itself in group, which Event uses to open pages, before TabGroup.onCreate.
 */
package kr.co.dalrevex;

import android.os.Bundle;

public class Tab2_Event extends TabGroup{
	
	public static Tab2_Event group;
	
	public Tab2_Event(){
		super(2);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
