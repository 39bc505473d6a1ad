package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

public final class ValnoviaAudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ValnoviaAudioViewModel keepFieldType;

  /**
   * Must stay equal to ValnoviaAudioViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel";
}
