package com.example.tens;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.t_2;

import c4.b_2;
import c4.d_2;
import c4.e_2;
import c4.f_2;
import c4.g_2;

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

import e4.i_2;

import f4.a_2;

import j1.c_2;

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
  private DaggerTensApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @SuppressWarnings("unused")
    private a_2 applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(a_2 applicationContextModule) {
      // Null is rejected as soon as it is passed, not later at build().
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public TensApplication_HiltComponents.SingletonC build() {
      // build() requires applicationContextModule to be set. SingletonC is the root that every
      // other component here is built from.
      c_2.s(applicationContextModule, a_2.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  public static final class ActivityRetainedCBuilder implements TensApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private i_2 savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        i_2 savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ActivityRetainedC build() {
      // Each builder's build() checks, through c_2.s, that its required input was set. The class
      // literal names which input is checked.
      c_2.s(savedStateHandleHolder, i_2.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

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
      c_2.s(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  public static final class FragmentCBuilder implements TensApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private f3.a_2 fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(f3.a_2 fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.FragmentC build() {
      c_2.s(fragment, f3.a_2.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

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
      c_2.s(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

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
      c_2.s(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  public static final class ViewModelCBuilder implements TensApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private z3.b_2 viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(z3.b_2 viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TensApplication_HiltComponents.ViewModelC build() {
      c_2.s(savedStateHandle, SavedStateHandle.class);
      // Both the SavedStateHandle and the lifecycle must be supplied before build(). Only the
      // handle is kept by ViewModelCImpl.
      c_2.s(viewModelLifecycle, z3.b_2.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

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
      c_2.s(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  public static final class ViewWithFragmentCImpl extends TensApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The self-reference lets builders and providers created inside receive this component like
     * any other parent.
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

  public static final class FragmentCImpl extends TensApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        f3.a_2 fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public d4.b_2 getHiltInternalFactoryFactory() {
      // A fragment reuses its activity's view model factory, so fragment-scoped view model
      // requests resolve through the activity's retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public g_2 viewWithFragmentComponentBuilder() {
      // Each call returns a fresh builder tied to this fragment and its parent components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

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

  public static final class ActivityCImpl extends TensApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * MainActivity has no injected fields here, so injection does nothing.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public d4.b_2 getHiltInternalFactoryFactory() {
      // A new factory and a new ViewModelCBuilder are made on every call. View model components
      // built through it share this activity's retained component.
      return new d4.b_2(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are the view model class names.
      t_2 mapBuilder = new t_2(1);
      Map map = mapBuilder.a;
      map.put(LazyClassKeyProvider.com_example_tens_ui_contacts_ContactListViewModel, ContactListViewModel_HiltModules.KeyModule.provide());
      map.put(LazyClassKeyProvider.com_example_tens_ui_groups_GroupListViewModel, GroupListViewModel_HiltModules.KeyModule.provide());
      map.put(LazyClassKeyProvider.com_example_tens_ui_message_MessageViewModel, MessageViewModel_HiltModules.KeyModule.provide());
      // Keys are the fully qualified class-name strings from LazyClassKeyProvider, and each value
      // comes from that view model's KeyModule. The map is wrapped unmodifiable, so callers cannot
      // add keys. An empty map would be replaced by the shared empty map.
      return new h4.b_2(map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map));
    }

    @Override
    public f_2 getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public c4.c_2 fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public e_2 viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The static strings are the map keys. They must spell each view model's full class name
     * exactly, or lookups by class name will miss.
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

  public static final class ViewModelCImpl extends TensApplication_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private h4.c_2 contactListViewModelProvider;

    private h4.c_2 groupListViewModelProvider;

    private h4.c_2 messageViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        z3.b_2 viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // savedStateHandle is assigned before initialize(), and providers read it from this instance
      // only when get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final z3.b_2 viewModelLifecycleParam) {
      // These three providers are not wrapped, so each get() constructs a fresh view model. The
      // ids 0, 1 and 2 must match the cases in SwitchingProvider.get() below. A mismatch either
      // builds the wrong class or hits the AssertionError.
      this.contactListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.groupListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map<Class<?>, i4.a_2> getHiltViewModelMap() {
      t_2 mapBuilder = new t_2(1);
      Map map = mapBuilder.a;
      map.put(LazyClassKeyProvider.com_example_tens_ui_contacts_ContactListViewModel, contactListViewModelProvider);
      map.put(LazyClassKeyProvider.com_example_tens_ui_groups_GroupListViewModel, groupListViewModelProvider);
      map.put(LazyClassKeyProvider.com_example_tens_ui_message_MessageViewModel, messageViewModelProvider);
      // The keys here must be the same strings as in ActivityCImpl.getViewModelKeys(), or a view
      // model listed there will have no provider.
      return new h4.b_2(map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model in this graph uses assisted injection, so this map is always empty.
      return Collections.<Class<?>, Object>emptyMap();
    }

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

    public static final class SwitchingProvider<T> implements h4.c_2 {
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
        // Each id selects one binding. An id with no case throws AssertionError, so adding a view
        // model needs a new case and a matching id in initialize().
        switch (id) {
          case 0: // com.example.tens.ui.contacts.ContactListViewModel
          // ContactListViewModel and MessageViewModel receive the SavedStateHandle stored on this
          // ViewModelCImpl, so every view model from one component shares that handle. The
          // repositories come from the singleton's bind providers and are shared across all view
          // models.
          return (T) new ContactListViewModel(viewModelCImpl.savedStateHandle, (GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get(), (ContactRepository) singletonCImpl.bindContactRepositoryProvider.get(), (ContactsImporter) singletonCImpl.contactsImporterProvider.get());

          case 1: // com.example.tens.ui.groups.GroupListViewModel
          return (T) new GroupListViewModel((GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get());

          case 2: // com.example.tens.ui.message.MessageViewModel
          return (T) new MessageViewModel(viewModelCImpl.savedStateHandle, (GroupRepository) singletonCImpl.bindGroupRepositoryProvider.get(), (ContactRepository) singletonCImpl.bindContactRepositoryProvider.get(), (SmsDispatcher) singletonCImpl.smsDispatcherProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityRetainedCImpl extends TensApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private h4.c_2 provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        i_2 savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final i_2 savedStateHandleHolderParam) {
      // The lifecycle object is created at most once per ActivityRetainedCImpl through the wrapped
      // provider. Activities rebuilt under the same retained component therefore see the same
      // lifecycle.
      this.provideActivityRetainedLifecycleProvider = h4.a_2.a(new SwitchingProvider<z3.a_2>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public c4.a_2 activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public z3.a_2 getActivityRetainedLifecycle() {
      return (z3.a_2) provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements h4.c_2 {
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
          // d4.i_2 is the object returned as the ActivityRetainedLifecycle.
          return (T) new d4.i_2();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ServiceCImpl extends TensApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  public static final class SingletonCImpl extends TensApplication_HiltComponents.SingletonC {
    private final a_2 applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private h4.c_2 provideDatabaseProvider;

    private h4.c_2 groupRepositoryImplProvider;

    private h4.c_2 bindGroupRepositoryProvider;

    private h4.c_2 contactRepositoryImplProvider;

    private h4.c_2 bindContactRepositoryProvider;

    private h4.c_2 contactsImporterProvider;

    private h4.c_2 smsDispatcherProvider;

    /**
     * initialize() must run after applicationContextModule is assigned, because providers created
     * there read it on first get().
     */
    private SingletonCImpl(a_2 applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    private ContactDao contactDao() {
      return DatabaseModule_ProvideContactDaoFactory.provideContactDao((TensDatabase) provideDatabaseProvider.get());
    }

    private GroupDao groupDao() {
      return DatabaseModule_ProvideGroupDaoFactory.provideGroupDao((TensDatabase) provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final a_2 applicationContextModuleParam) {
      // Wrapped by h4.a_2.a, the database provider is meant to create the database once and hand
      // the same instance to every DAO call afterwards. contactDao() and groupDao() both read it,
      // so they share one database.
      this.provideDatabaseProvider = h4.a_2.a(new SwitchingProvider<TensDatabase>(singletonCImpl, 1));
      // The GroupRepositoryImpl provider is left unwrapped. The single-instance rule is applied
      // one step later, on bindGroupRepositoryProvider, which is the field consumers read. Reading
      // groupRepositoryImplProvider directly would build a new repository on every get().
      this.groupRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindGroupRepositoryProvider = h4.a_2.a(groupRepositoryImplProvider);
      this.contactRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // Consumers get the same rule for contacts: they read bindContactRepositoryProvider, and
      // contactRepositoryImplProvider stays a per-call factory behind it.
      this.bindContactRepositoryProvider = h4.a_2.a(contactRepositoryImplProvider);
      this.contactsImporterProvider = h4.a_2.a(new SwitchingProvider<ContactsImporter>(singletonCImpl, 3));
      this.smsDispatcherProvider = h4.a_2.a(new SwitchingProvider<SmsDispatcher>(singletonCImpl, 4));
    }

    @Override
    public void injectTensApplication(TensApplication tensApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no component turns on the fragment getContext fix flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public b_2 retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public d_2 serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    public static final class SwitchingProvider<T> implements h4.c_2 {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids are not in field order: 1 is the database and 0 the group repository. They only
        // have to agree with the numbers passed in SingletonCImpl.initialize().
        switch (id) {
          case 0: // com.example.tens.data.repository.impl.GroupRepositoryImpl
          // Each DAO accessor call goes through provideDatabaseProvider, so this repository is
          // built on the same database instance as the contact repository.
          return (T) new GroupRepositoryImpl(singletonCImpl.groupDao(), singletonCImpl.contactDao());

          // A block scope is used so that each case can declare its own local context without
          // clashing.
          case 1: { // com.example.tens.data.local.TensDatabase
            Context context = singletonCImpl.applicationContextModule.a;
            // The application context is handed to c_2.t before use, and cases 3 and 4 do the
            // same.
            c_2.t(context);
            return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(context);
          }

          case 2: // com.example.tens.data.repository.impl.ContactRepositoryImpl
          return (T) new ContactRepositoryImpl(singletonCImpl.contactDao());

          case 3: { // com.example.tens.util.ContactsImporter
            Context context = singletonCImpl.applicationContextModule.a;
            c_2.t(context);
            return (T) new ContactsImporter(context);
          }

          case 4: { // com.example.tens.service.SmsDispatcher
            Context context = singletonCImpl.applicationContextModule.a;
            c_2.t(context);
            return (T) new SmsDispatcher(context);
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
