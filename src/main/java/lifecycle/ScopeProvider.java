/*
 * Exposes one method returning an O2.b_2 scope.
 */
package lifecycle;

public interface ScopeProvider {
    O2.b_2 getScope();
}
