/*
 * Parcelable factory that rebuilds DownloadMapBean objects from a Parcel; the untyped Creator
 * methods forward to the typed helpers.
 */
package com.caldalor.riding.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadMapBeanCreator implements Parcelable.Creator {

  public DownloadMapBean createBean(Parcel parcel) {
    return new DownloadMapBean(parcel);
  }

  public DownloadMapBean[] createArray(int size) {
    return new DownloadMapBean[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return createBean(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    // The returned array holds size null entries.
    return createArray(size);
  }
}
