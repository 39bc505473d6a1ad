/*
 * Dagger singleton component built from AppModule, exposing the injection methods declared by
 * BaseComponent.
 */
package aero.panasonic;

import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.di.BaseComponent;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface ModuleComponent extends BaseComponent {
}
