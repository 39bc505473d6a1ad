package ife.connection;

public final class IfeConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static IfeConnectionViewModel keepFieldType;
    /**
     * Must match IfeConnectionViewModel's full class name; update it on any rename or move.
     */
    public static String lazyClassKeyName = "ife.connection.IfeConnectionViewModel";
}
