/*
 * Declares the dependency-injection component tree for the app: a singleton root, a
 * retained-activity child, and activity, fragment, view, view-with-fragment, view-model and
 * service components beneath them. Each parent-child link is made by a small builder module that
 * names one subcomponent and binds its builder to Hilt's generic builder type. Hilt's component
 * managers reach those builders through entry-point interfaces that the parent components
 * implement. They then cast each built component to the injector interface of the application,
 * activity or fragment being injected. View models are split across two levels: key modules sit in
 * the retained-activity component and binding modules sit in the view-model component.
 */
package com.welsanex.home;

import com.fennolor.am300.ui.help.CustomWebActivity_GeneratedInjector;
import com.fennolor.am300.ui.help.KnowledgeActivity_GeneratedInjector;
import com.fennolor.am300.ui.help.VideoListActivity_GeneratedInjector;
import com.fennolor.am300.ui.help.VideoPlayActivity_GeneratedInjector;
import com.fennolor.am300.ui.help.WebViewActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.AM300bGameActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.AM300bMultiCureActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.AM300bMultiStimulateFragment_GeneratedInjector;
import com.fennolor.am300.ui.home.view.AM300bPostpartumCustomActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.AssessmentHomeActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.ConnectDev2Activity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.CureActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.CustomCoursesActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.CustomCureActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.CustomTrainActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.EstimateActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.EstimatePelvicFragment_GeneratedInjector;
import com.fennolor.am300.ui.home.view.EstimateTrainFragment_GeneratedInjector;
import com.fennolor.am300.ui.home.view.LearnActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.MultiMediaActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.MultiMediaRecordActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.ReportActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.StimulateFragment_GeneratedInjector;
import com.fennolor.am300.ui.home.view.TrainActivity_GeneratedInjector;
import com.fennolor.am300.ui.home.view.TrainUndoneFragment_GeneratedInjector;
import com.fennolor.am300.ui.home.view.TriggerStimulateFragmentNew_GeneratedInjector;
import com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.CureVMNew_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.DailyCheckViewModel_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.HelpVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.MainVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.MultiMediaVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.ReportVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.TrainVM_HiltModules;
import com.fennolor.am300.ui.home.viewmodel.VideoListViewModel_HiltModules;
import com.fennolor.am300.ui.questionnaire.view.MyQuestionListActivity_GeneratedInjector;
import com.fennolor.am300.ui.questionnaire.view.QuestionDetailActivity_GeneratedInjector;
import com.fennolor.am300.ui.questionnaire.view.QuestionnaireActivity_GeneratedInjector;
import com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView_HiltModules;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel_HiltModules;
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel_HiltModules;
import com.fennolor.am300.ui.record.view.AM300BPostpartumRecord_GeneratedInjector;
import com.fennolor.am300.ui.record.view.EvaluationRecordFragment_GeneratedInjector;
import com.fennolor.am300.ui.record.view.SelfQueryRecordFragment_GeneratedInjector;
import com.fennolor.am300.ui.record.view.TrainRecordDetailActivity_GeneratedInjector;
import com.fennolor.am300.ui.record.view.TreatmentRecordFragment_GeneratedInjector;
import com.fennolor.am300.ui.record.view.TreatmentReviewActivity_GeneratedInjector;
import com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel_HiltModules;
import com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel_HiltModules;
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel_HiltModules;
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel_HiltModules;
import com.fennolor.am300a.ui.course.view.CourseTypeActivity_GeneratedInjector;
import com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel_HiltModules;
import com.fennolor.am300a.ui.cure.view.GameActivity_GeneratedInjector;
import com.fennolor.am300a.ui.cure.view.NesCureActivity_GeneratedInjector;
import com.fennolor.am300a.ui.cure.view.SpasticCureActivity_GeneratedInjector;
import com.fennolor.am300a.ui.cure.view.TriggerCureActivity_GeneratedInjector;
import com.fennolor.am300a.ui.cure.viewmodel.GameViewModel_HiltModules;
import com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel_HiltModules;
import com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel_HiltModules;
import com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel_HiltModules;
import com.fennolor.am300a.ui.device.view.ConnectDevActivity_GeneratedInjector;
import com.fennolor.am300a.ui.record.view.CureReviewFragment_GeneratedInjector;
import com.fennolor.am300a.ui.record.viewmodel.Am300aRecordViewModel_HiltModules;
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel_HiltModules;
import com.fennolor.am300a.ui.record.viewmodel.CureReviewDetailViewModel_HiltModules;
import com.welsanex.home.view.HomeDevFragment_GeneratedInjector;
import com.welsanex.home.view.HomeFragment_GeneratedInjector;
import com.welsanex.home.view.MainActivity_GeneratedInjector;
import com.welsanex.upgrade.dialog.UpdateDialog_GeneratedInjector;
import com.welsanex.upgrade.vm.UpdateDialogViewModel_HiltModules;
import com.welsanex.user.view.AboutUsActivity_GeneratedInjector;
import com.welsanex.user.view.ChangePasswordActivity_GeneratedInjector;
import com.welsanex.user.view.CompleteInfoActivity_GeneratedInjector;
import com.welsanex.user.view.LoginActivity_GeneratedInjector;
import com.welsanex.user.view.LogoutActivity_GeneratedInjector;
import com.welsanex.user.view.MineFragment_GeneratedInjector;
import com.welsanex.user.view.RegisterActivity_GeneratedInjector;
import com.welsanex.user.view.SplashActivity_GeneratedInjector;
import com.welsanex.user.view.UserInfoActivity_GeneratedInjector;
import com.welsanex.user.view.chat.ChatActivity_GeneratedInjector;
import com.welsanex.user.view.chat.ChatListActivity_GeneratedInjector;
import com.welsanex.user.view.chat.ChatListFragment_GeneratedInjector;
import com.welsanex.user.view.interaction.AskQuestionsActivity_GeneratedInjector;
import com.welsanex.user.view.interaction.MessageInteractionActivity_GeneratedInjector;
import com.welsanex.user.view.interaction.MessageReplyActivity_GeneratedInjector;
import com.welsanex.user.vm.AboutUsViewModel_HiltModules;
import com.welsanex.user.vm.AskQuestionViewModel_HiltModules;
import com.welsanex.user.vm.ChangePwdViewModel_HiltModules;
import com.welsanex.user.vm.ChatViewModel_HiltModules;
import com.welsanex.user.vm.CompleteInfoViewModel_HiltModules;
import com.welsanex.user.vm.ConfirmPwdViewModel_HiltModules;
import com.welsanex.user.vm.GuideViewModel_HiltModules;
import com.welsanex.user.vm.LoginViewModel_HiltModules;
import com.welsanex.user.vm.LogoutViewModel_HiltModules;
import com.welsanex.user.vm.MessageInterationViewModel_HiltModules;
import com.welsanex.user.vm.RegisterViewModel_HiltModules;
import com.welsanex.user.vm.UserInfoViewModel_HiltModules;
import com.welsanex.user.vm.WelcomeViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component and module types only; it keeps no state, and each nested type is
 * static, so none of them needs an outer instance.
 */
