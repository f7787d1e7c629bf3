/*
 * Holds a user's paid and gift coin balances and passes them between Android components as a
 * Parcelable; both doubles are written and read back in one fixed order, and the total is worked
 * out on every access rather than stored.
 */
package com.md.playlet.core.model.bean.wallet

import android.os.Parcel
import android.os.Parcelable

/**
 * My-balance data holder.
 *
 * [totalBalance]    coinBalance + giftCoinBalance
 */
data class UserBalanceBean(
    val coinBalance: Double = 0.0,
    val giftCoinBalance: Double = 0.0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBalanceBean> = UserBalanceBeanCreator()
    }

    val totalBalance: Double
        get() = coinBalance + giftCoinBalance

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel; since both fields are doubles, a
        // swap would quietly exchange the coin and gift values instead of failing.
        dest.writeDouble(coinBalance)
        dest.writeDouble(giftCoinBalance)
    }

    class UserBalanceBeanCreator : Parcelable.Creator<UserBalanceBean> {
        override fun createFromParcel(parcel: Parcel): UserBalanceBean {
            val coinBalance = parcel.readDouble()
            val giftCoinBalance = parcel.readDouble()
            return UserBalanceBean(coinBalance, giftCoinBalance)
        }

        override fun newArray(size: Int): Array<UserBalanceBean?> {
            return arrayOfNulls(size)
        }
    }
}
