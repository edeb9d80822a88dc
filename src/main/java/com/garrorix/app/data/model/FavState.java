/*
 * Pairs a long id with a boolean favourite flag, and is Serializable so it can be passed between
 * components.
 */
package com.garrorix.app.data.model;

import java.io.Serializable;

/**
 * 关注与未关注
 */
public class FavState implements Serializable {

  private long favId;

  private boolean isFav;

  public FavState(long favId, boolean isFav) {
    this.favId = favId;
    this.isFav = isFav;
  }

  public long getFavId() {
    return favId;
  }

  public void setFavId(int favId) {
    this.favId = favId;
  }

  public boolean isFav() {
    return isFav;
  }

  public void setIsFav(boolean isFav) {
    this.isFav = isFav;
  }

  /**
   * Equality and hashCode use only favId, so two states with the same id but different isFav are
   * equal, and a set keeps just one of them.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    FavState favState = (FavState) o;

    return getFavId() == favState.getFavId();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits: for the id 0x100000002, the high half 1 XOR the low half 2
    // gives 3.
    return (int) (getFavId() ^ (getFavId() >>> 32));
  }

  @Override
  public String toString() {
    return "FavState{" +
        "favId=" + favId +
        ", isFav=" + isFav +
        '}';
  }
}
