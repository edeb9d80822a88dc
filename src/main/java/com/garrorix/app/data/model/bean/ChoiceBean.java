/*
 * Plain mutable holder for one selectable option: a value and code, title, subtitle and
 * description text, and a selected flag. No field is initialised, so the strings start as null and
 * selected starts as false until a setter runs.
 */
package com.garrorix.app.data.model.bean;

public class ChoiceBean {
  private String value;
  private String title;
  private String subtitle;
  private String description;
  private String code;
  /**
   * Starts false and changes only through setSelected; getSelected is the matching getter.
   */
  private boolean selected;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean isSelected) {
    this.selected = isSelected;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  // A friend to pick (ChoiceFriendsActivity): user id, nickname, its pinyin for the filter, avatar,
  // index letter, and whether the list still has to show it checked.
  private String id;
  private String name;
  private String pinyin;
  private String avatarUrl;
  private String sectionKey;
  private boolean pendingCheck;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPinyin() {
    return pinyin;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public String getSectionKey() {
    return sectionKey;
  }

  public void setSectionKey(String sectionKey) {
    this.sectionKey = sectionKey;
  }

  public boolean isPendingCheck() {
    return pendingCheck;
  }

  public void setPendingCheck(boolean pendingCheck) {
    this.pendingCheck = pendingCheck;
  }
}
