/*
 * create returns one shared factory, and each get call builds a new ErrorMessageUtil, so instances
 * are never shared through this factory.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views;

import dagger.internal.Factory;

public final class ErrorMessageUtil_Factory implements Factory<ErrorMessageUtil> {
  private static final ErrorMessageUtil_Factory INSTANCE = new ErrorMessageUtil_Factory();

  @Override
  public ErrorMessageUtil get() {
    return new ErrorMessageUtil();
  }

  public static Factory<ErrorMessageUtil> create() {
    return INSTANCE;
  }
}
