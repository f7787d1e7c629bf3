/*
 * Builds view models for the app's screens on demand. The constructor creates one
 * ViewModelSwitchProvider per view model type, each holding the shared ApiComponent, a back
 * reference to this factory and a fixed index from 0 to 27. createViewModelFactoryMap collects
 * those providers under each view model's fully qualified class name. A provider's get() switches
 * on its index to construct a fresh view model, pulling repositories or API objects from the
 * component or from provideRepository. The index given in the constructor, the switch case and the
 * map key must all name the same type.
 */
package app.di;

import app.service.ServiceRequest;


import com.google.android.gms.internal.ads.ij;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import com.md.playlet.core.data.repository.BookmarkRepository;
import com.md.playlet.core.data.repository.CommentRepository;
import com.md.playlet.core.data.repository.FeatureCallExecutor;
import com.md.playlet.core.data.repository.MainRepository;
import com.md.playlet.core.data.repository.MessageRepository;
import com.md.playlet.core.data.repository.SearchRepository;
import com.md.playlet.core.data.repository.TheaterRepository;
import com.md.playlet.feature.account.viewmodel.AccountViewModel;
import com.md.playlet.feature.account.viewmodel.BindEmailViewModel;
import com.md.playlet.feature.account.viewmodel.BlockPuzzleViewModel;
import com.md.playlet.feature.account.viewmodel.BookmarkViewModel;
import com.md.playlet.feature.account.viewmodel.DislikeViewModel;
import com.md.playlet.feature.account.viewmodel.LanguageSettingViewModel;
import com.md.playlet.feature.account.viewmodel.LoginViewModel;
import com.md.playlet.feature.account.viewmodel.MessageDetailViewModel;
import com.md.playlet.feature.account.viewmodel.MessageViewModel;
import com.md.playlet.feature.account.viewmodel.MineViewModel;
import com.md.playlet.feature.account.viewmodel.RegisterViewModel;
import com.md.playlet.feature.common.viewmodel.Comment2ViewModel;
import com.md.playlet.feature.common.viewmodel.ReportViewModel;
import com.md.playlet.feature.theater.viewmodel.AuthorViewModel;
import com.md.playlet.feature.theater.viewmodel.CommentViewModel;
import com.md.playlet.feature.theater.viewmodel.MainViewModel;
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel;
import com.md.playlet.feature.theater.viewmodel.RankingViewModel;
import com.md.playlet.feature.theater.viewmodel.RecommendViewModel;
import com.md.playlet.feature.theater.viewmodel.SearchViewModel;
import com.md.playlet.feature.theater.viewmodel.TheaterItemViewModel;
import com.md.playlet.feature.theater.viewmodel.TheaterViewModel;
import com.md.playlet.feature.theater.viewmodel.WelfareViewModel;
import com.md.playlet.feature.wallet.viewmodel.BatchPayViewModel;
import com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel;
import com.md.playlet.feature.wallet.viewmodel.PayViewModel;
import com.md.playlet.feature.wallet.viewmodel.RechargeViewModel;
import com.md.playlet.feature.wallet.viewmodel.WalletViewModel;

