/*
 * Converts AudioItem values to and from JSON with Gson's streaming API, and forwards all fifteen
 * property values to the $$AutoValue_AudioItem superclass. Its adapter holds a Gson instance and
 * one lazily resolved adapter per property type, each looked up on first need and cached in a
 * volatile field for later calls. write emits the descriptive keys, then reviewRating, length and
 * price, in a fixed order. read takes keys in any order, discards unknown keys and null values,
 * and builds the result through AudioItem.builder(). Price, Image, MediaType and Bundle values are
 * handled by whatever adapters that Gson provides.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import android.os.Bundle;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * Abstract and package-private; a subclass in this package creates instances and must pass all
 * fifteen values to the constructor below.
 */
@SuppressWarnings("all")
abstract class $AutoValue_AudioItem extends $$AutoValue_AudioItem {
    /**
     * Adapter tied to one Gson instance; nested adapters come only from it, so adapters registered
     * there for Price, Image, MediaType or Bundle take effect here.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AudioItem> {

        /**
         * Never checked for null; a null value would make the first getAdapter call throw
         * NullPointerException.
         */
        private final com.google.gson.Gson gson;
        /**
         * Shared by genres and categories. Each cache field is volatile, so a stored adapter
         * becomes visible across threads; if two threads fill it at once, each resolves an adapter
         * and whichever store lands last is kept.
         */
        private volatile TypeAdapter<List<String>> list__string_adapter;
        private volatile TypeAdapter<MediaType> mediaType_adapter;
        /**
         * Shared by reviewRating and length, both primitive ints boxed to Integer on write.
         */
        private volatile TypeAdapter<Integer> int__adapter;
        /**
         * Used for attributes; the JSON shape of a Bundle is set entirely by the adapter Gson
         * returns for it.
         */
        private volatile TypeAdapter<Bundle> bundle_adapter;
        /**
         * Shared by uid, title, subtitle, description, releaseDate and artist.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Shared by galleryImages and titleImages.
         */
        private volatile TypeAdapter<List<Image>> list__image_adapter;
        /**
         * Used only for price; nested Price structure is left to Gson's adapter for that class.
         */
        private volatile TypeAdapter<Price> price_adapter;

