/*
 * Shows a short text in a Material alert dialog rather than a system toast. Constructing the
 * object builds the dialog and displays it at once.
 */
package android.widget;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

public class LuaToast {
 Context context;
 String text;
 
 public LuaToast(Context context, String text) {
  this.context = context;
  this.text = text;
  
  var toastView = new MaterialTextView(context);
  toastView.setTextSize(12.0F);
  toastView.setSelected(true);
  // A null text throws here, before any dialog is shown.
  toastView.setText(text.toString());
  
  var builder = new MaterialAlertDialogBuilder(context);
  builder.setView(toastView);
  
  builder.show();
 }
}
