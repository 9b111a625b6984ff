/*
 * Shows a one-time information dialog about data and ads, and stores a preference flag once the
 * user presses OK. showConsentIfNeeded reads that flag: it either builds the dialog or marks
 * consent as already given. The OK button writes the flag, so later calls skip the dialog.
 */
package com.app.livewallpaper.cartoonpark;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConsentDialog
{	
	
		/**
		 * Set to true only when the stored flag is already present at the time of the call.
		 */
		public static boolean consentGiven = false;
	    public static void showConsentIfNeeded(final Context context)
	    {		
			// The flag defaults to false, so a first run shows the dialog.
			SharedPreferences prefs = context.getSharedPreferences("windmillwallpaper", Context.MODE_PRIVATE);
			boolean dontShowDialog = prefs.getBoolean("dontshowagain", false);

			if(!dontShowDialog)
			{
				SharedPreferences.Editor editor = prefs.edit();			
		        // The dialog does not block, so the commit below runs at once, before OK is
		        // pressed; only the OK listener writes the flag.
		        buildDialog(context,editor);	
		        editor.commit();
			}
			else
			{
				// already consented
				consentGiven = true;
			}
		}		
	    
	    public static void  buildDialog( final Context context, final SharedPreferences.Editor editor)
	    {
	    	// custom dialog
			final Dialog dialog = new Dialog(context);
			dialog.setTitle("Information");			
			LinearLayout layout = new LinearLayout(context);
	        layout.setOrientation(LinearLayout.VERTICAL);
	  
	        
	        TextView text = new TextView(context);
	        String str = "Sunny Apps (live wallpaper developer) don't collect and don't receive your personal informations (including your IP address, email, device identifiers and any other data).\n";
	        text.setText(str);
	        text.setPadding(4, 0, 4, 10);
	        layout.addView(text);
	        
	        text = new TextView(context);
	        str = "This game show ads (provided by Google AdMob). For European Union users we show non-personalised ads. Although these ads use cookies for frequency capping, aggregated ad reporting and to combat fraud and abuse. So cookies will not be used to ads personalisation.";
	        text.setText(str);
	        text.setPadding(4, 0, 4, 10);
	        layout.addView(text);
	        
	        text = new TextView(context);
	        text.setTextSize(18);
	        str = "See details\n";
	        text.setText(str);
	        text.setTextColor(Color.CYAN);
	        text.setPadding(4, 0, 4, 10);
	        // Tapping this line opens the details page through an ACTION_VIEW intent, handled by
	        // whatever app can show it.
	        text.setOnClickListener(new View.OnClickListener() 
	        {
	            @Override
	            public void onClick(View arg0) 
	            {
	            	 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/technologies/ads" ));
	            	context.startActivity(intent);               
	            }
	        });
	        
	        layout.addView(text);
	        
	        Button ok = new Button(context);
	        ok.setText("OK");
	        
	        ok.setOnClickListener(new View.OnClickListener() 
	        {			
				@Override
				public void onClick(View v) 
				{
					// Closes the dialog and stores the flag, so the next call to
					// showConsentIfNeeded sets consentGiven instead of showing the dialog.
					dialog.dismiss();
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
			});      
	        layout.addView(ok);  
	        dialog.setContentView(layout);
			dialog.show();
	    }
	
}
