package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Summary information for a category. This object is produced by a Metadata service provider.
 */

public final class Category {
    private static final String TAG = Category.class.getSimpleName();
    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_SHORT_DESCRIPTION = "short_description";
    public static final String FIELD_SUB_CATEGORIES = "sub_categories";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_POSTER_IMAGE = "poster_url";
    public static final String FIELD_SYNOPSIS_IMAGE = "synopsis_url";
    public static final String FIELD_MEDIA_URIS = "media_uris";
    public static final String FIELD_ATTRIBUTES = "attributes";
    /**
     * The raw JSON is kept so that getFieldbyName can read any key, including ones parsed into
     * members.
     */
    private final JSONObject json;
    private String id;
    private String title;
    private String shortDescription;
    private String description;
    private String parentId = "";
    private List<String> subCategoryIds;
    private HashMap<String, String> attributes;
    private List<String> mediaUris;
    private List<Category> subcategories;
    private List<ImageInfo> posterImages;
    private List<ImageInfo> synopsisImages;

    private Category parentCategory;

    /*
     * Remaining JSON fields that are not parsed into dedicated members.
     */
    private HashMap<String, String> fields;

    /**
     * Parses a Category object from a JSON object.
     *
     * @param jsn category JSON
     * @param lang language used for localized strings
     */
    Category(JSONObject jsn, String lang) {
        this(jsn, lang, null);
    }

