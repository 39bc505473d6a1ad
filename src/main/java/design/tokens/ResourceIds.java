/*
 * Holds three public static, non-final ints with consecutive values.
 */
package design.tokens;

public abstract class ResourceIds {
    public static int resourceId1 = 2131296256;
    public static int resourceId2 = 2131296257;
    public static int resourceId3 = 2131296258;
}
