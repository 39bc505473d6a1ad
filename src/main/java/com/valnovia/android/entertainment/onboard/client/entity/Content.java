package com.valnovia.android.entertainment.onboard.client.entity;

import serialization.JsonKey;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A base class for content, defines some attributes that any content should have.
 */
public abstract class Content implements Parcelable {

  /** Unique identifier. */
  @JsonKey("uid")
  public abstract String uid();

  /** Additional information. */
  @JsonKey("attributes")
  public abstract Bundle attributes();
}
