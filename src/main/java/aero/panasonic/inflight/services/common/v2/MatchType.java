package aero.panasonic.inflight.services.common.v2;

/** How a text search matches; sent as the ordinal. */
public enum MatchType {
    EXACT_MATCH, PARTIAL_MATCH
}
