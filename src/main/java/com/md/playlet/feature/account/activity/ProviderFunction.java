/*
 * Produces a value picked by kind. Kind 0 reloads the bookmark list through
 * BookmarkViewModel.loadData, with argument 1, and returns Unit. Kind 1 builds a NativeAdManager
 * for a player activity. Kind 2 derives an OkHttpClient from the target with two extra
 * interceptors. Any other kind returns the classifier of the first KType in a list.
 */
package com.md.playlet.feature.account.activity;

import com.md.playlet.feature.account.viewmodel.BookmarkViewModel;
import com.md.playlet.feature.theater.activity.PlayerActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import app.net.ImageRefererInterceptor;
import app.net.SigningLogInterceptor;
import okhttp3.OkHttpClient;
import ads.NativeAdManager;

/**
 * Lambda implementation for Function0
 */
public final class ProviderFunction implements Function0 {

    public final int kind;
    public final Object target;

    /**
     * The target's type depends on kind and is cast unchecked in invoke.
     */
    public ProviderFunction(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {

        switch (kind) {

            case 0: {
                BookmarkActivity activity = (BookmarkActivity) target;
                BookmarkViewModel.loadData(activity.getViewModel(), 1);
                return Unit.INSTANCE;
            }
            case 1:  return new NativeAdManager((PlayerActivity) target);
            // newBuilder starts from the target client's settings. Application interceptors run in
            // the order added, so the image referer one runs before the signing log one.
            case 2:  return ((OkHttpClient) target).newBuilder()
                .addInterceptor(new ImageRefererInterceptor())
                .addInterceptor(new SigningLogInterceptor())
                .build();
            // An empty list makes get(0) throw IndexOutOfBoundsException.
            default: return ((KType) ((List<?>) target).get(0)).getClassifier();
        }
    }
}
