/*
 * Reports whether the device has a connected active network and, when it does not, shows a notice
 * dialog on the given context.
 */
package kr.co.dalrevex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {
	public static boolean networkCheck(Context context){
		boolean net = false;
		try{
			ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
			// With no active network, getActiveNetworkInfo returns null, this call throws, and the
			// catch shows the same dialog; in both failure cases false is returned.
			if(!networkInfo.isConnected()){
				onCreateDialog(context, 1);
			}else{
				net = true;
			}
		}catch(Exception e){
			e.printStackTrace();
			onCreateDialog(context, 1);
		}
		return net;
	}
	
	static void onCreateDialog(Context context, int id) {
		   
		    AlertDialog.Builder builder = new AlertDialog.Builder(context);
		    
		    builder.setCancelable(true);
		    
		    if(id == 1){
		    	builder.setMessage("네트워크 연결이 되어있지 않습니다.\n네트워크 상태를 확인해주세요.")
		    	.setPositiveButton("확인", new DialogInterface.OnClickListener() 
		    	{
		    		public void onClick(DialogInterface dialog, int dialogid) 
		    		{
		    			dialog.dismiss();
		    			// Pressing OK while Var.START is set ends the whole process, so a failed
		    			// check during startup closes the app.
		    			if(Var.START)System.exit(0);
		    		}
		    	});
		    }
		    builder.create().show();
		    
		    
		   }

}
