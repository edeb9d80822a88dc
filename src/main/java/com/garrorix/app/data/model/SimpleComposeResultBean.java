/*
 * Serializable holder for the values a compose result view shows: a title with its colour, a
 * description, a button label and two image ids. The constructor takes all six values, and the
 * setters can change any of them later. Nothing is validated, so null strings are kept as given.
 */
package com.garrorix.app.data.model;

import java.io.Serializable;

/**
 * 发表结果展示的bean
 */
public class SimpleComposeResultBean implements Serializable{
  /**
   * A fixed value keeps copies serialized by one build readable by another, as long as the fields
   * stay compatible.
   */
  private static final long serialVersionUID = 15124295973700302L;
  private int typeImageId;
  private String composeTitle;
  private int composeTitleColor;
  private String composeDescription;
  private String buttonStr;
  private int iconImageId;

  /**
   * This is static, so it returns the class constant rather than any per-instance state.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  /**
   * Arguments are stored as given, in the order type image, title, colour, description, button,
   * icon. The first and last are both ints, so swapping them still compiles.
   */
  public SimpleComposeResultBean(int typeImageId, String composeTitle, int composeTitleColor,
      String composeDescription, String buttonStr, int iconImageId) {
    this.typeImageId = typeImageId;
    this.composeTitle = composeTitle;
    this.composeTitleColor = composeTitleColor;
    this.composeDescription = composeDescription;
    this.buttonStr = buttonStr;
    this.iconImageId = iconImageId;
  }

  public int getIconImageId() {
    return iconImageId;
  }

  public void setIconImageId(int iconImageId) {
    this.iconImageId = iconImageId;
  }

  public int getTypeImageId() {
    return typeImageId;
  }

  public void setTypeImageId(int typeImageId) {
    this.typeImageId = typeImageId;
  }

  public String getComposeTitle() {
    return composeTitle;
  }

  public void setComposeTitle(String composeTitle) {
    this.composeTitle = composeTitle;
  }

  public int getComposeTitleColor() {
    return composeTitleColor;
  }

  public void setComposeTitleColor(int composeTitleColor) {
    this.composeTitleColor = composeTitleColor;
  }

  public String getComposeDescription() {
    return composeDescription;
  }

  public void setComposeDescription(String composeDescription) {
    this.composeDescription = composeDescription;
  }

  public String getButtonStr() {
    return buttonStr;
  }

  public void setButtonStr(String buttonStr) {
    this.buttonStr = buttonStr;
  }
}
