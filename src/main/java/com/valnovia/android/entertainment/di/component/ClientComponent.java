/*
 * Component interface whose single method fills the injected fields of a
 * ValnoviaEntertainmentClientImpl created elsewhere.
 */
package com.valnovia.android.entertainment.di.component;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClientImpl;
import com.valnovia.android.entertainment.di.scope.LibraryScope;

@LibraryScope
public interface ClientComponent {

  void inject(ValnoviaEntertainmentClientImpl valnoviaEntertainmentClient);
}
