/*
 * Holds the view model's fully qualified class name as a string, next to a field typed as that
 * class.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

public final class ValnoviaWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ValnoviaWebViewViewModel keepFieldType;
    public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel";
}
