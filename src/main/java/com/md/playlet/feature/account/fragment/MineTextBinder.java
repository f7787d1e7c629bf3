/*
 * Kotlin function object that takes a String and shows it in the Mine screen's tvCoin text view,
 * returning Unit as Function1 requires.
 */
package com.md.playlet.feature.account.fragment;

import com.md.playlet.feature.account.databinding.FragmentMineBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MineTextBinder implements Function1 {
  public final MineFragment fragment;

  public MineTextBinder(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    // An argument that is not a String throws ClassCastException here.
    String text = (String) value;
    ((FragmentMineBinding) fragment.getBinding()).tvCoin.setText(text);
    return Unit.INSTANCE;
  }
}
