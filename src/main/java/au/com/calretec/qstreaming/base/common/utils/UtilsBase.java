/*
 * Empty abstract base with no members; it cannot be instantiated itself.
 */
package au.com.calretec.qstreaming.base.common.utils;

public abstract class UtilsBase {

}
