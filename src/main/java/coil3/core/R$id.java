/*
 * Holds the generated resource id constant coil3_request_manager.
 */
package coil3.core;

public final class R$id {
  private R$id() {
  }

  public static int coil3_request_manager = 0x7f0a00fc;
}
