/*
 * Gson model of the available environments, with lookups for the production entry and for an
 * environment's index.
 */
package au.com.bralevik.companion.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnvironmentSettings {

    @SerializedName("environments") public List<Environment> environments;

    public List<Environment> getEnvironments() {

        return environments;
    }

    public Environment getProductionEnvironment() {
        if (environments == null) return null;

        for (Environment env : environments) {
            if (env.isProduction()) {
                return env;
            }
        }

        return null;
    }

    public int getEnvironmentPosition(Environment currentEnvironment) {
        if (environments == null) return -1;

        // indexOf relies on Environment.equals, so the match is by name only; -1 means absent.
        return environments.indexOf(currentEnvironment);
    }
}
