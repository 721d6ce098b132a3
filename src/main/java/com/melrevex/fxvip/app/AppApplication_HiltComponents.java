/*
 * Declares the Hilt component tree for the app: a singleton root, plus nested subcomponents for
 * retained activity state, activities, view models, fragments, views, views inside fragments and
 * services. A parent reaches each child only through a small builder module. That module lists the
 * child as a subcomponent and binds its builder to Hilt's generic builder type, which Hilt's
 * component managers request when an Android object needs injection. Feature repository modules
 * sit at the singleton level, view-model key modules at the retained-activity level and view-model
 * binds modules at the view-model level, so the six listed view models resolve through
 * HiltViewModelFactory. The injector interfaces a component implements decide which app classes it
 * can inject.
 */
package com.melrevex.fxvip.app;

import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.cart.di.HiltWrapper_ShoppingCartRepositoryModule;
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel_HiltModules;
import com.melrevex.fxvip.ui.main.activity.FywjHotProductListActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.main.di.HiltWrapper_FywjHotProductListRepositoryModule;
import com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.order.activity.PayResultActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.order.di.HiltWrapper_OrderDetailRepositoryModule;
import com.melrevex.fxvip.ui.order.di.HiltWrapper_PayResultRepositoryModule;
import com.melrevex.fxvip.ui.order.di.HiltWrapper_RefundConfirmRepositoryModule;
import com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel_HiltModules;
import com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel_HiltModules;
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity_GeneratedInjector;
import com.melrevex.fxvip.ui.service.di.HiltWrapper_CollegeDetailRepositoryModule;
import com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel_HiltModules;
import com.melrevex.fxvip.ui.wechat.action.QwCustomerAcquisitionEntryPoint;
import com.melrevex.fxvip.ui.wechat.di.HiltWrapper_QwCustomerAcquisitionRepositoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Generated component holder entrypoint for Hilt's Android code generation. Do not use.
 */
public final class AppApplication_HiltComponents {
  /**
   * This class serves only as a namespace for the nested types and is never instantiated.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * This is the innermost level, created from FragmentC through ViewWithFragmentCBuilderModule, so
   * a view built with a fragment can use fragment, activity and singleton bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Each Builder interface extends Hilt's matching generic builder, so code that knows only the
     * generic type can create this subcomponent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This child of ActivityC has one module, which lets it create ViewWithFragmentC. Its entry
   * points give fragments the default view-model factories and that builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This child of ActivityC serves views tied only to an activity and has no modules or children
   * of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One of these is created per view model from ActivityRetainedC. Each BindsModule contributes
   * one view model class so the factory can construct it, and bindings scoped here live as long as
   * that view model.
   */
  @Subcomponent(
      modules = {
          CollegeDetailViewModel_HiltModules.BindsModule.class,
          FywjHotProductListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          PayResultViewModel_HiltModules.BindsModule.class,
          RefundConfirmViewModel_HiltModules.BindsModule.class,
          ShoppingCartViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * It implements the member injectors of six activities: ShoppingCart, FywjHotProductList,
   * OrderDetail, PayResult, RefundConfirm and CollegeDetail. Those are the activities that get
   * field injection here, and its builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ShoppingCartActivity_GeneratedInjector,
      FywjHotProductListActivity_GeneratedInjector, OrderDetailActivity_GeneratedInjector,
      PayResultActivity_GeneratedInjector, RefundConfirmActivity_GeneratedInjector,
      CollegeDetailActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component outlives an activity's configuration changes and is the parent of both
   * ActivityC and ViewModelC. Its KeyModules name the same six view models whose instances
   * ViewModelC's BindsModules supply, so the two lists must change together when a view model is
   * added or removed.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CollegeDetailViewModel_HiltModules.KeyModule.class,
          FywjHotProductListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          PayResultViewModel_HiltModules.KeyModule.class,
          RefundConfirmViewModel_HiltModules.KeyModule.class,
          ShoppingCartViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This child of SingletonC serves services and adds no modules, so services see only singleton
   * bindings plus the service scope.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * This is the root component. Implementing AppApplication_GeneratedInjector lets it inject the
   * application. QwCustomerAcquisitionEntryPoint lets code outside injection pull singleton
   * bindings through Hilt's entry-point lookup. Seven feature repository modules are installed
   * here, so their bindings reach every child component.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_CollegeDetailRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_FywjHotProductListRepositoryModule.class,
          HiltWrapper_OrderDetailRepositoryModule.class,
          HiltWrapper_PayResultRepositoryModule.class,
          HiltWrapper_QwCustomerAcquisitionRepositoryModule.class,
          HiltWrapper_RefundConfirmRepositoryModule.class,
          HiltWrapper_ShoppingCartRepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      QwCustomerAcquisitionEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindBuilder(ViewWithFragmentC.Builder builder);
  }

  /**
   * This follows the same pattern to give ActivityC the FragmentC builder.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bindBuilder(FragmentC.Builder builder);
  }

  /**
   * This follows the same pattern to give ActivityC the ViewC builder.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bindBuilder(ViewC.Builder builder);
  }

  /**
   * This follows the same pattern for ViewModelC under ActivityRetainedC. HiltViewModelFactory
   * uses this builder to create one component per view model.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bindBuilder(ViewModelC.Builder builder);
  }

  /**
   * This follows the same pattern to give ActivityRetainedC the ActivityC builder.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bindBuilder(ActivityC.Builder builder);
  }

  /**
   * This follows the same pattern for ActivityRetainedC under SingletonC. The retained-component
   * manager obtains the builder through the entry point that SingletonC implements.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bindBuilder(ActivityRetainedC.Builder builder);
  }

  /**
   * This follows the same pattern to give SingletonC the ServiceC builder.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bindBuilder(ServiceC.Builder builder);
  }
}
