/*
 * Holds one static int id per layout resource of this package, passed wherever a layout id is
 * expected. Values rise down the list with gaps, and the non-final fields are read at run time
 * rather than copied into callers.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 布局资源类 </p>
 */
public final class R$layout {
    /**
     * Private so only the static fields are ever used.
     */
    private R$layout() {
    }

    /**
     * The activity_ ids are 2131558429, 2131558440, 2131558444 and 2131558448; the gaps mean no
     * layout id can be derived from another.
     */
    public static int activity_author_works = 2131558429;
    public static int activity_ranking_list = 2131558440;
    public static int activity_search = 2131558444;
    public static int activity_video_detail = 2131558448;
    /**
     * The dialog_ ids run from 2131558496 to 2131558513 with gaps, e.g. dialog_post_danmaku at
     * 2131558505 follows dialog_player_timing at 2131558503.
     */
    public static int dialog_comment_list = 2131558496;
    public static int dialog_player_more_action = 2131558501;
    public static int dialog_player_settings = 2131558502;
    public static int dialog_player_timing = 2131558503;
    public static int dialog_post_danmaku = 2131558505;
    public static int dialog_privacy_policy = 2131558506;
    public static int dialog_programs = 2131558507;
    public static int dialog_shield = 2131558512;
    public static int dialog_watch_ad = 2131558513;
    public static int fragment_search_main = 2131558528;
    public static int fragment_theater = 2131558529;
    public static int fragment_theater_category = 2131558530;
    public static int fragment_theater_item = 2131558531;
    public static int fragment_welfare = 2131558532;
    public static int item_author_works = 2131558535;
    public static int item_banner = 2131558536;
    public static int item_banner_image = 2131558537;
    public static int item_category = 2131558538;
    public static int item_category_title = 2131558539;
    public static int item_comment_ad = 2131558540;
    public static int item_comment_content = 2131558541;
    public static int item_comment_divider = 2131558542;
    public static int item_comment_reply = 2131558543;
    public static int item_comment_reply_expand = 2131558544;
    /**
     * The name item_paly_timing is used exactly as spelled; a reference with any other spelling
     * will not compile.
     */
    public static int item_paly_timing = 2131558559;
    public static int item_player_detail = 2131558560;
    public static int item_player_recommend = 2131558561;
    public static int item_program = 2131558562;
    public static int item_program_title = 2131558564;
    public static int item_ranking_list = 2131558565;
    /**
     * Each _shimmer layout is a separate id one above its base layout, e.g. item_ranking_list
     * 2131558565 and item_ranking_list_shimmer 2131558566.
     */
    public static int item_ranking_list_shimmer = 2131558566;
    public static int item_search_hot = 2131558571;
    public static int item_search_hot_shimmer = 2131558572;
    public static int item_search_keyword = 2131558573;
    public static int item_search_like = 2131558574;
    public static int item_search_like_shimmer = 2131558575;
    public static int item_search_ranking = 2131558576;
    /**
     * item_search_result, item_search_result_none and item_search_result_title are consecutive,
     * 2131558577 to 2131558579.
     */
    public static int item_search_result = 2131558577;
    public static int item_search_result_none = 2131558578;
    public static int item_search_result_title = 2131558579;
    public static int item_search_tail = 2131558580;
    public static int item_searching = 2131558581;
    public static int item_video_tag = 2131558585;
    public static int item_video_tag2 = 2131558586;
    public static int item_waterfall_ad = 2131558590;
    public static int item_waterfall_video = 2131558591;
    public static int item_waterfall_video_shimmer = 2131558592;
    public static int item_welfare_sign = 2131558593;
    public static int item_welfare_sign2 = 2131558594;
    public static int item_welfare_watch_reward = 2131558595;
    public static int layout_exo_player_view = 2131558598;
    public static int layout_video_action = 2131558614;
    public static int layout_video_program = 2131558615;
    public static int layout_video_recommend = 2131558616;
    public static int layout_welfare_time = 2131558618;
    public static int popup_video = 2131558802;
    public static int video_player_bg = 2131558818;
    /**
     * The two view_stub_player_title ids are consecutive, 2131558820 and 2131558821, and are the
     * last in the class.
     */
    public static int view_stub_player_title = 2131558820;
    public static int view_stub_player_title2 = 2131558821;

}
