package aero.panasonic.companion.util

/**
 * Extension trick that allows callers to add `.exhaustive` to the end of when statements on types with limited values.
 * This has a compile-time check to ensure that you handle the case
 *
 * public sealed class Base
 * public class A : Base()
 * public class B : Base()
 *
 * fun test(b: Base) {
 *     when(b) {
 *         is A -> // ...
 *     }.exhaustive
 * }
 *
 * The compile error to resolve the above example would be
 * 'when' must be exhaustive, add necessary 'is B -> ...' branch or 'else' branch instead
 */
val <T> T.exhaustive: T
    get() = this
