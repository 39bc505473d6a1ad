package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A base class for content, defines some attributes that any content should have.
 */
public abstract class Content implements Parcelable {

  /** Unique identifier. */
  @SerializedName("uid")
  public abstract String uid();

  /** Additional information. */
  @SerializedName("attributes")
  public abstract Bundle attributes();
}
