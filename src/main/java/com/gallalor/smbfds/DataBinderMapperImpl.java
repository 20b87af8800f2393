/*
 * Turns the root view of one of this module's fifteen inflated layouts into its generated binding
 * object, and answers the reverse lookups the data binding runtime asks for. A layout resource id
 * is first mapped through a sparse table to a small dense index. A switch on that index then
 * checks the root view's tag and constructs the matching binding class. Separate tables map tag
 * strings back to layout ids and numeric property ids back to names. All tables are filled in
 * static initializers, so no setup call is needed, and collectDependencies lists the mappers of
 * other modules.
 */
package com.gallalor.smbfds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.smbfds.databinding.CalculatorFragmentBindingImpl;
import com.gallalor.smbfds.databinding.DialogDeleteResourcesBindingImpl;
import com.gallalor.smbfds.databinding.DialogLoadingBindingImpl;
import com.gallalor.smbfds.databinding.DialogPermissionTipsBindingImpl;
import com.gallalor.smbfds.databinding.DialogPremissonSettingBindingImpl;
import com.gallalor.smbfds.databinding.DialogRestoreResourcesBindingImpl;
import com.gallalor.smbfds.databinding.DialogSelectResourcesConfirmBindingImpl;
import com.gallalor.smbfds.databinding.DialogSelectResourcesTipsBindingImpl;
import com.gallalor.smbfds.databinding.DmFragmentBindingImpl;
import com.gallalor.smbfds.databinding.LocalVideoFragmentBindingImpl;
import com.gallalor.smbfds.databinding.PreviewImageFragmentBindingImpl;
import com.gallalor.smbfds.databinding.PreviewVideoFragmentBindingImpl;
import com.gallalor.smbfds.databinding.PrivateResourcesFragmentBindingImpl;
import com.gallalor.smbfds.databinding.SelectResourcesFragmentBindingImpl;
import com.gallalor.smbfds.databinding.VideoViewLayoutBindingImpl;
import com.gallalor.smbfds.databinding.VideoViewLayoutBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields; every method reads only the static tables, so one instance can serve
 * all callers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense switch keys start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * stay free to mean that a layout id belongs to none of this module's layouts.
   */
  private static final int LAYOUT_CALCULATORFRAGMENT = 1;

  private static final int LAYOUT_DIALOGDELETERESOURCES = 2;

  private static final int LAYOUT_DIALOGLOADING = 3;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 4;

  private static final int LAYOUT_DIALOGPREMISSONSETTING = 5;

  private static final int LAYOUT_DIALOGRESTORERESOURCES = 6;

  private static final int LAYOUT_DIALOGSELECTRESOURCESCONFIRM = 7;

  private static final int LAYOUT_DIALOGSELECTRESOURCESTIPS = 8;

  private static final int LAYOUT_DMFRAGMENT = 9;

  private static final int LAYOUT_LOCALVIDEOFRAGMENT = 10;

  private static final int LAYOUT_PREVIEWIMAGEFRAGMENT = 11;

  private static final int LAYOUT_PREVIEWVIDEOFRAGMENT = 12;

  private static final int LAYOUT_PRIVATERESOURCESFRAGMENT = 13;

  private static final int LAYOUT_SELECTRESOURCESFRAGMENT = 14;

  private static final int LAYOUT_VIDEOVIEWLAYOUT = 15;

  /**
   * Keyed by the generated R.layout ids, which are large and scattered, and valued with the dense
   * LAYOUT_ constants; capacity 15 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_fragment, LAYOUT_CALCULATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_resources, LAYOUT_DIALOGDELETERESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premisson_setting, LAYOUT_DIALOGPREMISSONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restore_resources, LAYOUT_DIALOGRESTORERESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_resources_confirm, LAYOUT_DIALOGSELECTRESOURCESCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_resources_tips, LAYOUT_DIALOGSELECTRESOURCESTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_fragment, LAYOUT_DMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_video_fragment, LAYOUT_LOCALVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_image_fragment, LAYOUT_PREVIEWIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_video_fragment, LAYOUT_PREVIEWVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.private_resources_fragment, LAYOUT_PRIVATERESOURCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_resources_fragment, LAYOUT_SELECTRESOURCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_view_layout, LAYOUT_VIDEOVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the tag check and the switch and ends in the
    // null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource file it was inflated from, such as
      // layout/dm_fragment_0; a view without one can't be matched, so a missing tag throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CALCULATORFRAGMENT: {
          // The tag must equal the exact expected string; a known layout with any other tag
          // throws, naming the layout and the tag received, instead of falling through to the null
          // return.
          if ("layout/calculator_fragment_0".equals(tag)) {
            return new CalculatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETERESOURCES: {
          if ("layout/dialog_delete_resources_0".equals(tag)) {
            return new DialogDeleteResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMISSONSETTING: {
          if ("layout/dialog_premisson_setting_0".equals(tag)) {
            return new DialogPremissonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premisson_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTORERESOURCES: {
          if ("layout/dialog_restore_resources_0".equals(tag)) {
            return new DialogRestoreResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTRESOURCESCONFIRM: {
          if ("layout/dialog_select_resources_confirm_0".equals(tag)) {
            return new DialogSelectResourcesConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_resources_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTRESOURCESTIPS: {
          if ("layout/dialog_select_resources_tips_0".equals(tag)) {
            return new DialogSelectResourcesTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_resources_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DMFRAGMENT: {
          if ("layout/dm_fragment_0".equals(tag)) {
            return new DmFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALVIDEOFRAGMENT: {
          if ("layout/local_video_fragment_0".equals(tag)) {
            return new LocalVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWIMAGEFRAGMENT: {
          if ("layout/preview_image_fragment_0".equals(tag)) {
            return new PreviewImageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_image_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWVIDEOFRAGMENT: {
          if ("layout/preview_video_fragment_0".equals(tag)) {
            return new PreviewVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATERESOURCESFRAGMENT: {
          if ("layout/private_resources_fragment_0".equals(tag)) {
            return new PrivateResourcesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_resources_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTRESOURCESFRAGMENT: {
          if ("layout/select_resources_fragment_0".equals(tag)) {
            return new SelectResourcesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_resources_fragment is invalid. Received: " + tag);
        }
        // This layout has two resource variants sharing one layout id, so the tag picks the class:
        // a tag of layout-land/video_view_layout_0 gives VideoViewLayoutBindingLandImpl, while
        // layout/video_view_layout_0 gives VideoViewLayoutBindingImpl.
        case  LAYOUT_VIDEOVIEWLAYOUT: {
          if ("layout/video_view_layout_0".equals(tag)) {
            return new VideoViewLayoutBindingImpl(component, view);
          }
          if ("layout-land/video_view_layout_0".equals(tag)) {
            return new VideoViewLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts; every matched case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same dense mapping as the single-view overload, and likewise throws when the layout
    // is known but the first view has no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers can treat 0 alike in both
    // cases as no layout of this module.
    if (tag == null) {
      return 0;
    }
    // Both tags of video_view_layout resolve to the same R.layout.video_view_layout id, so this
    // reverse lookup can't tell the variants apart; getDataBinder tells them apart by the tag
    // itself.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 10, so an unknown property id comes back
    // as null rather than throwing; the table has to stay in step with the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each is a fresh instance of the generated
    // mapper of a library module that this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class so its table is built only when convertBrIdToString first
   * touches it, not when DataBinderMapperImpl itself loads; its keys repeat BR's values one for
   * one.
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
   * Holder for the tag to layout id table, built on first use by getLayoutId; capacity 16 matches
   * its sixteen entries, one more than the layout count because video_view_layout has both a
   * layout and a layout-land tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/calculator_fragment_0", R.layout.calculator_fragment);
      sKeys.put("layout/dialog_delete_resources_0", R.layout.dialog_delete_resources);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_premisson_setting_0", R.layout.dialog_premisson_setting);
      sKeys.put("layout/dialog_restore_resources_0", R.layout.dialog_restore_resources);
      sKeys.put("layout/dialog_select_resources_confirm_0", R.layout.dialog_select_resources_confirm);
      sKeys.put("layout/dialog_select_resources_tips_0", R.layout.dialog_select_resources_tips);
      sKeys.put("layout/dm_fragment_0", R.layout.dm_fragment);
      sKeys.put("layout/local_video_fragment_0", R.layout.local_video_fragment);
      sKeys.put("layout/preview_image_fragment_0", R.layout.preview_image_fragment);
      sKeys.put("layout/preview_video_fragment_0", R.layout.preview_video_fragment);
      sKeys.put("layout/private_resources_fragment_0", R.layout.private_resources_fragment);
      sKeys.put("layout/select_resources_fragment_0", R.layout.select_resources_fragment);
      sKeys.put("layout/video_view_layout_0", R.layout.video_view_layout);
      sKeys.put("layout-land/video_view_layout_0", R.layout.video_view_layout);
    }
  }
}
