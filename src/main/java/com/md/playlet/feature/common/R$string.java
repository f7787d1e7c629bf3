/*
 * Holds integer ids of string resources, named for comment actions, downloads, image selection,
 * notification requests, reporting and app upgrades. Only the ids are kept here; the text is
 * fetched from resources through them, for example with Context.getString.
 */
package com.md.playlet.feature.common;

public final class R$string {
  public static int comment_copy = 2131951772;

  public static int comment_delete = 2131951773;

  public static int comment_report = 2131951774;

  public static int download_error = 2131951817;

  public static int download_start = 2131951818;

  public static int downloading = 2131951819;

  public static int failed_to_get_image = 2131951930;

  public static int like_comment_canceled = 2131951986;

  public static int like_comment_success = 2131951987;

  public static int reply_to_user = 2131952385;

  public static int report_detail = 2131952387;

  public static int report_reason = 2131952388;

  public static int request_notification_content = 2131952390;

  public static int request_notification_title = 2131952391;

  public static int select_from_album = 2131952423;

  public static int take_photo = 2131952469;

  public static int upgrade_content = 2131952494;

  public static int upgrade_download = 2131952495;

  public static int upgrade_empty_download_path = 2131952496;

  public static int upgrade_install_now = 2131952497;

  public static int upgrade_title = 2131952498;

  /**
   * Private constructor: the class is never instantiated, and only its static fields are read.
   */
  private R$string() {
  }
}
