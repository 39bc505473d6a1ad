/*
 * A module source with no fields, whose type alone marks a padding module.
 */
package aero.panasonic.companion.configuration;

public class FeaturedPaddingModuleSource implements FeaturedModuleSource {}
