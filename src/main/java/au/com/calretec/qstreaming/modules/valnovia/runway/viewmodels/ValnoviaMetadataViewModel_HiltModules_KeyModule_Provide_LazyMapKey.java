package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaMetadataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ValnoviaMetadataViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaMetadataViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel";
}
