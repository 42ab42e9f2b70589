/*
 * Displays one web page in a WebView inside an Activity, with a refresh item on the action bar, an
 * optional banner view and an options menu with an about dialog. onCreate resolves the page id and
 * wires the refresh item to a reload listener. It configures the WebView with a page-specific
 * WebViewClient and restores saved state or loads the start URL from a string resource. The wv
 * field is shared by the key, save and lifecycle handlers. onPause and onResume forward to the
 * WebView by reflection and toggle cookie syncing.
 */
package com.mivorio.dev117641.app146738;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.markupartist.android.widget.ActionBar;

import java.lang.reflect.InvocationTargetException;

public class Facebook14466 extends Activity
{
	/**
	 * Set in onCreate; onKeyDown and onSaveInstanceState dereference it directly, so they assume
	 * onCreate has completed.
	 */
	WebView wv;
	com.markupartist.android.widget.e refreshItem;

	/**
	 * Starts at -1 as an unresolved marker; onCreate fills it in before it is passed to AdHelper
	 * and, in onStart, to the action bar.
	 */
	int pageID = -1;
	
	private int ad_counter = -1;
	/**
	 * Not changed anywhere in the shown code, so the banner step in onCreate always runs.
	 */
	private boolean _displayAdBanner = true;
	boolean openLinksInBrowser = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook14466);
		
		// A page id already present in the field is left as is; only the -1 marker triggers the
		// lookup.
		if(pageID == -1) 
			pageID = AdHelper.getPageId(this);

		AdHelper.initPage(this, pageID, MivorioDashboardActivity.getDashboardOptions(this));

		ActionBar actionBar = findViewById(R.id.actionbar);
		// With no action bar in the layout, no refresh item is created; the item is attached only
		// if it is non-null too.
		if(actionBar != null) 
		{
			refreshItem =  actionBar.i().a(R.drawable.ic_title_refresh_default);
			if(refreshItem != null) 
			{
				refreshItem.a(new FacebookReloadMenuListener(this));
				actionBar.a(refreshItem);
			}
		}
		
		// Has to precede onPause and onResume, since CookieSyncManager.getInstance throws
		// IllegalStateException before createInstance has run.
		CookieSyncManager.createInstance(this);

		wv = findViewById(R.id.webView1);
		wv.setWebChromeClient(new WebChromeClient());
 	    wv.setWebViewClient(new FacebookPageWebViewClient(this));
 	    wv.getSettings().setJavaScriptEnabled(true);

        
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

 	    wv.getSettings().setLightTouchEnabled(true);
 	    wv.getSettings().setDomStorageEnabled(true);
        // Up to API level 7 (ECLAIR_MR1) the boolean plugin setter is used; later levels take the
        // PluginState enum.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
 	    {
           wv.getSettings().setPluginsEnabled(true);
 	    }
        else
        {
 		   wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        wv.getSettings().setBuiltInZoomControls(true);
 	    wv.getSettings().setSupportZoom(true);
 	    wv.getSettings().setLoadWithOverviewMode(true);
 	    wv.getSettings().setUseWideViewPort(true);
 	    wv.setDownloadListener(new DownloadIntentListener(this));
 	    
 	    // When a saved bundle exists, the WebView gets back what onSaveInstanceState wrote; the
 	    // start URL is loaded only when there is none.
 	    if (savedInstanceState!=null)
		{
			wv.restoreState(savedInstanceState);
				
		}
		else
		{
	 	    wv.loadUrl(getString(R.string.Facebook14466_webview_content));		
		}
		
		if(_displayAdBanner) 
		{
			// Skipped unless the helper returns a view and contentLayout exists; styling happens
			// after the view is added to the layout.
			View bannerView = BannerHelper.createBannerView(getLayoutInflater());
			if(bannerView != null) 
			{
				LinearLayout contentLayout = findViewById(R.id.contentLayout);
				if(contentLayout != null) 
				{
					contentLayout.addView(bannerView);
					
					if(BannerHelper.hasBannerStyle(this))
					{
						BannerHelper.applyBannerStyle(bannerView, BannerHelper.getBannerStyle());
					}
				}
			}
		}
		
		// Comes after the WebView and banner setup, as the final step of creation.
		AdHelper.onPageCreated(this, pageID);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    // Writes WebView state into the bundle that onCreate later restores from.
	    wv.saveState(outState);
	}
	
	/**
	 * Each helper finds the action bar afresh, does nothing if it is absent, and differs only in
	 * View.VISIBLE versus View.GONE.
	 */
	protected final void showActionBar()
    {
        ActionBar bar = findViewById(R.id.actionbar);
        if (bar!=null)
        {
	        bar.c(View.VISIBLE);
        }    
    }
 
    protected final void hideActionBar()
    {
        ActionBar bar = findViewById(R.id.actionbar);
        if (bar!=null)
        {
	        bar.c(View.GONE);
        }   
    }
    
   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // While the WebView has history, back goes to the previous page and the event is consumed;
	   // otherwise the default Activity handling runs.
	   switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	            if (wv.canGoBack()) {
	            	wv.goBack();
	                return true;
	            }
	            break;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	// ACTIONBAR REGION START
	
	
	
	@Override
    protected void onStart()
    {
		
       super.onStart();
        ActionBar bar = findViewById(R.id.actionbar);
     	
        if(bar != null)
       {
            // pageID was resolved in onCreate, which runs before onStart.
            bar.b(pageID);                      
        }
        
    } 
	
	
	// ACTIONBAR REGION END
	
	
	 @Override
	  protected Dialog onCreateDialog(int id) 
	    {
	        Dialog dialog = null;
	        
	        switch(id) 
	        {
		       // Id 0 builds the about dialog; a NameNotFoundException is caught and the method
		       // then returns null.
		       case 0:
				  try
		          {
		        	  dialog = AboutDialogHelper.createAboutDialog(this);
		          } 
				  catch (PackageManager.NameNotFoundException e) 
				  {
					  // Couldn't find the package name for some reason
		          }
		          break;
		       default:
		          dialog = super.onCreateDialog(id);
	        }
		       
		    return dialog;
	  }
	 
	 @Override
	  public boolean onCreateOptionsMenu(Menu menu)
	    {
	  	  MenuInflater  mi = getMenuInflater();
	  	  mi.inflate(R.menu.default_options_menu, menu);
	  	  return true;
	    }
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item)
	 {
		 boolean result = false;
		 
		 switch(item.getItemId())
		 {
		 // About opens dialog 0 and returns true; any other item is passed to MenuHelper and the
		 // superclass decides the return value.
		 case R.id.about:
			 	showDialog(0);
			 	result = true;
			 	break;
		 default:
			 	MenuHelper.handleMenuItem(item);
			 	result = super.onOptionsItemSelected(item);
			 	break;
		 }
		 
		 return result;
	 }
	 
	 @Override
	 protected void onPause()
	 {
		 super.onPause();
		 // Order is super, then the WebView pause, then stopping cookie syncing; onResume reverses
		 // this after its own super call.
		 invokeWebViewMethod("onPause");
		 CookieSyncManager.getInstance().stopSync();
	 }
	 
	 @Override
	 protected void onResume()
	 {
		 super.onResume();
		 invokeWebViewMethod("onResume");
		 CookieSyncManager.getInstance().startSync();
	 }
	 
	 // Calls a no-argument WebView method by reflection, ignoring any failure
	 private void invokeWebViewMethod(String methodName)
	 {
		 if (wv != null)
		 { 
			 try {
				 	// Reflection finds only public no-argument methods; when none matches, the
				 	// exception is ignored and nothing is called.
				 	WebView.class.getMethod(methodName).invoke(wv);
			} catch (NoSuchMethodException e) {
				// do nothing
			} catch (IllegalAccessException e) {
				// do nothing
			} catch (InvocationTargetException e) {
				// do nothing
			}
		 }
	 }
}
