package au.com.calretec.qstreaming.modules.valnovia.legacy;

public final class ValnoviaWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ValnoviaWebViewViewModel keepFieldType;
    /**
     * Must match ValnoviaWebViewViewModel's full class name; update it on any rename or move.
     */
    public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel";
}
