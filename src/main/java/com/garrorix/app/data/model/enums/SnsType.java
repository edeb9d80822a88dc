/*
 * Names the two social sign-in types, each with a display name and an index. Gson writes SINA as
 * "2" and QQ as "3" through @SerializedName, which differs from their index fields of 1 and 2.
 * JSON codes and index lookups are therefore two separate numberings.
 */
package com.garrorix.app.data.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SnsType {

  @SerializedName("2")
  SINA("新浪", 1),

  @SerializedName("3")
  QQ("腾讯", 2);

  @Override
  public String toString() {
    return "TagType{"
        + "name='"
        + name
        + '\''
        + ", index="
        + index
        + '}';
  }

  private String name;
  private int index;

  SnsType(String name, int index) {
    this.name = name;
    this.index = index;
  }

  /**
   * Searches by the index field: getName(1) gives SINA's name, and an unknown index gives null.
   */
  public static String getName(int index) {
    for (SnsType tagType : SnsType.values()) {
      if (tagType.getIndex() == index) {
        return tagType.name;
      }
    }
    return null;
  }

  public static SnsType valueByIndex(int index) {
    return index < 1 || index > values().length ? null : values()[index - 1];
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }
}
