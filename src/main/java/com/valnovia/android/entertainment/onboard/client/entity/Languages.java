/*
 * Lists the available Language entries together with the code of the default one, as Gson reads
 * them from a JSON object. builder() starts with an empty default and an empty list, which is
 * exactly what PLACEHOLDER holds.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Languages implements Parcelable {

  public static final Languages PLACEHOLDER = Languages.builder().build();

  Languages() {}

  static Builder builder() {
    return new AutoValue_Languages.Builder()
        .defaultLanguage("")
        .languages(Collections.<Language>emptyList());
  }

  /**
   * The JSON key is "default", a Java keyword, so the property has another name and SerializedName
   * maps it. It is a plain string, and nothing here checks that it matches a code in languages().
   */
  @SerializedName("default") public abstract String defaultLanguage();

  @SerializedName("languages") public abstract List<Language> languages();

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder defaultLanguage(String defaultLanguage);

    public abstract Builder languages(List<Language> languages);

    public abstract Languages build();
  }

  public static TypeAdapter<Languages> typeAdapter(Gson gson) {
    return new AutoValue_Languages.GsonTypeAdapter(gson);
  }
}
