/*
 * Searches one PDF page for text in the background and reports back on the UI thread. The page
 * index given to execute is kept in pageNum, so onPostExecute can pass it to onTextNotFound; a hit
 * goes to onTextFound as a SearchTaskResult.
 */
package com.dorvinor.library.model;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.artifex.mupdfdemo.MuPDFCore;

/**
 * The routine that does text-search on PDF files.
 */
public abstract class SearchTask extends AsyncTask<Integer, Void, SearchTaskResult> {
  private Context       mContext = null;
  private MuPDFCore     mCore    = null;
  private String        mText    = null;
	private int pageNum = 0;
  
  public SearchTask(MuPDFCore core, Context context, String text) {
    mContext  = context;
    mCore     = core;
    mText     = text;
  }
  
  @Override
  protected SearchTaskResult doInBackground(Integer... params) {
	  pageNum = params[0];
    // A null core or a page outside 0..countPages()-1 returns null and ends in onTextNotFound,
    // e.g. page 10 of a 10-page file.
    if(mCore!=null && pageNum>=0 && pageNum<mCore.countPages()) {
      RectF[] searchBoxes = mCore.searchPage(pageNum, mText);
      
      if(searchBoxes!=null && searchBoxes.length>0) {
        PointF sizeOfPDF = mCore.getPageSize(pageNum);
        return new SearchTaskResult(mText, pageNum, searchBoxes, sizeOfPDF);
      }
    }
    return null;
  }

	@Override
	protected void onPostExecute(SearchTaskResult result) {
		if (result != null) 
			onTextFound(result);
		else
			onTextNotFound(pageNum);
	}

	protected abstract void onTextFound(SearchTaskResult result);
	protected abstract void onTextNotFound(int page);

}
