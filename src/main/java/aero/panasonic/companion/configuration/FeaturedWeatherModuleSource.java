/*
 * A weather module source with no fields; its type alone identifies it.
 */
package aero.panasonic.companion.configuration;

public class FeaturedWeatherModuleSource implements FeaturedModuleSource {}