        /**
         * Only stores the Gson; lookups happen lazily, so a type Gson cannot handle raises its
         * error at the first write or read that needs it.
         */
        GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, AudioItem object) throws IOException {
            // A null AudioItem is written as a JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Members are written in a fixed order ending with reviewRating, length and price.
            // Null reference properties are written with nullValue, so a null price gives
            // "price":null, and JsonWriter omits such members when its serializeNulls setting is
            // off.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            if (object.uid() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the field into a local means the check and the write use one adapter
                // even if another thread replaces the field in between; every property below
                // repeats this.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.uid());
            }
            jsonWriter.name("attributes");
            if (object.attributes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Bundle> bundle_adapter = this.bundle_adapter;
                if (bundle_adapter == null) {
                    bundle_adapter = gson.getAdapter(Bundle.class);
                    this.bundle_adapter = bundle_adapter;
                }
                bundle_adapter.write(jsonWriter, object.attributes());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MediaType> mediaType_adapter = this.mediaType_adapter;
                if (mediaType_adapter == null) {
                    mediaType_adapter = gson.getAdapter(MediaType.class);
                    this.mediaType_adapter = mediaType_adapter;
                }
                mediaType_adapter.write(jsonWriter, object.type());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("subtitle");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("description");
            if (object.description() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.description());
            }
            jsonWriter.name("galleryImages");
            if (object.galleryImages() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Image>> list__image_adapter = this.list__image_adapter;
                if (list__image_adapter == null) {
                    // getParameterized supplies the full List<Image> type so the element type
                    // reaches Gson; the returned adapter is typed TypeAdapter<?>, which is why the
                    // cast is unchecked.
                    list__image_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
                    this.list__image_adapter = list__image_adapter;
                }
                list__image_adapter.write(jsonWriter, object.galleryImages());
            }
            jsonWriter.name("titleImages");
            if (object.titleImages() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Image>> list__image_adapter = this.list__image_adapter;
                if (list__image_adapter == null) {
                    list__image_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
                    this.list__image_adapter = list__image_adapter;
                }
                list__image_adapter.write(jsonWriter, object.titleImages());
            }
            jsonWriter.name("genres");
            if (object.genres() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
                if (list__string_adapter == null) {
                    // Lists of strings go through Gson's collection adapter, so categories
                    // ["live"] is written as a one-element JSON array.
                    list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.list__string_adapter = list__string_adapter;
                }
                list__string_adapter.write(jsonWriter, object.genres());
            }
            jsonWriter.name("releaseDate");
            if (object.releaseDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.releaseDate());
            }
            jsonWriter.name("artist");
            if (object.artist() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.artist());
            }
            jsonWriter.name("categories");
            if (object.categories() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
                if (list__string_adapter == null) {
                    list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.list__string_adapter = list__string_adapter;
                }
                list__string_adapter.write(jsonWriter, object.categories());
            }
            jsonWriter.name("reviewRating");
            // reviewRating has no null branch because it is a primitive int; it is always written,
            // so a rating of 3 appears as "reviewRating":3.
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
                int__adapter = gson.getAdapter(Integer.class);
                this.int__adapter = int__adapter;
            }
            int__adapter.write(jsonWriter, object.reviewRating());
            jsonWriter.name("length");
            // length shares the Integer cache with reviewRating, which has just filled it, and
            // like reviewRating it is always written, so a length of 240 appears as "length":240.
            TypeAdapter<Integer> int__adapter1 = this.int__adapter;
            if (int__adapter1 == null) {
                int__adapter1 = gson.getAdapter(Integer.class);
                this.int__adapter = int__adapter1;
            }
            int__adapter1.write(jsonWriter, object.length());
            jsonWriter.name("price");
            if (object.price() == null) {
                jsonWriter.nullValue();
            } else {
                // A null price skips the lookup and is written as null; only a non-null Price is
                // handed to the Price adapter.
                TypeAdapter<Price> price_adapter = this.price_adapter;
                if (price_adapter == null) {
                    price_adapter = gson.getAdapter(Price.class);
                    this.price_adapter = price_adapter;
                }
                price_adapter.write(jsonWriter, object.price());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")

        public AudioItem read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level JSON null with nextNull so the reader advances, and returns
            // null in place of an AudioItem.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is anything but the start of an object, so an
            // array or string where an item is expected fails here.
            jsonReader.beginObject();
            // Setters are called as keys arrive, so key order in the input is free; a repeated key
            // invokes its setter again with the later value.
            AudioItem.Builder builder = AudioItem.builder();

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null member values are consumed and skipped, so no setter runs for them and
                // the builder keeps what it already holds; "length":null therefore leaves length
                // untouched rather than passing null toward an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive; "Length" or "review_rating" land in the
                // default branch.
                switch (_name) {
                    case "uid": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.uid(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "attributes": {
                        TypeAdapter<Bundle> bundle_adapter = this.bundle_adapter;
                        if (bundle_adapter == null) {
                            bundle_adapter = gson.getAdapter(Bundle.class);
                            this.bundle_adapter = bundle_adapter;
                        }
                        builder.attributes(bundle_adapter.read(jsonReader));
                        continue;
                    }
                    case "type": {
                        TypeAdapter<MediaType> mediaType_adapter = this.mediaType_adapter;
                        if (mediaType_adapter == null) {
                            mediaType_adapter = gson.getAdapter(MediaType.class);
                            this.mediaType_adapter = mediaType_adapter;
                        }
                        builder.type(mediaType_adapter.read(jsonReader));
                        continue;
                    }
                    case "title": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.title(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "subtitle": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.subtitle(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "description": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.description(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "galleryImages": {
                        TypeAdapter<List<Image>> list__image_adapter = this.list__image_adapter;
                        if (list__image_adapter == null) {
                            list__image_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
                            this.list__image_adapter = list__image_adapter;
                        }
                        builder.galleryImages(list__image_adapter.read(jsonReader));
                        continue;
                    }
                    case "titleImages": {
                        TypeAdapter<List<Image>> list__image_adapter = this.list__image_adapter;
                        if (list__image_adapter == null) {
                            list__image_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
                            this.list__image_adapter = list__image_adapter;
                        }
                        builder.titleImages(list__image_adapter.read(jsonReader));
                        continue;
                    }
                    case "genres": {
                        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
                        if (list__string_adapter == null) {
                            list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.list__string_adapter = list__string_adapter;
                        }
                        builder.genres(list__string_adapter.read(jsonReader));
                        continue;
                    }
                    case "releaseDate": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.releaseDate(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "artist": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.artist(string_adapter.read(jsonReader));
                        continue;
                    }
                    case "categories": {
                        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
                        if (list__string_adapter == null) {
                            list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.list__string_adapter = list__string_adapter;
                        }
                        builder.categories(list__string_adapter.read(jsonReader));
                        continue;
                    }
                    case "reviewRating": {
                        TypeAdapter<Integer> int__adapter = this.int__adapter;
                        if (int__adapter == null) {
                            int__adapter = gson.getAdapter(Integer.class);
                            this.int__adapter = int__adapter;
                        }
                        builder.reviewRating(int__adapter.read(jsonReader));
                        continue;
                    }
                    // length uses the same Integer adapter as reviewRating; a value such as 240 is
                    // read with it and handed to the builder.
                    case "length": {
                        TypeAdapter<Integer> int__adapter = this.int__adapter;
                        if (int__adapter == null) {
                            int__adapter = gson.getAdapter(Integer.class);
                            this.int__adapter = int__adapter;
                        }
                        builder.length(int__adapter.read(jsonReader));
                        continue;
                    }
                    // Price values are parsed entirely by Gson's Price adapter; how nested fields
                    // are handled is not decided here.
                    case "price": {
                        TypeAdapter<Price> price_adapter = this.price_adapter;
                        if (price_adapter == null) {
                            price_adapter = gson.getAdapter(Price.class);
                            this.price_adapter = price_adapter;
                        }
                        builder.price(price_adapter.read(jsonReader));
                        continue;
                    }
                    // The whole value of an unknown key is skipped, nested content included, so
                    // "bitrate":[128,256] does not disturb parsing of later keys.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Reads the closing brace before build, so the reader ends just after this object and
            // an enclosing list adapter can read the next item.
            jsonReader.endObject();
            // build() gets only properties whose keys appeared with non-null values;
            // {"title":"B","length":180,"price":null} sets title and length and leaves price
            // unset.
            return builder.build();
        }

        @Override
        public String toString() {
            // Fixed label naming the target class; it holds no adapter state.
            return "TypeAdapter(" + "AudioItem" + ")";
        }


    }

    /**
     * Passes all fifteen values unchanged and in declaration order to $$AutoValue_AudioItem;
     * reviewRating and length are the only primitives.
     */
    $AutoValue_AudioItem(
            String uid,
            Bundle attributes,
            MediaType type,
            String title,
            String subtitle,
            String description,
            List<Image> galleryImages,
            List<Image> titleImages,
            List<String> genres,
            String releaseDate,
            String artist,
            List<String> categories,
            int reviewRating,
            int length,
            Price price) {
        super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, genres, releaseDate, artist, categories, reviewRating, length, price);
    }
}
