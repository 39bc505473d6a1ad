package card.components;

/**
 * Marker interface.
 */
public interface ComponentContent {}
