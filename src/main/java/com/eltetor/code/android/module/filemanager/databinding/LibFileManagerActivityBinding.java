/*
 * Binds the views of the lib_file_manager_activity layout to typed fields. The inflate overloads
 * build the view tree from that layout and pass its root to bind, which looks up each required
 * child by ID and then constructs the binding. A caller can also skip inflate and call bind on a
 * root it already has. That root must be a LinearLayout holding a RecyclerView with ID file_list
 * and a CcTitleBarWidget with ID title_bar, or bind throws.
 */
package com.eltetor.code.android.module.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetor.code.android.module.filemanager.R;
import com.eltetor.code.android.widget.common.CcTitleBarWidget;

public final class LibFileManagerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final CcTitleBarWidget titleBar;

  private LibFileManagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileList, @NonNull CcTitleBarWidget titleBar) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFileManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFileManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lib_file_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFileManagerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CcTitleBarWidget titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LibFileManagerActivityBinding((LinearLayout) rootView, fileList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
