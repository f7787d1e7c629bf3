/*
 * Static integer layout resource IDs for the wallet feature's activities, dialog and list items,
 * one per layout name.
 */
package com.md.playlet.feature.wallet;

public final class R$layout {
    public static int activity_batch_pay = 2131558430;
    public static int activity_recharge = 2131558441;
    public static int activity_taken_down = 2131558446;
    public static int activity_wallet = 2131558449;
    public static int dialog_purchase = 2131558509;
    public static int item_my_purchased = 2131558558;
    public static int item_program_batch_pay = 2131558563;
    public static int item_recharge = 2131558567;
    public static int item_record_consume = 2131558568;
    public static int item_record_recharge = 2131558569;
    public static int item_taken_down_program = 2131558584;
    public static int item_vip_subscribe = 2131558588;
    public static int item_vip_subscribe_rights = 2131558589;

    /**
     * The private constructor blocks instantiation from other classes.
     */
    private R$layout() {
    }
}
