/*
 * Tab 1's group: sets group before TabGroup.onCreate, so it is already set while its first screen
 * starts.
 */
package kr.co.dalrevex;

import android.os.Bundle;

public class Tab1_DalrevexMarket extends TabGroup{
	
	public static Tab1_DalrevexMarket group;
	
	public Tab1_DalrevexMarket(){
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
