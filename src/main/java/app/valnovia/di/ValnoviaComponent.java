/*
 * Declares the app's root Hilt component. The interfaces it implements list what it must provide:
 * an injector for each named receiver, the entry point that builds activity-retained components,
 * and the fragment context flag. QEntertainmentApp.generatedComponent builds it on first use.
 */
package app.valnovia.di;

import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The singleton component of the app (Hilt's SingletonC): it injects QEntertainmentApp and the
 * Valnovia receivers and hands out activity-retained components. DaggerValnoviaComponent builds it.
 */
public abstract class ValnoviaComponent implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    BluetoothStatusReceiver_GeneratedInjector,
    ValnoviaConnectionStatusChangeReceiver_GeneratedInjector,
    WiredHeadsetReceiver_GeneratedInjector {
  public abstract void injectQEntertainmentApp(QEntertainmentApp app);
}
