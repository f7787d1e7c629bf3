/*
 * Static integer string resource IDs for the wallet feature, the kind Android's getString takes to
 * return the localized text.
 */
package com.md.playlet.feature.wallet;

/**
 * Non-final static fields are read at runtime rather than inlined, so each use sees the value the
 * field currently holds.
 */
public final class R$string {
    public static int auto_pay_desc = 2131951675;
    public static int auto_pay_title = 2131951676;
    public static int balance = 2131951678;
    public static int batch_pay_desc = 2131951679;
    public static int batch_purchase_chapter_desc = 2131951680;
    public static int batch_video_desc = 2131951681;
    public static int blocked_reason = 2131951685;
    public static int continue_confirm_order_title = 2131951797;
    public static int go_on = 2131951952;
    public static int go_purchase = 2131951953;
    public static int goods_not_exist = 2131951955;
    public static int google_pay_unavailable = 2131951959;
    public static int my_purchased = 2131952273;
    public static int none_purchased_video = 2131952293;
    public static int none_record = 2131952294;
    public static int none_video_to_pay = 2131952297;
    public static int pay_cancel = 2131952327;
    public static int pay_failed = 2131952328;
    public static int pay_now = 2131952329;
    public static int pay_select_count = 2131952330;
    public static int pay_select_default = 2131952331;
    public static int pay_success = 2131952332;
    public static int purchase = 2131952348;
    public static int purchase_chapter_desc = 2131952349;
    public static int purchased_program_count = 2131952351;
    public static int purchased_programs = 2131952352;
    public static int purchased_whole_video = 2131952353;
    public static int recharge_before_purchase = 2131952365;
    public static int recharge_coin = 2131952366;
    public static int recharge_rules = 2131952368;
    public static int recharge_subscribe = 2131952369;
    public static int recharge_success = 2131952370;
    public static int recharge_success_content = 2131952371;
    public static int record_of_charge = 2131952373;
    public static int record_of_consume = 2131952374;
    public static int series_updated_to = 2131952427;
    public static int subscribe_success = 2131952464;
    public static int subscribe_success_content = 2131952465;
    public static int subscribe_vip = 2131952466;
    public static int whole_video_desc = 2131952553;

    /**
     * The private constructor blocks instantiation from other classes.
     */
    private R$string() {
    }
}
