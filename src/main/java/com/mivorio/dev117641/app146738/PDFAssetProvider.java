/*
 * Serves files from the app's assets through a read-only ContentProvider that reports every URI as
 * a PDF. onCreate caches the AssetManager, and both open methods use it to return a descriptor for
 * the asset named by the URI path. query returns one descriptive row built from the URI, and the
 * write methods change nothing.
 */
package com.mivorio.dev117641.app146738;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class PDFAssetProvider extends ContentProvider {

	/**
	 * Filled in onCreate, which the platform runs before other provider calls; both open methods
	 * depend on it.
	 */
	private AssetManager _assetManager;
	
    public PDFAssetProvider()
    {}
	
	@Override
	public int delete(Uri uri, String where, String [] whereArgs)
	{
		// Nothing is deleted; 0 rows reported.
		return 0;
	}

	@Override
	public String getType(Uri uri) 
	{
		// The same type is returned for any URI, whatever the asset.
		return "application/pdf";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) 
	{
		// null signals that no row was inserted.
		return null;
	}

	@Override
	protected boolean isTemporary() {
		return false;
	}

	@Override
	public boolean onCreate() 
	{
		_assetManager = getContext().getAssets();
		return true;
	}

	@Override
	public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
	{
		String[] columns = new String[] { OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA, OpenableColumns.SIZE };
	    MatrixCursor cursor = new MatrixCursor(columns);
	    cursor.addRow(new Object[] { url.getLastPathSegment(), getType(url), url.getLastPathSegment(), 25 });
	    return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
	{
		return 0;
	}
	

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException
	{
	  // Drops the leading slash so /docs/a.pdf becomes docs/a.pdf, an asset path relative to the
	  // assets root.
	  String assetFileName = uri.getPath().substring(1);

	  if(assetFileName == null)
	    throw new FileNotFoundException("Unable to open file: " + uri);

	  try {
	    // openFd works only for assets stored uncompressed in the package; a compressed asset
	    // raises IOException, rethrown as FileNotFoundException.
	    return _assetManager.openFd(assetFileName);
	  }
	  catch (IOException e)
	  {
	    throw new FileNotFoundException("Unable to open file: " + uri);
	  }
	}
	
	 @Override
	 public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException
	 {
	   // mimeTypeFilter and opts are ignored; the lookup matches openAssetFile.
	   String assetFileName = uri.getPath().substring(1);

	   if(assetFileName == null)
	     throw new FileNotFoundException("Unable to open file: " + uri);

	   try {
	     return _assetManager.openFd(assetFileName);
	   }
	   catch (IOException e)
	   {
	     throw new FileNotFoundException("Unable to open file: " + uri);
	   }
	 }

}
