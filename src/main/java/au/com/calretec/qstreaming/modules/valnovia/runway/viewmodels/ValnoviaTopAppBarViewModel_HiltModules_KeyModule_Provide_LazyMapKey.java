package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaTopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ValnoviaTopAppBarViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaTopAppBarViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel";
}
