/*
 * Declares a single predicate that decides whether a string matches.
 */
package app.filter;

public interface StringFilter {
    boolean matches(String input);
}
