/*
 * Binds one row of the lib_file_manager_recycler_item layout: an arrow image, a file icon and two
 * CcItemWidget items under a LinearLayout root. inflate creates the row, optionally adds it to a
 * parent, and passes the root to bind. bind resolves all four children in a fixed order before
 * constructing the binding, so a returned instance holds every field non-null. A row whose layout
 * lacks any of them fails in bind rather than later when used.
 */
package com.eltetor.code.android.module.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetor.code.android.module.filemanager.R;
import com.eltetor.code.android.widget.common.CcItemWidget;
import com.eltetor.code.android.widget.common.basic.CcImageView;

public final class LibFileManagerRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CcImageView fileArrow;

  @NonNull
  public final CcImageView fileIcon;

  @NonNull
  public final CcItemWidget fileItem1;

  @NonNull
  public final CcItemWidget fileItem2;

  private LibFileManagerRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CcImageView fileArrow, @NonNull CcImageView fileIcon,
      @NonNull CcItemWidget fileItem1, @NonNull CcItemWidget fileItem2) {
    this.rootView = rootView;
    this.fileArrow = fileArrow;
    this.fileIcon = fileIcon;
    this.fileItem1 = fileItem1;
    this.fileItem2 = fileItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFileManagerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFileManagerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_file_manager_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFileManagerRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in the order arrow, icon, item 1, item 2, and id is set before each one, so
    // the exception names the first absent view. For example, a layout holding only file_arrow and
    // file_icon reports file_item_1, even if file_item_2 is missing too.
    missingId: {
      id = R.id.file_arrow;
      CcImageView fileArrow = ViewBindings.findChildViewById(rootView, id);
      if (fileArrow == null) {
        break missingId;
      }

      id = R.id.file_icon;
      CcImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_item_1;
      CcItemWidget fileItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fileItem1 == null) {
        break missingId;
      }

      id = R.id.file_item_2;
      CcItemWidget fileItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fileItem2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LibFileManagerRecyclerItemBinding((LinearLayout) rootView, fileArrow, fileIcon,
          fileItem1, fileItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
