/*
 * Gson model of one named environment and its properties; equality, hashing and toString use the
 * name alone, and production status is a name check that ignores case.
 */
package au.com.bralevik.companion.lib.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Environment {

    public static final String ENVIRONMENT_PRODUCTION = "Production";

    @SerializedName("name") public String name;
    @SerializedName("properties") public List<EnvironmentProperty> properties = new ArrayList<>();

    @Override
    public String toString() {

        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && this.name.equals(((Environment) object).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    public boolean isProduction() {
        // Case is ignored, so a name of PRODUCTION or production also counts; a null or empty name
        // is never production.
        return !TextUtils.isEmpty(this.name) && name.equalsIgnoreCase(ENVIRONMENT_PRODUCTION);
    }

    /**
     * Stops at the first key that matches ignoring case: with properties api="" then API="x",
     * asking for Api with default d returns d, because an empty value keeps the default and the
     * loop ends there.
     */
    public String getValueForProperty(String key, String defaultValue) {
        if (properties == null) return defaultValue;

        for (EnvironmentProperty configProperty : properties) {
            if (configProperty.key.equalsIgnoreCase(key)) {
                if (!TextUtils.isEmpty(configProperty.value)) {
                    defaultValue = configProperty.value;
                }

                break;
            }
        }

        return defaultValue;
    }

    public static class EnvironmentProperty {

        @SerializedName("key") public String key;
        @SerializedName("type") public String type;

        @SerializedName("value") public String value;
    }
}
