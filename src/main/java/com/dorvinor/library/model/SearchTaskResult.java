/*
 * Immutable record of one page's matches: the searched text, page index, match boxes and page
 * size. A separate static slot holds one shared result, and set replaces whatever was stored.
 */
package com.dorvinor.library.model;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A result stub when users search text in PDF readers.
 */
public class SearchTaskResult {
  public final String   txt;
  public final int    	pageNumber;
  public final RectF[]  searchBoxes;
  
  public final PointF   sizeOfPDF;
  
  private static SearchTaskResult  singleton;
  
  /**
   * Package-private, so only this package builds results.
   */
  SearchTaskResult(String _txt, int _pageNumber, RectF[] _searchBoxes, PointF _sizeOfPDF) {
    txt         = _txt;
    pageNumber  = _pageNumber;
    searchBoxes = _searchBoxes;
    sizeOfPDF   = _sizeOfPDF;
  }
  
  public static SearchTaskResult get() {
    return singleton;
  }
  
  public static void set(SearchTaskResult r) {
    singleton = r;
  }
}
