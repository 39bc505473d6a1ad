package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ValnoviaSearchViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaSearchViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel";
}
