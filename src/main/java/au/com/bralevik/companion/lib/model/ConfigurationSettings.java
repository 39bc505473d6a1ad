/*
 * Gson model holding the list of properties read from the JSON key properties.
 */
package au.com.bralevik.companion.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationSettings {

    @SerializedName("properties") public List<Environment.EnvironmentProperty> properties;
}
