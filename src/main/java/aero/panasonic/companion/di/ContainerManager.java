package aero.panasonic.companion.di;

/**
 * Holds the module's dependency graph, set once by ModuleInitializer.init and read by every screen
 * that injects itself.
 */
public final class ContainerManager {

  private static final ContainerManager INSTANCE = new ContainerManager();

  private volatile BaseComponent component;

  private ContainerManager() {
  }

  public static ContainerManager getInstance() {
    return INSTANCE;
  }

  public BaseComponent getComponent() {
    return component;
  }

  public void setComponent(BaseComponent component) {
    this.component = component;
  }
}
