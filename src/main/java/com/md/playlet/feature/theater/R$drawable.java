/*
 * Holds one static int id per drawable resource of this package, so code passes R$drawable.name
 * wherever a drawable id is expected. The fields are not final, so Java reads them at run time
 * instead of copying them into callers, and they cannot serve as switch case labels.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 图片资源类 </p>
 */
public final class R$drawable {
    /**
     * The private constructor leaves the static fields as the only way to use the class.
     */
    private R$drawable() {
    }

    /**
     * Values rise down the list but leave gaps, e.g. 2131231120 here and 2131231124 next, so never
     * derive one id by adding an offset to another.
     */
    public static int ic_1080p_vip = 2131231120;
    public static int ic_arrow_right = 2131231124;
    public static int ic_auto_pay = 2131231127;
    public static int ic_banner_bottom = 2131231130;
    public static int ic_collapse = 2131231155;
    public static int ic_comment_top_collapse = 2131231164;
    public static int ic_danmaku = 2131231167;
    /**
     * The four ic_days7 ids run consecutively from 2131231168 to 2131231171; that run belongs to
     * these values and is not something other groups keep.
     */
    public static int ic_days7_left = 2131231168;
    public static int ic_days7_left_big = 2131231169;
    public static int ic_days7_right = 2131231170;
    public static int ic_days7_right_big = 2131231171;
    public static int ic_delete = 2131231175;
    public static int ic_exchange = 2131231182;
    public static int ic_expand = 2131231183;
    public static int ic_expand2 = 2131231184;
    public static int ic_expand3 = 2131231185;
    public static int ic_fast_play = 2131231190;
    public static int ic_fullscreen = 2131231191;
    public static int ic_home_rank = 2131231224;
    public static int ic_more = 2131231263;
    public static int ic_none_comment = 2131231404;
    public static int ic_post_danmaku = 2131231413;
    public static int ic_ranking_bg = 2131231418;
    public static int ic_ranking_flame = 2131231419;
    public static int ic_ranking_more = 2131231420;
    public static int ic_ranking_title = 2131231421;
    /**
     * The ranking ids top1, top2, top3 and topn hold 2131231422 to 2131231425 in that order.
     */
    public static int ic_ranking_top1 = 2131231422;
    public static int ic_ranking_top2 = 2131231423;
    public static int ic_ranking_top3 = 2131231424;
    public static int ic_ranking_topn = 2131231425;
    public static int ic_search_flame = 2131231437;
    public static int ic_search_like = 2131231438;
    public static int ic_search_ranking = 2131231439;
    public static int ic_search_ranking_bg = 2131231440;
    public static int ic_sharpness = 2131231445;
    public static int ic_sign_bg = 2131231447;
    public static int ic_speed = 2131231448;
    public static int ic_time = 2131231450;
    public static int ic_timing = 2131231451;
    /**
     * Each _light field is a separate id one above its base, e.g. ic_video_collect 2131231462 and
     * ic_video_collect_light 2131231463.
     */
    public static int ic_video_collect = 2131231462;
    public static int ic_video_collect_light = 2131231463;
    public static int ic_video_comment = 2131231464;
    public static int ic_video_dislike = 2131231465;
    public static int ic_video_dislike2 = 2131231466;
    public static int ic_video_like = 2131231467;
    public static int ic_video_like_light = 2131231468;
    public static int ic_video_loading = 2131231469;
    public static int ic_video_menu = 2131231470;
    public static int ic_video_more = 2131231471;
    public static int ic_video_more2 = 2131231472;
    public static int ic_video_pause = 2131231473;
    public static int ic_video_play = 2131231474;
    public static int ic_video_program = 2131231475;
    public static int ic_video_report = 2131231476;
    public static int ic_video_report2 = 2131231477;
    public static int ic_video_setting = 2131231478;
    public static int ic_welfare_bg = 2131231491;
    public static int ic_welfare_coin = 2131231492;
    public static int ic_welfare_get = 2131231493;
    public static int ic_welfare_got = 2131231494;
    public static int ic_welfare_invite = 2131231495;
    public static int ic_welfare_right = 2131231496;
    public static int ic_welfare_top = 2131231497;
    /**
     * The last five ids sit well above the ic_ group (2131231856 to 2131231965), yet are read
     * exactly the same way.
     */
    public static int progress_viewing = 2131231856;
    public static int selector_welfare = 2131231908;
    public static int shape_video_progress = 2131231962;
    public static int shape_video_seek_progress = 2131231963;
    public static int shape_video_seek_thumb = 2131231964;
    public static int shape_video_thumb = 2131231965;

}