    /**
     * Parses a Category object from a JSON object.
     *
     * @param json category JSON
     * @param lang language used for localized strings
     * @param parent parent category
     */
    Category(JSONObject json, String lang, Category parent) {

        // save JSON for later access
        this.json = json;

        // Collects every key so each parsed key can be removed below; whatever is left goes into
        // fields. JSONObject.names() returns null for an object with no keys, so this loop needs
        // at least one key.
        ArrayList<String> names = new ArrayList<String>();
        JSONArray jsonString = json.names();
        for (int i = 0; i < jsonString.length(); i++) {
            try {
                names.add(jsonString.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.id = json.optString(FIELD_ID);
        names.remove(FIELD_ID);

        JSONObject jsnObj = json.optJSONObject(FIELD_TITLE);
        if (jsnObj != null) {
            Log.d(TAG, "lang = " + lang + "  tmpJson=" + jsnObj);
            // The title stays null when "title" is absent or not an object.
            this.title = jsonUtils.parseLocalizedString(jsnObj, lang);
        }
        names.remove(FIELD_TITLE);

        jsnObj = json.optJSONObject(FIELD_SHORT_DESCRIPTION);
        if (jsnObj != null) {
            this.shortDescription = jsonUtils.parseLocalizedString(jsnObj, lang);
        }
        names.remove(FIELD_SHORT_DESCRIPTION);

        jsnObj = json.optJSONObject(FIELD_DESCRIPTION);
        if (jsnObj != null) {
            this.description = jsonUtils.parseLocalizedString(jsnObj, lang);
            // The key is removed only when it is an object, so a plain-string description stays in
            // fields.
            names.remove(FIELD_DESCRIPTION);
        }
        this.parentId = json.optString("parent_id");
        // parent_id is not removed from names, so it is also copied into fields.
        names.remove("id");

        this.subCategoryIds =
                jsonUtils.parseStringList(json.optJSONArray("subcategory_ids"));
        names.remove("subcategory_ids");

        this.attributes =
                jsonUtils.parseStringMap(json.optJSONObject(FIELD_ATTRIBUTES), TAG);
        names.remove(FIELD_ATTRIBUTES);

        this.mediaUris = jsonUtils.parseStringList(json.optJSONArray(FIELD_MEDIA_URIS));
        names.remove(FIELD_MEDIA_URIS);

        // Each subcategory is built with this category as its parent.
        this.subcategories = jsonUtils.parseCategoryList(json.optJSONArray(FIELD_SUB_CATEGORIES),
                this, TAG, lang);
        names.remove(FIELD_SUB_CATEGORIES);

        // Images under "images" come first. The flat poster_url and synopsis_url maps are read
        // only when "images" gave no image of that type, since parseImages leaves a list null
        // until it adds to it.
        parseImages(json);

        if (posterImages == null) {
            posterImages = new ArrayList<ImageInfo>();
            // Type 2 is the poster list and type 1 the synopsis list, the same codes parseImages
            // uses.
            addImagesOfType(json, FIELD_POSTER_IMAGE, 2);
        }
        if (synopsisImages == null) {
            synopsisImages = new ArrayList<ImageInfo>();
            addImagesOfType(json, FIELD_SYNOPSIS_IMAGE, 1);
        }

        // Both keys are removed from fields whether or not they were read.
        names.remove(FIELD_POSTER_IMAGE);
        names.remove(FIELD_SYNOPSIS_IMAGE);

        this.parentCategory = parent;
        this.fields = new HashMap<String, String>();
        // Every key not removed above becomes a string field. A value that getString rejects is
        // printed and left out.
        for (String name : names) {
            try {
                fields.put(name, json.getString(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the map values become image names; the keys are ignored. A type other than 1 or 2 adds
     * nothing.
     */
    private void addImagesOfType(JSONObject json, String key, int type) {
        Map<String, String> images =
                jsonUtils.parseStringMap(json.optJSONObject(key), TAG);
        for (String imgKey : images.keySet()) {
            String name = images.get(imgKey);
            ImageInfo imageInfo = new ImageInfo(name, null, null, type);
            if (type == 2) {
                posterImages.add(imageInfo);
            } else if (type == 1) {
                synopsisImages.add(imageInfo);
            }
        }
    }

    /**
     * Keys have the form "<type>_<name>"; for example "2_large" gives a poster image. A key with a
     * non-integer prefix, or with a value that is not an object, is skipped silently. Types other
     * than 1 and 2 are dropped.
     */
    private void parseImages(JSONObject json) {
        JSONObject tmpJson = json.optJSONObject("images");
        if (tmpJson == null) {
            return;
        }

        JSONArray jsonString = tmpJson.names();
        if (jsonString != null) {
            // tmpJson.length() equals the number of names, so i stays within jsonString.
            for (int i = 0; i < tmpJson.length(); i++) {
                String tmpString;
                try {
                    tmpString = jsonString.getString(i);
                    if (tmpString != null) {
                        try {
                            // keys are prefixed with the image type, e.g. "2_..."
                            String[] tmpTypeString = tmpString.split("_");
                            int imageType = Integer.parseInt(tmpTypeString[0]);

                            JSONObject imageJson = tmpJson.getJSONObject(tmpString);
                            ImageInfo info = new ImageInfo(imageJson);
                            info.setType(imageType);

                            if (imageType == 2) {
                                if (posterImages == null) {
                                    posterImages = new ArrayList<ImageInfo>();
                                }
                                posterImages.add(info);

                            } else if (imageType == 1) {
                                if (synopsisImages == null) {
                                    synopsisImages = new ArrayList<ImageInfo>();
                                }
                                synopsisImages.add(info);
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "wrong formate in JSON key " + e.getMessage());
                }
            }
        }
    }

    public final String getId() {
        return id;
    }

    /**
     * Get the media URIs for this category.
     * Media URIS may appear if 'media_uris' is requested in RequestedFields.
     * @return The media URIs for this category.
     */
    public final List<String> getMediaUris() {
        return mediaUris;
    }

    public final String getTitle() {
        return title;
    }

    public final String getParentId() {
        return parentId;
    }

    public final List<String> getSubCategoryIds() {
        return subCategoryIds;
    }

    public final String getDescription() {
        return description;
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    public final Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * This function returns posterImages array.
     * 
     * @return List<ImageInfo> posterImages
     */
    public final List<ImageInfo> getPosterImages() {
        // Never null once construction finishes, because the constructor falls back to an empty
        // list.
        return posterImages;
    }

    /**
     * This function returns synopsisImages array.
     * 
     * @return List<ImageInfo> synopsisImages
     */
    public final List<ImageInfo> getSynopsisImages() {
        return synopsisImages;
    }

    /**
     * Get an indication if this category has sub-category and if returning of sub-category is
     * requested ("sub_categories" exists in 'requested_contents' element and subcategories
     * are exist )
     * 
     * @return true or false
     */
    public final boolean hasSubcategory() {
        boolean result = false;
        // A null list and an empty list both count as having no subcategory.
        if ((subcategories != null) && (subcategories.size() > 0)) {
            result = true;
        }
        return result;
    }

    /**
     * This function returns all sub-categories that are included in the Category. Parent category can be
     * retrieved via getParentCategory().
     *
     * @return List<Category> Category array
     */
    public final List<Category> getSubcategories() {
        return subcategories;
    }

    /**
     * This function returns the parent category, if requested AND if there is a parent.
     * Subcategories can be retrieved via getSubCategories().
     * 
     * @return Category.
     */
    public final Category getParentCategory() {
        return parentCategory;
    }

    /**
     * This function returns the value of specific field name.
     * 
     * @param fieldName field name
     * @return String fieldValue
     */
    public final String getFieldbyName(String fieldName) {
        // Reads the stored raw JSON, so a missing key gives "" rather than null.
        return json.optString(fieldName);
    }

    /**
     * This function adds specific sub-category to subcategories array list.
     * 
     * @param subCategory sub-category to add
     */
    public final void addSubCategory(Category subCategory) {
        // The added category's parentCategory is not changed here.
        if (subcategories == null) {
            subcategories = new ArrayList<Category>();
        }
        subcategories.add(subCategory);
    }


}
