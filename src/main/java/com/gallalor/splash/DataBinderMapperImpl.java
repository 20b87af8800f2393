/*
 * Maps this module's layout resource ids to their binding classes so ViewDataBinding can build the
 * right binding for a view. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked against the single tag string
 * that layout carries before the matching Impl is constructed. getLayoutId runs the other way,
 * from tag string to layout id, and convertBrIdToString turns a variable id into its name. Layouts
 * of other modules are left to the mappers returned by collectDependencies.
 */
package com.gallalor.splash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;
import com.gallalor.splash.databinding.ActivityFeedWebBindingImpl;
import com.gallalor.splash.databinding.ActivityMainBindingImpl;
import com.gallalor.splash.databinding.ActivityToolErrorBindingImpl;
import com.gallalor.splash.databinding.ActivityToolMainBindingImpl;
import com.gallalor.splash.databinding.DialogReAgreementBindingImpl;
import com.gallalor.splash.databinding.DialogUserGreementBindingImpl;
import com.gallalor.splash.databinding.FeedHomeSplashActivity2BindingImpl;
import com.gallalor.splash.databinding.FeedHomeSplashActivityBindingImpl;
import com.gallalor.splash.databinding.FragmentErrorPageBindingImpl;
import com.gallalor.splash.databinding.FragmentFeedWebHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYFEEDWEB = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYTOOLERROR = 3;

  private static final int LAYOUT_ACTIVITYTOOLMAIN = 4;

  private static final int LAYOUT_DIALOGREAGREEMENT = 5;

  private static final int LAYOUT_DIALOGUSERGREEMENT = 6;

  private static final int LAYOUT_FEEDHOMESPLASHACTIVITY = 7;

  private static final int LAYOUT_FEEDHOMESPLASHACTIVITY2 = 8;

  private static final int LAYOUT_FRAGMENTERRORPAGE = 9;

  private static final int LAYOUT_FRAGMENTFEEDWEBHOME = 10;

  /**
   * Initial capacity 10 matches the ten layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_web, LAYOUT_ACTIVITYFEEDWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_error, LAYOUT_ACTIVITYTOOLERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_main, LAYOUT_ACTIVITYTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_re_agreement, LAYOUT_DIALOGREAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_greement, LAYOUT_DIALOGUSERGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_home_splash_activity, LAYOUT_FEEDHOMESPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_home_splash_activity2, LAYOUT_FEEDHOMESPLASHACTIVITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_page, LAYOUT_FRAGMENTERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_web_home, LAYOUT_FRAGMENTFEEDWEBHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.activity_main gives 2 and takes the second case; a layout id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDWEB: {
          // The root must carry exactly this tag; any other value, such as one from a different
          // layout, throws below rather than building a binding over the wrong views.
          if ("layout/activity_feed_web_0".equals(tag)) {
            return new ActivityFeedWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLERROR: {
          if ("layout/activity_tool_error_0".equals(tag)) {
            return new ActivityToolErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLMAIN: {
          if ("layout/activity_tool_main_0".equals(tag)) {
            return new ActivityToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREAGREEMENT: {
          if ("layout/dialog_re_agreement_0".equals(tag)) {
            return new DialogReAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERGREEMENT: {
          if ("layout/dialog_user_greement_0".equals(tag)) {
            return new DialogUserGreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_greement is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDHOMESPLASHACTIVITY: {
          if ("layout/feed_home_splash_activity_0".equals(tag)) {
            return new FeedHomeSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_home_splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDHOMESPLASHACTIVITY2: {
          if ("layout/feed_home_splash_activity2_0".equals(tag)) {
            return new FeedHomeSplashActivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_home_splash_activity2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORPAGE: {
          if ("layout/fragment_error_page_0".equals(tag)) {
            return new FragmentErrorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDWEBHOME: {
          if ("layout/fragment_feed_web_home_0".equals(tag)) {
            return new FragmentFeedWebHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_web_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each local number
    // 1 to 10 has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; even when it passes, the method returns null, as no
    // case here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/activity_main_0" gives R.layout.activity_main; an unknown tag gives 0, the same
    // as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids it lacks: 2 gives "click", 11 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers, one per add below, in a list sized to hold exactly them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.gallalor.pluginhost.DataBinderMapperImpl());
    result.add(new com.gallalor.smbfds.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids 0 to 10 in order to their names; 0 is "_all", the id used to notify every
   * property at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "fragment");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "mIsTransparent");
      sKeys.put(9, "resource");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag strings to layout ids, the inverse of the tags getDataBinder checks; each key is the
   * layout name with a "layout/" prefix and "_0" suffix.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_feed_web_0", R.layout.activity_feed_web);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_tool_error_0", R.layout.activity_tool_error);
      sKeys.put("layout/activity_tool_main_0", R.layout.activity_tool_main);
      sKeys.put("layout/dialog_re_agreement_0", R.layout.dialog_re_agreement);
      sKeys.put("layout/dialog_user_greement_0", R.layout.dialog_user_greement);
      sKeys.put("layout/feed_home_splash_activity_0", R.layout.feed_home_splash_activity);
      sKeys.put("layout/feed_home_splash_activity2_0", R.layout.feed_home_splash_activity2);
      sKeys.put("layout/fragment_error_page_0", R.layout.fragment_error_page);
      sKeys.put("layout/fragment_feed_web_home_0", R.layout.fragment_feed_web_home);
    }
  }
}
