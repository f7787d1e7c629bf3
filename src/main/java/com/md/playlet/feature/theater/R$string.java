/*
 * Holds one static int id per string resource of this package, passed wherever a string id is
 * expected. Values rise down the list with gaps. The fields are not final, so they are read at run
 * time and cannot be switch case labels.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 字符串资源类 </p>
 */
public final class R$string {
    /**
     * Private so the class is only used through its static fields.
     */
    private R$string() {
    }

    /**
     * author_works and author_works_count are separate, adjacent ids, 2131951672 and 2131951673.
     */
    public static int author_works = 2131951672;
    public static int author_works_count = 2131951673;
    public static int auto_pay_closed = 2131951674;
    public static int auto_purchase_program = 2131951677;
    public static int category = 2131951751;
    public static int clear_history = 2131951760;
    public static int danmaku = 2131951802;
    public static int danmaku_hint = 2131951803;
    public static int dialog_privacy_policy = 2131951811;
    public static int dialog_user_agreement = 2131951812;
    public static int dislike_desc = 2131951814;
    /**
     * The name dislike_tile is referenced exactly as spelled.
     */
    public static int dislike_tile = 2131951815;
    public static int fast_play_2x = 2131951934;
    public static int get_coin_success = 2131951950;
    /**
     * is_the_first_episode and is_the_last_episode are separate ids, 2131951974 and 2131951975.
     */
    public static int is_the_first_episode = 2131951974;
    public static int is_the_last_episode = 2131951975;
    public static int loading_more = 2131951990;
    public static int none_comment = 2131952290;
    public static int none_program = 2131952292;
    public static int pay_whole_video = 2131952333;
    public static int player_quality_changed = 2131952335;
    public static int player_quality_downgrade = 2131952336;
    public static int player_speed_changed = 2131952337;
    public static int player_timing_turn_off = 2131952338;
    public static int post_danmaku = 2131952340;
    public static int privacy_agreement = 2131952342;
    public static int programs = 2131952345;
    /**
     * The seven ranking_ ids are consecutive, 2131952357 to 2131952363, in the listed text order.
     */
    public static int ranking_hot = 2131952357;
    public static int ranking_hot_point = 2131952358;
    public static int ranking_hot_potential = 2131952359;
    public static int ranking_hot_search = 2131952360;
    public static int ranking_newest = 2131952361;
    public static int ranking_search = 2131952362;
    public static int ranking_soaring = 2131952363;
    /**
     * The four reward_ad_ ids run from 2131952394 to 2131952397.
     */
    public static int reward_ad_content = 2131952394;
    public static int reward_ad_exceeds_limit_title = 2131952395;
    public static int reward_ad_title = 2131952396;
    public static int reward_ad_vip_guide = 2131952397;
    public static int search_exchange = 2131952408;
    public static int search_hint = 2131952409;
    public static int search_history = 2131952410;
    public static int search_hot = 2131952411;
    public static int search_ranking = 2131952413;
    public static int search_ranking_more = 2131952414;
    public static int search_recommend = 2131952415;
    public static int search_result_none = 2131952417;
    public static int sign = 2131952435;
    public static int sign_success = 2131952438;
    public static int signed = 2131952439;
    /**
     * The four timing_play_ ids run from 2131952473 to 2131952476.
     */
    public static int timing_play_30_minutes = 2131952473;
    public static int timing_play_60_minutes = 2131952474;
    public static int timing_play_current = 2131952475;
    public static int timing_play_none = 2131952476;
    public static int unlock = 2131952491;
    public static int upload_time = 2131952501;
    public static int video_all_programs = 2131952509;
    public static int video_sharpness = 2131952516;
    /**
     * Text ordering puts video_sharpness_1080p at 2131952517 before video_sharpness_480p at
     * 2131952518 and video_sharpness_720p at 2131952519.
     */
    public static int video_sharpness_1080p = 2131952517;
    public static int video_sharpness_480p = 2131952518;
    public static int video_sharpness_720p = 2131952519;
    public static int video_speed = 2131952520;
    /**
     * Likewise video_speed_0_75x, _1_5x, _1x, _2x and _3x run from 2131952521 to 2131952525 in
     * that text order, so _1_5x sits before _1x.
     */
    public static int video_speed_0_75x = 2131952521;
    public static int video_speed_1_5x = 2131952522;
    public static int video_speed_1x = 2131952523;
    public static int video_speed_2x = 2131952524;
    public static int video_speed_3x = 2131952525;
    public static int video_timing_close = 2131952526;
    public static int video_timing_none = 2131952527;
    public static int video_view_all = 2131952529;
    public static int view_video = 2131952530;
    public static int vip_1080p_guide_content = 2131952531;
    public static int vip_1080p_guide_title = 2131952532;
    public static int watch_in_fullscreen = 2131952539;
    public static int watch_minutes = 2131952540;
    /**
     * The welfare_ ids run from 2131952543 to 2131952552 without a gap; welfare_got and
     * welfare_got2 are two separate strings at 2131952548 and 2131952549.
     */
    public static int welfare_coin_amount1 = 2131952543;
    public static int welfare_coin_amount2 = 2131952544;
    public static int welfare_days_number = 2131952545;
    public static int welfare_get = 2131952546;
    public static int welfare_get_pending = 2131952547;
    public static int welfare_got = 2131952548;
    public static int welfare_got2 = 2131952549;
    public static int welfare_title_login = 2131952550;
    public static int welfare_title_sign = 2131952551;
    /**
     * welfare_title_viewing holds the highest value in the class, 2131952552.
     */
    public static int welfare_title_viewing = 2131952552;

}
