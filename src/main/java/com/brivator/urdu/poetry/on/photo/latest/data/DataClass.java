/*
 * Holds an integer index paired with an Android Bitmap reference, both publicly mutable.
 */
package com.brivator.urdu.poetry.on.photo.latest.data;

import android.graphics.Bitmap;

public class DataClass {

  public int hashIndex;
  public Bitmap hashBitmap;

  public DataClass(int index, Bitmap bitmap) {

    this.hashIndex = index;
    this.hashBitmap = bitmap;
  }
}
