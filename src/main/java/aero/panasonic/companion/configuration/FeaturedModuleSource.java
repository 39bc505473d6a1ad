package aero.panasonic.companion.configuration;

/**
 * Marker interface for defining the properties for a featured page module
 */
public interface FeaturedModuleSource extends aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource {}
