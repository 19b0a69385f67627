/*
 * Maps Android layout resources to binding objects for the data binding library. The static block
 * turns each R.layout id into a dense internal number from 1 to 28. getDataBinder switches on that
 * number, checks the root view's tag against the string expected for that layout, and constructs
 * the matching binding class. getLayoutId runs the reverse path, from tag string to R.layout id,
 * through a lazily built map, and convertBrIdToString resolves binding-variable ids through a
 * second lazy table. collectDependencies returns two more mapper instances alongside this one.
 */
package com.dalvidor.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvidor.cn.databinding.ActivityAboutUsBindingImpl;
import com.dalvidor.cn.databinding.ActivityDellBindingImpl;
import com.dalvidor.cn.databinding.ActivityDetailBindingImpl;
import com.dalvidor.cn.databinding.ActivityFeedBackBindingImpl;
import com.dalvidor.cn.databinding.ActivityLauncherBindingImpl;
import com.dalvidor.cn.databinding.ActivityMainBindingImpl;
import com.dalvidor.cn.databinding.ActivitySettingBindingImpl;
import com.dalvidor.cn.databinding.ActivityVipBindingImpl;
import com.dalvidor.cn.databinding.ActivityVipQuanyiItemBindingImpl;
import com.dalvidor.cn.databinding.ActvityWebviewBindingImpl;
import com.dalvidor.cn.databinding.DialogBargainBindingImpl;
import com.dalvidor.cn.databinding.DialogCancelAccountBindingImpl;
import com.dalvidor.cn.databinding.DialogLoadingBindingImpl;
import com.dalvidor.cn.databinding.DialogLoginBindingImpl;
import com.dalvidor.cn.databinding.DialogOpenVipBindingImpl;
import com.dalvidor.cn.databinding.DialogPrivacyBindingImpl;
import com.dalvidor.cn.databinding.FloatingLayoutBindingImpl;
import com.dalvidor.cn.databinding.FragmentHomeBindingImpl;
import com.dalvidor.cn.databinding.FragmentHomeMenuItemBindingImpl;
import com.dalvidor.cn.databinding.FragmentHomeOrderBindingImpl;
import com.dalvidor.cn.databinding.FragmentMineBindingImpl;
import com.dalvidor.cn.databinding.FragmentVideoBindingImpl;
import com.dalvidor.cn.databinding.FragmentVideoItemPicBindingImpl;
import com.dalvidor.cn.databinding.FragmentVideoItemVideoBindingImpl;
import com.dalvidor.cn.databinding.ItemOrderProductBindingImpl;
import com.dalvidor.cn.databinding.MineOrderItemBindingImpl;
import com.dalvidor.cn.databinding.OrderItemPicBindingImpl;
import com.dalvidor.cn.databinding.OrderItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation has source retention only, so it affects compiler warnings and never runtime
 * behaviour.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 28, one per layout, and 0 is never assigned.
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as a layout not
   * handled here. A new layout needs a number here, a put in the static block below, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup, or getDataBinder returns null for it.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDELL = 2;

  private static final int LAYOUT_ACTIVITYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_ACTIVITYVIPQUANYIITEM = 9;

  private static final int LAYOUT_ACTVITYWEBVIEW = 10;

  private static final int LAYOUT_DIALOGBARGAIN = 11;

  private static final int LAYOUT_DIALOGCANCELACCOUNT = 12;

  private static final int LAYOUT_DIALOGLOADING = 13;

  private static final int LAYOUT_DIALOGLOGIN = 14;

  private static final int LAYOUT_DIALOGOPENVIP = 15;

  private static final int LAYOUT_DIALOGPRIVACY = 16;

  private static final int LAYOUT_FLOATINGLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTHOMEMENUITEM = 19;

  private static final int LAYOUT_FRAGMENTHOMEORDER = 20;

  private static final int LAYOUT_FRAGMENTMINE = 21;

  private static final int LAYOUT_FRAGMENTVIDEO = 22;

  private static final int LAYOUT_FRAGMENTVIDEOITEMPIC = 23;

  private static final int LAYOUT_FRAGMENTVIDEOITEMVIDEO = 24;

  private static final int LAYOUT_ITEMORDERPRODUCT = 25;

  private static final int LAYOUT_MINEORDERITEM = 26;

  private static final int LAYOUT_ORDERITEMPIC = 27;

  private static final int LAYOUT_ORDERITEMVIDEO = 28;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above; the capacity of 28
   * matches the 28 entries the static block adds. It is filled once at class initialization and
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each resource id appears once. SparseIntArray.put replaces an existing key, so if two puts
    // shared a resource id, the later one would win and the earlier layout could no longer be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_dell, LAYOUT_ACTIVITYDELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.activity_vip_quanyi_item, LAYOUT_ACTIVITYVIPQUANYIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.actvity_webview, LAYOUT_ACTVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_bargain, LAYOUT_DIALOGBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_cancel_account, LAYOUT_DIALOGCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.floating_layout, LAYOUT_FLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_home_menu_item, LAYOUT_FRAGMENTHOMEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_home_order, LAYOUT_FRAGMENTHOMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_video_item_pic, LAYOUT_FRAGMENTVIDEOITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.fragment_video_item_video, LAYOUT_FRAGMENTVIDEOITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.mine_order_item, LAYOUT_MINEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.order_item_pic, LAYOUT_ORDERITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvidor.cn.R.layout.order_item_video, LAYOUT_ORDERITEMVIDEO);
  }

  /**
   * Builds the binding for a layout with a single root view. Returns null when layoutId is not in
   * the lookup table, throws RuntimeException when the view carries no tag, and throws
   * IllegalArgumentException when the tag differs from the string expected for that layout;
   * component is passed unchanged into the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main is stored with value 6, which selects case
    // LAYOUT_ACTIVITYMAIN, while an unknown resource id yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means unregistered, so only the numbers 1 to 28 reach the tag check and the switch.
    if(localizedLayoutId > 0) {
      // getTag is called directly on view, so a null view throws NullPointerException here before
      // any layout-specific check.
      final Object tag = view.getTag();
      // The null check runs before the switch, so a missing tag raises RuntimeException for every
      // registered layout instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the literal "layout/<name>_0",
      // construct the matching BindingImpl on a match, otherwise throw. Because equals is called
      // on the literal, a tag that is not a String simply fails the comparison instead of causing
      // a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a tag of
          // another type appears through its toString.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELL: {
          if ("layout/activity_dell_0".equals(tag)) {
            return new ActivityDellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.activity_main gives lookup value 6, and tag
        // "layout/activity_main_0" returns a new ActivityMainBindingImpl. The same layoutId with
        // tag "layout/activity_setting_0" throws, even though that tag is accepted by case 7.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPQUANYIITEM: {
          if ("layout/activity_vip_quanyi_item_0".equals(tag)) {
            return new ActivityVipQuanyiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_quanyi_item is invalid. Received: " + tag);
        }
        // The tag literal and the message keep the spelling actvity exactly as in the resource
        // name; the literal must match the tag the view carries character for character, or this
        // case throws.
        case  LAYOUT_ACTVITYWEBVIEW: {
          if ("layout/actvity_webview_0".equals(tag)) {
            return new ActvityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARGAIN: {
          if ("layout/dialog_bargain_0".equals(tag)) {
            return new DialogBargainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELACCOUNT: {
          if ("layout/dialog_cancel_account_0".equals(tag)) {
            return new DialogCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIP: {
          if ("layout/dialog_open_vip_0".equals(tag)) {
            return new DialogOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGLAYOUT: {
          if ("layout/floating_layout_0".equals(tag)) {
            return new FloatingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENUITEM: {
          if ("layout/fragment_home_menu_item_0".equals(tag)) {
            return new FragmentHomeMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEORDER: {
          if ("layout/fragment_home_order_0".equals(tag)) {
            return new FragmentHomeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOITEMPIC: {
          if ("layout/fragment_video_item_pic_0".equals(tag)) {
            return new FragmentVideoItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOITEMVIDEO: {
          if ("layout/fragment_video_item_video_0".equals(tag)) {
            return new FragmentVideoItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERITEM: {
          if ("layout/mine_order_item_0".equals(tag)) {
            return new MineOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMPIC: {
          if ("layout/order_item_pic_0".equals(tag)) {
            return new OrderItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMVIDEO: {
          if ("layout/order_item_video_0".equals(tag)) {
            return new OrderItemVideoBindingImpl(component, view);
          }
          // A registered number with no case would skip every branch and reach the return null
          // below.
          throw new IllegalArgumentException("The tag for order_item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unregistered layoutId, since each of the 28 registered numbers has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Variant for bindings whose layout spans several root views. It returns null for a null or
   * empty array and for unregistered ids, and reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard must come before views[0] is read below, or a zero-length array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views are never read, and a null element at
      // index 0 throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that passes the tag check, because the switch above lists no
    // layouts.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/fragment_home_0" into
   * R.layout.fragment_home. A null tag and an unknown tag both give 0, the same value the internal
   * lookup treats as unregistered.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the nested class and fills its
    // map. The Integer is unboxed only after the null test, so a missing key yields 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. Only id 0 is registered, so
   * 0 yields "_all" and any other id yields null, SparseArray's default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call, so callers never share the
   * returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order is fixed: the library's baseAdapters mapper comes first, then the com.ray.common
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ray.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first access to sKeys, so the table is built lazily
   * and only once; the JVM runs a class initializer a single time even when several threads reach
   * it together.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily like InnerBrLookup. It maps each tag string checked in getDataBinder back to its
   * R.layout id, so its 28 keys must equal the 28 literals in that switch exactly for the two
   * directions to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys are the exact tag strings including the trailing _0, and matching is exact:
      // "layout/activity_about_us" without _0 gets null from the map and 0 from getLayoutId.
      sKeys.put("layout/activity_about_us_0", com.dalvidor.cn.R.layout.activity_about_us);
      sKeys.put("layout/activity_dell_0", com.dalvidor.cn.R.layout.activity_dell);
      sKeys.put("layout/activity_detail_0", com.dalvidor.cn.R.layout.activity_detail);
      sKeys.put("layout/activity_feed_back_0", com.dalvidor.cn.R.layout.activity_feed_back);
      sKeys.put("layout/activity_launcher_0", com.dalvidor.cn.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.dalvidor.cn.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.dalvidor.cn.R.layout.activity_setting);
      sKeys.put("layout/activity_vip_0", com.dalvidor.cn.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_quanyi_item_0", com.dalvidor.cn.R.layout.activity_vip_quanyi_item);
      sKeys.put("layout/actvity_webview_0", com.dalvidor.cn.R.layout.actvity_webview);
      sKeys.put("layout/dialog_bargain_0", com.dalvidor.cn.R.layout.dialog_bargain);
      sKeys.put("layout/dialog_cancel_account_0", com.dalvidor.cn.R.layout.dialog_cancel_account);
      sKeys.put("layout/dialog_loading_0", com.dalvidor.cn.R.layout.dialog_loading);
      sKeys.put("layout/dialog_login_0", com.dalvidor.cn.R.layout.dialog_login);
      sKeys.put("layout/dialog_open_vip_0", com.dalvidor.cn.R.layout.dialog_open_vip);
      sKeys.put("layout/dialog_privacy_0", com.dalvidor.cn.R.layout.dialog_privacy);
      sKeys.put("layout/floating_layout_0", com.dalvidor.cn.R.layout.floating_layout);
      sKeys.put("layout/fragment_home_0", com.dalvidor.cn.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_menu_item_0", com.dalvidor.cn.R.layout.fragment_home_menu_item);
      sKeys.put("layout/fragment_home_order_0", com.dalvidor.cn.R.layout.fragment_home_order);
      sKeys.put("layout/fragment_mine_0", com.dalvidor.cn.R.layout.fragment_mine);
      sKeys.put("layout/fragment_video_0", com.dalvidor.cn.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_item_pic_0", com.dalvidor.cn.R.layout.fragment_video_item_pic);
      sKeys.put("layout/fragment_video_item_video_0", com.dalvidor.cn.R.layout.fragment_video_item_video);
      sKeys.put("layout/item_order_product_0", com.dalvidor.cn.R.layout.item_order_product);
      sKeys.put("layout/mine_order_item_0", com.dalvidor.cn.R.layout.mine_order_item);
      sKeys.put("layout/order_item_pic_0", com.dalvidor.cn.R.layout.order_item_pic);
      sKeys.put("layout/order_item_video_0", com.dalvidor.cn.R.layout.order_item_video);
    }
  }
}
