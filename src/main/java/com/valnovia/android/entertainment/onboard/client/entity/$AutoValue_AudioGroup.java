/*
 * Converts AudioGroup values to and from JSON with Gson's streaming reader and writer, and
 * forwards all fourteen property values to the $$AutoValue_AudioGroup superclass. The nested
 * adapter keeps a Gson instance plus one lazily filled cache per property type, so each nested
 * adapter is looked up on first use and reused afterwards. write emits every property under a
 * fixed key in a fixed order. read accepts keys in any order, drops unknown keys and null values,
 * and assembles the result through AudioGroup.builder(). Images, audio items, the media type and
 * the Bundle are handled by whatever adapters that Gson instance supplies.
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
 * Abstract and package-private, so only a subclass in this package can create instances, and it
 * must supply every value through the constructor at the end of this class.
 */
@SuppressWarnings("all")
abstract class $AutoValue_AudioGroup extends $$AutoValue_AudioGroup {
    /**
     * Adapter bound to one Gson instance; every nested type is resolved from that instance, so
     * adapters registered on it for Image, AudioItem, MediaType or Bundle are the ones used here.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AudioGroup> {

        /**
         * Must be non-null: the constructor does not check it, and the first write or read that
         * needs a nested adapter calls getAdapter on it.
         */
        private final com.google.gson.Gson gson;
        /**
         * Shared by genres and categories, both List<String>. Like the other caches it is
         * volatile, so a stored adapter is visible to other threads; if two threads fill it at the
         * same time, each stores an adapter it resolved and either one serves later calls.
         */
        private volatile TypeAdapter<List<String>> list__string_adapter;
        private volatile TypeAdapter<MediaType> mediaType_adapter;
        /**
         * Used only for reviewRating, which is boxed from int on write and read back as Integer.
         */
        private volatile TypeAdapter<Integer> int__adapter;
        /**
         * Used for attributes; how a Bundle maps to JSON depends entirely on the adapter Gson
         * returns for Bundle.
         */
        private volatile TypeAdapter<Bundle> bundle_adapter;
        /**
         * Used for items; each AudioItem element is written and read through the adapter Gson
         * supplies for AudioItem.
         */
        private volatile TypeAdapter<List<AudioItem>> list__audioItem_adapter;
        /**
         * Shared by six properties: uid, title, subtitle, description, releaseDate and artist.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Shared by galleryImages and titleImages, so whichever is handled first fills it for the
         * other.
         */
        private volatile TypeAdapter<List<Image>> list__image_adapter;

        /**
         * Resolves nothing here, so any error from getAdapter, such as for a type Gson cannot
         * serialize, surfaces only at the first write or read that needs that type.
         */
        GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, AudioGroup object) throws IOException {
            // A null AudioGroup becomes a bare JSON null, the same token that read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys follow a fixed order from uid to items, and each name is written before its
            // value. A null property is written with nullValue, so title "A" and a null subtitle
            // give "title":"A","subtitle":null; when the writer's serializeNulls setting is off,
            // JsonWriter drops the null member together with its name.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            if (object.uid() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied into a local once, so the null check and the write use one
                // reference even if another thread stores into the field in between; the same
                // pattern repeats for every property below.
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
                    // TypeToken.getParameterized builds the runtime type List<Image> so Gson
                    // returns an adapter that knows the element type; getAdapter then yields
                    // TypeAdapter<?>, hence the unchecked cast allowed by the annotation on write.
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
                    // Same pattern for List<String>; the cached adapter writes each element as a
                    // JSON string, so genres ["rock","jazz"] become an array of two strings.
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
            // reviewRating is a primitive int, so it has no null branch and is always written; a
            // rating of 0 still appears as "reviewRating":0.
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
                int__adapter = gson.getAdapter(Integer.class);
                this.int__adapter = int__adapter;
            }
            int__adapter.write(jsonWriter, object.reviewRating());
            jsonWriter.name("items");
            if (object.items() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AudioItem>> list__audioItem_adapter = this.list__audioItem_adapter;
                if (list__audioItem_adapter == null) {
                    // Elements are written through the adapter the same Gson returns for
                    // AudioItem, so each item's key layout is decided there, not in this method.
                    list__audioItem_adapter = (TypeAdapter<List<AudioItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, AudioItem.class));
                    this.list__audioItem_adapter = list__audioItem_adapter;
                }
                list__audioItem_adapter.write(jsonWriter, object.items());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")

        public AudioGroup read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed with nextNull so the reader moves past it, and
            // null is returned rather than an empty AudioGroup.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than NULL or the start of an object makes beginObject throw, so a
            // JSON array or string in place of a group fails here.
            jsonReader.beginObject();
            // Properties accumulate on the builder as their keys arrive, so input order does not
            // matter; a key that appears twice calls its setter twice.
            AudioGroup.Builder builder = AudioGroup.builder();

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value is JSON null is consumed and skipped, so its setter is
                // never called and the builder keeps whatever it already holds for that property;
                // this also keeps null away from reviewRating's integer path.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; "Title" or "review_rating" reach
                // the default branch.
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
                    // The rating arrives as an Integer from Gson's adapter; the null skip above
                    // guarantees a non-null value by the time it reaches the builder.
                    case "reviewRating": {
                        TypeAdapter<Integer> int__adapter = this.int__adapter;
                        if (int__adapter == null) {
                            int__adapter = gson.getAdapter(Integer.class);
                            this.int__adapter = int__adapter;
                        }
                        builder.reviewRating(int__adapter.read(jsonReader));
                        continue;
                    }
                    case "items": {
                        TypeAdapter<List<AudioItem>> list__audioItem_adapter = this.list__audioItem_adapter;
                        if (list__audioItem_adapter == null) {
                            list__audioItem_adapter = (TypeAdapter<List<AudioItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, AudioItem.class));
                            this.list__audioItem_adapter = list__audioItem_adapter;
                        }
                        builder.items(list__audioItem_adapter.read(jsonReader));
                        continue;
                    }
                    // An unknown key's whole value is skipped, including nested objects or arrays,
                    // so "extra":{"a":[1,2]} is consumed entirely and parsing goes on with the
                    // next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace before building, leaving the reader just past this object
            // so an enclosing adapter can continue from the next token.
            jsonReader.endObject();
            // build() sees only properties whose keys appeared with non-null values; for
            // {"title":"A","rating":3,"reviewRating":null} only title is set, because "rating" is
            // unknown and reviewRating is null.
            return builder.build();
        }

        @Override
        public String toString() {
            // A constant label built from literals; it names the target class and carries no
            // adapter state.
            return "TypeAdapter(" + "AudioGroup" + ")";
        }


    }

    /**
     * Passes all fourteen values unchanged and in declaration order to $$AutoValue_AudioGroup;
     * reviewRating is the only primitive among them.
     */
    $AutoValue_AudioGroup(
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
            List<AudioItem> items) {
        super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, genres, releaseDate, artist, categories, reviewRating, items);
    }
}
