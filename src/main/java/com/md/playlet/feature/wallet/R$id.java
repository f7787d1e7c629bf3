/*
 * Static integer view IDs for the wallet feature's layouts, one field per named view, of the kind
 * findViewById takes.
 */
package com.md.playlet.feature.wallet;

/**
 * The fields are static but not final, so they are not compile-time constants: code referring to
 * one reads its current value at runtime instead of having the number copied into it.
 */
public final class R$id {
    public static int cl_retry = 2131362036;
    public static int iv_image = 2131362328;
    public static int iv_lock = 2131362332;
    public static int iv_status = 2131362348;
    public static int iv_top_bg = 2131362352;
    public static int ll_vip_rights = 2131362389;
    public static int loading = 2131362394;
    public static int nestedScrollView = 2131362759;
    public static int recyclerView = 2131362832;
    public static int rv_vip_list = 2131362863;
    public static int shimmer_layout = 2131362895;
    public static int space = 2131362914;
    public static int space_bottom = 2131362916;
    public static int tabLayout = 2131362965;
    public static int top_space = 2131363021;
    public static int tv_additional_coin = 2131363043;
    public static int tv_amount = 2131363047;
    public static int tv_balance = 2131363049;
    public static int tv_balance_title = 2131363050;
    public static int tv_cancel = 2131363055;
    public static int tv_coin = 2131363057;
    public static int tv_confirm = 2131363060;
    public static int tv_content = 2131363061;
    public static int tv_desc = 2131363066;
    public static int tv_discount = 2131363068;
    public static int tv_original_amount = 2131363093;
    public static int tv_pay_content = 2131363094;
    public static int tv_pay_now = 2131363095;
    public static int tv_purchased_title = 2131363101;
    public static int tv_recharge = 2131363106;
    public static int tv_recharge_coin = 2131363107;
    public static int tv_recharge_vip = 2131363108;
    public static int tv_recommend = 2131363109;
    public static int tv_retry = 2131363117;
    public static int tv_retry_title = 2131363118;
    public static int tv_rules = 2131363119;
    public static int tv_select_count = 2131363125;
    public static int tv_time = 2131363144;
    public static int tv_title = 2131363149;
    public static int tv_update_status = 2131363151;
    public static int viewPager = 2131363178;
    public static int view_bg = 2131363180;
    public static int view_bottom_bg = 2131363182;
    public static int view_top_bg = 2131363207;

    /**
     * The private constructor blocks instantiation from other classes, so the class is reached
     * only through its static fields.
     */
    private R$id() {
    }
}
