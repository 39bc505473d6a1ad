/*
 * Declares a continue-watching module source with no fields; only its type tells it apart.
 */
package aero.panasonic.companion.configuration;

public class FeaturedContinueWatchingModuleSource implements FeaturedModuleSource {}
