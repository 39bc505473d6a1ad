package aero.panasonic.companion.configuration.pacm;

/**
 * One entry of a featured screen's configuration (the home screen, the kids zone): the screen
 * definition that picks the template, or the source of one of its modules.
 */
public interface FeaturedScreenWidgetSource {
}
