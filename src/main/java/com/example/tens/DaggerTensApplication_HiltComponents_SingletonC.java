/*
 * Assembles the app's dependency graph as a tree of component objects that each keep references to
 * their ancestors. The tree starts from the root built by builder(). Each builder collects one
 * required Android object, checks it in build(), and creates a child component that holds its
 * parents. These are the retained activity scope, activity, fragment, view, view model and service
 * scopes. Singleton-level providers create the database, DAOs, repositories, importer and
 * dispatcher on demand. View model providers read them to construct the three view models. Each
 * provider is an integer-keyed SwitchingProvider, so the id passed at wiring time must match a
 * case in its get() switch.
 */
package com.example.tens;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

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
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.example.tens.data.local.TensDatabase;
import com.example.tens.data.local.dao.ContactDao;
import com.example.tens.data.local.dao.GroupDao;
import com.example.tens.data.repository.ContactRepository;
import com.example.tens.data.repository.GroupRepository;
import com.example.tens.data.repository.impl.ContactRepositoryImpl;
import com.example.tens.data.repository.impl.GroupRepositoryImpl;
import com.example.tens.di.DatabaseModule_ProvideContactDaoFactory;
import com.example.tens.di.DatabaseModule_ProvideDatabaseFactory;
import com.example.tens.di.DatabaseModule_ProvideGroupDaoFactory;
import com.example.tens.service.SmsDispatcher;
import com.example.tens.ui.contacts.ContactListViewModel;
import com.example.tens.ui.contacts.ContactListViewModel_HiltModules;
import com.example.tens.ui.groups.GroupListViewModel;
import com.example.tens.ui.groups.GroupListViewModel_HiltModules;
import com.example.tens.ui.message.MessageViewModel;
import com.example.tens.ui.message.MessageViewModel_HiltModules;
import com.example.tens.util.ContactsImporter;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerTensApplication_HiltComponents_SingletonC {
  // The private constructor leaves builder() as the only way to start the graph.
  private DaggerTensApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, so two roots built this way share no providers or
  // database instance.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root needs; build() must come after
  // applicationContextModule(...) or it fails.
  public static final class Builder {
    @SuppressWarnings("unused")
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // requireNonNull rejects null at the setter, so build() only fails for a module that was
      // never set, not for one set to null.
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Each build() makes a new SingletonCImpl whose initialize() wires fresh memoizing providers,
     * so calling it twice yields two separate graphs with two databases.
     */
    public TensApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Created by SingletonCImpl.retainedComponentBuilder(), one per call. It carries the root so the
  // retained component can reach singleton providers.
  public static final class ActivityRetainedCBuilder implements TensApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // requireNonNull makes a null holder fail here rather than at build().
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ActivityRetainedC build() {
      // Each builder's build() checks, through Preconditions.checkBuilderRequirement, that its
      // required input was set. The class literal names which input is checked.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A new ActivityRetainedCImpl also gets its own lifecycle provider, so each retained
      // component has a distinct lifecycle object.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(). It holds the root and retained
  // components so the activity component can reach both.
  public static final class ActivityCBuilder implements TensApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is checked but not stored by ActivityCImpl; only the ancestor references are
      // kept.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder(). It carries all three ancestors so the
  // fragment component can delegate to the activity component.
  public static final class FragmentCBuilder implements TensApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.FragmentC build() {
      // Fails if fragment(...) was never called; a null argument was already rejected in the
      // setter.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Created by FragmentCImpl.viewWithFragmentComponentBuilder(), so the resulting view component
  // sits below a fragment and keeps all four ancestors.
  public static final class ViewWithFragmentCBuilder implements TensApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Created by ActivityCImpl.viewComponentBuilder(). Unlike ViewWithFragmentCBuilder it has no
  // fragment link, so the view component hangs directly off the activity.
  public static final class ViewCBuilder implements TensApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Needs two inputs, a SavedStateHandle and a ViewModelLifecycle, and is created by
  // ActivityCImpl, either directly or inside the factory from getHiltInternalFactoryFactory().
  public static final class ViewModelCBuilder implements TensApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle set here ends up in ViewModelCImpl.savedStateHandle and is passed to the view
      // models that take one.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ViewModelC build() {
      // The checks run in order, so when both inputs are missing the failure names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl with its own three view model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Hangs directly off the root, so a service component reaches singleton bindings without any
  // activity in between.
  public static final class ServiceCBuilder implements TensApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Leaf component for views inside a fragment; it keeps references to all four ancestors and
  // exposes no bindings of its own.
  public static final class ViewWithFragmentCImpl extends TensApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference assigned in the field initializer, available before the constructor body
     * runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. It creates view-with-fragment builders and shares the activity's
  // view model factory instead of building one of its own.
  public static final class FragmentCImpl extends TensApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means fragments use the same view model keys and the same kind of
      // ViewModelCBuilder as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Leaf component for views attached directly to an activity; it keeps its three ancestors and
  // exposes no bindings.
  public static final class ViewCImpl extends TensApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. It supplies the view model key map, the view model factory and
  // builders for fragment and view children.
  public static final class ActivityCImpl extends TensApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set before the constructor body, so fragmentComponentBuilder() and viewComponentBuilder()
     * can pass this component to children.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from a freshly computed key map and a new
      // ViewModelCBuilder, so nothing is cached between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a three-entry map, one per view model, and wraps it with LazyClassKeyMap so callers
     * can look entries up by Class while the map itself holds name strings.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are the view model class names.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(1);
      // Each key is a string constant from LazyClassKeyProvider; the value comes from that view
      // model's KeyModule.
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_contacts_ContactListViewModel, ContactListViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_groups_GroupListViewModel, GroupListViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_message_MessageViewModel, MessageViewModel_HiltModules.KeyModule.provide());
      return LazyClassKeyMap.of(mapBuilder.build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Uses the same two ancestors as the factory built in getHiltInternalFactoryFactory(), so
      // both paths produce equivalent view model components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class-name strings used as map keys. A Class lookup only finds an entry if its
     * fully qualified name equals one of these strings, so renaming or moving a view model means
     * changing the matching constant.
     */
    public static final class LazyClassKeyProvider {
      static String com_example_tens_ui_contacts_ContactListViewModel = "com.example.tens.ui.contacts.ContactListViewModel";

      static String com_example_tens_ui_groups_GroupListViewModel = "com.example.tens.ui.groups.GroupListViewModel";

      static String com_example_tens_ui_message_MessageViewModel = "com.example.tens.ui.message.MessageViewModel";

      ContactListViewModel com_example_tens_ui_contacts_ContactListViewModel2;

      GroupListViewModel com_example_tens_ui_groups_GroupListViewModel2;

      MessageViewModel com_example_tens_ui_message_MessageViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  // View-model-scoped component. It stores the SavedStateHandle and exposes a map from view model
  // class to a provider that constructs it.
  public static final class ViewModelCImpl extends TensApplication_HiltComponents.ViewModelC {
    /**
     * Read by SwitchingProvider cases 0 and 2, so both ContactListViewModel and MessageViewModel
     * receive this component's handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw Provider fields filled in initialize(); get() is only valid after the constructor has
     * returned.
     */
    private Provider contactListViewModelProvider;

    private Provider groupListViewModelProvider;

    private Provider messageViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize() runs after the field initializers, so viewModelCImpl already refers to this
      // object when it is passed to the providers.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0, 1 and 2 select cases in SwitchingProvider.get(). These providers are not
      // wrapped in DoubleCheck, so each get() constructs a new view model.
      this.contactListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.groupListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Uses the same three key strings as ActivityCImpl.getViewModelKeys(); a view model present
      // in one map but not the other could not be looked up through both.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(1);
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_contacts_ContactListViewModel, contactListViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_groups_GroupListViewModel, groupListViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_example_tens_ui_message_MessageViewModel, messageViewModelProvider);
      return LazyClassKeyMap.of(mapBuilder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map: none of the three view models is registered for assisted creation here.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Duplicates the key strings of ActivityCImpl.LazyClassKeyProvider; the two sets have to stay
     * equal for the key map and the provider map to line up.
     */
    public static final class LazyClassKeyProvider {
      static String com_example_tens_ui_contacts_ContactListViewModel = "com.example.tens.ui.contacts.ContactListViewModel";

      static String com_example_tens_ui_groups_GroupListViewModel = "com.example.tens.ui.groups.GroupListViewModel";

      static String com_example_tens_ui_message_MessageViewModel = "com.example.tens.ui.message.MessageViewModel";

      ContactListViewModel com_example_tens_ui_contacts_ContactListViewModel2;

      GroupListViewModel com_example_tens_ui_groups_GroupListViewModel2;

      MessageViewModel com_example_tens_ui_message_MessageViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * One class stands in for all three view model providers; the id fixed at construction picks
     * which constructor get() calls.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, messageViewModelProvider has id 2. Its get() reaches case 2, which first
        // asks bindGroupRepositoryProvider for the group repository. On the first call that runs
        // singleton case 0, which builds GroupRepositoryImpl, whose DAOs in turn trigger singleton
        // case 1 to create the database.
        switch (id) {
          case 0: // com.example.tens.ui.contacts.ContactListViewModel
          // Repositories and importer come from memoized singleton providers, so every
          // ContactListViewModel built from the same root shares them; only the view model and
          // handle are per-component.
          return (T) new ContactListViewModel(viewModelCImpl.savedStateHandle, (GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get(), (ContactRepository) singletonCImpl.bindContactRepositoryProvider.get(), (ContactsImporter) singletonCImpl.contactsImporterProvider.get());

          case 1: // com.example.tens.ui.groups.GroupListViewModel
          // Needs only the group repository, so it does not touch the SavedStateHandle.
          return (T) new GroupListViewModel((GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get());

          case 2: // com.example.tens.ui.message.MessageViewModel
          // Shares the same repository instances as case 0, plus the single SmsDispatcher held by
          // the root.
          return (T) new MessageViewModel(viewModelCImpl.savedStateHandle, (GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get(), (ContactRepository) singletonCImpl.bindContactRepositoryProvider.get(), (SmsDispatcher) singletonCImpl.smsDispatcherProvider.get());

          // Any id other than 0, 1 or 2 fails with the id in the message, so adding a view model
          // requires a new case here and a new provider in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component between the root and activities. It owns one lifecycle object and creates
  // activity builders.
  public static final class ActivityRetainedCImpl extends TensApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck.provider memoizes the result, so every getActivityRetainedLifecycle() call on
      // this component returns the same RetainedLifecycleImpl.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider field is raw; the object is created on the first
      // call.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has only case 0; any other id throws, so this provider serves only the lifecycle binding.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // RetainedLifecycleImpl is the object returned as the ActivityRetainedLifecycle.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component holding only the root reference; the service passed to the constructor
  // is not kept.
  public static final class ServiceCImpl extends TensApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component. It owns the context module and the memoized providers for the database,
  // repositories, ContactsImporter and SmsDispatcher, and it creates retained and service
  // builders.
  public static final class SingletonCImpl extends TensApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every Provider field is assigned in initialize(), called from the constructor, before any
     * child component can reach them.
     */
    private Provider provideDatabaseProvider;

    private Provider groupRepositoryImplProvider;

    private Provider bindGroupRepositoryProvider;

    private Provider contactRepositoryImplProvider;

    private Provider bindContactRepositoryProvider;

    private Provider contactsImporterProvider;

    private Provider smsDispatcherProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * provideContactDao is called on every invocation, but it always receives the single memoized
     * database.
     */
    private ContactDao contactDao() {
      return DatabaseModule_ProvideContactDaoFactory.provideContactDao((TensDatabase) provideDatabaseProvider.get());
    }

    /**
     * Same pattern as contactDao(): a DAO per call, one shared database.
     */
    private GroupDao groupDao() {
      return DatabaseModule_ProvideGroupDaoFactory.provideGroupDao((TensDatabase) provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Wrapped by DoubleCheck.provider, the database provider is meant to create the database once and hand
      // the same instance to every DAO call afterwards. contactDao() and groupDao() both read it,
      // so they share one database.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<TensDatabase>(singletonCImpl, 1));
      // Unwrapped provider for id 0; calling it directly would build a new GroupRepositoryImpl
      // each time, so callers use bindGroupRepositoryProvider instead.
      this.groupRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      // Wrapping gives one GroupRepositoryImpl per root; all view models from this root share it.
      this.bindGroupRepositoryProvider = DoubleCheck.provider(groupRepositoryImplProvider);
      this.contactRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // Same pattern for contacts: id 2 builds ContactRepositoryImpl and this wrapper keeps a
      // single instance per root.
      this.bindContactRepositoryProvider = DoubleCheck.provider(contactRepositoryImplProvider);
      // Ids 3 and 4 are wrapped directly, so one ContactsImporter and one SmsDispatcher exist per
      // root.
      this.contactsImporterProvider = DoubleCheck.provider(new SwitchingProvider<ContactsImporter>(singletonCImpl, 3));
      this.smsDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<SmsDispatcher>(singletonCImpl, 4));
    }

    @Override
    public void injectTensApplication(TensApplication tensApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each retained component it builds is independent.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call, bound only to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves the five root bindings; ids 0 to 4 are fixed in initialize() and must match
     * the cases below.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nothing here caches. Any memoization comes from the DoubleCheck wrappers set up in
        // initialize().
        switch (id) {
          case 0: // com.example.tens.data.repository.impl.GroupRepositoryImpl
          // Java evaluates arguments left to right, so groupDao() runs first. On the first use it
          // triggers creation of the database, which contactDao() then reuses.
          return (T) new GroupRepositoryImpl(singletonCImpl.groupDao(), singletonCImpl.contactDao());

          case 1: { // com.example.tens.data.local.TensDatabase
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // The application context is handed to Preconditions.checkNotNullFromProvides before
            // use, and cases 3 and 4 do the same.
            Preconditions.checkNotNullFromProvides(context);
            // Only reached once per root in normal use, because provideDatabaseProvider wraps this
            // case in DoubleCheck.
            return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(context);
          }

          case 2: // com.example.tens.data.repository.impl.ContactRepositoryImpl
          // Takes only the contact DAO, so building this repository alone still goes through the
          // shared database provider.
          return (T) new ContactRepositoryImpl(singletonCImpl.contactDao());

          case 3: { // com.example.tens.util.ContactsImporter
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Receives the context from the root's module; the DoubleCheck wrapper means this
            // constructor runs once per root.
            return (T) new ContactsImporter(context);
          }

          case 4: { // com.example.tens.service.SmsDispatcher
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Built with the same module context as case 3 and also held once per root by its
            // wrapper.
            return (T) new SmsDispatcher(context);
          }

          // Reached only if a SwitchingProvider is created with an id outside 0 to 4; the id is
          // carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
