/*
 * Builds the per-activity Hilt component from the singleton component, the retained component and
 * the activity. Each activity injector sets the app-wide event view model taken from the
 * singleton, and the recharge screen also gets a new billing helper. The default view model
 * factory is built from the class keys of the singleton's view model map, and fragment components
 * are built from this component plus the fragment they serve.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import billing.BillingManager
import com.md.playlet.MainActivity
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.account.activity.AccountInfoActivityInjector
import com.md.playlet.feature.account.activity.BindEmailActivity
import com.md.playlet.feature.account.activity.BindEmailActivityInjector
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.activity.BookmarkActivityInjector
import com.md.playlet.feature.account.activity.DislikeListActivity
import com.md.playlet.feature.account.activity.DislikeListActivityInjector
import com.md.playlet.feature.account.activity.LanguageSettingsActivity
import com.md.playlet.feature.account.activity.LanguageSettingsActivityInjector
import com.md.playlet.feature.account.activity.LoginActivity
import com.md.playlet.feature.account.activity.LoginActivityInjector
import com.md.playlet.feature.account.activity.MessageDetailActivity
import com.md.playlet.feature.account.activity.MessageDetailActivityInjector
import com.md.playlet.feature.account.activity.MessageListActivity
import com.md.playlet.feature.account.activity.MessageListActivityInjector
import com.md.playlet.feature.account.activity.ModifyPasswordActivity
import com.md.playlet.feature.account.activity.ModifyPasswordActivityInjector
import com.md.playlet.feature.account.activity.RegisterActivity
import com.md.playlet.feature.account.activity.RegisterActivityInjector
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.activity.ResetPasswordActivityInjector
import com.md.playlet.feature.account.activity.SettingsActivity
import com.md.playlet.feature.account.activity.SettingsActivityInjector
import com.md.playlet.feature.account.activity.VerifyEmailActivity
import com.md.playlet.feature.account.activity.VerifyEmailActivityInjector
import com.md.playlet.feature.common.WebActivity
import com.md.playlet.feature.common.WebActivityInjector
import com.md.playlet.feature.theater.activity.AuthorWorksActivity
import com.md.playlet.feature.theater.activity.AuthorWorksInjector
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.activity.PlayerInjector
import com.md.playlet.feature.theater.activity.RankingListActivity
import com.md.playlet.feature.theater.activity.RankingListInjector
import com.md.playlet.feature.theater.activity.SearchActivity
import com.md.playlet.feature.theater.activity.SearchInjector
import com.md.playlet.feature.wallet.activity.BatchPayActivity
import com.md.playlet.feature.wallet.activity.BatchPayActivityInjector
import com.md.playlet.feature.wallet.activity.MyPurchasedActivity
import com.md.playlet.feature.wallet.activity.MyPurchasedActivityInjector
import com.md.playlet.feature.wallet.activity.MyPurchasedTakenDownActivity
import com.md.playlet.feature.wallet.activity.MyPurchasedTakenDownActivityInjector
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.activity.RechargeActivityInjector
import com.md.playlet.feature.wallet.activity.WalletActivity
import com.md.playlet.feature.wallet.activity.WalletActivityInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component: injects the @AndroidEntryPoint activities, hands their default view
 * model factory the app's view models, and builds the fragment components.
 */
