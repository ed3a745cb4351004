/*
 * Binds the lib_file_share_dialog layout, whose FrameLayout root holds a single CcRecyclerView
 * with ID share_list. inflate creates the tree and passes its root to bind, which looks that list
 * up and throws if it is absent. A returned binding therefore always exposes a non-null shareList,
 * and its root through getRoot.
 */
package com.eltetor.code.android.module.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetor.code.android.module.filemanager.R;
import com.eltetor.code.android.widget.common.basic.CcRecyclerView;

public final class LibFileShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CcRecyclerView shareList;

  private LibFileShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CcRecyclerView shareList) {
    this.rootView = rootView;
    this.shareList = shareList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFileShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_file_share_dialog, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException here, because
    // the root is added by hand after being inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFileShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.share_list;
      CcRecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      return new LibFileShareDialogBinding((FrameLayout) rootView, shareList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
