/*
 * Injects a Context, logger and event bus into a ComponentProducer of any element type T through
 * its setters. create stores three providers without reading them, and injectMembers reads each
 * one once and sets them in that order. The generic static injectSet methods set a single member
 * on an existing producer.
 */
package au.com.calretec.qstreaming.common.uiframework.support;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentProducer_MembersInjector<T> implements MembersInjector<ComponentProducer<T>> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  public ComponentProducer_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
  }

  public static <T> MembersInjector<ComponentProducer<T>> create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<Bus> busProvider) {
    return new ComponentProducer_MembersInjector<T>(contextProvider, loggerProvider, busProvider);
  }

  @Override
  public void injectMembers(ComponentProducer<T> instance) {
    instance.setContext(contextProvider.get());
    instance.setLogger(loggerProvider.get());
    instance.setBus(busProvider.get());
  }

  public static <T> void injectSetContext(ComponentProducer<T> instance, Context context) {
    instance.setContext(context);
  }

  public static <T> void injectSetLogger(ComponentProducer<T> instance, Logger logger) {
    instance.setLogger(logger);
  }

  public static <T> void injectSetBus(ComponentProducer<T> instance, Bus bus) {
    instance.setBus(bus);
  }
}