public final class AppApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; callers use only its nested
   * types.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * Installing this module in a component makes ServiceC that component's child; SingletonC is the
   * only one that installs it, so services see singleton bindings and nothing narrower.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager ask for the generic ServiceComponentBuilder and receive
     * ServiceC.Builder without knowing the app's concrete type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ViewModelC is its child: view models can use
   * retained-activity and singleton bindings, but not activity or fragment ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for a ViewModelComponentBuilder; this binding hands it
     * ViewModelC.Builder, from which a new ViewModelC is built for each Hilt-created view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in SingletonC, which makes ActivityRetainedC the direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The retained-activity manager gets this builder through the entry point that SingletonC
     * implements, then builds ActivityRetainedC with it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityC installs this, so every FragmentC is created under an activity component and
   * inherits its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so a ViewWithFragmentC always sits below a fragment, whereas ViewC
   * sits directly below an activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Views hosted in a fragment get this builder through the entry point that FragmentC
     * implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes ViewC a child of the activity component rather
   * than of a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager asks ActivityC for the generic builder and receives ViewC.Builder
     * through this binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this, so the activity component is a child of the retained one and
   * can reach anything bound there or in the root.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks ActivityRetainedC for this builder through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * View-model component. Each BindsModule listed adds one view model to the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, and the HiltWrapper
   * view-model module supplies the factory side. MainVM, ConnectDevViewModel and
   * TreatmentReviewViewModel modules have the same simple name in two packages each, so one of
   * each pair is written fully qualified. A new view model whose name clashes with an import needs
   * the same treatment. Every entry here has a matching KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          EvaluationRecordViewModel_HiltModules.BindsModule.class,
          TreatmentReviewViewModel_HiltModules.BindsModule.class,
          Am300bGameViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          AboutUsViewModel_HiltModules.BindsModule.class,
          MessageInterationViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class,
          SpasticCureViewModel_HiltModules.BindsModule.class,
          HelpVM_HiltModules.BindsModule.class,
          QuestionDetialViewModel_HiltModules.BindsModule.class,
          ChangePwdViewModel_HiltModules.BindsModule.class,
          CureRecordViewModel_HiltModules.BindsModule.class,
          CureReviewDetailViewModel_HiltModules.BindsModule.class,
          Am300aRecordViewModel_HiltModules.BindsModule.class,
          MultiMediaVM_HiltModules.BindsModule.class,
          CureVMNew_HiltModules.BindsModule.class,
          PostpartumVM_HiltModules.BindsModule.class,
          MyQuestionListModelView_HiltModules.BindsModule.class,
          UpdateDialogViewModel_HiltModules.BindsModule.class,
          DailyCheckViewModel_HiltModules.BindsModule.class,
          com.welsanex.home.vm.MainVM_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          CourseTypeViewModel_HiltModules.BindsModule.class,
          VideoListViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NesCureViewModel_HiltModules.BindsModule.class,
          TrainVM_HiltModules.BindsModule.class,
          CompleteInfoViewModel_HiltModules.BindsModule.class,
          ReportVM_HiltModules.BindsModule.class,
          TriggerCureViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SelfQueryRecordViewModel_HiltModules.BindsModule.class,
          TreatmentRecordViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          AskQuestionViewModel_HiltModules.BindsModule.class,
          MainVM_HiltModules.BindsModule.class,
          QuestionnaireViewModel_HiltModules.BindsModule.class,
          ConfirmPwdViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          ConnectDevViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel_HiltModules.BindsModule.class,
          com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent{
    // Builder bound by ViewModelCBuilderModule; extending ViewModelComponentBuilder gives the
    // factory the setters it calls, such as the SavedStateHandle one, before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. It implements one injector interface for each injectable activity
   * and for the update dialog, so the manager can cast the built component to that injector and
   * inject the instance. An activity left out of this list has no inject method here. The
   * FragmentComponentManager and ViewComponentManager entry points let fragments and views fetch
   * their builders from this component. DefaultViewModelFactories.ActivityEntryPoint supplies the
   * activity's default view-model factory. The two TreatmentReviewActivity injectors come from
   * different packages, so the second is written fully qualified.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements CustomWebActivity_GeneratedInjector, KnowledgeActivity_GeneratedInjector, VideoListActivity_GeneratedInjector, VideoPlayActivity_GeneratedInjector, WebViewActivity_GeneratedInjector, AM300bGameActivity_GeneratedInjector, AM300bMultiCureActivity_GeneratedInjector, AM300bPostpartumCustomActivity_GeneratedInjector, AssessmentHomeActivity_GeneratedInjector, ConnectDev2Activity_GeneratedInjector, CureActivity_GeneratedInjector, CustomCoursesActivity_GeneratedInjector, CustomCureActivity_GeneratedInjector, CustomTrainActivity_GeneratedInjector, EstimateActivity_GeneratedInjector, LearnActivity_GeneratedInjector, MultiMediaActivity_GeneratedInjector, MultiMediaRecordActivity_GeneratedInjector, ReportActivity_GeneratedInjector, TrainActivity_GeneratedInjector, MyQuestionListActivity_GeneratedInjector, QuestionDetailActivity_GeneratedInjector, QuestionnaireActivity_GeneratedInjector, TrainRecordDetailActivity_GeneratedInjector, TreatmentReviewActivity_GeneratedInjector, CourseTypeActivity_GeneratedInjector, GameActivity_GeneratedInjector, NesCureActivity_GeneratedInjector, SpasticCureActivity_GeneratedInjector, TriggerCureActivity_GeneratedInjector, ConnectDevActivity_GeneratedInjector, com.fennolor.am300a.ui.record.view.TreatmentReviewActivity_GeneratedInjector, MainActivity_GeneratedInjector, UpdateDialog_GeneratedInjector, AboutUsActivity_GeneratedInjector, ChangePasswordActivity_GeneratedInjector, CompleteInfoActivity_GeneratedInjector, LoginActivity_GeneratedInjector, LogoutActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, SplashActivity_GeneratedInjector, UserInfoActivity_GeneratedInjector, ChatActivity_GeneratedInjector, ChatListActivity_GeneratedInjector, AskQuestionsActivity_GeneratedInjector, MessageInteractionActivity_GeneratedInjector, MessageReplyActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent{
    // Built per activity through the builder binding in ActivityCBuilderModule; Hilt passes the
    // activity instance through ActivityComponentBuilder before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component, with one injector interface for each injectable fragment, covering
   * fragments from all three feature packages. DefaultViewModelFactories.FragmentEntryPoint gives
   * each fragment its Hilt-aware default view-model factory.
   * ViewWithFragmentComponentBuilderEntryPoint lets views inside the fragment obtain
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AM300bMultiStimulateFragment_GeneratedInjector, EstimatePelvicFragment_GeneratedInjector, EstimateTrainFragment_GeneratedInjector, StimulateFragment_GeneratedInjector, TrainUndoneFragment_GeneratedInjector, TriggerStimulateFragmentNew_GeneratedInjector, AM300BPostpartumRecord_GeneratedInjector, EvaluationRecordFragment_GeneratedInjector, SelfQueryRecordFragment_GeneratedInjector, TreatmentRecordFragment_GeneratedInjector, CureReviewFragment_GeneratedInjector, HomeDevFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MineFragment_GeneratedInjector, ChatListFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent{
    /**
     * FragmentComponentBuilder takes the fragment instance before build(), so each fragment gets
     * its own FragmentC under its host activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached straight to an activity. It adds no modules and implements no
   * injector interfaces, so it exposes only bindings inherited from ActivityC and its parents.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent{
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule; the view instance is supplied before
     * build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views that live inside a fragment. Like ViewC it adds no modules, but its parent
   * is FragmentC, so it can also use fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent{
    /**
     * Bound in ViewWithFragmentCBuilderModule and reached through the entry point that FragmentC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component that outlives a single activity instance in Hilt, sitting between the root and both
   * ActivityC and ViewModelC. Each KeyModule registers one view-model class as Hilt-managed, so
   * HiltViewModelFactory can decide whether to build ViewModelC or fall back to the default
   * factory. The 43 key modules here pair one-to-one with the BindsModules in ViewModelC, so add
   * or remove them together. The lifecycle module provides the retained lifecycle object.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AboutUsViewModel_HiltModules.KeyModule.class,
          MessageInterationViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class,
          SpasticCureViewModel_HiltModules.KeyModule.class,
          HelpVM_HiltModules.KeyModule.class,
          QuestionDetialViewModel_HiltModules.KeyModule.class,
          ChangePwdViewModel_HiltModules.KeyModule.class,
          Am300aRecordViewModel_HiltModules.KeyModule.class,
          CureRecordViewModel_HiltModules.KeyModule.class,
          CureReviewDetailViewModel_HiltModules.KeyModule.class,
          Am300bGameViewModel_HiltModules.KeyModule.class,
          MultiMediaVM_HiltModules.KeyModule.class,
          CureVMNew_HiltModules.KeyModule.class,
          PostpartumVM_HiltModules.KeyModule.class,
          MyQuestionListModelView_HiltModules.KeyModule.class,
          UpdateDialogViewModel_HiltModules.KeyModule.class,
          DailyCheckViewModel_HiltModules.KeyModule.class,
          com.welsanex.home.vm.MainVM_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          CourseTypeViewModel_HiltModules.KeyModule.class,
          VideoListViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NesCureViewModel_HiltModules.KeyModule.class,
          TrainVM_HiltModules.KeyModule.class,
          CompleteInfoViewModel_HiltModules.KeyModule.class,
          ReportVM_HiltModules.KeyModule.class,
          TriggerCureViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          SelfQueryRecordViewModel_HiltModules.KeyModule.class,
          TreatmentRecordViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          AskQuestionViewModel_HiltModules.KeyModule.class,
          MainVM_HiltModules.KeyModule.class,
          EvaluationRecordViewModel_HiltModules.KeyModule.class,
          QuestionnaireViewModel_HiltModules.KeyModule.class,
          ConfirmPwdViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          TreatmentReviewViewModel_HiltModules.KeyModule.class,
          ConnectDevViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel_HiltModules.KeyModule.class,
          com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent{
    // Built by the retained-activity manager via the builder that SingletonC exposes; the same
    // instance then serves as the parent for that activity's ActivityC and for its view models.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component placed directly under the root. With no modules or injector
   * interfaces, it gives services only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent{
    /**
     * ServiceComponentManager obtains this builder from SingletonC and passes in the service
     * instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
