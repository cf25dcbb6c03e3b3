/*
 * Pairs an integer index with a bitmap in two public mutable fields.
 */
package com.almenex.ppp.flex.maker.urdu2018.data;

import android.graphics.Bitmap;

public class DataClass {
 public Bitmap hashBitmap;
 public int hashIndex;

 public DataClass(int hashIndex, Bitmap hashBitmap) {
     this.hashIndex = hashIndex;
     this.hashBitmap = hashBitmap;
 }
}
