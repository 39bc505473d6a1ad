package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaPAViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ValnoviaPAViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaPAViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel";
}
