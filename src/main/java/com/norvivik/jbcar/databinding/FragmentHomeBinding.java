/*
 * Binds the fragment_home layout. inflate builds the tree from the layout resource and hands its
 * root to bind, which fetches 38 child views by id in a fixed order and passes them positionally
 * to the private constructor. The first lookup that returns null ends the search and throws,
 * naming that id, so a binding is either complete with every field set or never built. The fields
 * hold the views themselves, so text or visibility set through them changes the inflated layout.
 */
package com.norvivik.jbcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norvivik.jbcar.R;
import com.norvivik.jbcar.widget.DragFloatActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; bind casts the passed root to this type, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to EditText, so unlike the TextView fields this id needs an EditText or a subclass in the
   * layout; it is the first lookup in bind.
   */
  @NonNull
  public final EditText etLidar;

  /**
   * Typed as the app's DragFloatActionButton, so the layout element under this id must be that
   * class or a subclass; any other class makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final DragFloatActionButton ivMoveCar;

  /**
   * Each of the seven LinearLayout fields is cast from its lookup result, so a different container
   * class under any of these ids makes bind throw instead of returning.
   */
  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llLidar;

  @NonNull
  public final LinearLayout llLidarMap;

  @NonNull
  public final LinearLayout llLidarPath;

  @NonNull
  public final LinearLayout llLidarPoint;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llXunJi;

  /**
   * Cast to the AMap SDK MapView, so the layout element for this id must be that class or a
   * subclass.
   */
  @NonNull
  public final MapView mMapView;

  /**
   * The 24 TextView fields from here to tvYunDian accept a TextView or any subclass, an EditText
   * for example, because bind only casts to TextView.
   */
  @NonNull
  public final TextView tv3D;

  @NonNull
  public final TextView tvBaiDu;

  @NonNull
  public final TextView tvCanKao;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvChongdian;

  @NonNull
  public final TextView tvCreateTask;

  @NonNull
  public final TextView tvDaolaji;

  @NonNull
  public final TextView tvDianLiang;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGPSRecord;

  @NonNull
  public final TextView tvJiashui;

  @NonNull
  public final TextView tvLidar;

  @NonNull
  public final TextView tvLidarMap;

  @NonNull
  public final TextView tvLidarPath;

  @NonNull
  public final TextView tvLidarPoint;

  @NonNull
  public final TextView tvLidarRecord;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSendTask;

  @NonNull
  public final TextView tvShuiXiang;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvYunDian;

  /**
   * Declared as plain View, so bind does no cast and any view class is accepted under this id; the
   * same holds for vLidarPath and vLidarPoint.
   */
  @NonNull
  public final View vLidarMap;

  @NonNull
  public final View vLidarPath;

  @NonNull
  public final View vLidarPoint;

  /**
   * Cast to the jsbridge BridgeWebView; as the last lookup in bind it is reached only after the
   * other 37 views were found.
   */
  @NonNull
  public final BridgeWebView webView;

  /**
   * Only bind calls this. The 39 arguments are positional and most share the type TextView, so
   * swapping two of them still compiles but wires a field to the wrong view. Keep the argument
   * order in step with the field order here and with the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText etLidar,
      @NonNull DragFloatActionButton ivMoveCar, @NonNull LinearLayout llCarInfo,
      @NonNull LinearLayout llLidar, @NonNull LinearLayout llLidarMap,
      @NonNull LinearLayout llLidarPath, @NonNull LinearLayout llLidarPoint,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llXunJi, @NonNull MapView mMapView,
      @NonNull TextView tv3D, @NonNull TextView tvBaiDu, @NonNull TextView tvCanKao,
      @NonNull TextView tvCar, @NonNull TextView tvChongdian, @NonNull TextView tvCreateTask,
      @NonNull TextView tvDaolaji, @NonNull TextView tvDianLiang, @NonNull TextView tvEnd,
      @NonNull TextView tvGPSRecord, @NonNull TextView tvJiashui, @NonNull TextView tvLidar,
      @NonNull TextView tvLidarMap, @NonNull TextView tvLidarPath, @NonNull TextView tvLidarPoint,
      @NonNull TextView tvLidarRecord, @NonNull TextView tvRefresh, @NonNull TextView tvSendTask,
      @NonNull TextView tvShuiXiang, @NonNull TextView tvStart, @NonNull TextView tvStreet,
      @NonNull TextView tvTime, @NonNull TextView tvWorkTime, @NonNull TextView tvYunDian,
      @NonNull View vLidarMap, @NonNull View vLidarPath, @NonNull View vLidarPoint,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.etLidar = etLidar;
    this.ivMoveCar = ivMoveCar;
    this.llCarInfo = llCarInfo;
    this.llLidar = llLidar;
    this.llLidarMap = llLidarMap;
    this.llLidarPath = llLidarPath;
    this.llLidarPoint = llLidarPoint;
    this.llRecord = llRecord;
    this.llXunJi = llXunJi;
    this.mMapView = mMapView;
    this.tv3D = tv3D;
    this.tvBaiDu = tvBaiDu;
    this.tvCanKao = tvCanKao;
    this.tvCar = tvCar;
    this.tvChongdian = tvChongdian;
    this.tvCreateTask = tvCreateTask;
    this.tvDaolaji = tvDaolaji;
    this.tvDianLiang = tvDianLiang;
    this.tvEnd = tvEnd;
    this.tvGPSRecord = tvGPSRecord;
    this.tvJiashui = tvJiashui;
    this.tvLidar = tvLidar;
    this.tvLidarMap = tvLidarMap;
    this.tvLidarPath = tvLidarPath;
    this.tvLidarPoint = tvLidarPoint;
    this.tvLidarRecord = tvLidarRecord;
    this.tvRefresh = tvRefresh;
    this.tvSendTask = tvSendTask;
    this.tvShuiXiang = tvShuiXiang;
    this.tvStart = tvStart;
    this.tvStreet = tvStreet;
    this.tvTime = tvTime;
    this.tvWorkTime = tvWorkTime;
    this.tvYunDian = tvYunDian;
    this.vLidarMap = vLidarMap;
    this.vLidarPath = vLidarPath;
    this.vLidarPoint = vLidarPoint;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast; every field refers to a view below it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it itself.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, parent must be non-null; the view is added only after inflation, and bind then
    // runs on the attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that came back null, and the views after it are never looked up. If llLidarPath is missing,
    // for example, the error names llLidarPath and everything from llLidarPoint onward is skipped.
    int id;
    missingId: {
      id = R.id.etLidar;
      // Each lookup returns null when no view below the root has the id. The cast throws
      // ClassCastException when a view has the id but is of another class. Either case stops bind.
      EditText etLidar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLidar == null) {
        break missingId;
      }

      id = R.id.ivMoveCar;
      DragFloatActionButton ivMoveCar = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivMoveCar == null) {
        break missingId;
      }

      id = R.id.llCarInfo;
      LinearLayout llCarInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llLidar;
      LinearLayout llLidar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLidar == null) {
        break missingId;
      }

      id = R.id.llLidarMap;
      LinearLayout llLidarMap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLidarMap == null) {
        break missingId;
      }

      id = R.id.llLidarPath;
      LinearLayout llLidarPath = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLidarPath == null) {
        break missingId;
      }

      id = R.id.llLidarPoint;
      LinearLayout llLidarPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLidarPoint == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llXunJi;
      LinearLayout llXunJi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llXunJi == null) {
        break missingId;
      }

      // A null here skips the 28 lookups that follow, from tv3D through webView.
      id = R.id.mMapView;
      MapView mMapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.tv3D;
      TextView tv3D = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tvBaiDu;
      TextView tvBaiDu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaiDu == null) {
        break missingId;
      }

      id = R.id.tvCanKao;
      TextView tvCanKao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanKao == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvChongdian;
      TextView tvChongdian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChongdian == null) {
        break missingId;
      }

      id = R.id.tvCreateTask;
      TextView tvCreateTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.tvDaolaji;
      TextView tvDaolaji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaolaji == null) {
        break missingId;
      }

      id = R.id.tvDianLiang;
      TextView tvDianLiang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDianLiang == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGPSRecord;
      TextView tvGPSRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGPSRecord == null) {
        break missingId;
      }

      id = R.id.tvJiashui;
      TextView tvJiashui = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJiashui == null) {
        break missingId;
      }

      id = R.id.tvLidar;
      TextView tvLidar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLidar == null) {
        break missingId;
      }

      id = R.id.tvLidarMap;
      TextView tvLidarMap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLidarMap == null) {
        break missingId;
      }

      id = R.id.tvLidarPath;
      TextView tvLidarPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLidarPath == null) {
        break missingId;
      }

      id = R.id.tvLidarPoint;
      TextView tvLidarPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLidarPoint == null) {
        break missingId;
      }

      id = R.id.tvLidarRecord;
      TextView tvLidarRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLidarRecord == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvSendTask;
      TextView tvSendTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendTask == null) {
        break missingId;
      }

      id = R.id.tvShuiXiang;
      TextView tvShuiXiang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuiXiang == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tvYunDian;
      TextView tvYunDian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYunDian == null) {
        break missingId;
      }

      id = R.id.vLidarMap;
      // No cast here, matching the View-typed field.
      View vLidarMap = ViewBindings.findChildViewById(rootView, id);
      if (vLidarMap == null) {
        break missingId;
      }

      id = R.id.vLidarPath;
      View vLidarPath = ViewBindings.findChildViewById(rootView, id);
      if (vLidarPath == null) {
        break missingId;
      }

      id = R.id.vLidarPoint;
      View vLidarPoint = ViewBindings.findChildViewById(rootView, id);
      if (vLidarPoint == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = (BridgeWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The root cast to LinearLayout runs here, last,
      // so a root of another class fails only after every child was found.
      return new FragmentHomeBinding((LinearLayout) rootView, etLidar, ivMoveCar, llCarInfo,
          llLidar, llLidarMap, llLidarPath, llLidarPoint, llRecord, llXunJi, mMapView, tv3D,
          tvBaiDu, tvCanKao, tvCar, tvChongdian, tvCreateTask, tvDaolaji, tvDianLiang, tvEnd,
          tvGPSRecord, tvJiashui, tvLidar, tvLidarMap, tvLidarPath, tvLidarPoint, tvLidarRecord,
          tvRefresh, tvSendTask, tvShuiXiang, tvStart, tvStreet, tvTime, tvWorkTime, tvYunDian,
          vLidarMap, vLidarPath, vLidarPoint, webView);
    }
    // Turns the numeric id into its resource name; a missing webView gives "Missing required view
    // with ID: <package>:id/webView". The failure is raised as NullPointerException, so a caller
    // that wants to catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
