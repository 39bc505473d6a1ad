package com.dorvinor.library.model;

import android.graphics.Rect;

/**
 * An interface represent types and regions of Links on a PDF page.
 */
public interface PageLink {
  /**
   * Types 1 to 4 are plain values, while gallery, video and picture use single bits: 8, 16 and 32.
   */
  static final int TYPE_OF_ARTICLE = 1;
  static final int TYPE_OF_URL     = 2;
  static final int TYPE_OF_ADS     = 3;
  static final int TYPE_OF_CONTINUATION = 4;
  static final int TYPE_OF_GALLERY = 8;
  static final int TYPE_OF_VIDEO   = 16;
  static final int TYPE_OF_PICTURE = 32;
  
  int getType();
  
  Rect getRect();
}
