/*
 * Declares an abstract base class that has no members and no state.
 */
package app.metrics;

public abstract class MetricsBase {
}