public final class ViewModelFactoryImpl extends ViewModelFactoryBase {
    /**
     * Source of every repository and API provider used below. Providers read it both directly and
     * through factoryModule.component, which point at the same instance because the constructor
     * passes this field's value to each provider.
     */
    public final ApiComponent component;
    public ViewModelFactoryImpl(ApiComponent component , ViewModelContext ignored){
        this.component = component;
        // Each index here is what get() switches on, so the provider built with index 0 lands in
        // case 0 and builds an AccountViewModel. Swapping two indexes would make a provider build
        // the wrong class, and because the cast in get() is unchecked, that would only fail later,
        // where the result is used as the declared type.
        accountViewModelProvider = new ViewModelSwitchProvider<>(component, this,0);
        authorViewModelProvider = new ViewModelSwitchProvider<>(component, this,1);
        batchPayViewModelProvider = new ViewModelSwitchProvider<>(component, this,2);
        bindEmailViewModelProvider = new ViewModelSwitchProvider<>(component, this,3);
        blockPuzzleViewModelProvider = new ViewModelSwitchProvider<>(component, this,4);
        bookmarkViewModelProvider = new ViewModelSwitchProvider<>(component, this,5);
        comment2ViewModelProvider = new ViewModelSwitchProvider<>(component, this,6);
        commentViewModelProvider = new ViewModelSwitchProvider<>(component, this,7);
        dislikeViewModelProvider = new ViewModelSwitchProvider<>(component, this,8);
        languageSettingViewModelProvider = new ViewModelSwitchProvider<>(component, this,9);
        loginViewModelProvider = new ViewModelSwitchProvider<>(component, this,10);
        mainViewModelProvider = new ViewModelSwitchProvider<>(component, this,11);
        messageDetailViewModelProvider = new ViewModelSwitchProvider<>(component, this,12);
        messageViewModelProvider = new ViewModelSwitchProvider<>(component, this,13);
        mineViewModelProvider = new ViewModelSwitchProvider<>(component, this,14);
        myPurchasedViewModelProvider = new ViewModelSwitchProvider<>(component, this,15);
        payViewModelProvider = new ViewModelSwitchProvider<>(component, this,16);
        playerViewModelProvider = new ViewModelSwitchProvider<>(component, this,17);
        rankingViewModelProvider = new ViewModelSwitchProvider<>(component, this,18);
        rechargeViewModelProvider = new ViewModelSwitchProvider<>(component, this,19);
        recommendViewModelProvider = new ViewModelSwitchProvider<>(component, this,20);
        registerViewModelProvider = new ViewModelSwitchProvider<>(component, this,21);
        reportViewModelProvider = new ViewModelSwitchProvider<>(component, this,22);
        searchViewModelProvider = new ViewModelSwitchProvider<>(component, this,23);
        theaterItemViewModelProvider = new ViewModelSwitchProvider<>(component, this,24);
        theaterViewModelProvider = new ViewModelSwitchProvider<>(component, this,25);
        walletViewModelProvider = new ViewModelSwitchProvider<>(component, this,26);
        // Index 27 is the highest, and get() throws AssertionError for any index past it. A new
        // view model needs both a new index here and a matching case in get().
        welfareViewModelProvider = new ViewModelSwitchProvider<>(component, this,27);
    };
    /**
     * There is one provider per view model type, final and assigned once in the constructor, so
     * createViewModelFactoryMap sees them filled only after construction has finished. Each call
     * to a provider's get() yields a new instance rather than a cached one.
     */
    public final ViewModelSwitchProvider<AccountViewModel> accountViewModelProvider;
    public final ViewModelSwitchProvider<AuthorViewModel> authorViewModelProvider;
    public final ViewModelSwitchProvider<BatchPayViewModel> batchPayViewModelProvider;
    public final ViewModelSwitchProvider<BindEmailViewModel> bindEmailViewModelProvider;
    public final ViewModelSwitchProvider<BlockPuzzleViewModel> blockPuzzleViewModelProvider;
    public final ViewModelSwitchProvider<BookmarkViewModel> bookmarkViewModelProvider;
    public final ViewModelSwitchProvider<Comment2ViewModel> comment2ViewModelProvider;
    public final ViewModelSwitchProvider<CommentViewModel> commentViewModelProvider;
    public final ViewModelSwitchProvider<DislikeViewModel> dislikeViewModelProvider;
    public final ViewModelSwitchProvider<LanguageSettingViewModel> languageSettingViewModelProvider;
    public final ViewModelSwitchProvider<LoginViewModel> loginViewModelProvider;
    public final ViewModelSwitchProvider<MainViewModel> mainViewModelProvider;
    public final ViewModelSwitchProvider<MessageDetailViewModel> messageDetailViewModelProvider;
    public final ViewModelSwitchProvider<MessageViewModel> messageViewModelProvider;
    public final ViewModelSwitchProvider<MineViewModel> mineViewModelProvider;
    public final ViewModelSwitchProvider<MyPurchasedViewModel> myPurchasedViewModelProvider;
    public final ViewModelSwitchProvider<PayViewModel> payViewModelProvider;
    public final ViewModelSwitchProvider<PlayerViewModel> playerViewModelProvider;
    public final ViewModelSwitchProvider<RankingViewModel> rankingViewModelProvider;
    public final ViewModelSwitchProvider<RechargeViewModel> rechargeViewModelProvider;
    public final ViewModelSwitchProvider<RecommendViewModel> recommendViewModelProvider;
    public final ViewModelSwitchProvider<RegisterViewModel> registerViewModelProvider;
    public final ViewModelSwitchProvider<ReportViewModel> reportViewModelProvider;
    public final ViewModelSwitchProvider<SearchViewModel> searchViewModelProvider;
    public final ViewModelSwitchProvider<TheaterItemViewModel> theaterItemViewModelProvider;
    public final ViewModelSwitchProvider<TheaterViewModel> theaterViewModelProvider;
    public final ViewModelSwitchProvider<WalletViewModel> walletViewModelProvider;
    public final ViewModelSwitchProvider<WelfareViewModel> welfareViewModelProvider;
    /**
     * The returned map holds providers, not view models, so nothing is constructed until a
     * provider's get() runs.
     */
    @Override
    public Map createViewModelFactoryMap(){
        // Sizes the builder for the 28 entries that follow. Keys are the view models' fully
        // qualified class names as strings, so renaming or moving a view model class without
        // updating its key leaves it unreachable through this map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(28)
            .put("com.md.playlet.feature.account.viewmodel.AccountViewModel", accountViewModelProvider);
        // Guava's builder put returns the same builder, so reassigning builder after each group
        // only keeps the chain going. Splitting the calls into separate statements does not change
        // the entries or their order.
        builder = builder
            .put("com.md.playlet.feature.theater.viewmodel.AuthorViewModel", authorViewModelProvider)
            .put("com.md.playlet.feature.wallet.viewmodel.BatchPayViewModel", batchPayViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.BindEmailViewModel", bindEmailViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.BlockPuzzleViewModel", blockPuzzleViewModelProvider)
            .put("com.md.playlet.feature.account.viewmodel.BookmarkViewModel", bookmarkViewModelProvider)
            .put("com.md.playlet.feature.common.viewmodel.Comment2ViewModel", comment2ViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.theater.viewmodel.CommentViewModel", commentViewModelProvider)
            .put("com.md.playlet.feature.account.viewmodel.DislikeViewModel", dislikeViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.LanguageSettingViewModel", languageSettingViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.LoginViewModel", loginViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.theater.viewmodel.MainViewModel", mainViewModelProvider)
            .put("com.md.playlet.feature.account.viewmodel.MessageDetailViewModel", messageDetailViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.MessageViewModel", messageViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.MineViewModel", mineViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel", myPurchasedViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.wallet.viewmodel.PayViewModel", payViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.theater.viewmodel.PlayerViewModel", playerViewModelProvider)
            .put("com.md.playlet.feature.theater.viewmodel.RankingViewModel", rankingViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.wallet.viewmodel.RechargeViewModel", rechargeViewModelProvider)
            .put("com.md.playlet.feature.theater.viewmodel.RecommendViewModel", recommendViewModelProvider);
        builder = builder
            .put("com.md.playlet.feature.account.viewmodel.RegisterViewModel", registerViewModelProvider)
            .put("com.md.playlet.feature.common.viewmodel.ReportViewModel", reportViewModelProvider)
            .put("com.md.playlet.feature.theater.viewmodel.SearchViewModel", searchViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if two puts share a key, so a copied entry
        // with an unchanged class name fails here rather than silently replacing a provider.
        final ImmutableMap map = builder
            .put("com.md.playlet.feature.theater.viewmodel.TheaterItemViewModel", theaterItemViewModelProvider)
            .put("com.md.playlet.feature.theater.viewmodel.TheaterViewModel", theaterViewModelProvider)
            .put("com.md.playlet.feature.wallet.viewmodel.WalletViewModel", walletViewModelProvider)
            .put("com.md.playlet.feature.theater.viewmodel.WelfareViewModel", welfareViewModelProvider)
            .buildOrThrow();
        // Dagger's LazyClassKeyMap lets callers look providers up by Class while the keys stay as
        // name strings, so the view model classes need not be loaded to build the map.
        return LazyClassKeyMap.of(map);
    }
    /**
     * Returns an immutable map with no entries. It has no link to the providers this factory
     * creates.
     */
    @Override
    public ImmutableMap createEmptyMap(){
        return ImmutableMap.of();
    }
    /**
     * Builds a new TheaterRepository on every call from the component's common API provider. As a
     * result, the six view models that take one (Author, Player, Ranking, Recommend, TheaterItem,
     * Theater) each get their own repository rather than a shared one.
     */
    public final TheaterRepository provideRepository() {
        return new TheaterRepository(component.commonApiProvider.get());
    }
    /**
     * Creates the view model for its index on each {@link #get()} call.
     */
    public static final class ViewModelSwitchProvider<T> implements dagger.internal.Provider<T> {
        /**
         * Used for the getUserRepository and getVideoRepository calls; it is the same object as
         * factoryModule.component.
         */
        public final ApiComponent component;
        /**
         * Back reference to the owning factory, read for provideRepository and for the component's
         * API providers.
         */
        public final ViewModelFactoryImpl factoryModule;
        /**
         * Selects the case in get(). Valid values are 0 to 27, as assigned by the factory's
         * constructor.
         */
        public final int providerIndex;

        public ViewModelSwitchProvider(ApiComponent component, ViewModelFactoryImpl factoryModule,int providerIndex){
            this.component = component;
            this.factoryModule = factoryModule;
            this.providerIndex = providerIndex;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // No result is cached: each call runs the matching case, so two get() calls on the
            // same provider return two distinct view models. Repositories created inline with new
            // are never shared between them.
            switch (providerIndex) {
                case 0 :
                    // Example: providerIndex 0 reaches this case, asks the component for both the
                    // user and video repositories, and returns the AccountViewModel cast to T. The
                    // cast is unchecked, so a mismatched index only surfaces as a
                    // ClassCastException where the caller uses the value.
                    return (T) new AccountViewModel(component.getUserRepository(),component.getVideoRepository());
                case 1 :
                    return (T) new AuthorViewModel(factoryModule.provideRepository());
                case 2 :
                    return (T) new BatchPayViewModel(component.getVideoRepository());
                case 3 :
                    return (T) new BindEmailViewModel(component.getUserRepository());
                case 4 :
                    // Wraps the user API object in a fresh ServiceRequest instead of a repository.
                    // The component's userApiProvider is also what case 13 uses for
                    // MessageRepository.
                    return (T) new BlockPuzzleViewModel(new ServiceRequest(factoryModule.component.userApiProvider.get()));
                case 5 :
                    // Cases 5 and 8 both build a BookmarkRepository from the common API, and cases
                    // 6, 7 and 12 all build a CommentRepository, each time as a new object.
                    return (T) new BookmarkViewModel(new BookmarkRepository(factoryModule.component.commonApiProvider.get()));
                case 6 :
                    return (T) new Comment2ViewModel(new CommentRepository(factoryModule.component.commonApiProvider.get()));
                case 7 :
                    return (T) new CommentViewModel(new CommentRepository(factoryModule.component.commonApiProvider.get()));
                case 8 :
                    return (T) new DislikeViewModel(new BookmarkRepository(factoryModule.component.commonApiProvider.get()));
                case 9 :
                    // The only case that passes no dependencies to its view model.
                    return (T) new LanguageSettingViewModel();
                case 10 :
                    return (T) new LoginViewModel(component.getUserRepository());
                case 11 :
                    // MainRepository takes the account API first and the common API second. The
                    // user repository is passed to the view model alongside it.
                    return (T) new MainViewModel(new MainRepository(factoryModule.component.accountApiProvider.get(),factoryModule.component.commonApiProvider.get()),component.getUserRepository());
                case 12 :
                    return (T) new MessageDetailViewModel(new CommentRepository(factoryModule.component.commonApiProvider.get()));
                case 13 :
                    return (T) new MessageViewModel(new MessageRepository(factoryModule.component.userApiProvider.get()));
                case 14 :
                    return (T) new MineViewModel(component.getUserRepository(),component.getVideoRepository());
                case 15 :
                    return (T) new MyPurchasedViewModel(component.getVideoRepository());
                case 16 :
                    return (T) new PayViewModel(component.getVideoRepository());
                case 17 :
                    // Combines a fresh TheaterRepository from the factory with the component's
                    // video repository, in that argument order.
                    return (T) new PlayerViewModel(factoryModule.provideRepository(),component.getVideoRepository());
                case 18 :
                    return (T) new RankingViewModel(factoryModule.provideRepository());
                case 19 :
                    return (T) new RechargeViewModel(component.getVideoRepository());
                case 20 :
                    return (T) new RecommendViewModel(factoryModule.provideRepository());
                case 21 :
                    return (T) new RegisterViewModel(component.getUserRepository());
                case 22 :
                    // ReportViewModel receives a FeatureCallExecutor built over the common API
                    // rather than a repository class.
                    return (T) new ReportViewModel(new FeatureCallExecutor(factoryModule.component.commonApiProvider.get()));
                case 23 :
                    return (T) new SearchViewModel(new SearchRepository(factoryModule.component.commonApiProvider.get()));
                case 24 :
                    return (T) new TheaterItemViewModel(factoryModule.provideRepository());
                case 25 :
                    return (T) new TheaterViewModel(factoryModule.provideRepository());
                case 26 :
                    return (T) new WalletViewModel(component.getVideoRepository());
                case 27 :
                    return (T) new WelfareViewModel(new ij(factoryModule.component.commonApiProvider.get()));
                default :
                    // Reached only if a provider was built with an index outside 0 to 27. The
                    // index itself becomes the error message.
                    throw new AssertionError(providerIndex);
            }
        }
    }
}
