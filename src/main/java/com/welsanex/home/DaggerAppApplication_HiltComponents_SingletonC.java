/*
 * Builds the app's Hilt dependency graph as a tree of components. The singleton root sits at the
 * top, with the activity-retained, activity, fragment, view, service and ViewModel components
 * below it. Each child component comes from a small builder that checks its single required input
 * before constructing it. Each child keeps references to all of its ancestors, so it can reach
 * bindings held higher up. Four repositories live in the singleton as lazily created DoubleCheck
 * providers, and ViewModels are built on demand by an int-keyed SwitchingProvider and published
 * through a map keyed by class name. The required call order is builder(), then
 * applicationContextModule(...), then build(), and after that child builders are taken from
 * components that already exist.
 */
package com.welsanex.home;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fennolor.am300.data.source.remote.HomeService;
import com.fennolor.am300.ui.help.CustomWebActivity;
import com.fennolor.am300.ui.help.KnowledgeActivity;
import com.fennolor.am300.ui.help.VideoListActivity;
import com.fennolor.am300.ui.help.VideoPlayActivity;
import com.fennolor.am300.ui.help.WebViewActivity;
import com.fennolor.am300.ui.home.view.AM300bGameActivity;
import com.fennolor.am300.ui.home.view.AM300bMultiCureActivity;
import com.fennolor.am300.ui.home.view.AM300bMultiStimulateFragment;
import com.fennolor.am300.ui.home.view.AM300bPostpartumCustomActivity;
import com.fennolor.am300.ui.home.view.AssessmentHomeActivity;
import com.fennolor.am300.ui.home.view.ConnectDev2Activity;
import com.fennolor.am300.ui.home.view.CureActivity;
import com.fennolor.am300.ui.home.view.CustomCoursesActivity;
import com.fennolor.am300.ui.home.view.CustomCureActivity;
import com.fennolor.am300.ui.home.view.CustomTrainActivity;
import com.fennolor.am300.ui.home.view.EstimateActivity;
import com.fennolor.am300.ui.home.view.EstimatePelvicFragment;
import com.fennolor.am300.ui.home.view.EstimateTrainFragment;
import com.fennolor.am300.ui.home.view.LearnActivity;
import com.fennolor.am300.ui.home.view.MultiMediaActivity;
import com.fennolor.am300.ui.home.view.MultiMediaRecordActivity;
import com.fennolor.am300.ui.home.view.ReportActivity;
import com.fennolor.am300.ui.home.view.StimulateFragment;
import com.fennolor.am300.ui.home.view.TrainActivity;
import com.fennolor.am300.ui.home.view.TrainUndoneFragment;
import com.fennolor.am300.ui.home.view.TriggerStimulateFragmentNew;
import com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel;
import com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel;
import com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.CureVMNew;
import com.fennolor.am300.ui.home.viewmodel.CureVMNew_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.DailyCheckViewModel;
import com.fennolor.am300.ui.home.viewmodel.DailyCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.HelpVM;
import com.fennolor.am300.ui.home.viewmodel.HelpVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.MainVM;
import com.fennolor.am300.ui.home.viewmodel.MainVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.MultiMediaVM;
import com.fennolor.am300.ui.home.viewmodel.MultiMediaVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM;
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.ReportVM;
import com.fennolor.am300.ui.home.viewmodel.ReportVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.TrainVM;
import com.fennolor.am300.ui.home.viewmodel.TrainVM_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.home.viewmodel.VideoListViewModel;
import com.fennolor.am300.ui.home.viewmodel.VideoListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.questionnaire.view.MyQuestionListActivity;
import com.fennolor.am300.ui.questionnaire.view.QuestionDetailActivity;
import com.fennolor.am300.ui.questionnaire.view.QuestionnaireActivity;
import com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView;
import com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.record.view.AM300BPostpartumRecord;
import com.fennolor.am300.ui.record.view.EvaluationRecordFragment;
import com.fennolor.am300.ui.record.view.SelfQueryRecordFragment;
import com.fennolor.am300.ui.record.view.TrainRecordDetailActivity;
import com.fennolor.am300.ui.record.view.TreatmentRecordFragment;
import com.fennolor.am300.ui.record.view.TreatmentReviewActivity;
import com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel;
import com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel;
import com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel;
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel;
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.repository.CourseImageRepository;
import com.fennolor.am300a.repository.CureReviewRepository;
import com.fennolor.am300a.ui.course.view.CourseTypeActivity;
import com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel;
import com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.cure.view.GameActivity;
import com.fennolor.am300a.ui.cure.view.NesCureActivity;
import com.fennolor.am300a.ui.cure.view.SpasticCureActivity;
import com.fennolor.am300a.ui.cure.view.TriggerCureActivity;
import com.fennolor.am300a.ui.cure.viewmodel.GameViewModel;
import com.fennolor.am300a.ui.cure.viewmodel.GameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel;
import com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel;
import com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel;
import com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.device.view.ConnectDevActivity;
import com.fennolor.am300a.ui.record.view.CureReviewFragment;
import com.fennolor.am300a.ui.record.viewmodel.Am300aRecordViewModel;
import com.fennolor.am300a.ui.record.viewmodel.Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel;
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fennolor.am300a.ui.record.viewmodel.CureReviewDetailViewModel;
import com.fennolor.am300a.ui.record.viewmodel.CureReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.welsanex.home.view.HomeDevFragment;
import com.welsanex.home.view.HomeFragment;
import com.welsanex.home.view.MainActivity;
import com.welsanex.upgrade.dialog.UpdateDialog;
import com.welsanex.upgrade.vm.UpdateDialogViewModel;
import com.welsanex.upgrade.vm.UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.source.LoginRegisterService;
import com.welsanex.user.source.UserInfoService;
import com.welsanex.user.util.DataRepository;
import com.welsanex.user.view.AboutUsActivity;
import com.welsanex.user.view.ChangePasswordActivity;
import com.welsanex.user.view.CompleteInfoActivity;
import com.welsanex.user.view.LoginActivity;
import com.welsanex.user.view.LogoutActivity;
import com.welsanex.user.view.MineFragment;
import com.welsanex.user.view.RegisterActivity;
import com.welsanex.user.view.SplashActivity;
import com.welsanex.user.view.UserInfoActivity;
import com.welsanex.user.view.chat.ChatActivity;
import com.welsanex.user.view.chat.ChatListActivity;
import com.welsanex.user.view.chat.ChatListFragment;
import com.welsanex.user.view.interaction.AskQuestionsActivity;
import com.welsanex.user.view.interaction.MessageInteractionActivity;
import com.welsanex.user.view.interaction.MessageReplyActivity;
import com.welsanex.user.vm.AboutUsViewModel;
import com.welsanex.user.vm.AboutUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.AskQuestionViewModel;
import com.welsanex.user.vm.AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.ChangePwdViewModel;
import com.welsanex.user.vm.ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.ChatViewModel;
import com.welsanex.user.vm.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.CompleteInfoViewModel;
import com.welsanex.user.vm.CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.ConfirmPwdViewModel;
import com.welsanex.user.vm.ConfirmPwdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.GuideViewModel;
import com.welsanex.user.vm.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.LoginViewModel;
import com.welsanex.user.vm.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.LogoutViewModel;
import com.welsanex.user.vm.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.MessageInterationViewModel;
import com.welsanex.user.vm.MessageInterationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.RegisterViewModel;
import com.welsanex.user.vm.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.UserInfoViewModel;
import com.welsanex.user.vm.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welsanex.user.vm.WelcomeViewModel;
import com.welsanex.user.vm.WelcomeViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root entry point of the graph. The private constructor means only the nested Builder can create
 * a component. The unchecked and rawtypes suppressions cover the (T) casts in each
 * SwitchingProvider and the raw Provider casts used when the ViewModel map is filled.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppApplication_HiltComponents_SingletonC {
  // Private and empty, so this outer class is never instantiated; it serves only as a namespace
  // for builder() and the nested types.
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call. Builders share no state, so two calls that each reach
  // build() produce two independent graphs, each with its own four singleton repositories.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the ApplicationContextModule, which is the only input the root component takes from
  // outside; every other binding below is constructed internally.
  public static final class Builder {
    /**
     * Holds null until applicationContextModule(...) is called; build() refuses to continue while
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad module
     * fails here instead of later inside build(). If this is called twice, the second module
     * replaces the first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException when the module was never supplied. Otherwise it creates
     * SingletonCImpl, whose constructor only wires up the four providers; no repository object
     * exists until something first calls get() on its provider.
     */
    public AppApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component for a View that lives inside a fragment.
  // FragmentCImpl.viewWithFragmentComponentBuilder() supplies the whole ancestor chain, so the
  // caller provides only the View.
  private static final class ViewWithFragmentCBuilder implements AppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only input the caller provides. It stays null until view(...) is called, and build()
     * rejects that state.
     */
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
      // A null View is rejected immediately with NullPointerException. A second call replaces the
      // View from the first.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called, then passes the four ancestors
      // and the View to the new component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Works like ViewWithFragmentCBuilder, but for a View tied only to an activity, so the chain
  // ends at ActivityCImpl and holds no fragment reference.
  private static final class ViewCBuilder implements AppApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is refused at once; a repeated call keeps the latest View.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException when no View was given; otherwise it creates a ViewCImpl
      // carrying the three ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Obtained from ActivityRetainedCImpl.activityComponentBuilder(). Because it carries the
  // retained component, every ActivityCImpl it builds shares that retained component's lifecycle
  // and, through it, the singleton repositories.
  private static final class ActivityCBuilder implements AppApplication_HiltComponents.ActivityC.Builder {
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
      // Rejects a null Activity right away; calling again overwrites the earlier Activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was skipped, so an ActivityCImpl always has
      // a non-null Activity passed to it.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Obtained from ActivityCImpl.fragmentComponentBuilder() with the chain down to the activity.
  // Each fragment component therefore points at its own activity's component, and that is where
  // ViewModel factory requests are routed.
  private static final class FragmentCBuilder implements AppApplication_HiltComponents.FragmentC.Builder {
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
      // A null Fragment fails here with NullPointerException rather than in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was never called, then creates the
      // FragmentCImpl with the full ancestor chain.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Services hang directly off the singleton component, so this builder carries only
  // SingletonCImpl, with no retained or activity component in the chain.
  private static final class ServiceCBuilder implements AppApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused at once; a second call keeps the last Service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if no Service was set, then builds a ServiceCImpl that
      // references only the singleton.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builds one ViewModelCImpl per SavedStateHandle. Its parent is the activity-retained component
  // rather than the activity, so a ViewModel's graph holds no reference to any particular Activity
  // instance.
  private static final class ViewModelCBuilder implements AppApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input. It stays null until savedStateHandle(...) is called, and build() rejects it
     * while null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately; a repeated call replaces the stored handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if no handle was set. Each successful call creates a new
      // ViewModelCImpl, which in turn creates 43 new SwitchingProvider objects; two ViewModelCImpl
      // instances share only their ancestor components.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Needs nothing from the caller beyond the singleton it was created with, so its build() has no
  // requirement to check and cannot fail on missing input.
  private static final class ActivityRetainedCBuilder implements AppApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() produces a new retained component, and with it a separate, not yet created
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Leaf component for views inside fragments. It defines no inject methods and offers no further
  // builders; it only holds the four ancestors passed in.
  private static final class ViewWithFragmentCImpl extends AppApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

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

  // Component for a single Fragment. Each inject method has an empty body, so calling it sets
  // nothing on the fragment. The component's real work is routing ViewModel factory requests to
  // its activity and creating view-with-fragment builders.
  private static final class FragmentCImpl extends AppApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Because this field initializer runs before the constructor body, the self reference is
     * always ready when viewWithFragmentComponentBuilder() passes it on as the fragment ancestor.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like every inject method in this class, the body is empty, so the record fragment passed in
     * is left exactly as it was.
     */
    @Override
    public void injectAM300BPostpartumRecord(AM300BPostpartumRecord arg0) {
    }

    @Override
    public void injectAM300bMultiStimulateFragment(AM300bMultiStimulateFragment arg0) {
    }

    @Override
    public void injectChatListFragment(ChatListFragment arg0) {
    }

    @Override
    public void injectCureReviewFragment(CureReviewFragment arg0) {
    }

    @Override
    public void injectEstimatePelvicFragment(EstimatePelvicFragment arg0) {
    }

    @Override
    public void injectEstimateTrainFragment(EstimateTrainFragment arg0) {
    }

    @Override
    public void injectEvaluationRecordFragment(EvaluationRecordFragment arg0) {
    }

    @Override
    public void injectHomeDevFragment(HomeDevFragment arg0) {
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
    }

    @Override
    public void injectMineFragment(MineFragment arg0) {
    }

    @Override
    public void injectSelfQueryRecordFragment(SelfQueryRecordFragment arg0) {
    }

    @Override
    public void injectStimulateFragment(StimulateFragment arg0) {
    }

    @Override
    public void injectTrainUndoneFragment(TrainUndoneFragment arg0) {
    }

    @Override
    public void injectTreatmentRecordFragment(TreatmentRecordFragment arg0) {
    }

    @Override
    public void injectTriggerStimulateFragmentNew(TriggerStimulateFragmentNew arg0) {
    }

    /**
     * Delegates to the owning activity's component, so a fragment's ViewModel factory uses the
     * same key set and the same retained parent as its activity. A new factory object is still
     * built on each call, because the activity method builds one each time.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last ancestor, so each view component created from
      // here holds the complete chain from the singleton down to the fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a View attached directly to an activity. It keeps the singleton, retained and
  // activity references and defines no members of its own.
  private static final class ViewCImpl extends AppApplication_HiltComponents.ViewC {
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

  // Component for a single Activity. Its inject methods are empty overrides, so injecting through
  // them changes nothing. Its real work is to supply the ViewModel factory and to create fragment
  // and view builders, each of which receives the singleton and retained references this component
  // holds.
  private static final class ActivityCImpl extends AppApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by the field initializer before the constructor runs, so fragmentComponentBuilder() and
     * viewComponentBuilder() can pass this component as the activity ancestor.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Every inject method in this class has an empty body, so the activity passed in is not
     * modified by the call.
     */
    @Override
    public void injectAM300bGameActivity(AM300bGameActivity arg0) {
    }

    @Override
    public void injectAM300bMultiCureActivity(AM300bMultiCureActivity arg0) {
    }

    @Override
    public void injectAM300bPostpartumCustomActivity(AM300bPostpartumCustomActivity arg0) {
    }

    @Override
    public void injectAboutUsActivity(AboutUsActivity arg0) {
    }

    @Override
    public void injectAskQuestionsActivity(AskQuestionsActivity arg0) {
    }

    @Override
    public void injectAssessmentHomeActivity(AssessmentHomeActivity arg0) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity arg0) {
    }

    @Override
    public void injectChatActivity(ChatActivity arg0) {
    }

    @Override
    public void injectChatListActivity(ChatListActivity arg0) {
    }

    @Override
    public void injectCompleteInfoActivity(CompleteInfoActivity arg0) {
    }

    @Override
    public void injectConnectDev2Activity(ConnectDev2Activity arg0) {
    }

    @Override
    public void injectConnectDevActivity(ConnectDevActivity arg0) {
    }

    @Override
    public void injectCourseTypeActivity(CourseTypeActivity arg0) {
    }

    @Override
    public void injectCureActivity(CureActivity arg0) {
    }

    @Override
    public void injectCustomCoursesActivity(CustomCoursesActivity arg0) {
    }

    @Override
    public void injectCustomCureActivity(CustomCureActivity arg0) {
    }

    @Override
    public void injectCustomTrainActivity(CustomTrainActivity arg0) {
    }

    @Override
    public void injectCustomWebActivity(CustomWebActivity arg0) {
    }

    @Override
    public void injectEstimateActivity(EstimateActivity arg0) {
    }

    @Override
    public void injectGameActivity(GameActivity arg0) {
    }

    @Override
    public void injectKnowledgeActivity(KnowledgeActivity arg0) {
    }

    @Override
    public void injectLearnActivity(LearnActivity arg0) {
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
    }

    @Override
    public void injectLogoutActivity(LogoutActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectMessageInteractionActivity(MessageInteractionActivity arg0) {
    }

    @Override
    public void injectMessageReplyActivity(MessageReplyActivity arg0) {
    }

    @Override
    public void injectMultiMediaActivity(MultiMediaActivity arg0) {
    }

    @Override
    public void injectMultiMediaRecordActivity(MultiMediaRecordActivity arg0) {
    }

    @Override
    public void injectMyQuestionListActivity(MyQuestionListActivity arg0) {
    }

    @Override
    public void injectNesCureActivity(NesCureActivity arg0) {
    }

    @Override
    public void injectQuestionDetailActivity(QuestionDetailActivity arg0) {
    }

    @Override
    public void injectQuestionnaireActivity(QuestionnaireActivity arg0) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity arg0) {
    }

    @Override
    public void injectReportActivity(ReportActivity arg0) {
    }

    @Override
    public void injectSpasticCureActivity(SpasticCureActivity arg0) {
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
    }

    @Override
    public void injectTrainActivity(TrainActivity arg0) {
    }

    @Override
    public void injectTrainRecordDetailActivity(TrainRecordDetailActivity arg0) {
    }

    /**
     * This overload takes the imported am300.ui.record.view TreatmentReviewActivity. The next
     * overload has the same name but takes the am300a class, and Java chooses between them by
     * parameter type.
     */
    @Override
    public void injectTreatmentReviewActivity(TreatmentReviewActivity arg0) {
    }

    /**
     * Because of the fully qualified parameter, this overload stays distinct from the one above.
     * If either class is renamed or re-imported, the two signatures must still differ.
     */
    @Override
    public void injectTreatmentReviewActivity(
        com.fennolor.am300a.ui.record.view.TreatmentReviewActivity arg0) {
    }

    @Override
    public void injectTriggerCureActivity(TriggerCureActivity arg0) {
    }

    @Override
    public void injectUpdateDialog(UpdateDialog arg0) {
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity arg0) {
    }

    @Override
    public void injectVideoListActivity(VideoListActivity arg0) {
    }

    @Override
    public void injectVideoPlayActivity(VideoPlayActivity arg0) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity arg0) {
    }

    /**
     * Assembles a new InternalFactoryFactory on each call from three parts. They are the
     * Application taken from the singleton's ApplicationContextModule, the 43 keys returned by
     * getViewModelKeys(), and a new ViewModelCBuilder whose parent is this activity's retained
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds the key set with one static provide() call per ViewModel, in the same order and for
     * the same 43 classes as ViewModelCImpl.getHiltViewModelMap(), so the two must be updated
     * together. Three calls are fully qualified because ConnectDevViewModel, MainVM and
     * TreatmentReviewViewModel each exist in two packages. ImmutableSet.of silently drops
     * duplicates, so a key listed twice would shrink the set instead of throwing.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AboutUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmPwdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CureRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CureReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CureVMNew_HiltModules_KeyModule_ProvideFactory.provide(), DailyCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EvaluationRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpVM_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainVM_HiltModules_KeyModule_ProvideFactory.provide(), com.welsanex.home.vm.MainVM_HiltModules_KeyModule_ProvideFactory.provide(), MessageInterationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MultiMediaVM_HiltModules_KeyModule_ProvideFactory.provide(), MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory.provide(), NesCureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostpartumVM_HiltModules_KeyModule_ProvideFactory.provide(), QuestionDetialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportVM_HiltModules_KeyModule_ProvideFactory.provide(), SelfQueryRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpasticCureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrainVM_HiltModules_KeyModule_ProvideFactory.provide(), TreatmentRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder on each call; the caller must set a SavedStateHandle on it before
     * calling build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call gives an independent builder that already holds this activity's ancestor chain,
      // so the caller supplies only the Fragment.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Like the fragment builder, this one is new on each call and carries this activity's chain,
      // so the caller supplies only the View.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Component that constructs ViewModels. It owns one Provider per ViewModel, 43 in total, all of
  // them SwitchingProvider instances that differ only in their int id. None is wrapped in
  // DoubleCheck, so each get() builds a new ViewModel. The parts that are shared come from the
  // singleton repositories held in SingletonCImpl.
  private static final class ViewModelCImpl extends AppApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This field initializer runs before the constructor body, so the self reference is already
     * set when initialize() passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field here is assigned exactly once, in initialize(), and is then read only by
     * getHiltViewModelMap().
     */
    private Provider<AboutUsViewModel> aboutUsViewModelProvider;

    private Provider<Am300aRecordViewModel> am300aRecordViewModelProvider;

    private Provider<Am300bGameViewModel> am300bGameViewModelProvider;

    private Provider<AskQuestionViewModel> askQuestionViewModelProvider;

    private Provider<ChangePwdViewModel> changePwdViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CompleteInfoViewModel> completeInfoViewModelProvider;

    private Provider<ConfirmPwdViewModel> confirmPwdViewModelProvider;

    private Provider<ConnectDevViewModel> connectDevViewModelProvider;

    /**
     * The suffix 2 separates the am300a ConnectDevViewModel from the imported am300.ui.home one.
     * mainVMProvider2 and treatmentReviewViewModelProvider2 use the same suffix for their second
     * same-named class.
     */
    private Provider<com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel> connectDevViewModelProvider2;

    private Provider<CourseTypeViewModel> courseTypeViewModelProvider;

    private Provider<CureRecordViewModel> cureRecordViewModelProvider;

    private Provider<CureReviewDetailViewModel> cureReviewDetailViewModelProvider;

    private Provider<CureVMNew> cureVMNewProvider;

    private Provider<DailyCheckViewModel> dailyCheckViewModelProvider;

    private Provider<EvaluationRecordViewModel> evaluationRecordViewModelProvider;

    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<HelpVM> helpVMProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<MainVM> mainVMProvider;

    private Provider<com.welsanex.home.vm.MainVM> mainVMProvider2;

    private Provider<MessageInterationViewModel> messageInterationViewModelProvider;

    private Provider<MultiMediaVM> multiMediaVMProvider;

    private Provider<MyQuestionListModelView> myQuestionListModelViewProvider;

    private Provider<NesCureViewModel> nesCureViewModelProvider;

    private Provider<PostpartumVM> postpartumVMProvider;

    private Provider<QuestionDetialViewModel> questionDetialViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReportVM> reportVMProvider;

    private Provider<SelfQueryRecordViewModel> selfQueryRecordViewModelProvider;

    private Provider<SpasticCureViewModel> spasticCureViewModelProvider;

    private Provider<TrainVM> trainVMProvider;

    private Provider<TreatmentRecordViewModel> treatmentRecordViewModelProvider;

    private Provider<TreatmentReviewViewModel> treatmentReviewViewModelProvider;

    private Provider<com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel> treatmentReviewViewModelProvider2;

    private Provider<TriggerCureViewModel> triggerCureViewModelProvider;

    private Provider<UpdateDialogViewModel> updateDialogViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<VideoListViewModel> videoListViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * The two ancestors are stored before initialize() runs, so each SwitchingProvider created
     * there captures non-null singleton and retained references.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Binds each provider field to the id that SwitchingProvider.get() switches on. The ids run
     * from 0 to 42 with no gaps and follow the alphabetical order of the simple class names, the
     * same order used by the map and the key set. A new ViewModel needs a field, an id here, a
     * case, a map entry and a key. An id without a matching case makes get() throw AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.am300aRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.am300bGameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.askQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePwdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.completeInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.confirmPwdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.connectDevViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.connectDevViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.courseTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cureRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.cureReviewDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.cureVMNewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.dailyCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.evaluationRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.gameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.guideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.helpVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.logoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mainVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.mainVMProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.messageInterationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.multiMediaVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.myQuestionListModelViewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.nesCureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.postpartumVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.questionDetialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.reportVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.selfQueryRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.spasticCureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.trainVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.treatmentRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.treatmentReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.treatmentReviewViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.triggerCureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.updateDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.videoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);

    }

    /**
     * Keys are fully qualified class names written as string literals, and nothing checks them
     * against the classes they name, so a moved or renamed ViewModel needs its string edited by
     * hand. The raw (Provider) casts widen each Provider of a specific ViewModel to
     * Provider<ViewModel>. 43 is only a size hint. ImmutableMap's build() throws
     * IllegalArgumentException if the same key is put twice.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(43).put("com.welsanex.user.vm.AboutUsViewModel", ((Provider) aboutUsViewModelProvider)).put("com.fennolor.am300a.ui.record.viewmodel.Am300aRecordViewModel", ((Provider) am300aRecordViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel", ((Provider) am300bGameViewModelProvider)).put("com.welsanex.user.vm.AskQuestionViewModel", ((Provider) askQuestionViewModelProvider)).put("com.welsanex.user.vm.ChangePwdViewModel", ((Provider) changePwdViewModelProvider)).put("com.welsanex.user.vm.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.welsanex.user.vm.CompleteInfoViewModel", ((Provider) completeInfoViewModelProvider)).put("com.welsanex.user.vm.ConfirmPwdViewModel", ((Provider) confirmPwdViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel", ((Provider) connectDevViewModelProvider)).put("com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel", ((Provider) connectDevViewModelProvider2)).put("com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel", ((Provider) courseTypeViewModelProvider)).put("com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel", ((Provider) cureRecordViewModelProvider)).put("com.fennolor.am300a.ui.record.viewmodel.CureReviewDetailViewModel", ((Provider) cureReviewDetailViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.CureVMNew", ((Provider) cureVMNewProvider)).put("com.fennolor.am300.ui.home.viewmodel.DailyCheckViewModel", ((Provider) dailyCheckViewModelProvider)).put("com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel", ((Provider) evaluationRecordViewModelProvider)).put("com.fennolor.am300a.ui.cure.viewmodel.GameViewModel", ((Provider) gameViewModelProvider)).put("com.welsanex.user.vm.GuideViewModel", ((Provider) guideViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.HelpVM", ((Provider) helpVMProvider)).put("com.welsanex.user.vm.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.welsanex.user.vm.LogoutViewModel", ((Provider) logoutViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.MainVM", ((Provider) mainVMProvider)).put("com.welsanex.home.vm.MainVM", ((Provider) mainVMProvider2)).put("com.welsanex.user.vm.MessageInterationViewModel", ((Provider) messageInterationViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.MultiMediaVM", ((Provider) multiMediaVMProvider)).put("com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView", ((Provider) myQuestionListModelViewProvider)).put("com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel", ((Provider) nesCureViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.PostpartumVM", ((Provider) postpartumVMProvider)).put("com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel", ((Provider) questionDetialViewModelProvider)).put("com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel", ((Provider) questionnaireViewModelProvider)).put("com.welsanex.user.vm.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.ReportVM", ((Provider) reportVMProvider)).put("com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel", ((Provider) selfQueryRecordViewModelProvider)).put("com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel", ((Provider) spasticCureViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.TrainVM", ((Provider) trainVMProvider)).put("com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel", ((Provider) treatmentRecordViewModelProvider)).put("com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel", ((Provider) treatmentReviewViewModelProvider)).put("com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel", ((Provider) treatmentReviewViewModelProvider2)).put("com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel", ((Provider) triggerCureViewModelProvider)).put("com.welsanex.upgrade.vm.UpdateDialogViewModel", ((Provider) updateDialogViewModelProvider)).put("com.welsanex.user.vm.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.fennolor.am300.ui.home.viewmodel.VideoListViewModel", ((Provider) videoListViewModelProvider)).put("com.welsanex.user.vm.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).build();
    }

    /**
     * One class serves every ViewModel binding, and the int id chosen in initialize() decides
     * which constructor get() calls. The unchecked cast to T holds only while each field's type
     * parameter matches the class that its id builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; the valid values are 0 through 42, matching the cases in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each call runs the switch and constructs a new instance; this class caches nothing.
        // Services such as UserInfoService, LoginRegisterService and HomeService are created fresh
        // for each ViewModel, while repositories come from the singleton's DoubleCheck providers
        // and are shared. For example, ids 4 and 19 each get their own LoginRegisterService but
        // receive the very same DataRepository object.
        switch (id) {
          case 0: // com.welsanex.user.vm.AboutUsViewModel 
          // Each ViewModel built with a UserInfoService (ids 0, 3, 5, 6, 23 and 40) gets its own
          // new instance rather than a shared one.
          return (T) new AboutUsViewModel(new UserInfoService());

          case 1: // com.fennolor.am300a.ui.record.viewmodel.Am300aRecordViewModel 
          return (T) new Am300aRecordViewModel();

          case 2: // com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel 
          return (T) new Am300bGameViewModel();

          case 3: // com.welsanex.user.vm.AskQuestionViewModel 
          return (T) new AskQuestionViewModel(new UserInfoService());

          case 4: // com.welsanex.user.vm.ChangePwdViewModel 
          // The arguments follow the ChangePwdViewModel constructor: a new per-call service first,
          // then the app-wide user DataRepository, which ids 6, 19, 30 and 40 also receive.
          return (T) new ChangePwdViewModel(new LoginRegisterService(), singletonCImpl.dataRepositoryProvider.get());

          case 5: // com.welsanex.user.vm.ChatViewModel 
          return (T) new ChatViewModel(new UserInfoService());

          case 6: // com.welsanex.user.vm.CompleteInfoViewModel 
          return (T) new CompleteInfoViewModel(new UserInfoService(), singletonCImpl.dataRepositoryProvider.get());

          case 7: // com.welsanex.user.vm.ConfirmPwdViewModel 
          return (T) new ConfirmPwdViewModel();

          case 8: // com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel 
          return (T) new ConnectDevViewModel();

          case 9: // com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel 
          return (T) new com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel();

          case 10: // com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel 
          // CourseTypeViewModel, CureRecordViewModel and CureReviewDetailViewModel receive
          // com.fennolor.am300a.db.local.DataRepository. That is a different class, with its own
          // singleton instance, from the DataRepository given to the user ViewModels.
          return (T) new CourseTypeViewModel(singletonCImpl.am300aDataRepositoryProvider.get());

          case 11: // com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel 
          // Receives two different singletons. One is the am300a DataRepository it shares with ids
          // 10 and 12; the other is the CourseImageRepository it shares with ids 26, 33, 37 and
          // 38.
          return (T) new CureRecordViewModel(singletonCImpl.am300aDataRepositoryProvider.get(), singletonCImpl.courseImageRepositoryProvider.get());

          case 12: // com.fennolor.am300a.ui.record.viewmodel.CureReviewDetailViewModel 
          return (T) new CureReviewDetailViewModel(singletonCImpl.am300aDataRepositoryProvider.get());

          case 13: // com.fennolor.am300.ui.home.viewmodel.CureVMNew 
          return (T) new CureVMNew();

          case 14: // com.fennolor.am300.ui.home.viewmodel.DailyCheckViewModel 
          // The HomeService here is the imported com.fennolor.am300.data.source.remote one, as it
          // is for ids 15, 18, 21, 25, 28, 32 and 34. Each of those ViewModels receives its own
          // new instance.
          return (T) new DailyCheckViewModel(new HomeService());

          case 15: // com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel 
          return (T) new EvaluationRecordViewModel(new HomeService());

          case 16: // com.fennolor.am300a.ui.cure.viewmodel.GameViewModel 
          return (T) new GameViewModel();

          case 17: // com.welsanex.user.vm.GuideViewModel 
          return (T) new GuideViewModel();

          case 18: // com.fennolor.am300.ui.home.viewmodel.HelpVM 
          return (T) new HelpVM(new HomeService());

          case 19: // com.welsanex.user.vm.LoginViewModel 
          // Worked path: a lookup of "com.welsanex.user.vm.LoginViewModel" in the map returns
          // loginViewModelProvider, whose id is 19, so control lands here. The first
          // DataRepository request anywhere in the app goes through singleton id 0 and creates the
          // repository; every later request, from this case or from ids 4, 6, 30 and 40, returns
          // that same object.
          return (T) new LoginViewModel(new LoginRegisterService(), singletonCImpl.dataRepositoryProvider.get());

          case 20: // com.welsanex.user.vm.LogoutViewModel 
          return (T) new LogoutViewModel(new LoginRegisterService());

          case 21: // com.fennolor.am300.ui.home.viewmodel.MainVM 
          return (T) new MainVM(new HomeService());

          case 22: // com.welsanex.home.vm.MainVM 
          // There are two classes named MainVM and two named HomeService. This case uses the
          // com.welsanex.home ones, while case 21 uses the imported com.fennolor.am300 ones, so the
          // qualified names here must be kept.
          return (T) new com.welsanex.home.vm.MainVM(new com.welsanex.home.source.HomeService());

          case 23: // com.welsanex.user.vm.MessageInterationViewModel 
          return (T) new MessageInterationViewModel(new UserInfoService());

          case 24: // com.fennolor.am300.ui.home.viewmodel.MultiMediaVM 
          return (T) new MultiMediaVM();

          case 25: // com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView 
          return (T) new MyQuestionListModelView(new HomeService());

          case 26: // com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel 
          // Arguments here go cureReview first and courseImage second, which is also the order in
          // case 38. Cases 33 and 37 use the reverse order, because each case follows its own
          // constructor's parameter order.
          return (T) new NesCureViewModel(singletonCImpl.cureReviewRepositoryProvider.get(), singletonCImpl.courseImageRepositoryProvider.get());

          case 27: // com.fennolor.am300.ui.home.viewmodel.PostpartumVM 
          return (T) new PostpartumVM();

          case 28: // com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel 
          return (T) new QuestionDetialViewModel(new HomeService());

          case 29: // com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel 
          return (T) new QuestionnaireViewModel();

          case 30: // com.welsanex.user.vm.RegisterViewModel 
          return (T) new RegisterViewModel(new LoginRegisterService(), singletonCImpl.dataRepositoryProvider.get());

          case 31: // com.fennolor.am300.ui.home.viewmodel.ReportVM 
          return (T) new ReportVM();

          case 32: // com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel 
          return (T) new SelfQueryRecordViewModel(new HomeService());

          case 33: // com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel 
          // Unlike cases 26 and 38, this constructor takes the CourseImageRepository before the
          // CureReviewRepository.
          return (T) new SpasticCureViewModel(singletonCImpl.courseImageRepositoryProvider.get(), singletonCImpl.cureReviewRepositoryProvider.get());

          case 34: // com.fennolor.am300.ui.home.viewmodel.TrainVM 
          return (T) new TrainVM(new HomeService());

          case 35: // com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel 
          return (T) new TreatmentRecordViewModel();

          case 36: // com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel 
          return (T) new TreatmentReviewViewModel();

          case 37: // com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel 
          // Fully qualified because the imported TreatmentReviewViewModel, built with no arguments
          // in case 36, is the am300.ui.record class. This am300a class instead takes the two
          // shared cure repositories.
          return (T) new com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel(singletonCImpl.courseImageRepositoryProvider.get(), singletonCImpl.cureReviewRepositoryProvider.get());

          case 38: // com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel 
          return (T) new TriggerCureViewModel(singletonCImpl.cureReviewRepositoryProvider.get(), singletonCImpl.courseImageRepositoryProvider.get());

          case 39: // com.welsanex.upgrade.vm.UpdateDialogViewModel 
          return (T) new UpdateDialogViewModel();

          case 40: // com.welsanex.user.vm.UserInfoViewModel 
          return (T) new UserInfoViewModel(new UserInfoService(), singletonCImpl.dataRepositoryProvider.get());

          case 41: // com.fennolor.am300.ui.home.viewmodel.VideoListViewModel 
          // This UserInfoService comes from com.fennolor.am300.data.source.remote. It is not the
          // imported com.welsanex.user.source.UserInfoService that the other cases use.
          return (T) new VideoListViewModel(new com.fennolor.am300.data.source.remote.UserInfoService());

          case 42: // com.welsanex.user.vm.WelcomeViewModel 
          return (T) new WelcomeViewModel();

          // Reached only when a provider was created with an id outside 0 to 42; the
          // AssertionError carries the offending id for diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton and each activity, and ViewModel components also use it as their
  // parent through the builder that ActivityCImpl creates. It owns one lazily created
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * The field initializer sets this before the constructor calls initialize(), so the
     * SwitchingProvider created there receives a non-null reference.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck memoizes the result, so however often getActivityRetainedLifecycle() is
      // called, this component creates exactly one lifecycle, on the first call, and concurrent
      // first callers also end up with that single instance.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity gets its own ActivityCImpl, but all of them built from this builder share
      // this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Uses the same id-switch scheme as the ViewModel provider, but with only id 0 defined. It is
     * always wrapped in DoubleCheck, so get() runs at most once per retained component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates creation of the lifecycle object to its library factory; the DoubleCheck
          // wrapper in initialize() makes this the single lifecycle instance for the component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component that references only the singleton. It defines no inject methods or child
  // builders, so obtaining one gives access to nothing beyond what its parent already has.
  private static final class ServiceCImpl extends AppApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component that holds the app-wide state: the ApplicationContextModule and four singleton
  // repository providers. Every child builder receives this object, so each descendant reaches the
  // same four instances.
  private static final class SingletonCImpl extends AppApplication_HiltComponents.SingletonC {
    /**
     * Read later by ActivityCImpl.getHiltInternalFactoryFactory(), which takes the Application
     * from it for each ViewModel factory.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The user-module DataRepository, shared by the ViewModels at ids 4, 6, 19, 30 and 40.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    /**
     * The am300a DataRepository, a separate singleton passed to ids 10, 11 and 12.
     */
    private Provider<com.fennolor.am300a.db.local.DataRepository> am300aDataRepositoryProvider;

    /**
     * Shared by the cure-related ViewModels at ids 11, 26, 33, 37 and 38.
     */
    private Provider<CourseImageRepository> courseImageRepositoryProvider;

    /**
     * Shared by ids 26, 33, 37 and 38, always alongside the CourseImageRepository.
     */
    private Provider<CureReviewRepository> cureReviewRepositoryProvider;

    /**
     * The module is stored before initialize() runs, so it is in place before any child component
     * can be created from this object.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, which makes each binding a lazy
      // singleton: the first get() constructs the object and every later call returns it. Ids 0 to
      // 3 here are unrelated to the ViewModel ids, because the two SwitchingProvider classes are
      // separate types.
      this.dataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepository>(singletonCImpl, 0));
      this.am300aDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.fennolor.am300a.db.local.DataRepository>(singletonCImpl, 1));
      this.courseImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CourseImageRepository>(singletonCImpl, 2));
      this.cureReviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CureReviewRepository>(singletonCImpl, 3));
    }

    /**
     * The body is empty, so injecting the application through this method sets nothing on it.
     */
    @Override
    public void injectAppApplication(AppApplication appApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call; each retained component it builds shares this
      // singleton and its four repositories.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call, carrying only this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Id-switch provider for the four singleton bindings. Because initialize() wraps every
     * instance in DoubleCheck, each case runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case calls a no-argument constructor, so creating a repository needs nothing else
        // from the graph.
        switch (id) {
          case 0: // com.welsanex.user.util.DataRepository 
          return (T) new DataRepository();

          case 1: // com.fennolor.am300a.db.local.DataRepository 
          return (T) new com.fennolor.am300a.db.local.DataRepository();

          case 2: // com.fennolor.am300a.repository.CourseImageRepository 
          return (T) new CourseImageRepository();

          case 3: // com.fennolor.am300a.repository.CureReviewRepository 
          return (T) new CureReviewRepository();

          // Reached only when an id other than 0 to 3 was given; the AssertionError reports that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
