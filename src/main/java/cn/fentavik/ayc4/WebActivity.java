/*
 * Shows the page named by the starting intent's "url" extra in a WebView, with a close button on
 * top. onCreate binds the views and calls onLoad, which configures and loads the page only when
 * judje_internet finds a connected network. Otherwise a dialog offers the Wi-Fi settings and
 * nothing is loaded. The back key steps back through the WebView history; with no history left, it
 * closes the activity through ConfirmExit, as the close button does. Once ViewClient is installed,
 * links followed in the page open in this same WebView.
 */
package cn.fentavik.ayc4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class WebActivity extends Activity implements View.OnClickListener{
	public WebView webView;
	String urlpath;
	ImageView closeBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_more);
		webView=findViewById(R.id.webview);
		closeBtn = findViewById(R.id.main_adlayout_close_btn);
		closeBtn.setOnClickListener(this);
		// urlpath is null when the starting intent carries no url extra.
		urlpath = getIntent().getStringExtra("url");	
		Log.e("WebActivity","WebActivity:"+urlpath);		
		onLoad();
		
	};

	public void onLoad() 
		{           	
			// With no connection none of this setup runs, so the WebView keeps the state the
			// layout gives it.
			if(judje_internet())
				{
		    		webView.getSettings().setJavaScriptEnabled(true);   		
		    		webView.getSettings().setDomStorageEnabled(true);  
		    		webView.getSettings().setSupportZoom(false);
		    		webView.getSettings().setBuiltInZoomControls(false);
		    		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
		    		// A wide viewport with overview mode fits the page width to the screen.
		    		webView.getSettings().setUseWideViewPort(true);  
		    		webView.getSettings().setLoadWithOverviewMode(true);  		
		    		webView.getSettings().setDefaultFontSize(16);
		    		webView.setVisibility(View.VISIBLE);
		    		webView.loadUrl(urlpath);
		    		webView.reload();
		    		webView.setWebViewClient(new ViewClient());
				}
		}	
	
    @Override   
	public boolean onTouchEvent(MotionEvent event) 
		{   	
	    	if (event.getAction() == MotionEvent.ACTION_DOWN) 
				  {      
				  	// Saving the offset lets the second scrollTo put the page back where it was
				  	// after the one-pixel nudge.
				  	int temp_ScrollY = webView.getScrollY();  
				  	webView.scrollTo(webView.getScrollX(), webView.getScrollY()+1);  
				  	webView.scrollTo(webView.getScrollX(), temp_ScrollY);    
				   }  
		  return super.onTouchEvent(event);  
		}
     public boolean is_can_internet(Context context)    
     {		  
     		// Any exception during the lookup leaves flag false, so a failed check counts as no
     		// network.
     		boolean flag = false;       
     		ConnectivityManager manager;    
     		try
     			{      
     				manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);      
     				NetworkInfo info = manager.getActiveNetworkInfo();     
     				// A network can be active without being connected; only a connected one
     				// counts.
     				if (info != null && info.isConnected()) 
                    { 	
     					flag = true;       
                    }   
     			}  
     		catch (Exception e) {}     
     			 return flag;
     	}	
    public boolean judje_internet()
	    {
	    	if(!is_can_internet(WebActivity.this))
		    	{
			    	// The dialog reads "Notice" / "No network detected", with "Settings" and
			    	// "Cancel" buttons.
			    	new AlertDialog.Builder(WebActivity.this)
			        .setTitle("提示")
			        .setMessage("检查不到网络")
			        .setPositiveButton("设置", new DialogInterface.OnClickListener() 
			        	{
				            @Override
				            public void onClick(DialogInterface dialog, int which) 
				            	{
				                // onLoad runs only from onCreate, so returning from the settings
				                // screen does not load the page.
				                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
				                WebActivity.this.startActivity(intent);
				            	}
			        	})
			        .setNegativeButton("取消", null).create().show();	
		    	// Returns false at once, without waiting for the user's choice in the dialog.
		    	return false;
		    	}
	    	else
	    		return true;
	    }	
		
    public void ConfirmExit()
	    {
			// The WebView itself is destroyed later, in onDestroy.
			webView.removeAllViews();	
			finish();
	    }  

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
	    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    
    	{     
    		// true means the key was handled here; keys other than back take the superclass
    		// result.
    		boolean sh = true;     
    		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 	
    			{        
    				webView.goBack();    
    			}     
    		else if (keyCode == KeyEvent.KEYCODE_BACK) 
    			{       	
    			 	ConfirmExit();      
                } 	
    		else 
    			{           	
    				sh = super.onKeyDown(keyCode, event);       
            	}   
    		
    		return sh;    
    	}	

	    @Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	            // closeBtn is the only view given this listener.
	            case R.id.main_adlayout_close_btn:
	            	ConfirmExit();
	              break;
	        	}
	    	}
	    
	  public class ViewClient extends WebViewClient 
		 {

			 @Override
			 public boolean shouldOverrideUrlLoading(WebView view, String url) 
				 {      
					 // Loading the link here and returning true keeps navigation inside this
					 // WebView.
					 view.loadUrl(url); 
					 return true;    
				 }  
			 @Override 
			 public void onPageFinished(WebView view, String url)
				 {      
				 super.onPageFinished(view,url);     
				 }		   
			 @Override 
			 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 	
				 {      
				 super.onReceivedError(view, errorCode, description, failingUrl);     
				 }    
			 }	

}
