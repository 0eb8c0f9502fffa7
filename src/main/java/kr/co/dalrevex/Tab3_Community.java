/*
 * Tab 3's group: stores itself in group, which Community uses to open boards, before
 * TabGroup.onCreate.
 */
package kr.co.dalrevex;

import android.os.Bundle;

public class Tab3_Community extends TabGroup{
	
	public static Tab3_Community group;
	
	public Tab3_Community(){
		super(3);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
