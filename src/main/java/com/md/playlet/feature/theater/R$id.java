/*
 * Holds one static int id per id resource of this package; code passes R$id.name where an id is
 * wanted and compares ids it receives against these fields. Values rise down the list with gaps
 * between them. The fields are plain non-final statics, so Java reads them at run time, and code
 * branching on them must compare with if/else rather than use them as switch case labels.
 */
package com.md.playlet.feature.theater;

/**
 * <p> id 资源类 </p>
 */
public final class R$id {
    /**
     * Private so the class is never instantiated; all use goes through the static fields.
     */
    private R$id() {
    }

    /**
     * Neighbouring names are not neighbouring numbers: bannerViewPager is 2131361954 and blurView
     * 2131361969, a gap of 15, so every id must be read by name.
     */
    public static int bannerViewPager = 2131361954;
    public static int blurView = 2131361969;
    public static int bottom_layout = 2131361972;
    public static int btn_switch_auto_pay = 2131361986;
    public static int btn_switch_danmaku = 2131361987;
    public static int category_container = 2131362017;
    public static int chip_history = 2131362029;
    public static int cl_action = 2131362033;
    public static int cl_info = 2131362035;
    public static int cl_top_view = 2131362038;
    /**
     * Short names such as current, start and total are ordinary entries placed by their spelling,
     * at 2131362074, 2131362942 and 2131363023.
     */
    public static int current = 2131362074;
    public static int danmaku_view = 2131362082;
    public static int et_comment = 2131362145;
    public static int et_search = 2131362153;
    /**
     * The three ad container ids are separate values (2131362229, 2131362232, 2131362233), as are
     * their matching close ids below.
     */
    public static int fl_ad_container = 2131362229;
    public static int fl_banner_ad_container = 2131362232;
    public static int fl_comment_ad_container = 2131362233;
    /**
     * The group_ ids run from 2131362250 to 2131362257, with one skip after group_auto_pay.
     */
    public static int group_auto_pay = 2131362250;
    public static int group_history = 2131362252;
    public static int group_hot_search = 2131362253;
    public static int group_ranking_list = 2131362254;
    public static int group_recommend = 2131362255;
    public static int group_sign = 2131362256;
    public static int group_viewing = 2131362257;
    public static int guide_line = 2131362260;
    public static int iv_ad_close = 2131362304;
    public static int iv_avatar = 2131362307;
    public static int iv_back = 2131362308;
    public static int iv_banner_ad_close = 2131362309;
    /**
     * iv_bg1, iv_bg1_right, iv_bg2 and iv_bg2_right happen to be consecutive, 2131362312 through
     * 2131362315.
     */
    public static int iv_bg1 = 2131362312;
    public static int iv_bg1_right = 2131362313;
    public static int iv_bg2 = 2131362314;
    public static int iv_bg2_right = 2131362315;
    public static int iv_category = 2131362317;
    public static int iv_coin = 2131362320;
    public static int iv_comment_ad_close = 2131362321;
    public static int iv_cover = 2131362322;
    public static int iv_delete = 2131362323;
    public static int iv_expand_desc = 2131362324;
    public static int iv_go_back = 2131362326;
    public static int iv_icon = 2131362327;
    public static int iv_image = 2131362328;
    public static int iv_invite = 2131362329;
    public static int iv_landscape_bg = 2131362330;
    public static int iv_loading = 2131362331;
    public static int iv_lock = 2131362332;
    public static int iv_rank_list = 2131362340;
    public static int iv_ranking_bg = 2131362341;
    public static int iv_recommend_exchange = 2131362342;
    public static int iv_report = 2131362343;
    public static int iv_right = 2131362344;
    public static int iv_right_bg = 2131362345;
    public static int iv_security = 2131362346;
    public static int iv_select = 2131362347;
    public static int iv_status = 2131362348;
    public static int iv_title = 2131362351;
    public static int iv_top_bg = 2131362352;
    public static int iv_top_line = 2131362353;
    public static int iv_user = 2131362354;
    public static int layout_bottom = 2131362360;
    public static int layout_collect = 2131362361;
    public static int layout_comment = 2131362362;
    public static int layout_like = 2131362363;
    public static int layout_time = 2131362366;
    public static int ll_action = 2131362383;
    public static int ll_fast_play = 2131362386;
    public static int ll_tags = 2131362387;
    public static int loading = 2131362394;
    /**
     * These two share names with the R$raw fields but not values: R$id.lottie_fast_speed is
     * 2131362398 while R$raw.lottie_fast_speed is 2131886086, so picking the wrong class gives a
     * different resource id.
     */
    public static int lottie_fast_speed = 2131362398;
    public static int lottie_playing = 2131362400;
    public static int nestedScrollView = 2131362759;
    /**
     * playerView (2131362810) and videoPlayer further down (2131363176) are distinct ids and
     * cannot stand in for each other.
     */
    public static int playerView = 2131362810;
    public static int progress = 2131362816;
    /**
     * radio_group, radio_group_sharpness and radio_group_speed are three distinct ids, 2131362822,
     * 2131362824 and 2131362825.
     */
    public static int radio_group = 2131362822;
    public static int radio_group_sharpness = 2131362824;
    public static int radio_group_speed = 2131362825;
    public static int rb_hot = 2131362827;
    public static int rb_newest = 2131362828;
    public static int rb_search = 2131362829;
    public static int rb_soaring = 2131362830;
    /**
     * recyclerView (2131362832) is a separate id from every rv_ field that follows it.
     */
    public static int recyclerView = 2131362832;
    public static int rv_hot_search = 2131362857;
    public static int rv_program_list = 2131362858;
    public static int rv_program_title = 2131362859;
    public static int rv_ranking_list = 2131362860;
    public static int rv_recommend = 2131362861;
    public static int rv_sign_list = 2131362862;
    public static int rv_watch_reward = 2131362864;
    public static int smartRefreshLayout = 2131362906;
    public static int space_banner_bottom = 2131362915;
    public static int space_bottom = 2131362916;
    public static int space_center = 2131362917;
    public static int space_time = 2131362920;
    public static int start = 2131362942;
    public static int sub_title_view = 2131362959;
    public static int tabLayout = 2131362965;
    public static int top_space = 2131363021;
    public static int total = 2131363023;
    /**
     * Names are ordered as text, so tv_1080p comes first and gets the lowest of the three values,
     * 2131363036, before tv_480p at 2131363037 and tv_720p at 2131363038.
     */
    public static int tv_1080p = 2131363036;
    public static int tv_480p = 2131363037;
    public static int tv_720p = 2131363038;
    public static int tv_action = 2131363039;
    public static int tv_agree = 2131363045;
    public static int tv_amount = 2131363047;
    public static int tv_auto_pay_title = 2131363048;
    public static int tv_batch_purchase = 2131363053;
    public static int tv_cancel = 2131363055;
    public static int tv_category = 2131363056;
    public static int tv_confirm = 2131363060;
    public static int tv_content = 2131363061;
    public static int tv_count = 2131363063;
    public static int tv_danmaku_title = 2131363064;
    public static int tv_desc = 2131363066;
    public static int tv_disagree = 2131363067;
    public static int tv_dislike = 2131363069;
    public static int tv_expand = 2131363072;
    public static int tv_fullscreen = 2131363075;
    public static int tv_gender = 2131363076;
    public static int tv_history_title = 2131363078;
    public static int tv_hot_point = 2131363079;
    public static int tv_hot_search = 2131363080;
    public static int tv_like_count = 2131363081;
    public static int tv_more_action = 2131363087;
    /**
     * tv_nickname and tv_user, like iv_avatar and iv_user above, are all separate ids even where
     * their names overlap.
     */
    public static int tv_nickname = 2131363089;
    public static int tv_number = 2131363090;
    public static int tv_post = 2131363096;
    public static int tv_post_danmaku = 2131363097;
    public static int tv_program_title = 2131363098;
    public static int tv_programs = 2131363099;
    public static int tv_progress_time = 2131363100;
    public static int tv_ranking_list = 2131363104;
    public static int tv_ranking_title = 2131363105;
    public static int tv_recommend = 2131363109;
    public static int tv_recommend_exchange = 2131363110;
    public static int tv_reply_content = 2131363113;
    public static int tv_report = 2131363114;
    public static int tv_say_sth = 2131363121;
    public static int tv_search = 2131363122;
    public static int tv_sharpness_title = 2131363127;
    public static int tv_sign = 2131363129;
    public static int tv_sign_title = 2131363130;
    /**
     * The speed ids follow the same text order: tv_speed_15x at 2131363133 sits before tv_speed_1x
     * at 2131363134, so their numeric order does not match the numbers in the names.
     */
    public static int tv_speed_075x = 2131363132;
    public static int tv_speed_15x = 2131363133;
    public static int tv_speed_1x = 2131363134;
    public static int tv_speed_2x = 2131363135;
    public static int tv_speed_3x = 2131363136;
    public static int tv_speed_title = 2131363137;
    public static int tv_split = 2131363138;
    public static int tv_status = 2131363139;
    public static int tv_tag = 2131363141;
    public static int tv_time = 2131363144;
    public static int tv_timing_desc = 2131363145;
    public static int tv_timing_title = 2131363146;
    public static int tv_title = 2131363149;
    public static int tv_user = 2131363152;
    public static int tv_video_title = 2131363153;
    public static int tv_view_all = 2131363154;
    public static int tv_view_video = 2131363155;
    public static int tv_viewing_title = 2131363156;
    public static int tv_works_count = 2131363160;
    /**
     * videoPlayer, viewPager and the view_ fields that follow keep rising, with viewPager at
     * 2131363178 and view_bg at 2131363180.
     */
    public static int videoPlayer = 2131363176;
    public static int viewPager = 2131363178;
    public static int view_bg = 2131363180;
    public static int view_blank = 2131363181;
    public static int view_content = 2131363183;
    public static int view_desc = 2131363184;
    public static int view_exchange = 2131363185;
    public static int view_hot_point = 2131363186;
    /**
     * view_line is 2131363187, and view_line0 to view_line4 follow as 2131363188 to 2131363192,
     * six consecutive ids.
     */
    public static int view_line = 2131363187;
    public static int view_line0 = 2131363188;
    public static int view_line1 = 2131363189;
    public static int view_line2 = 2131363190;
    public static int view_line3 = 2131363191;
    public static int view_line4 = 2131363192;
    public static int view_mask_bottom = 2131363196;
    public static int view_mask_top = 2131363197;
    public static int view_stub_title = 2131363203;
    public static int view_tag1 = 2131363204;
    public static int view_tag2 = 2131363205;
    public static int view_title = 2131363206;
    public static int view_top_bg = 2131363207;
    /**
     * view_top_line holds the highest value in the class, 2131363208.
     */
    public static int view_top_line = 2131363208;

}
