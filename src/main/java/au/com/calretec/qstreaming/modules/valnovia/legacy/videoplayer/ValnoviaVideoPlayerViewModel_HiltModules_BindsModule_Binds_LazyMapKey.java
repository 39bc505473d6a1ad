/*
 * Holds the view model's fully qualified class name as a string key, plus a field of that type
 * tying the key to the class.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

public final class ValnoviaVideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ValnoviaVideoPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel";
}
