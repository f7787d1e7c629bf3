/*
 * Static integer drawable resource IDs for the wallet feature, held in non-final fields so they
 * are read at runtime rather than inlined.
 */
package com.md.playlet.feature.wallet;

public final class R$drawable {
    public static int ic_none_purchased = 2131231407;
    public static int ic_none_record = 2131231408;
    public static int ic_play_small = 2131231412;
    public static int ic_video_blocked = 2131231461;
    public static int ic_vip_goods = 2131231480;

    private R$drawable() {
    }
}
