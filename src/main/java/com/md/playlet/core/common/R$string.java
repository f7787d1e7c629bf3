/*
 * Static int handles for seven string resources named for network, certificate, server, parsing
 * and camera-app errors; the private constructor blocks instances.
 */
package com.md.playlet.core.common;

public final class R$string {
  public static int certificate_error = 2131951752;

  public static int network_connection_failed = 2131952283;

  public static int network_connection_timeout = 2131952284;

  public static int no_camera_apps = 2131952288;

  public static int parsing_failed = 2131952318;

  public static int request_failed = 2131952389;

  public static int server_error = 2131952428;

  private R$string() {
  }
}
