/*
 * Builds the per-fragment Hilt component for the app's fragments and dialogs. It holds the
 * singleton, the parent activity component and the fragment, and it is made by
 * ActivityComponentImpl's fragment component builder. Each injector that has members sets the
 * app-wide event view model from the singleton. The default view model factory is put together
 * exactly as the activity component's is. Many of the listed interfaces have no override here, so
 * this class adds nothing for them.
 */
package app.di

import androidx.fragment.app.Fragment
import com.md.playlet.feature.account.dialog.BindEmailRewardComponent
import com.md.playlet.feature.account.dialog.BlockPuzzleComponent
import com.md.playlet.feature.account.dialog.LogoffComponent
import com.md.playlet.feature.account.fragment.LoginFragmentInjector
import com.md.playlet.feature.account.fragment.LoginThirdFragmentInjector
import com.md.playlet.feature.account.fragment.MineFragmentInjector
import com.md.playlet.feature.account.fragment.MineItemInjector
import com.md.playlet.feature.common.dialog.CommentActionDialogComponent
import com.md.playlet.feature.common.dialog.CommonDialogComponent
import com.md.playlet.feature.common.dialog.OpenNotificationDialogComponent
import com.md.playlet.feature.common.dialog.SelectPhotoDialogInjector
import com.md.playlet.feature.common.dialog.PostCommentDialogComponent
import com.md.playlet.feature.common.dialog.ReportDialogComponent
import com.md.playlet.feature.theater.dialog.CommentListDialogInjector
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialogInjector
import com.md.playlet.feature.theater.dialog.PlayerTimingDialogInjector
import com.md.playlet.feature.theater.dialog.PrivacyPolicyDialogInjector
import com.md.playlet.feature.theater.dialog.ProgramsListDialogInjector
import com.md.playlet.feature.theater.dialog.ShieldDialogComponent
import com.md.playlet.feature.theater.dialog.PostDanmakuDialogInjector
import com.md.playlet.feature.theater.dialog.PlayerMoreActionDialogInjector
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialogComponent
import com.md.playlet.feature.theater.fragment.RankingItemFragmentComponent
import com.md.playlet.feature.theater.fragment.RecommendFragmentComponent
import com.md.playlet.feature.theater.fragment.SearchMainFragmentComponent
import com.md.playlet.feature.theater.fragment.SearchResultFragmentComponent
import com.md.playlet.feature.theater.fragment.SearchingFragmentComponent
import com.md.playlet.feature.theater.fragment.TheaterFragmentComponent
import com.md.playlet.feature.theater.fragment.TheaterItemFragmentInjector
import com.md.playlet.feature.theater.fragment.WelfareFragmentComponent
import com.md.playlet.feature.wallet.dialog.AutoPayDialogComponent
import com.md.playlet.feature.wallet.dialog.PayChaptersDialogComponent
import com.md.playlet.feature.wallet.fragment.WalletItemFragmentInjector
import com.md.playlet.feature.account.fragment.MineItemFragment
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.dialog.ProgramsListDialog
import com.md.playlet.feature.theater.fragment.RankingItemFragment
import com.md.playlet.feature.theater.fragment.SearchResultFragment
import com.md.playlet.feature.theater.fragment.TheaterFragment
import com.md.playlet.feature.theater.fragment.TheaterItemFragment
import com.md.playlet.feature.wallet.fragment.WalletItemFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component: injects the @AndroidEntryPoint fragments and dialogs (those with
 * members get the app-wide event view model) and hands them the app's view models.
 */
class FragmentComponentImpl(val singleton: ApiComponent, val activityComponent: ActivityComponentImpl, val fragment: Fragment) :
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    AutoPayDialogComponent, BindEmailRewardComponent, BlockPuzzleComponent, CommentActionDialogComponent,
    CommentListDialogInjector, CommonDialogComponent, PlayerSettingsDialogInjector, PlayerTimingDialogInjector, LoginFragmentInjector,
    LoginThirdFragmentInjector, LogoffComponent, MineFragmentInjector, MineItemInjector,
    OpenNotificationDialogComponent, PayChaptersDialogComponent, SelectPhotoDialogInjector, PostCommentDialogComponent,
    PrivacyPolicyDialogInjector, ProgramsListDialogInjector, RankingItemFragmentComponent, RecommendFragmentComponent,
    ReportDialogComponent, SearchMainFragmentComponent, SearchResultFragmentComponent, SearchingFragmentComponent,
    ShieldDialogComponent, PostDanmakuDialogInjector, TheaterFragmentComponent, TheaterItemFragmentInjector,
    WalletItemFragmentInjector, PlayerMoreActionDialogInjector, WatchAdToUnlockDialogComponent, WelfareFragmentComponent {

    /**
     * Uses the companion's viewModelKeys with the singleton, so fragments see the same view model
     * classes as activities. The key map is built afresh from a new ViewModelFactoryImpl each time
     * Hilt asks.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ActivityComponentImpl.viewModelKeys(singleton), ViewModelComponentBuilderImpl(singleton)
        )

    /**
     * Item fragments of the Mine page get only the event view model from the singleton component,
     * just as activities do.
     */
    override fun inject(fragment: MineItemFragment) {
        // The parameter named fragment shadows the component's fragment property, so this sets the
        // member on the fragment passed in, not on the one the component was built for.
        fragment.eventViewModel = singleton.getEventViewModel()
    }

    /**
     * Wallet item fragments get the same single member; any further injected field would need its
     * own line here.
     */
    override fun injectWalletItemFragment(fragment: WalletItemFragment) {
        fragment.eventViewModel = singleton.getEventViewModel()
    }

    /**
     * The comment sheet is a dialog, but it is injected through this fragment component and
     * receives the same event view model.
     */
    override fun injectCommentListDialog(commentListDialog: CommentListDialog) {
        commentListDialog.eventViewModel = singleton.getEventViewModel()
    }

    /**
     * The episode list dialog gets the same single member.
     */
    override fun injectProgramsListDialog(programsListDialog: ProgramsListDialog) {
        programsListDialog.eventViewModel = singleton.getEventViewModel()
    }

    /**
     * Ranking item fragments have nothing set here; the body is empty, so the injector call
     * changes nothing.
     */
    override fun inject(fragment: RankingItemFragment) {
    }

    /**
     * Search results, the theater page and its item pages each get only the event view model, read
     * from the singleton on every call.
     */
    override fun inject(fragment: SearchResultFragment) {
        fragment.eventViewModel = singleton.getEventViewModel()
    }

    override fun inject(fragment: TheaterFragment) {
        fragment.eventViewModel = singleton.getEventViewModel()
    }

    override fun injectTheaterItemFragment(fragment: TheaterItemFragment) {
        fragment.eventViewModel = singleton.getEventViewModel()
    }
}
