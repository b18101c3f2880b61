/*
 * Gives typed access to the views of the dialog_add_personnel layout: a mobile input, a student
 * list, a submit label and a title. The inflate overloads create the view tree and pass it to
 * bind. bind resolves the four ids in order and either returns a binding over them or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.RegexEditText;

public final class DialogAddPersonnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegexEditText dialogAddPersonnelEdtMobile;

  @NonNull
  public final RecyclerView dialogAddPersonnelRvStudent;

  @NonNull
  public final TextView dialogAddPersonnelTvSubmit;

  @NonNull
  public final TextView dialogAddPersonnelTvTitle;

  private DialogAddPersonnelBinding(@NonNull LinearLayout rootView,
      @NonNull RegexEditText dialogAddPersonnelEdtMobile,
      @NonNull RecyclerView dialogAddPersonnelRvStudent,
      @NonNull TextView dialogAddPersonnelTvSubmit, @NonNull TextView dialogAddPersonnelTvTitle) {
    this.rootView = rootView;
    this.dialogAddPersonnelEdtMobile = dialogAddPersonnelEdtMobile;
    this.dialogAddPersonnelRvStudent = dialogAddPersonnelRvStudent;
    this.dialogAddPersonnelTvSubmit = dialogAddPersonnelTvSubmit;
    this.dialogAddPersonnelTvTitle = dialogAddPersonnelTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the new tree unattached. The caller
    // then places getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. When
    // attachToParent is set, that root is added to parent afterwards, with layout params from
    // parent already applied.
    View root = inflater.inflate(R.layout.dialog_add_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPersonnelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order. If both the mobile field and the title were absent, the error
      // names dialog_add_personnel_edt_mobile, the first one checked.
      id = R.id.dialog_add_personnel_edt_mobile;
      RegexEditText dialogAddPersonnelEdtMobile = rootView.findViewById(id);
      if (dialogAddPersonnelEdtMobile == null) {
        break missingId;
      }

      id = R.id.dialog_add_personnel_rv_student;
      RecyclerView dialogAddPersonnelRvStudent = rootView.findViewById(id);
      if (dialogAddPersonnelRvStudent == null) {
        break missingId;
      }

      id = R.id.dialog_add_personnel_tv_submit;
      TextView dialogAddPersonnelTvSubmit = rootView.findViewById(id);
      if (dialogAddPersonnelTvSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_add_personnel_tv_title;
      TextView dialogAddPersonnelTvTitle = rootView.findViewById(id);
      if (dialogAddPersonnelTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views were found. A different root
      // type makes the cast fail with a ClassCastException.
      return new DialogAddPersonnelBinding((LinearLayout) rootView, dialogAddPersonnelEdtMobile,
          dialogAddPersonnelRvStudent, dialogAddPersonnelTvSubmit, dialogAddPersonnelTvTitle);
    }
    // Converts the failing id into its package-qualified resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
