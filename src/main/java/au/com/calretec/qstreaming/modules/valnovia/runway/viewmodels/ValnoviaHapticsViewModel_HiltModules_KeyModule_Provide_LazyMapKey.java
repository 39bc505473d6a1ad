package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaHapticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ValnoviaHapticsViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaHapticsViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel";
}
