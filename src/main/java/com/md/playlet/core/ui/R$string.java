/*
 * Maps string resource names to integer IDs. Context.getString or Resources.getString turns an ID
 * into text, and getString(id, args) fills entries that have format placeholders. The lookup
 * follows the device locale, so the same ID can give different text in each language.
 */
package com.md.playlet.core.ui;

public final class R$string {
  private R$string() {}

  /**
   * The IDs rise in field order but skip values (2131951645 is followed by 2131951647), so they
   * can't be stepped through by arithmetic.
   */
  public static int account_blocked = 2131951644;

  public static int account_blocked_content = 2131951645;

  public static int action_success = 2131951647;

  public static int agree = 2131951650;

  public static int always_allow = 2131951655;

  /**
   * Text fetched once and cached in a field does not follow a later locale or configuration
   * change. Fetching it by ID at display time does.
   */
  public static int cancel = 2131951705;

  /**
   * If the text has format specifiers, the args passed to getString must match them in count and
   * type, or String.format throws at run time.
   */
  public static int chapter_count = 2131951753;

  public static int collapse = 2131951766;

  public static int collect_canceled = 2131951767;

  public static int collect_success = 2131951769;

  public static int confirm2 = 2131951793;

  public static int copy_success = 2131951798;

  public static int delete = 2131951809;

  public static int delete_success = 2131951810;

  public static int disagree = 2131951813;

  public static int done = 2131951816;

  public static int edit = 2131951841;

  public static int empty_title = 2131951853;

  public static int expand_more = 2131951926;

  public static int female = 2131951936;

  public static int go_around = 2131951951;

  public static int i_know = 2131951968;

  public static int know = 2131951977;

  public static int like_canceled = 2131951985;

  public static int like_comment_canceled = 2131951986;

  public static int like_comment_success = 2131951987;

  public static int like_success = 2131951988;

  public static int male = 2131952080;

  public static int more = 2131952162;

  public static int msg_notification_channel_id = 2131952201;

  public static int msg_notification_channel_name = 2131952202;

  public static int net_connect_failed = 2131952280;

  public static int net_disconnect_check = 2131952281;

  public static int net_loading = 2131952282;

  public static int next_step = 2131952286;

  public static int no_more_for_the_time_being = 2131952289;

  public static int not_now2 = 2131952298;

  public static int notice = 2131952300;

  public static int open_notification_comment = 2131952313;

  public static int open_notification_like_collect = 2131952314;

  public static int open_vip = 2131952315;

  public static int open_vip_now = 2131952316;

  public static int open_vip_rights = 2131952317;

  public static int pay_batch_video = 2131952326;

  public static int post_comment = 2131952339;

  public static int pull_to_refresh = 2131952347;

  public static int purchase_success = 2131952350;

  public static int recharge = 2131952364;

  public static int recharge_not_received = 2131952367;

  public static int recommend = 2131952372;

  public static int refresh = 2131952375;

  public static int refreshing = 2131952376;

  public static int refuse = 2131952377;

  public static int release_to_refresh = 2131952380;

  public static int reload = 2131952381;

  public static int reload_ad = 2131952382;

  public static int renew_vip_now = 2131952383;

  public static int reply = 2131952384;

  public static int retry = 2131952393;

  public static int save = 2131952405;

  public static int say_some_thing = 2131952407;

  public static int secrecy = 2131952421;

  public static int select_all = 2131952422;

  public static int send = 2131952425;

  public static int setting = 2131952429;

  public static int setting_zh_Hans_CN = 2131952431;

  public static int smart_footer_nothing = 2131952441;

  public static int submit = 2131952463;

  public static int the_balance_is_insufficient = 2131952471;

  public static int top_up_required_desc = 2131952479;

  public static int total_comment_count = 2131952480;

  public static int unselect_all = 2131952492;

  public static int uploading = 2131952502;

  public static int user_privacy_policy = 2131952504;

  public static int video_collect = 2131952510;

  public static int video_comment = 2131952511;

  public static int video_completed = 2131952512;

  public static int video_dislike = 2131952513;

  public static int video_like = 2131952514;

  public static int video_report = 2131952515;

  public static int video_updating = 2131952528;

  public static int vip_expired_content = 2131952533;

  public static int wallet = 2131952538;

  /**
   * TextView.setText(int) treats its argument as a string resource ID. Passing a numeric count
   * there, instead of String.valueOf(count), looks up whatever resource has that number, which
   * usually throws Resources.NotFoundException. This field is the ID itself, not the text.
   */
  public static int zero = 2131952554;
}
