/*
 * Holds one chat message (sender, receiver, content, time, coordinates, status, type, read flag,
 * cpuponId and version) and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor must read and write the fields in exactly the same order and types, because a Parcel
 * stores no field names. CREATOR is the hook the platform calls to rebuild instances from a
 * Parcel.
 */
package com.garrorix.app.data.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMsg implements Parcelable {

  public static final Creator<ChatMsg> CREATOR = new Creator<ChatMsg>() {
    @Override
    public ChatMsg createFromParcel(Parcel in) {
      return new ChatMsg(in);
    }

    @Override
    public ChatMsg[] newArray(int size) {
      return new ChatMsg[size];
    }

  };

  private String sender;
  private String content;
  private long time;
  private double longitude;
  private double latitude;
  private int status;
  /**
   * type and version start at 0 for messages built with the no-arg constructor; the Parcel
   * constructor overwrites both.
   */
  private int type = 0;
  private boolean read;
  private String receiver;
  private String cpuponId;
  private int version = 0;

  public ChatMsg() {
  }

  public ChatMsg(Parcel in) {
    sender = in.readString();
    content = in.readString();
    time = in.readLong();
    longitude = in.readDouble();
    latitude = in.readDouble();
    status = in.readInt();
    type = in.readInt();
    // The boolean travels as an int, so 1 reads back as true and any other value reads back as
    // false.
    read = in.readInt() == 1;
    receiver = in.readString();
    cpuponId = in.readString();
    version = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sender);
    dest.writeString(content);
    dest.writeLong(time);
    dest.writeDouble(longitude);
    dest.writeDouble(latitude);
    dest.writeInt(status);
    dest.writeInt(type);
    dest.writeInt(read ? 1 : 0);
    dest.writeString(receiver);
    dest.writeString(cpuponId);
    dest.writeInt(version);
  }

  @Override
  public String toString() {
    // Only receiver, content, type, cpuponId and the coordinates are printed; sender, time,
    // status, read and version never appear in the output.
    return "MSG("
        + ") receiver:"
        + receiver
        + "  content:"
        + content
        + "  type:"
        + type
        + " cpuponId:"
        + cpuponId
        + " longitude:"
        + longitude
        + " latitude:"
        + latitude;
  }
}
