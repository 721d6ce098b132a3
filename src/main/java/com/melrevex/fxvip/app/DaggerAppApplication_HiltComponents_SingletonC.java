/*
 * Builds the app's dependency graph with Dagger and Hilt: a singleton component at the root, with
 * child components for retained activities, activities, fragments, views, views inside fragments,
 * view models and services. Each child is made by a builder that holds references to its parent
 * components, so requests flow downward. The singleton hands out retained-activity and service
 * builders, a retained component hands out activity builders, an activity hands out fragment, view
 * and view-model builders, and a fragment hands out view-with-fragment builders. View models come
 * from integer-keyed switching providers that build a new view model and repository on each call.
 * Only the visibility store in the singleton and the lifecycle in each retained component are
 * cached, each once per owning component through DoubleCheck.
 */
package com.melrevex.fxvip.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity;
import com.melrevex.fxvip.ui.cart.repository.RealShoppingCartRepository;
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel;
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel_HiltModules;
import com.melrevex.fxvip.ui.main.activity.FywjHotProductListActivity;
import com.melrevex.fxvip.ui.main.repository.RealFywjHotProductListRepository;
import com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel;
import com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.PayResultActivity;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity;
import com.melrevex.fxvip.ui.order.repository.RealOrderDetailRepository;
import com.melrevex.fxvip.ui.order.repository.RealPayResultRepository;
import com.melrevex.fxvip.ui.order.repository.RealRefundConfirmRepository;
import com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel;
import com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel;
import com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel;
import com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel_HiltModules;
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity;
import com.melrevex.fxvip.ui.service.repository.RealCollegeDetailRepository;
import com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel;
import com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel_HiltModules;
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityStore;
import com.melrevex.fxvip.ui.wechat.action.QwCustomerAcquisitionAction;
import com.melrevex.fxvip.ui.wechat.repository.RealQwCustomerAcquisitionRepository;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Entry point for the graph; it cannot be instantiated, so it is reached only through the static
 * builder() and create() factories.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class DaggerAppApplication_HiltComponents_SingletonC {
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh builder; the only setter on it is a no-op, so this path ends in the same
  // result as create().
  public static Builder builder() {
    return new Builder();
  }

  // Each call builds a new SingletonCImpl, which means a new visibility-store cache, so callers
  // should create the root once and keep it.
  public static AppApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * Accepts the module only to reject null with a NullPointerException; the argument is not
     * stored, and no binding in this graph reads it.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Every call returns a separate root component with its own providers, so two builds never
     * share the visibility store.
     */
    public AppApplication_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  // Creates the component scoped to a retained activity; the holder is the single required input.
  private static final class ActivityRetainedCBuilder implements AppApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonComponent;

    /**
     * Stays null until the setter runs; build() checks it, so the order of calls is set first,
     * then build.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here, at set time, rather than later in build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityRetainedC build() {
      // Throws if savedStateHandleHolder() was never called, so a retained component cannot exist
      // without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponent, savedStateHandleHolder);
    }
  }

  // Carries both the root and the retained component so the activity component it builds can pass
  // them on to view-model builders.
  private static final class ActivityCBuilder implements AppApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityC build() {
      // Throws if activity() was never called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  // Holds the whole parent chain (root, retained, activity) because the fragment component passes
  // all three to the view-with-fragment builders it creates.
  private static final class FragmentCBuilder implements AppApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called; the fragment itself is not kept by the built
      // component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  // Builds the component for a view attached inside a fragment; unlike ViewCBuilder it also needs
  // the fragment component as a parent.
  private static final class ViewWithFragmentCBuilder implements AppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  // Builds the component for a view attached directly to an activity, so only the root, retained
  // and activity components are carried.
  private static final class ViewCBuilder implements AppApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewC build() {
      // Throws if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  // Builds a view-model component; it hangs off the retained component rather than the activity.
  private static final class ViewModelCBuilder implements AppApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are checked here, so the two setters may be called in either order, but both
     * must be called or build() throws.
     */
    @Override
    public AppApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a service component, whose only parent is the root.
  private static final class ServiceCBuilder implements AppApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonComponent;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ServiceC build() {
      // Throws if service() was never called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponent, service);
    }
  }

  // Holds references to its four parents and declares no bindings of its own.
  private static final class ViewWithFragmentCImpl extends AppApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent;

    /**
     * Self-reference kept in the same form each component uses to hand itself to builders and
     * providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;


    }
  }

  // Fragment-level component; its view-model factory comes from the enclosing activity component.
  private static final class FragmentCImpl extends AppApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }

    /**
     * Delegates to the activity component, so a fragment sees the same six view-model keys as its
     * activity, though each call yields a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the fragment parent, tying every view-with-fragment
      // component to the fragment that created it.
      return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentCImpl);
    }
  }

  // Holds references to its three parents and declares no bindings of its own.
  private static final class ViewCImpl extends AppApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }
  }

  // Activity-level component; it serves as the source of view-model factories and of fragment and
  // view builders for one activity.
  private static final class ActivityCImpl extends AppApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Body is empty, so injecting this activity leaves its fields as they were; the same holds for
     * every inject method below.
     */
    @Override
    public void inject(FywjHotProductListActivity fywjHotProductListActivity) {
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
    }

    @Override
    public void inject(RefundConfirmActivity refundConfirmActivity) {
    }

    /**
     * Named differently from the other inject methods because it overrides a differently named
     * method in the parent type; its body is also empty.
     */
    @Override
    public void injectShoppingCartActivity(ShoppingCartActivity shoppingCartActivity) {
    }

    @Override
    public void inject(CollegeDetailActivity collegeDetailActivity) {
    }

    @Override
    public void inject(PayResultActivity payResultActivity) {
    }

    /**
     * Combines the key map with a new view-model builder tied to this activity's retained
     * component; each call builds both afresh.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * Maps each view model's class-name string to the Boolean flag that its KeyModule supplies;
     * LazyClassKeyMap turns the strings into class keys at lookup time. ShoppingCartViewModel's
     * flag comes from provideViewModelKey() rather than provide(), because that is the method its
     * module exposes. The expected size of 6 matches the six put calls.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(6).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_service_viewmodel_CollegeDetailViewModel, CollegeDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_main_viewmodel_FywjHotProductListViewModel, FywjHotProductListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_OrderDetailViewModel, OrderDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_PayResultViewModel, PayResultViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_RefundConfirmViewModel, RefundConfirmViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_cart_viewmodel_ShoppingCartViewModel, ShoppingCartViewModel_HiltModules.KeyModule.provideViewModelKey()).build());
    }

    /**
     * Each call returns a new builder, so every view model built through it gets its own
     * ViewModelCImpl.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Passes this activity component as the view's parent.
      return new ViewCBuilder(singletonComponent, activityRetainedComponent, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the fragment's parent.
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, activityCImpl);
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_melrevex_fxvip_ui_service_viewmodel_CollegeDetailViewModel = "com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel";

      static String com_melrevex_fxvip_ui_cart_viewmodel_ShoppingCartViewModel = "com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_PayResultViewModel = "com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_RefundConfirmViewModel = "com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_OrderDetailViewModel = "com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel";

      static String com_melrevex_fxvip_ui_main_viewmodel_FywjHotProductListViewModel = "com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel";

      @KeepFieldType
      FywjHotProductListViewModel fywjHotProductListViewModel;

      @KeepFieldType
      ShoppingCartViewModel shoppingCartViewModel;

      @KeepFieldType
      OrderDetailViewModel orderDetailViewModel;

      @KeepFieldType
      PayResultViewModel payResultViewModel;

      @KeepFieldType
      RefundConfirmViewModel refundConfirmViewModel;

      @KeepFieldType
      CollegeDetailViewModel collegeDetailViewModel;
    }
  }

  // One instance exists per view-model builder build, each with its own set of six providers.
  private static final class ViewModelCImpl extends AppApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The six provider fields are assigned in initialize() and read only by getHiltViewModelMap().
     */
    private Provider<CollegeDetailViewModel> collegeDetailViewModelProvider;

    private Provider<FywjHotProductListViewModel> fywjHotProductListViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<PayResultViewModel> payResultViewModelProvider;

    private Provider<RefundConfirmViewModel> refundConfirmViewModelProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      // The saved-state handle and lifecycle are handed to initialize(), where none of the
      // providers reads them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id from 0 to 5 must match a case in SwitchingProvider.get(); no DoubleCheck wraps
      // these, so every get() builds a new view model.
      this.collegeDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.fywjHotProductListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.payResultViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.refundConfirmViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.shoppingCartViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelCImpl, 5);
    }

    /**
     * Maps each view-model class-name string to its provider. The raw Provider cast lets a typed
     * provider, such as one for CollegeDetailViewModel, fill a slot typed as a provider of
     * ViewModel. Keys resolve to classes lazily through LazyClassKeyMap.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_service_viewmodel_CollegeDetailViewModel, ((Provider) collegeDetailViewModelProvider)).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_main_viewmodel_FywjHotProductListViewModel, ((Provider) fywjHotProductListViewModelProvider)).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_OrderDetailViewModel, ((Provider) orderDetailViewModelProvider)).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_PayResultViewModel, ((Provider) payResultViewModelProvider)).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_order_viewmodel_RefundConfirmViewModel, ((Provider) refundConfirmViewModelProvider)).put(LazyClassKeyProvider.com_melrevex_fxvip_ui_cart_viewmodel_ShoppingCartViewModel, ((Provider) shoppingCartViewModelProvider)).build());
    }

    /**
     * Always empty, so no view model here is supplied through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Holds the same six class-name strings as the activity component's copy, kept separately so
     * each component resolves its own keys.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_melrevex_fxvip_ui_service_viewmodel_CollegeDetailViewModel = "com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel";

      static String com_melrevex_fxvip_ui_main_viewmodel_FywjHotProductListViewModel = "com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_OrderDetailViewModel = "com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_PayResultViewModel = "com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel";

      static String com_melrevex_fxvip_ui_order_viewmodel_RefundConfirmViewModel = "com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel";

      static String com_melrevex_fxvip_ui_cart_viewmodel_ShoppingCartViewModel = "com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel";

      @KeepFieldType
      CollegeDetailViewModel collegeDetailViewModel;

      @KeepFieldType
      FywjHotProductListViewModel fywjHotProductListViewModel;

      @KeepFieldType
      OrderDetailViewModel orderDetailViewModel;

      @KeepFieldType
      PayResultViewModel payResultViewModel;

      @KeepFieldType
      RefundConfirmViewModel refundConfirmViewModel;

      @KeepFieldType
      ShoppingCartViewModel shoppingCartViewModel;
    }

    /**
     * One provider class serves all six view models, choosing what to build by the stored id
     * instead of using one class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it selects the switch branch on every get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked case: a provider built with id 3 returns a new PayResultViewModel wrapping a new
        // RealPayResultRepository; calling get() twice gives two distinct view models and two
        // repositories.
        switch (id) {
          case 0: // CollegeDetailViewModel
          return (T) new CollegeDetailViewModel(new RealCollegeDetailRepository());

          case 1: // FywjHotProductListViewModel
          return (T) new FywjHotProductListViewModel(new RealFywjHotProductListRepository());

          case 2: // OrderDetailViewModel
          return (T) new OrderDetailViewModel(new RealOrderDetailRepository());

          case 3: // PayResultViewModel
          return (T) new PayResultViewModel(new RealPayResultRepository());

          case 4: // RefundConfirmViewModel
          return (T) new RefundConfirmViewModel(new RealRefundConfirmRepository());

          case 5: // ShoppingCartViewModel
          return (T) new ShoppingCartViewModel(new RealShoppingCartRepository());

          // Any id other than 0 to 5 fails here with an AssertionError that carries the id, so
          // adding a view model means adding both a provider field and a case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for a retained activity; it owns one lifecycle object, which is shared by every get
  // on it.
  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonComponent,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponent = singletonComponent;

      // The holder is handed to initialize(), whose only provider does not read it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so every getActivityRetainedLifecycle() on this
      // component returns the same object, while another retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component as the parent, so all activity components built from it
      // share one lifecycle.
      return new ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle, and later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with a single binding; only id 0 is valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          // Obtains the lifecycle from Hilt's lifecycle module factory; it is called once per
          // retained component because of the DoubleCheck wrapper.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id fails with an AssertionError carrying it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component that holds only the root reference and declares no bindings.
  private static final class ServiceCImpl extends AppApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonComponent;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonComponent, Service serviceParam) {
      this.singletonComponent = singletonComponent;


    }
  }

  // Root component; it owns the one cached visibility store and creates builders for
  // retained-activity and service components.
  private static final class SingletonCImpl extends AppApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Assigned once in initialize() and shared by getVisibilityStore() and getAction().
     */
    private Provider<QwCustomerAcquisitionVisibilityStore> qwCustomerAcquisitionVisibilityStoreProvider;

    private SingletonCImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck wraps the store provider so there is one QwCustomerAcquisitionVisibilityStore
      // per root component, created on first request.
      this.qwCustomerAcquisitionVisibilityStoreProvider = DoubleCheck.provider(new SwitchingProvider<QwCustomerAcquisitionVisibilityStore>(singletonCImpl, 0));
    }

    /**
     * Body is empty, so injecting the application object changes none of its fields.
     */
    @Override
    public void injectAppApplication(AppApplication appApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set, meaning no module contributes a value for this flag.
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Passes the root so every retained component built from it reaches the same singleton
      // bindings.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Always returns the cached store for this root, creating it on the first call.
     */
    @Override
    public QwCustomerAcquisitionVisibilityStore getVisibilityStore() {
      return qwCustomerAcquisitionVisibilityStoreProvider.get();
    }

    /**
     * Builds a new action and a new repository on every call, but all of them share the one cached
     * store. For example, two calls return two distinct actions whose stores are the same object.
     */
    @Override
    public QwCustomerAcquisitionAction getAction() {
      return new QwCustomerAcquisitionAction(new RealQwCustomerAcquisitionRepository(), qwCustomerAcquisitionVisibilityStoreProvider.get());
    }

    /**
     * Switching provider for the root's bindings; only id 0 is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds the store directly with no dependencies; caching comes only from the DoubleCheck
        // wrapper around this provider.
        switch (id) {
          case 0: // QwCustomerAcquisitionVisibilityStore
          return (T) new QwCustomerAcquisitionVisibilityStore();

          // Any id other than 0 fails with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
