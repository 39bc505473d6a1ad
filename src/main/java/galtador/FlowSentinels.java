package galtador;

import D9.E_2;

/** Sentinel tokens for null, uninitialized and done states. */
public abstract class FlowSentinels {
  /**
   * Compared by identity; each token is its own instance, so don't create copies.
   */
  public static final E_2 NULL_TOKEN = new E_2("NULL");
  public static final E_2 UNINITIALIZED_TOKEN = new E_2("UNINITIALIZED");
  public static final E_2 DONE_TOKEN = new E_2("DONE");
}