class ActivityComponentImpl(val singleton: ApiComponent, val retained: RetainedComponent, val activity: Activity) :
    ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector, AccountInfoActivityInjector, BindEmailActivityInjector, BookmarkActivityInjector,
    DislikeListActivityInjector, LanguageSettingsActivityInjector, LoginActivityInjector,
    MessageDetailActivityInjector, MessageListActivityInjector, ModifyPasswordActivityInjector,
    RegisterActivityInjector, ResetPasswordActivityInjector, SettingsActivityInjector,
    VerifyEmailActivityInjector, WebActivityInjector, AuthorWorksInjector, PlayerInjector,
    RankingListInjector, SearchInjector, BatchPayActivityInjector, MyPurchasedActivityInjector,
    MyPurchasedTakenDownActivityInjector, RechargeActivityInjector, WalletActivityInjector {

    /**
     * Hilt asks for this when building an activity's default view model factory. It pairs the
     * class-key view of the singleton's view model map with a builder that makes view model
     * components from the singleton. Hilt uses those keys to tell which view model classes it
     * builds itself; other classes go to the default factory it wraps.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys(singleton), ViewModelComponentBuilderImpl(singleton)
        )

    /**
     * Each call returns a fresh builder. fragment() must be called before build(), which asserts
     * the fragment with !! and throws NullPointerException otherwise.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // Holds the fragment between fragment() and build(); it starts null.
        private var fragment: Fragment? = null

        // Stores the fragment and returns the same builder so calls chain; a second call replaces
        // the first fragment.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // The new fragment component shares the singleton and links back to this activity
        // component.
        override fun build(): FragmentComponent = FragmentComponentImpl(singleton, this@ActivityComponentImpl, fragment!!)
    }

    /** The members every activity of the app gets: the app-wide event view model. */
    private fun injectBase(activity: BaseVmActivity) {
        // Read from the singleton component on every injection, not from this activity component.
        activity.eventViewModel = singleton.getEventViewModel()
    }

    /**
     * Every activity from here to the wallet screen needs only the base member, so each injector
     * just delegates to injectBase. An activity that gains injected fields needs its own body, as
     * RechargeActivity has below.
     */
    override fun injectMainActivity(activity: MainActivity) = injectBase(activity)
    override fun inject(accountInfoActivity: AccountInfoActivity) = injectBase(accountInfoActivity)
    override fun inject(activity: BindEmailActivity) = injectBase(activity)
    override fun inject(activity: BookmarkActivity) = injectBase(activity)
    override fun inject(activity: DislikeListActivity) = injectBase(activity)
    override fun inject(activity: LanguageSettingsActivity) = injectBase(activity)
    override fun inject(activity: LoginActivity) = injectBase(activity)
    override fun inject(messageDetailActivity: MessageDetailActivity) = injectBase(messageDetailActivity)
    override fun inject(activity: MessageListActivity) = injectBase(activity)
    override fun inject(activity: ModifyPasswordActivity) = injectBase(activity)
    override fun inject(activity: RegisterActivity) = injectBase(activity)
    override fun inject(activity: ResetPasswordActivity) = injectBase(activity)
    override fun inject(settingsActivity: SettingsActivity) = injectBase(settingsActivity)
    override fun inject(verifyEmailActivity: VerifyEmailActivity) = injectBase(verifyEmailActivity)
    override fun injectWebActivity(webActivity: WebActivity) = injectBase(webActivity)
    override fun inject(uncheckedActivity: AuthorWorksActivity) = injectBase(uncheckedActivity)
    override fun inject(uncheckedActivity: PlayerActivity) = injectBase(uncheckedActivity)
    override fun inject(uncheckedActivity: RankingListActivity) = injectBase(uncheckedActivity)
    override fun inject(uncheckedActivity: SearchActivity) = injectBase(uncheckedActivity)
    override fun inject(batchPayActivity: BatchPayActivity) = injectBase(batchPayActivity)
    override fun inject(myPurchasedActivity: MyPurchasedActivity) = injectBase(myPurchasedActivity)
    override fun inject(myPurchasedTakenDownActivity: MyPurchasedTakenDownActivity) = injectBase(myPurchasedTakenDownActivity)
    override fun inject(walletActivity: WalletActivity) = injectBase(walletActivity)

    /**
     * RechargeActivity gets the base member first, then a BillingManager built from the
     * singleton's video API provider. The constructor runs on every injection, so each recharge
     * screen instance owns its own helper.
     */
    override fun inject(rechargeActivity: RechargeActivity) {
        injectBase(rechargeActivity)
        rechargeActivity.paymentHelper = BillingManager(singleton.videoApiProvider.get())
    }

    companion object {
        /**
         * The view models the app's factory builds, keyed by class (what Hilt calls the key set).
         * Hilt only asks it containsKey; the lazy class-key map of the factory answers that.
         */
        fun viewModelKeys(singleton: ApiComponent): Map<Class<*>, Boolean> {
            // A ViewModelFactoryImpl is created with a null second argument only to obtain its
            // class-to-provider map. Only the map's keys are used here, never its providers, and a
            // new factory and map are made on every call.
            val providers = ViewModelFactoryImpl(singleton, null).createViewModelFactoryMap() as Map<*, *>
            return object : AbstractMap<Class<*>, Boolean>() {
                // Size, isEmpty, iteration and toString all go through entries and so throw
                // UnsupportedOperationException; callers may only ask by key.
                override val entries: Set<Map.Entry<Class<*>, Boolean>> get() = throw UnsupportedOperationException()
                override fun containsKey(key: Class<*>): Boolean = providers.containsKey(key)
                // A known class gives true and an unknown one gives null, never false, so a lookup
                // acts as a set membership test.
                override fun get(key: Class<*>): Boolean? = if (providers.containsKey(key)) true else null
            }
        }
    }
}
