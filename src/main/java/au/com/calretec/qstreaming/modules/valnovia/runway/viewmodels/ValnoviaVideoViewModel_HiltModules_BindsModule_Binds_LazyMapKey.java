package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ValnoviaVideoViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaVideoViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel";
}
