/*
 * Wraps the lib_file_manager_recycler_empty_view layout, whose root LinearLayout is itself the
 * empty-state view. Because of that, bind needs no child lookup and cannot report a missing ID;
 * inflate only builds the tree and delegates to bind.
 */
package com.eltetor.code.android.module.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetor.code.android.module.filemanager.R;

public final class LibFileManagerRecyclerEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileEmpty;

  private LibFileManagerRecyclerEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileEmpty) {
    this.rootView = rootView;
    this.fileEmpty = fileEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFileManagerRecyclerEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFileManagerRecyclerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true it must be
    // non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.lib_file_manager_recycler_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFileManagerRecyclerEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // fileEmpty and rootView are the same object, and the root must be a LinearLayout or this cast
    // throws ClassCastException.
    LinearLayout fileEmpty = (LinearLayout) rootView;
    return new LibFileManagerRecyclerEmptyViewBinding((LinearLayout) rootView, fileEmpty);
  }
}
